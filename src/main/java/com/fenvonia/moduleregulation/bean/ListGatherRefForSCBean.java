/*
 * Holds a list result made of resultCd, a count and a list of gather references. Each reference is
 * five strings: class name, update time, gather id, gather name and image id. Every value,
 * including count and updateTime, is kept as raw text with no parsing. Unlike the gather types in
 * ListGatherAndTeachingRefBean, this one has no Parcelable support.
 */
package com.fenvonia.moduleregulation.bean;

import java.util.List;

public class ListGatherRefForSCBean {

    private String resultCd;
    /**
     * count is separate from the list, and nothing here keeps it equal to the list size.
     */
    private String count;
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
     * Plain nested type; its fields stay null until set, and it defines no equality beyond
     * identity.
     */
    public static class GatherRefVoListBean {

        private String className;
        /**
         * Stored as received text; any date handling is left to the reader.
         */
        private String updateTime;
        private String teachingGatherId;
        private String teachingGatherName;
        private String teachingGatherImgId;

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
