/*
 * Carries one flag, given at construction and changeable later, telling receivers whether
 * selection covers everything.
 */
package com.fenvonia.modulemessage.event;

/**
 * 全选/取消全选通知的事件
 */

public class SelectAllNoticeEvent {

    private boolean selectedAll;

    public boolean isSelectedAll() {
        return selectedAll;
    }

    public void setSelectedAll(boolean selectedAll) {
        this.selectedAll = selectedAll;
    }

    public SelectAllNoticeEvent(boolean selectedAll) {
        this.selectedAll = selectedAll;
    }
}
