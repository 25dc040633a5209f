/*
 * Response for one page of recent private dialogs. Each dialog carries the other party's id, name
 * and avatar, the last message and its time, and an unread count. Every field, counts and times
 * included, arrives as a string.
 */
package com.fenvonia.modulemessage.bean;

import java.util.List;

/**
 * 一页最近的私信对话（最近的在前）
 */
public class ListRecentDialogBean {

    private String resultCd;
    private List<DialogVoListBean> dialogVoList;

    public String getResultCd() {
        return resultCd;
    }

    public List<DialogVoListBean> getDialogVoList() {
        return dialogVoList;
    }

    /**
     * 一个对话：对方的id、姓名和头像，最后一条私信的内容和时间（毫秒数的文本），未读数
     */
    public static class DialogVoListBean {

        private String dialogId;
        private String receiverMemberId;
        private String memberName;
        private String memberImageId;
        private String content;
        private String createTime;
        /**
         * Unread count as text. "0" means nothing unread, the same convention
         * RecentViewHolder.bind checks before showing a badge.
         */
        private String noReadCount;

        public String getDialogId() {
            return dialogId;
        }

        public String getReceiverMemberId() {
            return receiverMemberId;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getMemberImageId() {
            return memberImageId;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getNoReadCount() {
            return noReadCount;
        }
    }
}
