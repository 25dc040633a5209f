/*
 * One public boolean, set by the constructor.
 */
package com.fenvonia.modulecourse.event;

/**
 * 页面目录抽屉打开（open 为 true）或关闭
 */
public class DrawerDragerEvent {

    public boolean open;

    public DrawerDragerEvent(boolean open) {
        this.open = open;
    }
}
