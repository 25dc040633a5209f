/*
 * Response for one page of groups that have notices. For each group it carries the id, image,
 * name, latest notice title and time, and the unread count. NoticeAdapter copies each of these
 * into a row.
 */
package com.fenvonia.modulemessage.bean;

import java.util.List;

/**
 * 一页有通知的群组（最近的在前）
 */
public class ListRecentNoticeBean {

    private String resultCd;
    private List<NoticeVoListBean> noticeVoList;

    public String getResultCd() {
        return resultCd;
    }

    public List<NoticeVoListBean> getNoticeVoList() {
        return noticeVoList;
    }

    /**
     * 一个群组：最新一条通知的标题和时间（毫秒数的文本），未读数
     */
    public static class NoticeVoListBean {

        private String groupId;
        private String imageId;
        private String groupName;
        private String noticeTitle;
        private String createTime;
        /**
         * Unread count as text. The row shows it as a badge unless it is "0" or null.
         */
        private String noReadCount;

        public String getGroupId() {
            return groupId;
        }

        public String getImageId() {
            return imageId;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getNoticeTitle() {
            return noticeTitle;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getNoReadCount() {
            return noReadCount;
        }
    }
}
