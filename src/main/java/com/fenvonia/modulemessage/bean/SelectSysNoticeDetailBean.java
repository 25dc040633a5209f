/*
 * Response for one system message's detail: a base record with content type, sender, formatted
 * time, text and read status, plus a list of images. The message is nested two levels deep, under
 * data and then sysNoticeBase. Unlike GetNoticeBean, its images are plain strings rather than
 * wrapper objects.
 */
package com.fenvonia.modulemessage.bean;

import java.util.List;

/**
 * 一条系统消息的详情
 */
public class SelectSysNoticeDetailBean {

    private String resultCd;
    private DataBean data;

    public String getResultCd() {
        return resultCd;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private SysNoticeBaseBean sysNoticeBase;
        /**
         * Plain strings, so the list already has the List<String> shape that
         * NoticeDetailImageAdapter.setList takes.
         */
        private List<String> sysNoticeImageList;

        public SysNoticeBaseBean getSysNoticeBase() {
            return sysNoticeBase;
        }

        public List<String> getSysNoticeImageList() {
            return sysNoticeImageList;
        }

        /**
         * createTime 形如 "yyyy-MM-dd HH:mm:ss"；readStatus 是打开前的状态，"0" 为未读
         */
        public static class SysNoticeBaseBean {

            private String contentType;
            private String sender;
            private String createTime;
            private String noticeContent;
            private String readStatus;

            public String getContentType() {
                return contentType;
            }

            public String getSender() {
                return sender;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getNoticeContent() {
                return noticeContent;
            }

            public String getReadStatus() {
                return readStatus;
            }
        }
    }
}
