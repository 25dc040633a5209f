/*
 * Holds the request fields for listing one class's members page by page, with every value, page
 * size and page number included, kept as a String. The constants below give the role codes for
 * memberRole: "0" teacher, "1" student, "2" parent.
 */
package com.fenvonia.moduleclass.entity;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ListClassMemberEntity {

    /**
     * 班级Id
     */
    private String classId;
    /**
     * 请求人的id
     */
    private String adminId;
    /**
     * 获取班级成员的组件（老师---0 、 学生---1 、 家长---2）
     */
    private String memberRole;
    /**
     * 每页显示的条数
     */
    private String pageSize;
    /**
     * 要显示的页数
     */
    private String curPageNo;

    /**
     * Source-only marker: lint checks Strings that carry it against the three role codes below,
     * and nothing of it remains at run time.
     */
    @StringDef({TEACHER, STUDENT, PARENT})
    @Retention(RetentionPolicy.SOURCE)
    private @interface MemberRole {

    }

    /**
     * 老师
     */
    public static final String TEACHER = "0";

    /**
     * 学生
     */
    public static final String STUDENT = "1";

    /**
     * 家长
     */
    public static final String PARENT = "2";

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getAdminId() {
        return adminId;
    }

    public void setAdminId(String adminId) {
        this.adminId = adminId;
    }

    public String getMemberRole() {
        return memberRole;
    }

    /**
     * Stores the value as given with no check; pass TEACHER, STUDENT or PARENT.
     */
    public void setMemberRole(String memberRole) {
        this.memberRole = memberRole;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getCurPageNo() {
        return curPageNo;
    }

    public void setCurPageNo(String curPageNo) {
        this.curPageNo = curPageNo;
    }
}
