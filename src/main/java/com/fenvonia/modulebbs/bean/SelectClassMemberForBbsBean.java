/*
 * Holds the reply of the selectClassMemberForBbs call declared in BBSService: a result code plus a
 * list of member entries. Each entry mixes String fields with many fields typed as Object. There
 * is no logic here; callers read the reply through the getters and setters, which are plain field
 * accessors.
 */
package com.fenvonia.modulebbs.bean;

import java.util.List;

public class SelectClassMemberForBbsBean {

    /**
     * Result code of the call, kept as a String; nothing in this class interprets it.
     */
    private String resultCd;
    /**
     * Stays null until set, so callers must handle a null list as well as an empty one.
     */
    private List<ClassMemberInfoBean> classMemberInfo;

    public String getResultCd() {
        return resultCd;
    }

    public void setResultCd(String resultCd) {
        this.resultCd = resultCd;
    }

    public List<ClassMemberInfoBean> getClassMemberInfo() {
        return classMemberInfo;
    }

    public void setClassMemberInfo(List<ClassMemberInfoBean> classMemberInfo) {
        this.classMemberInfo = classMemberInfo;
    }

    /**
     * One member of the class. Only clanId, httpUrl, loginId, memberId, memberImageId, memberName
     * and shieldMember are typed as String; every other field is Object.
     */
    public static class ClassMemberInfoBean {

        /**
         * An Object field carries whatever value was placed in it, with no conversion, so a reader
         * must check its runtime type before casting.
         */
        private Object area;
        private Object birthday;
        private String clanId;
        /**
         * Keep the field and accessor spellings as they are, because the bean property name is
         * taken from the getter and setter names.
         */
        private Object countSafetyQusetion;
        private Object createTime;
        private Object createUserid;
        private Object homeworkClassId;
        /**
         * The URL as a String, with no validation or formatting applied here.
         */
        private String httpUrl;
        private Object isValid;
        private String loginId;
        private Object loginIdCode;
        private Object loginIdType;
        private Object loginMail;
        private Object loginPhone;
        private Object mailAddress;
        /**
         * The member's id as a String; this bean does not parse it or check that it is unique.
         */
        private String memberId;
        /**
         * Stored separately from httpUrl; nothing in this class combines the two into an image
         * address.
         */
        private String memberImageId;
        private String memberName;
        private Object memberRole;
        private Object memberRoleId;
        private Object memberSlogan;
        private Object memberStatus;
        private Object mobile;
        /**
         * Set and returned as-is, like every other Object field; this class neither hides it nor
         * transforms it.
         */
        private Object password;
        private Object sex;
        private Object status;
        private Object updateTime;
        private Object updateUserid;
        /**
         * The service comment on this call says it is used to tell whether a member is shielded,
         * and this String is the only shield-related field on the entry. The bean does not define
         * how its value is encoded.
         */
        private String shieldMember;

        public String getShieldMember() {
            return shieldMember;
        }

        public void setShieldMember(String shieldMember) {
            this.shieldMember = shieldMember;
        }

        public Object getCountSafetyQusetion() {
            return countSafetyQusetion;
        }

        public void setCountSafetyQusetion(Object countSafetyQusetion) {
            this.countSafetyQusetion = countSafetyQusetion;
        }

        public String getHttpUrl() {
            return httpUrl;
        }

        public void setHttpUrl(String httpUrl) {
            this.httpUrl = httpUrl;
        }

        public Object getMemberRole() {
            return memberRole;
        }

        public void setMemberRole(Object memberRole) {
            this.memberRole = memberRole;
        }

        public Object getMemberRoleId() {
            return memberRoleId;
        }

        public void setMemberRoleId(Object memberRoleId) {
            this.memberRoleId = memberRoleId;
        }

        public Object getHomeworkClassId() {
            return homeworkClassId;
        }

        public void setHomeworkClassId(Object homeworkClassId) {
            this.homeworkClassId = homeworkClassId;
        }

        public Object getMemberSlogan() {
            return memberSlogan;
        }

        public void setMemberSlogan(Object memberSlogan) {
            this.memberSlogan = memberSlogan;
        }

        public Object getStatus() {
            return status;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public Object getLoginIdType() {
            return loginIdType;
        }

        public void setLoginIdType(Object loginIdType) {
            this.loginIdType = loginIdType;
        }

        public Object getArea() {
            return area;
        }

        public void setArea(Object area) {
            this.area = area;
        }

        public Object getLoginIdCode() {
            return loginIdCode;
        }

        public void setLoginIdCode(Object loginIdCode) {
            this.loginIdCode = loginIdCode;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public Object getBirthday() {
            return birthday;
        }

        public void setBirthday(Object birthday) {
            this.birthday = birthday;
        }

        public Object getCreateUserid() {
            return createUserid;
        }

        public void setCreateUserid(Object createUserid) {
            this.createUserid = createUserid;
        }

        public Object getMailAddress() {
            return mailAddress;
        }

        public void setMailAddress(Object mailAddress) {
            this.mailAddress = mailAddress;
        }

        public String getClanId() {
            return clanId;
        }

        public void setClanId(String clanId) {
            this.clanId = clanId;
        }

        public Object getUpdateUserid() {
            return updateUserid;
        }

        public void setUpdateUserid(Object updateUserid) {
            this.updateUserid = updateUserid;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public Object getLoginPhone() {
            return loginPhone;
        }

        public void setLoginPhone(Object loginPhone) {
            this.loginPhone = loginPhone;
        }

        public Object getLoginMail() {
            return loginMail;
        }

        public void setLoginMail(Object loginMail) {
            this.loginMail = loginMail;
        }

        public String getMemberImageId() {
            return memberImageId;
        }

        public void setMemberImageId(String memberImageId) {
            this.memberImageId = memberImageId;
        }

        public Object getIsValid() {
            return isValid;
        }

        public void setIsValid(Object isValid) {
            this.isValid = isValid;
        }

        public Object getMobile() {
            return mobile;
        }

        public void setMobile(Object mobile) {
            this.mobile = mobile;
        }

        public String getLoginId() {
            return loginId;
        }

        public void setLoginId(String loginId) {
            this.loginId = loginId;
        }

        public Object getSex() {
            return sex;
        }

        public void setSex(Object sex) {
            this.sex = sex;
        }

        public Object getMemberStatus() {
            return memberStatus;
        }

        public void setMemberStatus(Object memberStatus) {
            this.memberStatus = memberStatus;
        }

        public Object getPassword() {
            return password;
        }

        public void setPassword(Object password) {
            this.password = password;
        }
    }
}
