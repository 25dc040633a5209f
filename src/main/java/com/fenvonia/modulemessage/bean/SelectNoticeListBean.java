/*
 * Response for one page of class notices, read by NoticeInClassAdapter. Its item fields match
 * ListNoticeBean's items, but the list sits under data and no total count is sent.
 */
package com.fenvonia.modulemessage.bean;

import java.util.List;

/**
 * 一页班级通知
 */
public class SelectNoticeListBean {

    private String resultCd;
    private List<DataBean> data;

    public String getResultCd() {
        return resultCd;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * 一条通知：createTime 为毫秒数的文本，readStatus "0" 为未读
     */
    public static class DataBean {

        private String noticeId;
        /**
         * noticeMemberId is the value GetNoticeEntity sends to fetch the detail. The adapter keeps
         * it on each row's holder.
         */
        private String noticeMemberId;
        private String noticeTitle;
        private String sender;
        private String createTime;
        private String readStatus;

        public String getNoticeId() {
            return noticeId;
        }

        public String getNoticeMemberId() {
            return noticeMemberId;
        }

        public String getNoticeTitle() {
            return noticeTitle;
        }

        public String getSender() {
            return sender;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getReadStatus() {
            return readStatus;
        }
    }
}
