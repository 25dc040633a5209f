/*
 * Response for one page of a group's notices. totalCount is sent as text, not a number, next to
 * the page's own noticeVoList.
 */
package com.fenvonia.modulemessage.bean;

import java.util.List;

/**
 * 一页群组内的通知
 */
public class ListNoticeBean {

    private String resultCd;
    private String totalCount;
    private List<NoticeVoListBean> noticeVoList;

    public String getResultCd() {
        return resultCd;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public List<NoticeVoListBean> getNoticeVoList() {
        return noticeVoList;
    }

    /**
     * 一条通知：createTime 为毫秒数的文本，readStatus "0" 为未读
     */
    public static class NoticeVoListBean {

        /**
         * noticeMemberId is kept apart from noticeId. GetNoticeEntity requests a notice's detail
         * by noticeMemberId, not by noticeId.
         */
        private String noticeId;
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
