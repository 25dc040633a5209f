/*
 * Holds a result code and one detail object with the seconds already spent, the subject, the
 * teacher, the send and finish times and the homework content. All are strings set from outside
 * and read through getters.
 */
package com.yh.priverio.homeworkaid.bean;

/**
 * 作业详情：结果码和作业信息（时间为毫秒数的文本）
 */
public class SelectMyHomeworkDetailBean {

    private String resultCd;
    private HomeworkDetaildataBean homeworkDetaildata;

    public String getResultCd() {
        return resultCd;
    }

    public HomeworkDetaildataBean getHomeworkDetaildata() {
        return homeworkDetaildata;
    }

    public static class HomeworkDetaildataBean {
        /**
         * 已用的答题秒数，未答过时为 null
         */
        private String learningSeconds;
        private String subjectName;
        private String teacherName;
        /**
         * Millisecond text, so it must be parsed as a long before any date formatting.
         */
        private String sendTime;
        private String finishTime;
        private String homeworkContent;

        public String getLearningSeconds() {
            return learningSeconds;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getSendTime() {
            return sendTime;
        }

        public String getFinishTime() {
            return finishTime;
        }

        public String getHomeworkContent() {
            return homeworkContent;
        }
    }
}
