/*
 * Mutable holder of a teaching gather id, a class id and a top value, all Strings stored and
 * returned unchanged; nothing here parses top or checks any field.
 */
package com.fenvonia.modulecourse.entity;

public class ListLiveVoEntity {
    private String teachingGatherId;
    private String classId;
    private String top;

    public String getTeachingGatherId() {
        return teachingGatherId;
    }

    public void setTeachingGatherId(String teachingGatherId) {
        this.teachingGatherId = teachingGatherId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getTop() {
        return top;
    }

    public void setTop(String top) {
        this.top = top;
    }
}
