package com.fenvonia.extra.http.bean;

/**
 * 通用返回结果（与 librarycommon 的 ResultBean 相同）
 */
public class ResultBean extends com.fenvonia.librarycommon.bean.ResultBean {
}
