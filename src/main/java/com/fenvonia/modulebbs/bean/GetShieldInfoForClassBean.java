/*
 * Holds a result code, a message, a total count and a list of ClasslistBean records, all as
 * strings or plain references with no parsing, copying or checks. ClasslistBean has the same 49
 * field names as ClassBean.DataBean but is a separate type with no shared parent. Moving data
 * between the two therefore means copying field by field, and a field added to one does not appear
 * on the other. Every field starts as null, setters store what they receive, and getters hand it
 * back.
 */
package com.fenvonia.modulebbs.bean;

import java.util.List;

/**
 * No constructor is declared, so instances start empty through the implicit no-argument
 * constructor and are filled only by the setters.
 */
public class GetShieldInfoForClassBean {

    /**
     * A String, so compare it with String.equals, called on the literal, which returns false
     * rather than throwing when the code is null.
     */
    private String resultCd;
    private String resultMsg;
    /**
     * Kept apart from classlist. Nothing here sets it from classlist.size(), so a result holding
     * totalCount "40" next to a classlist of 10 entries stays that way. Paging code has to read
     * both, and must parse this text before doing arithmetic.
     */
    private String totalCount;
    /**
     * Held by reference: it may be null, empty or shared with the code that set it.
     */
    private List<ClasslistBean> classlist;

    public String getResultCd() {
        return resultCd;
    }

