/*
 * Reply holder for a class's course list: a result code and one entry per course, with the course
 * and class ids, a class number, its name and image, two times and two flags. Nothing in the class
 * assigns a field, so each getter returns null until values come in from outside.
 */
package com.fenvonia.modulecourse.bean;

import java.util.List;

/**
 * 班级课程列表
 */
public class ListGatherRefBean {

    private String resultCd;
    private List<GatherRefListBean> gatherRefList;

    public String getResultCd() {
        return resultCd;
    }

    public List<GatherRefListBean> getGatherRefList() {
        return gatherRefList;
    }

    /**
     * 班级的一门课程；updateTime、authorityTime 为毫秒数的文本
     */
    public static class GatherRefListBean {

        private String teachingGatherId;
        private String classId;
        private String classNo;
        private String teachingGatherName;
        private String teachingGatherImgId;
        private String updateTime;
        /**
         * isNew and isOpen are flags kept as strings, so checking them means comparing text, and
         * null equals no flag value.
         */
        private String isNew;
        private String isOpen;
        private String authorityTime;

        public String getTeachingGatherId() {
            return teachingGatherId;
        }

        public String getClassId() {
            return classId;
        }

        public String getClassNo() {
            return classNo;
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

        public String getIsNew() {
            return isNew;
        }

        public String getIsOpen() {
            return isOpen;
        }

        public String getAuthorityTime() {
            return authorityTime;
        }
    }
}
