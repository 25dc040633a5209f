package com.fenvonia.moduleclass.bean;

/**
 * getClassByCode.json 的返回。ClassService 声明了这个接口，但没有界面调用它，也没有读它的成员。
 */
public class GetClassByCodeBean {
}
