/*
 * Holds the reply of the statsUnitTeachingByAreaCode.json call declared in RegulationService: a
 * result code plus one nested record of per-admin teaching figures. The type is filled by the
 * converter configured on the Retrofit instance and read back through getters. It does no parsing,
 * checking or computation of its own. Every figure is a String, so callers that need numbers must
 * parse them and handle null when a value was absent from the reply.
 */
package com.fenvonia.moduleregulation.bean;

public class StatsUnitTeachingByAreaCodeBean {
    /**
     * Result code of the call as sent back; it is kept as text and never compared or checked here,
     * so callers decide which values mean success.
     */
    private String resultCd;
    /**
     * A single nested record, not a list; it stays null until set, so readers of getMsaAdminVo
     * must guard against a reply that carried no record.
     */
    private MsaAdminVoBean msaAdminVo;

    public String getResultCd() {
        return resultCd;
    }

    public void setResultCd(String resultCd) {
        this.resultCd = resultCd;
    }

    public MsaAdminVoBean getMsaAdminVo() {
        return msaAdminVo;
    }

    public void setMsaAdminVo(MsaAdminVoBean msaAdminVo) {
        this.msaAdminVo = msaAdminVo;
    }

    /**
     * Static nested, so it can be built without an enclosing StatsUnitTeachingByAreaCodeBean
     * instance. Each field has one getter and one setter that pass the reference through
     * unchanged, with no trimming, range check or default.
     */
    public static class MsaAdminVoBean {
        private String adminId;
        private String percentage;
        private String assignedPrivilege;
        private String catering;
        private String circulation;
        private String production;
        private String coverage;
        private String startLearning;
        private String adminName;
        private String paidMember;
        private String certMember;
        private String finishTeaching;
        private String halfLearning;
        private String finishLearning;
        private String countMember;
        /**
         * Kept as text like every other figure. A caller converting it, for example 3600 to 60
         * minutes by dividing by 60, must first parse it, and Long.parseLong throws
         * NumberFormatException on null or on text that is not a number.
         */
        private String learningSeconds;
        /**
         * Both percentage and correctPercentage are strings, so any formatting in the reply, such
         * as a trailing percent sign or decimal places, reaches callers unchanged.
         */
        private String correctPercentage;
        private String usedPrivilege;
        private String total;

        public String getTotal() {
            return total;
        }

        /**
         * Setters store the argument as given, so passing null clears a value, and nothing stops
         * later code from overwriting what the reply supplied.
         */
        public void setTotal(String total) {
            this.total = total;
        }

        public String getUsedPrivilege() {
            return usedPrivilege;
        }

        public void setUsedPrivilege(String usedPrivilege) {
            this.usedPrivilege = usedPrivilege;
        }

        public String getLearningSeconds() {
            return learningSeconds;
        }

        public void setLearningSeconds(String learningSeconds) {
            this.learningSeconds = learningSeconds;
        }

        public String getCorrectPercentage() {
            return correctPercentage;
        }

        public void setCorrectPercentage(String correctPercentage) {
            this.correctPercentage = correctPercentage;
        }

        public String getAdminId() {
            return adminId;
        }

        public void setAdminId(String adminId) {
            this.adminId = adminId;
        }

        public String getPercentage() {
            return percentage;
        }

        public void setPercentage(String percentage) {
            this.percentage = percentage;
        }

        public String getAssignedPrivilege() {
            return assignedPrivilege;
        }

        public void setAssignedPrivilege(String assignedPrivilege) {
            this.assignedPrivilege = assignedPrivilege;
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

        public String getCoverage() {
            return coverage;
        }

        public void setCoverage(String coverage) {
            this.coverage = coverage;
        }

        public String getStartLearning() {
            return startLearning;
        }

        public void setStartLearning(String startLearning) {
            this.startLearning = startLearning;
        }

        public String getAdminName() {
            return adminName;
        }

        public void setAdminName(String adminName) {
            this.adminName = adminName;
        }

        public String getPaidMember() {
            return paidMember;
        }

        public void setPaidMember(String paidMember) {
            this.paidMember = paidMember;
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

        public String getHalfLearning() {
            return halfLearning;
        }

        public void setHalfLearning(String halfLearning) {
            this.halfLearning = halfLearning;
        }

        public String getFinishLearning() {
            return finishLearning;
        }

        public void setFinishLearning(String finishLearning) {
            this.finishLearning = finishLearning;
        }

        public String getCountMember() {
            return countMember;
        }

        public void setCountMember(String countMember) {
            this.countMember = countMember;
        }
    }
}
