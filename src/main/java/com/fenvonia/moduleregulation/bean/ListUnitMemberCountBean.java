/*
 * Holds resultCd and a list of street entries. Each entry has a name, a countUnit and a list of
 * person-type rows, and each row pairs a personType label with its count. Everything is a string,
 * so a caller must parse each count to total a street; for example, rows of 3 and 4 give 7.
 */
package com.fenvonia.moduleregulation.bean;

import java.util.List;

public class ListUnitMemberCountBean {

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

        /**
         * Text, held beside the rows; nothing here checks it against the row counts or their sum.
         */
        private String countUnit;
        private String name;
        /**
         * Per-street rows, null until set. Nothing stops the same personType from appearing twice.
         */
        private List<PersonTypeVoListBean> personTypeVoList;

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

        public List<PersonTypeVoListBean> getPersonTypeVoList() {
            return personTypeVoList;
        }

        public void setPersonTypeVoList(List<PersonTypeVoListBean> personTypeVoList) {
            this.personTypeVoList = personTypeVoList;
        }

        /**
         * Two-string pair with identity equality only.
         */
        public static class PersonTypeVoListBean {

            /**
             * Text, so a blank or non-numeric value fails only when a caller parses it.
             */
            private String count;
            private String personType;

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public String getPersonType() {
                return personType;
            }

            public void setPersonType(String personType) {
                this.personType = personType;
            }
        }
    }
}
