/*
 * Holds the body of a request that publishes a post: an optional class id, a list of image
 * entries, a circle type code and the text content. INDIVIDUAL and CLASS are the two type codes
 * grouped by the StringDef. Every setter stores its value unchanged, with no check across fields.
 */
package com.fenvonia.modulebbs.entity;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * @description: 发布说说
 */
public class AddBBSEntity {
    private String classId;//     班级ID    否
    private List<String> bbsImageInfoList;//     说说图片    否
    private String bbsType;//     圈子类型 0：个人  1：班级    否
    private String content;//     说说内容    否

    public static final String INDIVIDUAL = "0";
    public static final String CLASS = "1";

    public List<String> getBbsImageInfoList() {
        return bbsImageInfoList;
    }

    /**
     * The caller's list reference itself is stored, so later changes to that list show up in this
     * entity.
     */
    public void setBbsImageInfoList(List<String> bbsImageInfoList) {
        this.bbsImageInfoList = bbsImageInfoList;
    }

    @StringDef({INDIVIDUAL, CLASS})
    @Retention(RetentionPolicy.SOURCE)
    private @interface BbsType {
        /**
         * INDIVIDUAL：用户个人   CLASS：班级组
         */
    }

    public String getBbsType() {
        return bbsType;
    }

    public void setBbsType(String bbsType) {
        this.bbsType = bbsType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }
}
