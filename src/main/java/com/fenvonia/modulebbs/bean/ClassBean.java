/*
 * Holds one result as a result code and a message, both strings, plus a list of DataBean records,
 * each a flat set of string fields with a plain getter and setter. Nothing is validated, parsed or
 * copied. Setters keep the reference they are given and getters return it, so every field starts
 * as null until it is set. No call order is enforced, so a reader walking getData() and each
 * DataBean may meet null for anything the filler skipped.
 */
package com.fenvonia.modulebbs.bean;

import java.util.List;

/**
 * No constructor is declared, so only the implicit no-argument one exists. An instance always
 * starts empty and is filled through the setters.
 */
public class ClassBean {

    /**
     * The result code is a String rather than a number, so checks must use String.equals. Calling
     * equals on the literal, not on the field, gives false instead of a NullPointerException when
     * the code was never set.
     */
    private String resultCd;
    private String resultMsg;
    /**
     * Held exactly as passed in. It may be null, empty or shared with whoever built it, and its
     * order is whatever the setter received.
     */
    private List<DataBean> data;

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

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this bean. Check for null before iterating, since the field stays null until setData
     * is called.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the reference without copying, so later changes the caller makes to the same list
     * show through getData. Passing null clears the data.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Declared static, so a record is created on its own with new ClassBean.DataBean() and keeps
     * no link to an enclosing ClassBean. The same record can therefore be placed in several lists.
     */
    public static class DataBean {

        /**
         * All 49 fields are Strings, including the ones named as counts, times, flags and ids. No
         * number or date parsing happens in this class, so readers must convert values themselves
         * and handle null or malformed text.
         */
        private String adminId;
        private String adminRoleId;
        private String alertTime;
        private String applyFlag;
        private String applyStatus;
        private String areaName;
        private String authorityTime;
        private String birthday;
        private String classAllName;
        private String classArea;
        private String classCode;
        private String classDesc;
        private String classId;
        private String className;
        private String classNo;
        /**
         * Despite its name this is one String, not a List. Any splitting into entries is left to
         * the reader, because nothing here interprets the text.
         */
        private String classPersonList;
        private String classSubType;
        private String classType;
        /**
         * createTime and createTimeStr are independent fields; neither is computed from the other,
         * so setting one leaves the other unchanged and the two can disagree.
         */
        private String createTime;
        private String createTimeStr;
        private String createUserid;
        private String endTime;
        /**
         * Kept as text. Integer.parseInt("12") gives 12, but parseInt on null or "" throws
         * NumberFormatException, so callers must guard before converting.
         */
        private String groupCount;
        private String historyClass;
        private String homepageDisplay;
        private String imageId;
        private String isOpen;
        private String isValid;
        private String memberName;
        private String nickname;
        /**
         * nowAge is not derived from birthday anywhere in this class; each is set separately and
         * they can disagree.
         */
        private String nowAge;
        /**
         * nowGrade is not computed from startGrade, startYear or schoolingLength; all four are
         * plain strings set one by one, so nothing keeps them consistent.
         */
        private String nowGrade;
        private String premiumTime;
        private String provinceName;
        private String qrcode;
        private String recommendFlag;
        /**
         * Sorting records by this string compares text, so "10" sorts before "9". Numeric order
         * needs the value parsed first.
         */
        private String rowRank;
        private String schoolId;
        private String schoolName;
        private String schoolTypeName;
        private String schoolingLength;
        private String shieldClass;
        private String startGrade;
        private String startTime;
        private String startYear;
        private String studentCount;
        private String teacherName;
        private String updateTime;
        private String updateUserid;

        /**
         * The accessors below follow no fixed order relative to the field list. Each pair only
         * returns or overwrites its own field and touches nothing else.
         */
        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        /**
         * Returned as stored. A count held as a String is not checked against any list size or
         * against groupCount.
         */
        public String getStudentCount() {
            return studentCount;
        }

        public void setStudentCount(String studentCount) {
            this.studentCount = studentCount;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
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

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public void setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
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

        /**
         * Returns the raw text. Comparing two ranks with compareTo gives lexical order, not
         * numeric order.
         */
        public String getRowRank() {
            return rowRank;
        }

        public void setRowRank(String rowRank) {
            this.rowRank = rowRank;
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

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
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

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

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

        public String getCreateUserid() {
            return createUserid;
        }

        public void setCreateUserid(String createUserid) {
            this.createUserid = createUserid;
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

        /**
         * isOpen is a String, not a boolean. Boolean.parseBoolean(getIsOpen()) is true only for
         * "true" in any case, and false for anything else, including null.
         */
        public String getIsOpen() {
            return isOpen;
        }

        public void setIsOpen(String isOpen) {
            this.isOpen = isOpen;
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

        public String getAdminId() {
            return adminId;
        }

        public void setAdminId(String adminId) {
            this.adminId = adminId;
        }

        /**
         * Same rule as isOpen: the value is text, so a yes/no reading must compare strings or
         * parse them, and null must be handled.
         */
        public String getIsValid() {
            return isValid;
        }

        public void setIsValid(String isValid) {
            this.isValid = isValid;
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

        /**
         * Stored separately from startGrade and startTime. Updating the year does not adjust
         * either of them.
         */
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

        public String getClassArea() {
            return classArea;
        }

        public void setClassArea(String classArea) {
            this.classArea = classArea;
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

        public String getPremiumTime() {
            return premiumTime;
        }

        public void setPremiumTime(String premiumTime) {
            this.premiumTime = premiumTime;
        }

        /**
         * startTime and endTime are independent strings. Nothing here checks that either is a date
         * or that start comes before end.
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

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        /**
         * Overwrites only authorityTime. alertTime, premiumTime and the other time fields are
         * untouched and may hold older values.
         */
        public String getAuthorityTime() {
            return authorityTime;
        }

        public void setAuthorityTime(String authorityTime) {
            this.authorityTime = authorityTime;
        }
    }
}
