/*
 * Request body for listing the members of one class, narrowed by a search text;
 * AddPersonShieldFragment fills it with the class id from its arguments and an empty search text.
 */
package com.fenvonia.modulebbs.entity;

/**
 * @description: 班级下选择具体人员
 */
public class SelectClassMemberForBbsEntity {
    private String classId;
    private String searchText;

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }
}
