/*
 * Holds resultCd and a list of areas. Each area ties its code and name to the adminId strings of
 * its centers, so a center's area can be found by checking which adminIdList contains its id.
 */
package com.fenvonia.moduleregulation.bean;

import java.util.List;

/**
 * 区域信息（listAreaCode）
 */
public class ListAreaCodeBean {

    private String resultCd;
    private List<AreaCodeListBean> areaCodeList;

    public String getResultCd() {
        return resultCd;
    }

    public List<AreaCodeListBean> getAreaCodeList() {
        return areaCodeList;
    }

    /**
     * 一个区域：区域码、区域名和区域内服务中心的 adminId
     */
    public static class AreaCodeListBean {
        private String areaCode;
        private String areaName;
        private List<String> adminIdList;

        public String getAreaCode() {
            return areaCode;
        }

        public String getAreaName() {
            return areaName;
        }

        /**
         * Null if the entry carried no list. Duplicates are not filtered out.
         */
        public List<String> getAdminIdList() {
            return adminIdList;
        }
    }
}
