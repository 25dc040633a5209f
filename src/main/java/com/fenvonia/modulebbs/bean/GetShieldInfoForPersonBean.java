/*
 * Holds the parsed response of the person block-list query. It carries a result code and one page
 * of blocked members, and each member has an id, a name, a clan id and an image id. Every field is
 * read through getters only, with no setters.
 */
package com.fenvonia.modulebbs.bean;

import java.util.List;

/**
 * getShieldInfoForPerson.json 的返回：用户黑名单（分页）
 */
public class GetShieldInfoForPersonBean {

    private String resultCd;
    private List<PersonlistBean> personlist;

    public String getResultCd() {
        return resultCd;
    }

    public List<PersonlistBean> getPersonlist() {
        return personlist;
    }

    public static class PersonlistBean {
        private String memberId;
        private String memberName;
        private String clanId;
        private String memberImageId;

        public String getMemberId() {
            return memberId;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getClanId() {
            return clanId;
        }

        public String getMemberImageId() {
            return memberImageId;
        }
    }
}
