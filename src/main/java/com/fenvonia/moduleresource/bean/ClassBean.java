package com.fenvonia.moduleresource.bean;

/**
 * listClass.json 的返回：用户所在的班级（与板报的 ClassBean 同一形状）
 */
public class ClassBean extends com.fenvonia.modulebbs.bean.ClassBean {
}
