package com.fenvonia.modulebbs.event;

/**
 * 添加照片：从相册选择（AddBBSPhotoAdapter 发出，AddBBSActivity 处理）
 */
public class AddBBSByPickPhotoEvent {
}
