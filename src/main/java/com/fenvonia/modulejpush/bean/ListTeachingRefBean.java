/*
 * Exposes only the result code, through a getter with no matching setter.
 */
package com.fenvonia.modulejpush.bean;

/**
 * 教学资源关联信息（推送打开课程时查询）：结果码 "12" 表示打开班级详情
 */
public class ListTeachingRefBean {

    private String resultCd;

    public String getResultCd() {
        return resultCd;
    }
}
