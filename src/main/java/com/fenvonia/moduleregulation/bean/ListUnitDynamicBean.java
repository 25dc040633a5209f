/*
 * Holds resultCd and a list of store change records. Each record gives the member concerned, the
 * content of the change, the operator and a creation time, all readable only.
 */
package com.fenvonia.moduleregulation.bean;

import java.util.List;

/**
 * 门店变更记录（listUnitDynamic）
 */
public class ListUnitDynamicBean {

    private String resultCd;
    private List<UnitDynamicVoListBean> unitDynamicVoList;

    public String getResultCd() {
        return resultCd;
    }

    public List<UnitDynamicVoListBean> getUnitDynamicVoList() {
        return unitDynamicVoList;
    }

    /**
     * 一条变更记录，createTime 为毫秒数
     */
    public static class UnitDynamicVoListBean {
        private String memberName;
        private String content;
        private String operator;
        /**
         * A String that must be converted with Long.parseLong before formatting. Null or
         * non-numeric text throws NumberFormatException.
         */
        private String createTime;

        public String getMemberName() {
            return memberName;
        }

        public String getContent() {
            return content;
        }

        public String getOperator() {
            return operator;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
