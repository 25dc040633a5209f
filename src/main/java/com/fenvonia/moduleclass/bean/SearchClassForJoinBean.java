/*
 * Read-only response of the joinable-class search: a result code and a list of classes. Each class
 * has names, creation time text, image id, apply status, isOpen flag, class id, class code and
 * admin id, all as text.
 */
package com.fenvonia.moduleclass.bean;

import java.util.List;

/**
 * searchClassForJoin.json 的返回：可加入的班级；applyStatus 为 "0" 未加入、"1" 已加入。
 */
public class SearchClassForJoinBean {

    private String resultCd;
    private List<ClasslistBean> classlist;

    public String getResultCd() {
        return resultCd;
    }

    public List<ClasslistBean> getClasslist() {
        return classlist;
    }

    /**
     * 一个班级。
     */
    public static class ClasslistBean {

        private String nickname;
        private String schoolName;
        private String className;
        private String memberName;
        private String createTimeStr;
        private String imageId;
        /**
         * Compared as text, so a value must match "0" or "1" exactly; any other value falls into
         * neither state.
         */
        private String applyStatus;
        private String isOpen;
        private String classId;
        private String classCode;
        private String adminId;

        public String getNickname() {
            return nickname;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public String getClassName() {
            return className;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public String getImageId() {
            return imageId;
        }

        public String getApplyStatus() {
            return applyStatus;
        }

        public String getIsOpen() {
            return isOpen;
        }

        public String getClassId() {
            return classId;
        }

        public String getClassCode() {
            return classCode;
        }

        public String getAdminId() {
            return adminId;
        }
    }
}
