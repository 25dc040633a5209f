/*
 * Holds a list of mail entries, each pairing a currentMemberRoleId with a mailAccount string.
 * Nothing here validates the address or requires role ids to be unique.
 */
package com.fenvonia.moduleregulation.bean;

import java.util.List;

public class MailSettingsBean {

    private List<MailBean> mailBeanList;

    public List<MailBean> getMailBeanList() {
        return mailBeanList;
    }

    public void setMailBeanList(List<MailBean> mailBeanList) {
        this.mailBeanList = mailBeanList;
    }

    /**
     * Two-string pair. One role can appear in several entries, since nothing removes duplicates.
     */
    public static class MailBean {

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
