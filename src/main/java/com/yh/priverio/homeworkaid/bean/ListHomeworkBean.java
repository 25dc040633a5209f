/*
 * Holds a homework list response: a result code, a count, and a list of HomeworkVoListBean
 * entries. Each entry is a flat set of string fields describing one homework. Nothing is parsed,
 * checked or given a default here, so every value, including the list, is null until it is set.
 */
package com.yh.priverio.homeworkaid.bean;

import java.util.List;

public class ListHomeworkBean {

    private String resultCd;
    /**
     * Kept as a string, separate from homeworkVoList. Nothing here ties it to the size of that
     * list.
     */
    private String count;
    private List<HomeworkVoListBean> homeworkVoList;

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

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this bean.
     */
    public List<HomeworkVoListBean> getHomeworkVoList() {
        return homeworkVoList;
    }

    public void setHomeworkVoList(List<HomeworkVoListBean> homeworkVoList) {
        this.homeworkVoList = homeworkVoList;
    }

    /**
     * One homework entry. Several ids sit side by side (homework, class, homework-class, result,
     * image), and no link between them is enforced here.
     */
    public static class HomeworkVoListBean {

        private String squareImageId;
        private String classId;
        private String homeworkId;
        private String subjectName;
        /**
         * finishTime and sendTime are raw strings. Any date format is left to whoever fills and
         * reads them.
         */
        private String finishTime;
        private String homeworkName;
        private String sendTime;
        private String homeworkClassId;
        private String homeworkResultId;
        /**
         * homeworkType, status and type are free strings here, so compare them with equals rather
         * than ==.
         */
        private String homeworkType;
        private String status;
        private String className;
        /**
         * classNo and className are separate values next to classId, and each one is set on its
         * own.
         */
        private String classNo;
        private String type;

        /**
         * The accessors below only read and write their field. None of them trims, converts or
         * substitutes a default value.
         */
        public String getSquareImageId() {
            return squareImageId;
        }

        public void setSquareImageId(String squareImageId) {
            this.squareImageId = squareImageId;
        }

        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public String getHomeworkId() {
            return homeworkId;
        }

        public void setHomeworkId(String homeworkId) {
            this.homeworkId = homeworkId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public String getFinishTime() {
            return finishTime;
        }

        public void setFinishTime(String finishTime) {
            this.finishTime = finishTime;
        }

        public String getHomeworkName() {
            return homeworkName;
        }

        public void setHomeworkName(String homeworkName) {
            this.homeworkName = homeworkName;
        }

        public String getSendTime() {
            return sendTime;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public String getHomeworkClassId() {
            return homeworkClassId;
        }

        public void setHomeworkClassId(String homeworkClassId) {
            this.homeworkClassId = homeworkClassId;
        }

        public String getHomeworkResultId() {
            return homeworkResultId;
        }

        public void setHomeworkResultId(String homeworkResultId) {
            this.homeworkResultId = homeworkResultId;
        }

        public String getHomeworkType() {
            return homeworkType;
        }

        public void setHomeworkType(String homeworkType) {
            this.homeworkType = homeworkType;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getClassNo() {
            return classNo;
        }

        public void setClassNo(String classNo) {
            this.classNo = classNo;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
