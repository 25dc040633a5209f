package com.fenvonia.modulebbs.bean;

/**
 * listClass.json 的返回：用户所在的班级，与 ClassBean 同一形状
 */
public class ListClassBean extends ClassBean {
}
