/*
 * One linked label, exposing only its name through a getter.
 */
package com.fenvonia.moduleclass.bean;

/**
 * 一个标签。
 */
public class SearchInfoLinkLabelBaseEntity {

    private String labelName;

    public String getLabelName() {
        return labelName;
    }
}
