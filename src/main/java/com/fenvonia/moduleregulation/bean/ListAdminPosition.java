/*
 * Pairs resultCd and resultMsg with a list of AdminPosition. Unlike those entries, this wrapper
 * has no setters, and a list that was never filled stays null.
 */
package com.fenvonia.moduleregulation.bean;

import java.util.List;

/**
 * 单位的岗位列表（listAdminPosition）
 */
public class ListAdminPosition {

    private String resultCd;
    private String resultMsg;
    private List<AdminPosition> adminPositionList;

    public String getResultCd() {
        return resultCd;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public List<AdminPosition> getAdminPositionList() {
        return adminPositionList;
    }
}
