/*
 * Holds resultCd and a list of centers, each with an id, a name, an image id and a manager. All
 * fields are private and have no setters, so code can only read them.
 */
package com.fenvonia.moduleregulation.bean;

import java.util.List;

/**
 * 服务中心列表（listAdmin）
 */
public class ListAdminBean {

    private String resultCd;
    private List<AdminListBean> adminList;

    public String getResultCd() {
        return resultCd;
    }

    public List<AdminListBean> getAdminList() {
        // The field has no initializer, so this returns null when the list was never filled. Check
        // it before iterating.
        return adminList;
    }

    /**
     * 一个服务中心
     */
    public static class AdminListBean {
        private String adminId;
        private String name;
        private String imageId;
        private String manager;

        public String getAdminId() {
            return adminId;
        }

        public String getName() {
            return name;
        }

        public String getImageId() {
            return imageId;
        }

        public String getManager() {
            return manager;
        }
    }
}
