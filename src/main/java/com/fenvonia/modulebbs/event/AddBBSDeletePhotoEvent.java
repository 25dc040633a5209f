/*
 * Event object whose only content is a list of integer photo positions, set by the sender through
 * the setter and read back by the handler.
 */
package com.fenvonia.modulebbs.event;

import java.util.List;

/**
 * 预览页删除的照片：启动预览时照片列表中的位置
 */
public class AddBBSDeletePhotoEvent {
    private List<Integer> positionList;

    public List<Integer> getPositionList() {
        return positionList;
    }

    public void setPositionList(List<Integer> positionList) {
        this.positionList = positionList;
    }
}
