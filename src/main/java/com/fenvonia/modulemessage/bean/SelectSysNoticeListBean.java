/*
 * Response for one page of system messages, bound row by row by SysNoticeAdapter. The adapter
 * shows createTime unparsed and keeps sysNoticeId, noticeType and contentType on each holder.
 */
package com.fenvonia.modulemessage.bean;

import java.util.List;

/**
 * 一页系统消息
 */
public class SelectSysNoticeListBean {

    private String resultCd;
    private List<DataBean> data;

    public String getResultCd() {
        return resultCd;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * 一条系统消息：createTime 形如 "yyyy-MM-dd HH:mm:ss"，readStatus "0" 为未读
     */
    public static class DataBean {

        /**
         * sysNoticeId is the key that SelectSysNoticeDetailEntity and DeleteSysNoticeMemberEntity
         * send back.
         */
        private String sysNoticeId;
        private String noticeType;
        /**
         * contentType is the same field that SelectSysNoticeListEntity can filter a page by.
         */
        private String contentType;
        private String sender;
        private String noticeContent;
        private String createTime;
        private String readStatus;

        public String getSysNoticeId() {
            return sysNoticeId;
        }

        public String getNoticeType() {
            return noticeType;
        }

        public String getContentType() {
            return contentType;
        }

        public String getSender() {
            return sender;
        }

        public String getNoticeContent() {
            return noticeContent;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getReadStatus() {
            return readStatus;
        }
    }
}
