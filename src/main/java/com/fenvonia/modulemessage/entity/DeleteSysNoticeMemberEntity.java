/*
 * Request body listing system message ids to delete, so one deleteSysNoticeMember call can remove
 * several at once.
 */
package com.fenvonia.modulemessage.entity;

import java.util.List;

/**
 * 删除系统消息的请求
 */
public class DeleteSysNoticeMemberEntity {

    private List<String> sysNoticeIdList;

    public List<String> getSysNoticeIdList() {
        return sysNoticeIdList;
    }

    public void setSysNoticeIdList(List<String> sysNoticeIdList) {
        this.sysNoticeIdList = sysNoticeIdList;
    }
}
