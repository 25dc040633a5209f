/*
 * Holds the request fields for a paged, searchable list of one class's members: class id,
 * requester id, role code, page size, page number and search text, all as Strings. memberRole
 * carries the @MemberRole marker, so lint checks what is assigned to that field against the three
 * role codes.
 */
package com.fenvonia.moduleclass.entity;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ListClassMemberManageEntity {

    /**
     * 班级ID
     */
    private String classId;
    /**
     *请求人的ID
     */
    private String adminId;
    /**
     * 获取班级成员的组件（老师---0 、 学生---1 、 家长---2）
     */
    @MemberRole
    private String memberRole;
    /**
     * 每页显示的条数
     */
    private String pageSize;
    /**
     *要显示第几页
     */
    private String curPageNo;
    /**
     * 搜索内容
     */
    private String searchText;

    /**
     * Lint restricts annotated Strings to "0", "1" or "2"; with SOURCE retention nothing of it
     * survives into the class file.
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
     * The value is not checked at run time; only lint uses the annotation on the field.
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

    public String getSearchText() {
        return searchText;
    }

    /**
     * Stored as given, so null and empty text stay distinct values here.
     */
    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }
}
