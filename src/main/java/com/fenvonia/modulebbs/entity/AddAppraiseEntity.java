/*
 * Carries the fields of a like or appraise request on a post: the post id, a flag code and the
 * kind of post it belongs to. The string constants give the allowed codes, and the two
 * source-retained StringDef annotations group them so lint can check string arguments. The getters
 * and setters hold no logic, so any value, null included, is stored as given.
 */
package com.fenvonia.modulebbs.entity;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @description: 点赞评论
 */
public class AddAppraiseEntity {
    /**
     * Flag codes are strings rather than ints, so any comparison against them must use equals, not
     * ==.
     */
    public static final String NAGITIVE = "1";
    public static final String POSITIVE = "0";
    private String bbsId;
    private String appraiseFlag;
    private String appraiseType;

    public String getAppraiseFlag() {
        return appraiseFlag;
    }

    public void setAppraiseFlag(String appraiseFlag) {
        this.appraiseFlag = appraiseFlag;
    }

    /**
     * 0：积极
     * 1：消极
     */
    @StringDef({POSITIVE, NAGITIVE})
    @Retention(RetentionPolicy.SOURCE)
    private @interface AppRaiseFlag {
    }

    public String getAppraiseType() {
        return appraiseType;
    }

    public void setAppraiseType(String appraiseType) {
        this.appraiseType = appraiseType;
    }

    /**
     * 0：成长圈  1：公告  2：作业  3：竞赛
     */
    public static final String BBS = "0";//成长圈
    public static final String TASK = "2";//作业
    public static final String CONTEST = "3";//竞赛
    public static final String NOTICE = "1";//公告

    /**
     * The type codes run BBS 0, NOTICE 1, TASK 2, CONTEST 3; they are declared out of numeric
     * order, but the StringDef lists a set and carries no order.
     */
    @StringDef({BBS, TASK, CONTEST, NOTICE})
    @Retention(RetentionPolicy.SOURCE)
    private @interface AppRaiseType {
    }

    public String getBbsId() {
        return bbsId;
    }

    public void setBbsId(String bbsId) {
        this.bbsId = bbsId;
    }
}
