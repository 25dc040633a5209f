/*
 * Read-only response holding one page of teachers or students. Each member in the list carries an
 * image id, a name, a clan id and a member id, and AidClassDetailActivity hands the list to its
 * adapter on code "00".
 */
package com.fenvonia.moduleclass.bean;

import java.util.List;

/**
 * listClassMemberManage.json 的返回：一页教师或学生。
 */
public class ListClassMemberManageBean {

    private String resultCd;
    /**
     * Can be null or empty; the activity checks both cases before appending a page.
     */
    private List<ClassMemberListBean> classMemberList;

    public String getResultCd() {
        return resultCd;
    }

    public List<ClassMemberListBean> getClassMemberList() {
        return classMemberList;
    }

    /**
     * 一个班级成员。
     */
    public static class ClassMemberListBean {

        private String memberImageId;
        private String memberName;
        private String clanId;
        private String memberId;

        public String getMemberImageId() {
            return memberImageId;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getClanId() {
            return clanId;
        }

        public String getMemberId() {
            return memberId;
        }
    }
}
