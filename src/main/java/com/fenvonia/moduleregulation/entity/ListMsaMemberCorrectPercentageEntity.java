/*
 * Query for correct-answer rates by unit type. The list reference is stored as passed, not copied.
 */
package com.fenvonia.moduleregulation.entity;

import java.util.List;

/**
 * 按单位类型查询各服务中心的答题正确率
 */
public class ListMsaMemberCorrectPercentageEntity {

    private List<String> unitTypeList;

    public void setUnitTypeList(List<String> unitTypeList) {
        this.unitTypeList = unitTypeList;
    }
}
