/*
 * Holds a list of mail entries, each pairing a member role id with a mail account, both stored as
 * plain strings.
 */
package com.fenvonia.modulestatistics.bean;

import java.util.List;

//用户所设置的管理员邮箱
public class MailSettingsBean {

    /**
     * Null until set; the class adds no empty-list default.
     */
    private List<MailBean> mailBeanList;

    public List<MailBean> getMailBeanList() {
        return mailBeanList;
    }

    public void setMailBeanList(List<MailBean> mailBeanList) {
        this.mailBeanList = mailBeanList;
    }

    /**
     * One entry; the setters store values as given, so format checks belong to the caller.
     */
    public static class MailBean {
        /**
         * currentMemberRoleId : 123
         * mailAccount : 456
         */

        private String currentMemberRoleId;
        private String mailAccount;

        public String getCurrentMemberRoleId() {
            return currentMemberRoleId;
        }

        public void setCurrentMemberRoleId(String currentMemberRoleId) {
            this.currentMemberRoleId = currentMemberRoleId;
        }

        public String getMailAccount() {
            return mailAccount;
        }

        public void setMailAccount(String mailAccount) {
            this.mailAccount = mailAccount;
        }
    }

}
