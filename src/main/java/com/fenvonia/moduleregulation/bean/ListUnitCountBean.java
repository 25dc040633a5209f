/*
 * Holds resultCd and a list of street entries. Each entry has a name, a countUnit string and a
 * list of plain strings under personTypeVoList. ListUnitMemberCountBean also has a nested type
 * named StreetVoListBean, so code that uses both must qualify it with the outer class.
 */
package com.fenvonia.moduleregulation.bean;

import java.util.List;

public class ListUnitCountBean {

    private String resultCd;
    private List<StreetVoListBean> streetVoList;

    public String getResultCd() {
        return resultCd;
    }

    public void setResultCd(String resultCd) {
        this.resultCd = resultCd;
    }

    public List<StreetVoListBean> getStreetVoList() {
        return streetVoList;
    }

    public void setStreetVoList(List<StreetVoListBean> streetVoList) {
        this.streetVoList = streetVoList;
    }

    public static class StreetVoListBean {

        private String countUnit;
        private String name;
        /**
         * Plain strings here, whereas ListUnitMemberCountBean holds count and personType pairs
         * under the same name.
         */
        private List<String> personTypeVoList;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCountUnit() {
            return countUnit;
        }

        public void setCountUnit(String countUnit) {
            this.countUnit = countUnit;
        }

        public List<String> getPersonTypeVoList() {
            return personTypeVoList;
        }

        public void setPersonTypeVoList(List<String> personTypeVoList) {
            this.personTypeVoList = personTypeVoList;
        }
    }
}
