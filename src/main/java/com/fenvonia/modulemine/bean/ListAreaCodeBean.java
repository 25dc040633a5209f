/*
 * Response listing area codes. Each area carries its code, its name and a list of admin ids, all
 * as strings. The list is exposed exactly as received, with no lookup by code.
 */
package com.fenvonia.modulemine.bean;

import java.util.List;

/**
 * 区号列表（listAreaCode.json）：当前用户可监管的区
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

        public List<String> getAdminIdList() {
            return adminIdList;
        }
    }
}
