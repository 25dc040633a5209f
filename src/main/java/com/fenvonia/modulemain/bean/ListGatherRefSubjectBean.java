/*
 * Holds a result code and a list of subjects, each with an id and a display name, exposed through
 * getters only.
 */
package com.fenvonia.modulemain.bean;

import java.util.List;

/**
 * 课程的学科列表
 */
public class ListGatherRefSubjectBean {
    private String resultCd;
    private String resultMsg;
    private List<SubjectVoListBean> subjectVoList;

    public String getResultCd() {
        return resultCd;
    }

    /**
     * Returns the stored list itself, which is null if it was never filled.
     */
    public List<SubjectVoListBean> getSubjectVoList() {
        return subjectVoList;
    }

    /**
     * Nested static class, so it can be created without an outer instance.
     */
    public static class SubjectVoListBean {
        private String subjectId;
        private String subjectName;

        public String getSubjectId() {
            return subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }
    }
}
