/*
 * Reply holder for followed courses: a result code and one entry per course with id, name, image
 * id and update time, all strings read through getters.
 */
package com.fenvonia.modulecourse.bean;

import java.util.List;

/**
 * 我关注的课程
 */
public class ListCollectedGatherReturnBean {

    private String resultCd;
    private List<ListCollectedGatherBean> listCollectedGather;

    public String getResultCd() {
        return resultCd;
    }

    public List<ListCollectedGatherBean> getListCollectedGather() {
        return listCollectedGather;
    }

    /**
     * 关注的一门课程；updateTime 为毫秒数的文本
     */
    public static class ListCollectedGatherBean {

        private String teachingGatherId;
        private String teachingGatherName;
        private String teachingGatherImgId;
        /**
         * Being text, the value has to be parsed to a number before any date arithmetic.
         */
        private String updateTime;

        public String getTeachingGatherId() {
            return teachingGatherId;
        }

        public String getTeachingGatherName() {
            return teachingGatherName;
        }

        public String getTeachingGatherImgId() {
            return teachingGatherImgId;
        }

        public String getUpdateTime() {
            return updateTime;
        }
    }
}
