/*
 * Reply holder for comments: a result code and a list whose entries give only the author's name
 * and text, through getters.
 */
package com.fenvonia.modulecourse.bean;

import java.util.List;

/**
 * 直播课程的评论列表
 */
public class ListBbsForTeachingGatherBean {

    private String resultCd;
    /**
     * Returned as stored, and null when absent.
     */
    private List<BbsVoListBean> bbsVoList;

    public String getResultCd() {
        return resultCd;
    }

    public List<BbsVoListBean> getBbsVoList() {
        return bbsVoList;
    }

    /**
     * 一条评论
     */
    public static class BbsVoListBean {

        private String memberName;
        private String content;

        public String getMemberName() {
            return memberName;
        }

        public String getContent() {
            return content;
        }
    }
}
