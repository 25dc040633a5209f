/*
 * Write-only request holder naming an object by a type code and an id, both strings.
 */
package com.fenvonia.moduleclass.entity;

/**
 * 查询关联标签的请求；objectType "5" 为投票。
 */
public class SearchInfoLinkLabelFormEntity {

    private String objectType;
    private String objectId;

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }
}
