/*
 * Holds one page of private messages plus the id of the member who is logged in. A caller tells
 * incoming messages from outgoing ones by comparing each record's receiverMemberId with that
 * memberId.
 */
package com.fenvonia.modulechat.bean;

import java.util.List;

/**
 * 一页私信记录（新的在前）。memberId 是当前登录成员的id：记录的接收人是他时，这条记录是对方发来的。
 */
public class ListDialogReceiverByDialogIdBean {

    private String resultCd;
    private String memberId;
    private List<DialogReceiverVoListBean> dialogReceiverVoList;

    public String getResultCd() {
        return resultCd;
    }

    public String getMemberId() {
        return memberId;
    }

    public List<DialogReceiverVoListBean> getDialogReceiverVoList() {
        return dialogReceiverVoList;
    }

    /**
     * 一条私信：接收人、发送人的头像、发送时间（毫秒数的文本）和内容
     */
    public static class DialogReceiverVoListBean {
        private String receiverMemberId;
        private String memberImageId;
        /**
         * Milliseconds held as text, so the value must be parsed to a long before it can be
         * formatted or compared as a time.
         */
        private String createTime;
        private String content;

        public String getReceiverMemberId() {
            return receiverMemberId;
        }

        public String getMemberImageId() {
            return memberImageId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getContent() {
            return content;
        }
    }
}