    public void setResultCd(String resultCd) {
        this.resultCd = resultCd;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Returns the stored list, not a copy, so changes through it alter this bean. It is null until
     * setClasslist runs.
     */
    public List<ClasslistBean> getClasslist() {
        return classlist;
    }

    /**
     * Keeps the caller's list as is. Later edits to that list are seen here, and null removes the
     * records.
     */
    public void setClasslist(List<ClasslistBean> classlist) {
        this.classlist = classlist;
    }

    /**
     * Static nested type, created with new GetShieldInfoForClassBean.ClasslistBean() without any
     * outer instance. Even though the field names match ClassBean.DataBean, an instance of one
     * cannot be assigned to the other.
     */
    public static class ClasslistBean {

        /**
         * All 49 fields are Strings, including ids, counts, flags and times. Conversion and null
         * handling belong to the reader, since nothing here checks the text.
         */
        private String adminId;
        private String adminRoleId;
        private String alertTime;
        private String applyFlag;
        private String applyStatus;
        private String areaName;
        private String authorityTime;
        private String className;
        private String classAllName;
        private String classArea;
        private String classCode;
        private String classDesc;
        private String classId;
        private String classNo;
        /**
         * A single String despite the name. Splitting it into entries is up to the reader.
         */
        private String classPersonList;
        private String classSubType;
        private String classType;
        /**
         * createTime and createTimeStr are set independently; neither is derived from the other,
         * so they can differ.
         */
        private String createTime;
        private String createTimeStr;
        private String createUserid;
        private String endTime;
        private String groupCount;
        private String historyClass;
        private String homepageDisplay;
        private String imageId;
        private String isOpen;
        private String isValid;
        private String nickname;
        private String nowAge;
        private String nowGrade;
        private String premiumTime;
        private String qrcode;
        private String recommendFlag;
        /**
         * Text ordering applies if records are sorted by this field, which puts "10" before "9".
         * Parse first for numeric order.
         */
        private String rowRank;
        private String schoolId;
        private String schoolName;
        private String schoolTypeName;
        private String schoolingLength;
        /**
         * Only a string slot. Setting it here does not add the record to, or remove it from,
         * classlist.
         */
        private String shieldClass;
        private String startGrade;
        private String startTime;
        private String startYear;
        private String teacherName;
        private String updateTime;
        private String updateUserid;
        private String provinceName;
        private String birthday;
        /**
         * Not tied to classPersonList or groupCount. Integer.parseInt on null or "" throws
         * NumberFormatException, so guard before converting.
         */
        private String studentCount;
        private String memberName;

        /**
         * The accessors below are in no fixed order relative to the fields. Each pair reads or
         * writes only its own field.
         */
        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public String getAuthorityTime() {
            return authorityTime;
        }

        public void setAuthorityTime(String authorityTime) {
            this.authorityTime = authorityTime;
        }

        public String getHistoryClass() {
            return historyClass;
        }

        public void setHistoryClass(String historyClass) {
            this.historyClass = historyClass;
        }

        public String getSchoolTypeName() {
            return schoolTypeName;
        }

        public void setSchoolTypeName(String schoolTypeName) {
            this.schoolTypeName = schoolTypeName;
        }

        public String getQrcode() {
            return qrcode;
        }

        public void setQrcode(String qrcode) {
            this.qrcode = qrcode;
        }

        public String getClassPersonList() {
            return classPersonList;
        }

        public void setClassPersonList(String classPersonList) {
            this.classPersonList = classPersonList;
        }

        /**
         * nowAge is returned as stored and is not computed from birthday, so the two can disagree.
         */
        public String getNowAge() {
            return nowAge;
        }

        public void setNowAge(String nowAge) {
            this.nowAge = nowAge;
        }

        public String getApplyFlag() {
            return applyFlag;
        }

        public void setApplyFlag(String applyFlag) {
            this.applyFlag = applyFlag;
        }

        public String getRecommendFlag() {
            return recommendFlag;
        }

        public void setRecommendFlag(String recommendFlag) {
            this.recommendFlag = recommendFlag;
        }

        public String getClassAllName() {
            return classAllName;
        }

        public void setClassAllName(String classAllName) {
            this.classAllName = classAllName;
        }

        public String getRowRank() {
            return rowRank;
        }

        public void setRowRank(String rowRank) {
            this.rowRank = rowRank;
        }

        public String getShieldClass() {
            return shieldClass;
        }

        public void setShieldClass(String shieldClass) {
            this.shieldClass = shieldClass;
        }

        public String getGroupCount() {
            return groupCount;
        }

        public void setGroupCount(String groupCount) {
            this.groupCount = groupCount;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public void setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getStudentCount() {
            return studentCount;
        }

        public void setStudentCount(String studentCount) {
            this.studentCount = studentCount;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getApplyStatus() {
            return applyStatus;
        }

        public void setApplyStatus(String applyStatus) {
            this.applyStatus = applyStatus;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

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

        public String getImageId() {
            return imageId;
        }

        public void setImageId(String imageId) {
            this.imageId = imageId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        /**
         * isOpen is text, not a boolean. Boolean.parseBoolean gives true only for "true" in any
         * case and false for everything else, including null.
         */
        public String getIsOpen() {
            return isOpen;
        }

        public void setIsOpen(String isOpen) {
            this.isOpen = isOpen;
        }

        public String getPremiumTime() {
            return premiumTime;
        }

        public void setPremiumTime(String premiumTime) {
            this.premiumTime = premiumTime;
        }

        public String getHomepageDisplay() {
            return homepageDisplay;
        }

        public void setHomepageDisplay(String homepageDisplay) {
            this.homepageDisplay = homepageDisplay;
        }

        public String getAlertTime() {
            return alertTime;
        }

        public void setAlertTime(String alertTime) {
            this.alertTime = alertTime;
        }

        public String getCreateUserid() {
            return createUserid;
        }

        public void setCreateUserid(String createUserid) {
            this.createUserid = createUserid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        /**
         * nowGrade is not recomputed from startGrade, startYear or schoolingLength; changing those
         * leaves this value as it was.
         */
        public String getNowGrade() {
            return nowGrade;
        }

        public void setNowGrade(String nowGrade) {
            this.nowGrade = nowGrade;
        }

        public String getClassNo() {
            return classNo;
        }

        public void setClassNo(String classNo) {
            this.classNo = classNo;
        }

        public String getUpdateUserid() {
            return updateUserid;
        }

        public void setUpdateUserid(String updateUserid) {
            this.updateUserid = updateUserid;
        }

        public String getClassCode() {
            return classCode;
        }

        public void setClassCode(String classCode) {
            this.classCode = classCode;
        }

        public String getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(String schoolId) {
            this.schoolId = schoolId;
        }

        public String getClassType() {
            return classType;
        }

        public void setClassType(String classType) {
            this.classType = classType;
        }

        public String getSchoolingLength() {
            return schoolingLength;
        }

        public void setSchoolingLength(String schoolingLength) {
            this.schoolingLength = schoolingLength;
        }

        public String getStartGrade() {
            return startGrade;
        }

        public void setStartGrade(String startGrade) {
            this.startGrade = startGrade;
        }

        public String getClassSubType() {
            return classSubType;
        }

        public void setClassSubType(String classSubType) {
            this.classSubType = classSubType;
        }

        public String getAdminRoleId() {
            return adminRoleId;
        }

        public void setAdminRoleId(String adminRoleId) {
            this.adminRoleId = adminRoleId;
        }

        public String getStartYear() {
            return startYear;
        }

        public void setStartYear(String startYear) {
            this.startYear = startYear;
        }

        public String getClassDesc() {
            return classDesc;
        }

        public void setClassDesc(String classDesc) {
            this.classDesc = classDesc;
        }

        /**
         * Like isOpen, a text flag. Any yes/no check must compare or parse the string and must
         * allow for null.
         */
        public String getIsValid() {
            return isValid;
        }

        public void setIsValid(String isValid) {
            this.isValid = isValid;
        }

        public String getAdminId() {
            return adminId;
        }

        public void setAdminId(String adminId) {
            this.adminId = adminId;
        }

        public String getClassArea() {
            return classArea;
        }

        public void setClassArea(String classArea) {
            this.classArea = classArea;
        }

        /**
         * startTime and endTime are independent strings. No date format and no start-before-end
         * order is checked.
         */
        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        /**
         * Overwrites only endTime, leaving startTime and the other time fields unchanged.
         */
        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
    }
}
