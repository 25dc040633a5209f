/*
 * Holds a count string and a list of LiveVoListBean entries, each a set of String fields reached
 * through getter and setter pairs. There is no logic beyond storing and returning values, and
 * every field is null until set.
 */
package com.fenvonia.modulecourse.bean;

import java.util.List;

/**
 * 直播列表
 */

public class ListLiveVoBean {

    private String resultCd;
    /**
     * Stored independently of liveVoList. Nothing keeps the two in step, so a count of "20" can
     * sit beside a list of 10 entries. A caller showing a list size should not assume they match.
     */
    private String count;
    /**
     * The getter returns this reference directly, so a caller that appends to it changes this
     * object's list.
     */
    private List<LiveVoListBean> liveVoList;

    public String getResultCd() {
        return resultCd;
    }

    public void setResultCd(String resultCd) {
        this.resultCd = resultCd;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<LiveVoListBean> getLiveVoList() {
        return liveVoList;
    }

    public void setLiveVoList(List<LiveVoListBean> liveVoList) {
        this.liveVoList = liveVoList;
    }

    /**
     * Static nested entry type, creatable without an outer instance. All of its values, including
     * status and the URL strings, are plain text with no checks.
     */
    public static class LiveVoListBean {

        private String id;
        private String status;
        private String liveDesc;
        private String image;
        private String roomRule;
        private String pullUrl;
        private String recordUrl;
        private String teachingGatherId;
        private String title;
        /**
         * Kept as unparsed text. Any date handling or comparison with other times has to parse it
         * first.
         */
        private String startTime;
        private String teachingRefId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getLiveDesc() {
            return liveDesc;
        }

        public void setLiveDesc(String liveDesc) {
            this.liveDesc = liveDesc;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getRoomRule() {
            return roomRule;
        }

        public void setRoomRule(String roomRule) {
            this.roomRule = roomRule;
        }

        public String getPullUrl() {
            return pullUrl;
        }

        public void setPullUrl(String pullUrl) {
            this.pullUrl = pullUrl;
        }

        public String getRecordUrl() {
            return recordUrl;
        }

        public void setRecordUrl(String recordUrl) {
            this.recordUrl = recordUrl;
        }

        public String getTeachingGatherId() {
            return teachingGatherId;
        }

        public void setTeachingGatherId(String teachingGatherId) {
            this.teachingGatherId = teachingGatherId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getTeachingRefId() {
            return teachingRefId;
        }

        public void setTeachingRefId(String teachingRefId) {
            this.teachingRefId = teachingRefId;
        }
    }
}
