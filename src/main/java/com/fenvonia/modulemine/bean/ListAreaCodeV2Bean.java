/*
 * Holds the area-code response: a result code and two area lists. One list pairs each area with
 * plain admin id strings. The other pairs each area with a pending-request count and admin objects
 * that carry both id and name. Getters return the stored fields unchanged, so a list missing from
 * the response comes back null.
 */
package com.fenvonia.modulemine.bean;

import java.util.List;

/**
 * 区号（listAreaCodeV2.json）：可查看学习数据的区（areaCodePsoList）和可管理人员的区（areaCodeList）
 */
public class ListAreaCodeV2Bean {
    private String resultCd;
    /**
     * Areas listed here carry admin ids only, with no names.
     */
    private List<AreaCodePsoListBean> areaCodePsoList;
    private List<AreaCodeListBean> areaCodeList;

    public String getResultCd() {
        return resultCd;
    }

    public List<AreaCodePsoListBean> getAreaCodePsoList() {
        return areaCodePsoList;
    }

    public List<AreaCodeListBean> getAreaCodeList() {
        return areaCodeList;
    }

    public static class AreaCodePsoListBean {
        private String areaCode;
        private String areaName;
        private List<String> adminIdList;

        public String getAreaCode() {
            return areaCode;
        }

        public String getAreaName() {
            return areaName;
        }

        public List<String> getAdminIdList() {
            return adminIdList;
        }
    }

    public static class AreaCodeListBean {
        private String areaCode;
        private String areaName;
        /** 待处理的人员申请数 */
        private String requestCount;
        /**
         * Unlike adminIdList above, each entry here carries a name as well as an id.
         */
        private List<AdminVoListBean> adminVoList;

        public String getAreaCode() {
            return areaCode;
        }

        public String getAreaName() {
            return areaName;
        }

        /**
         * The count is a string, so it must be parsed before any arithmetic or comparison with
         * zero.
         */
        public String getRequestCount() {
            return requestCount;
        }

        public List<AdminVoListBean> getAdminVoList() {
            return adminVoList;
        }
    }

    public static class AdminVoListBean {
        private String adminId;
        private String name;

        public String getAdminId() {
            return adminId;
        }

        public String getName() {
            return name;
        }
    }
}
