/*
 * Request naming an organisation and a parent folder id whose files are listed, both strings read
 * and written through accessors.
 */
package com.fenvonia.moduleresource.entity;

/**
 * 列出文件夹下的全部资源文件（批量下载）
 */
public class ListResourceEntity {
    private String orgId;
    private String parentResId;

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getParentResId() {
        return parentResId;
    }

    public void setParentResId(String parentResId) {
        this.parentResId = parentResId;
    }
}
