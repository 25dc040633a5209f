/*
 * Holds resultCd and a list of centers. Each entry repeats the center fields of ListAdminBean and
 * adds countUnfinished. All fields are private without setters, so code can only read them.
 */
package com.fenvonia.moduleregulation.bean;

import java.util.List;

/**
 * 有未完成学习人员的服务中心列表（listAdminUnfinished）
 */
public class ListAdminUnfinishedBean {

    private String resultCd;
    private List<AdminListBean> adminList;

    public String getResultCd() {
        return resultCd;
    }

    public List<AdminListBean> getAdminList() {
        return adminList;
    }

    /**
     * 一个服务中心及其未完成人数
     */
    public static class AdminListBean {
        private String adminId;
        private String name;
        private String imageId;
        private String manager;
        /**
         * The count is a String, so numeric use needs parsing: Integer.parseInt("4") gives 4,
         * while null or empty text throws NumberFormatException.
         */
        private String countUnfinished;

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

        public String getCountUnfinished() {
            return countUnfinished;
        }
    }
}
