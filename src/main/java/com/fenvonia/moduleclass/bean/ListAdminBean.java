/*
 * Read-only response listing a class's administrators; next to the result code, each entry carries
 * only a name, read through its getter.
 */
package com.fenvonia.moduleclass.bean;

import java.util.List;

/**
 * listAdmin.json 的返回：管理员列表。
 */
public class ListAdminBean {

    private String resultCd;
    private List<AdminListBean> adminList;

    public String getResultCd() {
        return resultCd;
    }

    public List<AdminListBean> getAdminList() {
        return adminList;
    }

    /**
     * 一个管理员。
     */
    public static class AdminListBean {

        private String name;

        public String getName() {
            return name;
        }
    }
}
