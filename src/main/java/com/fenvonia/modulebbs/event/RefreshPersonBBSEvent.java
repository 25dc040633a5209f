package com.fenvonia.modulebbs.event;

/**
 * 个人板报（及用户黑名单）需要重新加载
 */
public class RefreshPersonBBSEvent {
}
