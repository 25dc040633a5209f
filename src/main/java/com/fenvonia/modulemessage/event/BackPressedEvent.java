/*
 * Field-less event that PhotoViewPagerAdapter posts on the bus when a photo is tapped.
 */
package com.fenvonia.modulemessage.event;

/**
 * 关闭大图页面的事件
 */
public class BackPressedEvent {

    public BackPressedEvent() {
    }
}
