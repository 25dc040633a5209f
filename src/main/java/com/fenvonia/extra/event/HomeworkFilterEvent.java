/*
 * Carries the chosen class id and subject id in public fields; the constructor stores both as
 * given, without checks.
 */
package com.fenvonia.extra.event;

/**
 *  描述：观察者 班级、科目选择 事件 通知
 */

public class HomeworkFilterEvent {

    public String selectedClassId;

    public String selectedSubjectId;

    public HomeworkFilterEvent(String selectedClassId, String selectedSubjectId) {
        this.selectedClassId = selectedClassId;
        this.selectedSubjectId = selectedSubjectId;
    }
}
