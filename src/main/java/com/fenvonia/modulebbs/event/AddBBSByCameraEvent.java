package com.fenvonia.modulebbs.event;

/**
 * 添加照片：拍照（AddBBSPhotoAdapter 发出，AddBBSActivity 处理）
 */
public class AddBBSByCameraEvent {
}
