/*
 * Reply holder for a course's lessons: a result code and one entry per lesson with its id and plan
 * name, learning type and time, a new flag, a learning count and a send time. Every value, the
 * count included, is a String read through a getter.
 */
package com.fenvonia.modulecourse.bean;

import java.util.List;

/**
 * 课程的课时列表
 */
public class ListTeachingRefBean {

    private String resultCd;
    private List<TeachingRefLearningBoListBean> teachingRefLearningBoList;

    public String getResultCd() {
        return resultCd;
    }

    public List<TeachingRefLearningBoListBean> getTeachingRefLearningBoList() {
        return teachingRefLearningBoList;
    }

    /**
     * 一个课时的学习情况；learningType "2" 为拓展课程，learningTime、sendTime 为毫秒数的文本
     */
    public static class TeachingRefLearningBoListBean {

        private String teachingRefId;
        private String planName;
        private String learningType;
        private String learningTime;
        private String isNew;
        /**
         * A count held as text, so arithmetic on it needs parsing first, and it may be null when
         * absent.
         */
        private String countLearning;
        private String sendTime;

        public String getTeachingRefId() {
            return teachingRefId;
        }

        public String getPlanName() {
            return planName;
        }

        public String getLearningType() {
            return learningType;
        }

        public String getLearningTime() {
            return learningTime;
        }

        public String getIsNew() {
            return isNew;
        }

        public String getCountLearning() {
            return countLearning;
        }

        public String getSendTime() {
            return sendTime;
        }
    }
}
