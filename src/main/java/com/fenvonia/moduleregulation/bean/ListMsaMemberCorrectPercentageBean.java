/*
 * Holds resultCd and a list of per-admin rows. Each row bundles adminId and adminName, privilege
 * figures, a correctPercentage, a set of per-category counts, and a separate percentage and total,
 * all as strings. No value is computed here. Percentages and totals arrive ready-made and are
 * neither parsed nor checked against the counts, so one row can carry values that disagree.
 */
package com.fenvonia.moduleregulation.bean;

import java.util.List;

public class ListMsaMemberCorrectPercentageBean {

    private String resultCd;
    /**
     * Rows in the order received. The getter returns this list itself, so changes made by a caller
     * show up here.
     */
    private List<MsaAdminVoBean> msaAdminVo;

    public String getResultCd() {
        return resultCd;
    }

    public void setResultCd(String resultCd) {
        this.resultCd = resultCd;
    }

    public List<MsaAdminVoBean> getMsaAdminVo() {
        return msaAdminVo;
    }

    public void setMsaAdminVo(List<MsaAdminVoBean> msaAdminVo) {
        this.msaAdminVo = msaAdminVo;
    }

    /**
     * Flat row of sixteen string fields with getters and setters only. It has no equals or
     * hashCode, so two rows with the same values still count as different objects in sets and
     * maps.
     */
    public static class MsaAdminVoBean {

        private String adminId;
        private String usedPrivilege;
        private String adminName;
        private String assignedPrivilege;
        /**
         * Kept as delivered text. Nothing ties it to usedPrivilege or assignedPrivilege, and no
         * number format or range is enforced here.
         */
        private String correctPercentage;

        /**
         * Per-category counts, one string each. Their accessors appear in a different order than
         * these declarations, so look members up by name rather than by position.
         */
        private String paidMember;
        private String startLearning;
        private String coverage;
        private String catering;
        private String circulation;
        private String production;
        private String finishTeaching;
        private String certMember;
        private String halfLearning;

        /**
         * percentage and total are separate from correctPercentage and the counts, and this type
         * never derives any of them from the others.
         */
        private String percentage;
        private String total;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getPercentage() {
            return percentage;
        }

        public void setPercentage(String percentage) {
            this.percentage = percentage;
        }

        public String getAdminId() {
            return adminId;
        }

        public void setAdminId(String adminId) {
            this.adminId = adminId;
        }

        public String getUsedPrivilege() {
            return usedPrivilege;
        }

        public void setUsedPrivilege(String usedPrivilege) {
            this.usedPrivilege = usedPrivilege;
        }

        public String getCorrectPercentage() {
            return correctPercentage;
        }

        public void setCorrectPercentage(String correctPercentage) {
            this.correctPercentage = correctPercentage;
        }

        public String getAdminName() {
            return adminName;
        }

        public void setAdminName(String adminName) {
            this.adminName = adminName;
        }

        public String getAssignedPrivilege() {
            return assignedPrivilege;
        }

        public void setAssignedPrivilege(String assignedPrivilege) {
            this.assignedPrivilege = assignedPrivilege;
        }

        public String getPaidMember() {
            return paidMember;
        }

        public void setPaidMember(String paidMember) {
            this.paidMember = paidMember;
        }

        public String getStartLearning() {
            return startLearning;
        }

        public void setStartLearning(String startLearning) {
            this.startLearning = startLearning;
        }

        public String getCoverage() {
            return coverage;
        }

        public void setCoverage(String coverage) {
            this.coverage = coverage;
        }

        public String getCatering() {
            return catering;
        }

        public void setCatering(String catering) {
            this.catering = catering;
        }

        public String getCirculation() {
            return circulation;
        }

        public void setCirculation(String circulation) {
            this.circulation = circulation;
        }

        public String getProduction() {
            return production;
        }

        public void setProduction(String production) {
            this.production = production;
        }

        public String getHalfLearning() {
            return halfLearning;
        }

        public void setHalfLearning(String halfLearning) {
            this.halfLearning = halfLearning;
        }

        public String getCertMember() {
            return certMember;
        }

        public void setCertMember(String certMember) {
            this.certMember = certMember;
        }

        public String getFinishTeaching() {
            return finishTeaching;
        }

        public void setFinishTeaching(String finishTeaching) {
            this.finishTeaching = finishTeaching;
        }
    }
}
