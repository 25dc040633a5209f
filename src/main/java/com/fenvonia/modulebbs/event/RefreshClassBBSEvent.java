package com.fenvonia.modulebbs.event;

/**
 * 班级板报（及班级黑名单）需要重新加载
 */
public class RefreshClassBBSEvent {
}
