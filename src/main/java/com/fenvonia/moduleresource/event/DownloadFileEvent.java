/*
 * Event that wraps one DownloadResourceEntity in a public mutable field; the reference is stored,
 * not copied.
 */
package com.fenvonia.moduleresource.event;

import com.fenvonia.moduleresource.entity.DownloadResourceEntity;

/**
 * 下载一个资源文件
 */
public class DownloadFileEvent {

    public DownloadResourceEntity downloadResourceEntity;

    public DownloadFileEvent(DownloadResourceEntity downloadResourceEntity) {
        this.downloadResourceEntity = downloadResourceEntity;
    }
}
