package com.fenvonia.modulemine.bean;

/**
 * 退出登录（logout.json）的应答；内容不读取
 */
public class LogoutBean {
}
