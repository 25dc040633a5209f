/*
 * Holds a result code and a list of areas, each pairing a code and a name with a list of id
 * strings. Only getters exist, so the values come from outside.
 */
package com.fenvonia.modulestatistics.bean;

import java.util.List;

/**
 * 区域信息（listAreaCodeV2）：管理员可查看的区域及各区域的承接单位
 */
public class ListAreaCodeV2Bean {

    private String resultCd;
    private List<AreaCodePsoListDTO> areaCodePsoList;

    public String getResultCd() {
        return resultCd;
    }

    public List<AreaCodePsoListDTO> getAreaCodePsoList() {
        return areaCodePsoList;
    }

    /**
     * 一个区域：区域码、区域名和区域内承接单位的 adminId
     */
    public static class AreaCodePsoListDTO {
        private String areaCode;
        private String areaName;
        /**
         * Null until set from outside, like every field here.
         */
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
