/*
 * Holds the same three string fields as ListUnitCountEntity (area code, admin id and unit type)
 * through plain getters and setters, with null for anything never set.
 */
package com.fenvonia.moduleregulation.entity;

public class ListUnitMemberCountEntity {

    private String areaCode;
    private String adminId;
    private String unitType;

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAdminId() {
        return adminId;
    }

    public void setAdminId(String adminId) {
        this.adminId = adminId;
    }

    public String getUnitType() {
        return unitType;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }
}
