/*
 * Carries the chosen subject id in one public field, set by the constructor.
 */
package com.fenvonia.extra.event;

/**
 *  描述：观察者 科目选择 事件 通知
 */

public class CourseFilterEvent {

    public String selectedSubjectId;

    public CourseFilterEvent(String selectedSubjectId) {
        this.selectedSubjectId = selectedSubjectId;
    }
}
