/*
 * Holds the parsed reply of the listGatherRefForSC call: a result code, a count and a list of
 * gather references. Neither class here is Parcelable, unlike the gather beans of the
 * listGatherAndTeachingRefAdmin reply, and both only store and return values through getters and
 * setters.
 */
package com.fenvonia.modulestatistics.bean;

import java.util.List;

/**
 * 任务名称：listGatherRefForSC.json
 */

public class ListGatherRefForSCBean {
    /**
     * gatherRefVoList : [{"className":"","teachingGatherId":"0","teachingGatherName":"","teachingGatherImgId":""}]
     */

    private String resultCd;
    /**
     * Kept as a String, so callers must parse it before doing arithmetic; it is null until set.
     */
    private String count;
    /**
     * Null until set; the class adds no empty-list default.
     */
    private List<GatherRefVoListBean> gatherRefVoList;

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

    public List<GatherRefVoListBean> getGatherRefVoList() {
        return gatherRefVoList;
    }

    public void setGatherRefVoList(List<GatherRefVoListBean> gatherRefVoList) {
        this.gatherRefVoList = gatherRefVoList;
    }

    /**
     * One gather reference: class name, gather id and name, image id and update time, each a
     * String with no checks or defaults.
     */
    public static class GatherRefVoListBean {
        /**
         * className :
         * teachingGatherId : 0
         * teachingGatherName :
         * teachingGatherImgId :
         */

        private String className;
        private String teachingGatherId;
        private String teachingGatherName;
        private String teachingGatherImgId;
        /**
         * Not in the sample above; it is stored as sent, with no date parsing here.
         */
        private String updateTime;

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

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

        public String getTeachingGatherImgId() {
            return teachingGatherImgId;
        }

        public void setTeachingGatherImgId(String teachingGatherImgId) {
            this.teachingGatherImgId = teachingGatherImgId;
        }


    }
}
