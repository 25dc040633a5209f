/*
 * Bundles four string values, itemNo, homeworkId, homeworkClassId and memberRoleId, with plain
 * getters and setters and no checks; each starts null.
 */
package com.yh.priverio.homeworkaid.entity;

public class SelectItemPoolDetailByHomeworkIdEntity {
    /**
     * itemNo is text, so any number it stands for is not checked here.
     */
    private String itemNo;
    private String homeworkId;
    private String homeworkClassId;
    private String memberRoleId;

    public String getItemNo() {
        return itemNo;
    }

    public void setItemNo(String itemNo) {
        this.itemNo = itemNo;
    }

    public String getHomeworkId() {
        return homeworkId;
    }

    public void setHomeworkId(String homeworkId) {
        this.homeworkId = homeworkId;
    }

    public String getHomeworkClassId() {
        return homeworkClassId;
    }

    public void setHomeworkClassId(String homeworkClassId) {
        this.homeworkClassId = homeworkClassId;
    }

    public String getMemberRoleId() {
        return memberRoleId;
    }

    public void setMemberRoleId(String memberRoleId) {
        this.memberRoleId = memberRoleId;
    }
}
