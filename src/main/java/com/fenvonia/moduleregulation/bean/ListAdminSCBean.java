/*
 * Holds resultCd and a list of AdminListDTO entries, each made of just an adminId and a name.
 */
package com.fenvonia.moduleregulation.bean;

import java.util.List;

/**
 * 可选的街道列表（listAdminSC）
 */
public class ListAdminSCBean {

    private String resultCd;
    private List<AdminListDTO> adminList;

    public String getResultCd() {
        return resultCd;
    }

    /**
     * Returns null when the list was never assigned, because the field has no initializer.
     */
    public List<AdminListDTO> getAdminList() {
        return adminList;
    }

    /**
     * 一个街道
     */
    public static class AdminListDTO {
        private String adminId;
        private String name;

        public String getAdminId() {
            return adminId;
        }

        public String getName() {
            return name;
        }
    }
}
