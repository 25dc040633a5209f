/*
 * Event holding one local file path in a public mutable field.
 */
package com.fenvonia.moduleresource.event;

/**
 * 打开已下载的文件（本地路径）
 */
public class OpenFileEvent {

    public String fileName;

    public OpenFileEvent(String fileName) {
        this.fileName = fileName;
    }
}
