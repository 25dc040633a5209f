/*
 * Holds saved login accounts as a list of user name and password pairs; the list is null until
 * set, and nothing here limits its size or checks for repeated user names.
 */
package com.fenvonia.extra.bean;

import java.util.List;

/**
 * 历史登录账号（最多五条），以 json 保存在 UUSERNAME 中
 */
public class ULoginListBean {
    private List<ULoginBean> uLoginBeanList;

    public List<ULoginBean> getuLoginBeanList() {
        return uLoginBeanList;
    }

    public void setuLoginBeanList(List<ULoginBean> uLoginBeanList) {
        this.uLoginBeanList = uLoginBeanList;
    }

    public static class ULoginBean {
        private String uUserName;
        private String uPassword;

        public String getuUserName() {
            return uUserName;
        }

        public void setuUserName(String uUserName) {
            this.uUserName = uUserName;
        }

        public String getuPassword() {
            return uPassword;
        }

        public void setuPassword(String uPassword) {
            this.uPassword = uPassword;
        }
    }
}
