/*
 * Holds resultCd and a list of stores. Each store has an id, a name, an image id, an address, a
 * license number, a type and a street. All fields are private Strings with getters only.
 */
package com.fenvonia.moduleregulation.bean;

import java.util.List;

/**
 * 门店列表（listUnit）
 */
public class ListUnitBean {

    private String resultCd;
    private List<UnitListBean> unitList;

    public String getResultCd() {
        return resultCd;
    }

    public List<UnitListBean> getUnitList() {
        return unitList;
    }

    /**
     * 一家门店
     */
    public static class UnitListBean {
        private String id;
        private String unitName;
        private String imageId;
        private String address;
        /**
         * The license number, unit type and street are plain Strings, and this class neither
         * parses nor validates them.
         */
        private String licenseNumber;
        private String unitType;
        private String street;

        public String getId() {
            return id;
        }

        public String getUnitName() {
            return unitName;
        }

        public String getImageId() {
            return imageId;
        }

        public String getAddress() {
            return address;
        }

        public String getLicenseNumber() {
            return licenseNumber;
        }

        public String getUnitType() {
            return unitType;
        }

        public String getStreet() {
            return street;
        }
    }
}
