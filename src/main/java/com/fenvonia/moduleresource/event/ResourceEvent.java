/*
 * Event carrying the id of the folder to open, in a public field.
 */
package com.fenvonia.moduleresource.event;

/**
 * 点击了资源文件夹：打开这个文件夹
 */
public class ResourceEvent {

    public String parentResId;

    public ResourceEvent(String parentResId) {
        this.parentResId = parentResId;
    }
}
