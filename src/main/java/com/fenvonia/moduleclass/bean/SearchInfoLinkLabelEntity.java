/*
 * Read-only response of the linked-label query: a result code and a list of
 * SearchInfoLinkLabelBaseEntity items, each holding a label name.
 */
package com.fenvonia.moduleclass.bean;

import java.util.List;

/**
 * searchInfoLinkLabel.json 的返回：关联的标签。
 */
public class SearchInfoLinkLabelEntity {

    private String resultCd;
    private List<SearchInfoLinkLabelBaseEntity> linkLabelList;

    public String getResultCd() {
        return resultCd;
    }

    public List<SearchInfoLinkLabelBaseEntity> getLinkLabelList() {
        return linkLabelList;
    }
}
