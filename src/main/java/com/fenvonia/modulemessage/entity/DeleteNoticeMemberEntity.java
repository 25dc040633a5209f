/*
 * Request body naming the notices to delete as a list of ids, so one call can remove several.
 */
package com.fenvonia.modulemessage.entity;

import java.util.List;

/**
 * 删除通知的请求
 */
public class DeleteNoticeMemberEntity {

    private List<String> noticeIdList;

    public List<String> getNoticeIdList() {
        return noticeIdList;
    }

    public void setNoticeIdList(List<String> noticeIdList) {
        this.noticeIdList = noticeIdList;
    }
}
