/*
 * Reply holder for platform courses: a result code and one entry per course with its id, name,
 * image id and follow flag.
 */
package com.fenvonia.modulecourse.bean;

import java.util.List;

/**
 * 平台课程列表
 */
public class ListPlatformGatherReturnBean {

    private String resultCd;
    private List<ListPlatformGatherBean> listPlatformGather;

    public String getResultCd() {
        return resultCd;
    }

    public List<ListPlatformGatherBean> getListPlatformGather() {
        return listPlatformGather;
    }

    /**
     * 平台的一门课程；collected 为 "1" 表示已关注
     */
    public static class ListPlatformGatherBean {

        private String teachingGatherId;
        private String teachingGatherName;
        private String teachingGatherImgId;
        /**
         * Read as a string; PlantformCourseListActivity treats only "1" as followed, so null or
         * any other text counts as not followed there.
         */
        private String collected;

        public String getTeachingGatherId() {
            return teachingGatherId;
        }

        public String getTeachingGatherName() {
            return teachingGatherName;
        }

        public String getTeachingGatherImgId() {
            return teachingGatherImgId;
        }

        public String getCollected() {
            return collected;
        }
    }
}
