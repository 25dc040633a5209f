/*
 * Body carrying only a list of unit types; the list reference is kept, not copied.
 */
package com.fenvonia.moduleregulation.entity;

import java.util.List;

/**
 * 按单位类型查询区域的学习统计
 */
public class StatsUnitTeachingByAreaCodeEntity {

    private List<String> unitTypeList;

    public void setUnitTypeList(List<String> unitTypeList) {
        this.unitTypeList = unitTypeList;
    }
}
