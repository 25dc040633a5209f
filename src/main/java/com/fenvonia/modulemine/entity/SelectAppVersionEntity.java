/*
 * Holds the app-type parameter for the version query; only a setter is declared.
 */
package com.fenvonia.modulemine.entity;

/**
 * 查询App版本的参数
 */
public class SelectAppVersionEntity {
    private String appType;

    public void setAppType(String appType) {
        this.appType = appType;
    }
}
