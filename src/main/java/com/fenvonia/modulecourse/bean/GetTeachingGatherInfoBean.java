/*
 * Reply holder for one course: a result code and a nested GatherDataBean, which in turn nests its
 * labels. All three classes expose getters only and nothing here assigns a field, so every value
 * is null until filled from outside.
 */
package com.fenvonia.modulecourse.bean;

import java.util.List;

/**
 * 课程（教学集）信息
 */
public class GetTeachingGatherInfoBean {

    private String resultCd;
    private GatherDataBean gatherData;

    public String getResultCd() {
        return resultCd;
    }

    public GatherDataBean getGatherData() {
        return gatherData;
    }

    /**
     * 课程的基本信息
     */
    public static class GatherDataBean {

        private String teachingGatherName;
        private String teachingGatherImgId;
        private String rectangle2ImageId;
        private String subjectName;
        private String bookName;
        private String gatherDesc;
        /**
         * Returned as the stored list, not a copy, and null when no labels were set.
         */
        private List<LabelVoListBean> labelVoList;

        public String getTeachingGatherName() {
            return teachingGatherName;
        }

        public String getTeachingGatherImgId() {
            return teachingGatherImgId;
        }

        public String getRectangle2ImageId() {
            return rectangle2ImageId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public String getBookName() {
            return bookName;
        }

        public String getGatherDesc() {
            return gatherDesc;
        }

        public List<LabelVoListBean> getLabelVoList() {
            return labelVoList;
        }

        /**
         * 课程标签
         */
        public static class LabelVoListBean {

            /**
             * Each label carries only its display name.
             */
            private String labelName;

            public String getLabelName() {
                return labelName;
            }
        }
    }
}
