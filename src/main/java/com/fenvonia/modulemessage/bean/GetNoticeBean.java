/*
 * Response for one notice's detail: the notice with its group image, title, sender, time, text and
 * attached images, plus the labels linked to it. Images and labels both arrive as lists of small
 * wrapper objects that each hold one string. Callers therefore read getImageId or getLabelName
 * from every element, not the element itself.
 */
package com.fenvonia.modulemessage.bean;

import java.util.List;

/**
 * 一条通知的详情和它关联的标签
 */
public class GetNoticeBean {

    private String resultCd;
    private NoticeDetailsVoBean noticeDetailsVo;
    private LabelBean label;

    public String getResultCd() {
        return resultCd;
    }

    public NoticeDetailsVoBean getNoticeDetailsVo() {
        return noticeDetailsVo;
    }

    public LabelBean getLabel() {
        return label;
    }

    /**
     * createTime 为毫秒数的文本
     */
    public static class NoticeDetailsVoBean {

        private String groupImageId;
        private String noticeTitle;
        private String sender;
        private String createTime;
        private String noticeContent;
        private List<NoticeImageListBean> noticeImageList;

        public String getGroupImageId() {
            return groupImageId;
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

        public String getNoticeContent() {
            return noticeContent;
        }

        public List<NoticeImageListBean> getNoticeImageList() {
            return noticeImageList;
        }

        /**
         * Each attached image is a wrapper around a single image id string.
         */
        public static class NoticeImageListBean {

            private String imageId;

            public String getImageId() {
                return imageId;
            }
        }
    }

    public static class LabelBean {

        private List<LinkLabelListBean> linkLabelList;

        public List<LinkLabelListBean> getLinkLabelList() {
            return linkLabelList;
        }

        /**
         * Each linked label is a wrapper around a single label name.
         */
        public static class LinkLabelListBean {

            private String labelName;

            public String getLabelName() {
                return labelName;
            }
        }
    }
}
