/*
 * Request body describing one resource download: the organisation id and type plus the resource's
 * id, file id and file name. All five are strings with getters and setters. DownloadFileEvent
 * carries an instance of this class, and its field names match SearchResourceBean.DataBean.
 */
package com.fenvonia.moduleresource.entity;

/**
 * 记录一次资源下载
 */
public class DownloadResourceEntity {
    private String orgId;
    private String orgType;
    private String resourceFileId;
    private String resourceFileName;
    private String resourceId;

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgType() {
        return orgType;
    }

    public void setOrgType(String orgType) {
        this.orgType = orgType;
    }

    public String getResourceFileId() {
        return resourceFileId;
    }

    public void setResourceFileId(String resourceFileId) {
        this.resourceFileId = resourceFileId;
    }

    public String getResourceFileName() {
        return resourceFileName;
    }

    public void setResourceFileName(String resourceFileName) {
        this.resourceFileName = resourceFileName;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }
}
