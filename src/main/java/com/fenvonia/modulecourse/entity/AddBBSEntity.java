/*
 * Mutable bean for a new board post: its content text, a list of image ids, a type code and the
 * class or course id it refers to. Each field is stored and returned as given, with no checks or
 * copies. The type is a plain String; the constants "0", "1" and "3" name its three kinds, and the
 * BbsType annotation lists them at source level only.
 */
package com.fenvonia.modulecourse.entity;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class AddBBSEntity {
    //  BBS主题的类型：0 个人 1 班级 3 课程
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({INDIVIDUAL, CLASS, COURSE})
    private @interface BbsType {
    }

    public static final String INDIVIDUAL = "0";
    public static final String CLASS = "1";
    public static final String COURSE = "3";
    //帖子图片id
    private List<String> bbsImageInfoList;
    /**
     * setBbsType stores any string as given; nothing here limits it to the three constants.
     */
    private String bbsType;
    //帖子内容
    private String content;
    //班级id
    private String classId;
    //课程id
    private String teachingGatherId;

    public List<String> getBbsImageInfoList() {
        return bbsImageInfoList;
    }

    public void setBbsImageInfoList(List<String> bbsImageInfoList) {
        this.bbsImageInfoList = bbsImageInfoList;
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

    public String getTeachingGatherId() {
        return teachingGatherId;
    }

    public void setTeachingGatherId(String teachingGatherId) {
        this.teachingGatherId = teachingGatherId;
    }
}
