/*
 * Plain mutable holder of an area code, an admin id and a unit type as strings. Setters store
 * values without checks, and unset fields read back as null.
 */
package com.fenvonia.moduleregulation.entity;

public class ListUnitCountEntity {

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
