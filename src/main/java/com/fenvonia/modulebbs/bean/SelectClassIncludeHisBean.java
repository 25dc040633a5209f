/*
 * Holds a result made of a result code, a message and a list of DataBean records, each a flat set
 * of String values with nothing nested below it. Nothing here computes, validates or copies:
 * setters store the given reference and getters return it, so null or unparsed text set by whoever
 * fills the object reaches every reader unchanged. Numbers, dates and flags all arrive as text, so
 * parsing and null checks fall to the caller.
 */
package com.fenvonia.modulebbs.bean;

import java.util.List;

/**
 * Neither this type nor DataBean implements Parcelable, so instances cannot be written to a Parcel
 * as they stand.
 */
public class SelectClassIncludeHisBean {
    private String resultMsg;
    /**
     * A String, so comparing it with an expected code must use equals; == checks identity and may
     * fail for equal text.
     */
    private String resultCd;


    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public String getResultCd() {
        return resultCd;
    }

    public void setResultCd(String resultCd) {
        this.resultCd = resultCd;
    }

    /**
     * Declared after the accessors above; its position has no effect, and the list stays null
     * until setData is called.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        // Returns the stored list itself, so adding or removing records through it changes this
        // bean.
        return data;
    }

    public void setData(List<DataBean> data) {
        // Stores the caller's list reference without copying, so later changes the caller makes
        // also show up through getData.
        this.data = data;
    }

    /**
     * Every field is a String with a plain getter and setter, and none is computed from another.
     */
    public static class DataBean {

        private String adminId;
        private String alertTime;
        private String applyFlag;
        private String applyStatus;
        private String areaName;
        private String authorityTime;
        /**
         * birthday and nowAge are separate Strings; nowAge is not derived from birthday here, so
         * the two can disagree.
         */
        private String birthday;
        private String classAllName;
        private String classArea;
        private String classCode;
        private String classDesc;
        private String classId;
        private String className;
        private String classNo;
        /**
         * Despite its name this is a single String, not a List; any entries packed inside it are
         * not split or parsed here.
         */
        private String classPersonList;
        private String classType;
        private String createTime;
        /**
         * A second, separately stored form of the creation time; setCreateTime does not touch it
         * and setCreateTimeStr does not touch createTime, so the two can differ if only one is
         * set.
         */
        private String createTimeStr;
        private String createUserid;
        private String endTime;
        private String groupCount;
        private String historyClass;
        private String homepageDisplay;
        private String imageId;
        /**
         * Flag-named values such as isOpen, isValid, applyFlag, recommendFlag and shieldClass are
         * Strings with no meaning attached here, so tests against them belong to callers and
         * should use equals.
         */
        private String isOpen;
        private String isValid;
        private String memberName;
        private String nickname;
        private String nowAge;
        private String nowGrade;
        private String premiumTime;
        private String provinceName;
        private String qrcode;
        private String recommendFlag;
        private String rowRank;
        private String schoolId;
        private String schoolName;
        private String schoolTypeName;
        private String schoolingLength;
        private String shieldClass;
        private String startGrade;
        private String startTime;
        /**
         * startYear, startGrade, schoolingLength and nowGrade are stored independently; nothing
         * here derives nowGrade from the others, so each must be set on its own.
         */
        private String startYear;
        /**
         * Counts such as studentCount and groupCount are Strings; Integer.parseInt throws
         * NumberFormatException for null or non-numeric text, so a record whose studentCount was
         * never set needs a null check before arithmetic.
         */
        private String studentCount;
        private String teacherName;
        private String updateTime;
        private String updateUserid;
        private String classSubType;
        private String adminRoleId;

        /**
         * Returns null until setSchoolName is called, as does every getter here, since no field
         * has an initializer.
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

        /**
         * Accepts any String, null included, with no check that it holds a year.
         */
        public void setStartYear(String startYear) {
            this.startYear = startYear;
        }

        public String getClassDesc() {
            return classDesc;
        }

        public void setClassDesc(String classDesc) {
            this.classDesc = classDesc;
        }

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
         * startTime and endTime are never compared in this class, so an endTime earlier than
         * startTime is stored as given.
         */
        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
    }
}
