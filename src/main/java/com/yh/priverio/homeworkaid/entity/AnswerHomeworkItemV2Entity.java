/*
 * Holds one homework answer as mutable fields with getters and setters and no logic.
 * QuestionTurnToNextEvent and SubmitHomeworkItemEvent each carry an instance of it alongside a
 * position.
 */
package com.yh.priverio.homeworkaid.entity;

import java.util.List;

/**
 * Only the default constructor exists, so every field starts null, and no setter checks its input.
 */
public class AnswerHomeworkItemV2Entity {
    private String homeworkId;
    private String itemId;
    /**
     * optionNo and learningSeconds are held as strings, so any numeric meaning is left to whoever
     * fills or reads them.
     */
    private String optionNo;
    /**
     * currentMemberRoleId and memberRoleId are separate fields; setting one never changes the
     * other.
     */
    private String currentMemberRoleId;
    /**
     * date is a plain string with no format enforced here.
     */
    private String date;
    private String homeworkResultId;
    private String classId;
    private String subjectId;
    private String homeworkClassId;
    private String answerContent;
    private String answerImage;
    private String learningSeconds;
    private String answerResult;
    private String teacherComment;
    /**
     * May be null; the setter stores the given reference and the getter returns it, so changes
     * made through that list show up here.
     */
    private List<String> tagIdList;
    private String memberRoleId;

    public String getHomeworkId() {
        return homeworkId;
    }

    public void setHomeworkId(String homeworkId) {
        this.homeworkId = homeworkId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getOptionNo() {
        return optionNo;
    }

    public void setOptionNo(String optionNo) {
        this.optionNo = optionNo;
    }

    public String getCurrentMemberRoleId() {
        return currentMemberRoleId;
    }

    public void setCurrentMemberRoleId(String currentMemberRoleId) {
        this.currentMemberRoleId = currentMemberRoleId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getHomeworkResultId() {
        return homeworkResultId;
    }

    public void setHomeworkResultId(String homeworkResultId) {
        this.homeworkResultId = homeworkResultId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getHomeworkClassId() {
        return homeworkClassId;
    }

    public void setHomeworkClassId(String homeworkClassId) {
        this.homeworkClassId = homeworkClassId;
    }

    public String getAnswerContent() {
        return answerContent;
    }

    public void setAnswerContent(String answerContent) {
        this.answerContent = answerContent;
    }

    public String getAnswerImage() {
        return answerImage;
    }

    public void setAnswerImage(String answerImage) {
        this.answerImage = answerImage;
    }

    public String getLearningSeconds() {
        return learningSeconds;
    }

    public void setLearningSeconds(String learningSeconds) {
        this.learningSeconds = learningSeconds;
    }

    public String getAnswerResult() {
        return answerResult;
    }

    public void setAnswerResult(String answerResult) {
        this.answerResult = answerResult;
    }

    public String getTeacherComment() {
        return teacherComment;
    }

    public void setTeacherComment(String teacherComment) {
        this.teacherComment = teacherComment;
    }

    public List<String> getTagIdList() {
        return tagIdList;
    }

    public void setTagIdList(List<String> tagIdList) {
        this.tagIdList = tagIdList;
    }

    public String getMemberRoleId() {
        return memberRoleId;
    }

    public void setMemberRoleId(String memberRoleId) {
        this.memberRoleId = memberRoleId;
    }
}
