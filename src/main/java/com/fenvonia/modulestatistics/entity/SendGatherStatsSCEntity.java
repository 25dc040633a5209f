/*
 * A plain data holder with private fields reached through accessors and a nested row type for each
 * teaching gather entry; nothing is validated, and each field stays null until its setter runs.
 */
package com.fenvonia.modulestatistics.entity;

import java.util.List;

/**
 * Holds the mail value, the area code, the statistics type and a list of teaching gather entries.
 */
public class SendGatherStatsSCEntity {

    private String sendMail;
    private String areaCode;
    /**
     * Written through setType; the class has no getter for it.
     */
    private String type;
    private List<TeachingGatherListBean> teachingGatherList;

    public List<TeachingGatherListBean> getTeachingGatherList() {
        return teachingGatherList;
    }

    /**
     * Keeps the given list reference as is, so later changes to the caller's list show here; null
     * is stored too.
     */
    public void setTeachingGatherList(List<TeachingGatherListBean> teachingGatherList) {
        this.teachingGatherList = teachingGatherList;
    }

    public String getSendMail() {
        return sendMail;
    }

    public void setSendMail(String sendMail) {
        this.sendMail = sendMail;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Static, so rows can be created without an outer instance.
     */
    public static class TeachingGatherListBean {

        private String teachingGatherId;
        private String teachingGatherName;
        /**
         * Held as a raw string; no date format is checked or parsed.
         */
        private String updateTime;

        public String getTeachingGatherId() {
            return teachingGatherId;
        }

        public void setTeachingGatherId(String teachingGatherId) {
            this.teachingGatherId = teachingGatherId;
        }

        public String getTeachingGatherName() {
            return teachingGatherName;
        }

        public void setTeachingGatherName(String teachingGatherName) {
            this.teachingGatherName = teachingGatherName;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
