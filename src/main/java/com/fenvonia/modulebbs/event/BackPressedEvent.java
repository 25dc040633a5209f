package com.fenvonia.modulebbs.event;

/**
 * 点击大图：关闭大图页面
 */
public class BackPressedEvent {
}
