/*
 * Holds a nested result: an outer object with a result code, a message, a total count and a list
 * of BbsListBean entries, where each entry carries its own list of image entries and its own list
 * of comment entries. Every scalar value, counts and times included, is a String, and no accessor
 * validates, converts or copies anything, so null or unparsed text reaches readers exactly as it
 * was set. Readers walk from the outer list to one entry and then to that entry's images or
 * comments. Only the image entry type implements Parcelable, writing and reading its six strings
 * in one fixed order so a single image can travel through an Android Parcel.
 */
package com.fenvonia.modulebbs.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Outer holder; it imports Parcel and Parcelable but does not implement Parcelable itself, so only
 * the nested image entries can be written to a Parcel.
 */
public class SelectBbsListForPersonBean {

    private String resultCd;
    private String resultMsg;
    /**
     * Kept as a String, so callers must parse it, and Integer.parseInt throws
     * NumberFormatException on null or non-numeric text; nothing here ties it to the size of
     * bbsList, so a value of "25" beside a list of 10 entries is stored as is.
     */
    private String totalCount;
    /**
     * Stays null until setBbsList is called, so readers should check for null before iterating.
     */
    private List<BbsListBean> bbsList;

    public String getResultCd() {
        return resultCd;
    }

    public void setResultCd(String resultCd) {
        this.resultCd = resultCd;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public List<BbsListBean> getBbsList() {
        // Returns the stored list itself rather than a copy, so a change a caller makes to it is
        // seen by every other holder of this bean.
        return bbsList;
    }

    public void setBbsList(List<BbsListBean> bbsList) {
        this.bbsList = bbsList;
    }

    /**
     * One element of bbsList; unlike its image entries it is not Parcelable, so it cannot be
     * written to a Parcel directly.
     */
    public static class BbsListBean {

        /**
         * A display form and a raw form of the creation time are stored side by side; no method
         * derives one from the other, so setting one leaves the other unchanged.
         */
        private String createTimeForView;
        private String createTime;
        private String bbsType;
        private String classId;
        private String memberId;
        private String commentFlag;
        private String createUserid;
        /**
         * commentCount, positiveCount and negativeCount are plain Strings, not derived from
         * commentList; a commentCount of "3" beside an empty or null commentList is held without
         * complaint.
         */
        private String commentCount;
        private String bbsId;
        private String authorMemberRoleId;
        private String positiveCount;
        private String negativeCount;
        private String nickname;
        private String updateUserid;
        private String memberName;
        private String memberImageId;
        /**
         * Flag-named values such as isValid and commentFlag are Strings, so tests against them
         * must use equals, because == compares object identity and can fail for equal text.
         */
        private String isValid;
        private String className;
        private String content;
        private String updateTime;

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getCreateTimeForView() {
            return createTimeForView;
        }

        public void setCreateTimeForView(String createTimeForView) {
            this.createTimeForView = createTimeForView;
        }

        /**
         * Declared between accessors; where an instance field sits in the class has no effect on
         * its null default or on how its accessors behave.
         */
        private String appraiseViewType;

        public String getAppraiseViewType() {
            return appraiseViewType;
        }

        public void setAppraiseViewType(String appraiseViewType) {
            this.appraiseViewType = appraiseViewType;
        }

        /**
         * Both lists start null and stay null until their setters run, so readers see null, not an
         * empty list, for an entry whose lists were never set.
         */
        private List<BbsImageBaseListBean> bbsImageBaseList;
        private List<CommentListBean> commentList;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getBbsType() {
            return bbsType;
        }

        public void setBbsType(String bbsType) {
            this.bbsType = bbsType;
        }

        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getCommentFlag() {
            return commentFlag;
        }

        public void setCommentFlag(String commentFlag) {
            this.commentFlag = commentFlag;
        }

        public String getCreateUserid() {
            return createUserid;
        }

        public void setCreateUserid(String createUserid) {
            this.createUserid = createUserid;
        }

        public String getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(String commentCount) {
            this.commentCount = commentCount;
        }

        public String getBbsId() {
            return bbsId;
        }

        public void setBbsId(String bbsId) {
            this.bbsId = bbsId;
        }

        public String getAuthorMemberRoleId() {
            return authorMemberRoleId;
        }

        public void setAuthorMemberRoleId(String authorMemberRoleId) {
            this.authorMemberRoleId = authorMemberRoleId;
        }

        public String getPositiveCount() {
            return positiveCount;
        }

        public void setPositiveCount(String positiveCount) {
            this.positiveCount = positiveCount;
        }

        public String getNegativeCount() {
            return negativeCount;
        }

        public void setNegativeCount(String negativeCount) {
            this.negativeCount = negativeCount;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getUpdateUserid() {
            return updateUserid;
        }

        public void setUpdateUserid(String updateUserid) {
            this.updateUserid = updateUserid;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public String getMemberImageId() {
            return memberImageId;
        }

        public void setMemberImageId(String memberImageId) {
            this.memberImageId = memberImageId;
        }

        public String getIsValid() {
            return isValid;
        }

        public void setIsValid(String isValid) {
            this.isValid = isValid;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<BbsImageBaseListBean> getBbsImageBaseList() {
            return bbsImageBaseList;
        }

        public void setBbsImageBaseList(List<BbsImageBaseListBean> bbsImageBaseList) {
            this.bbsImageBaseList = bbsImageBaseList;
        }

        public List<CommentListBean> getCommentList() {
            return commentList;
        }

        public void setCommentList(List<CommentListBean> commentList) {
            this.commentList = commentList;
        }

        /**
         * Image entry of a BbsListBean; being Parcelable lets it go into a Bundle or Intent on its
         * own, either singly or inside an ArrayList of parcelables.
         */
        public static class BbsImageBaseListBean implements Parcelable {

            private String imageId;
            private String createTime;
            private String mBbsImage;
            private String createUserid;
            private String bbsId;
            private String serialNo;

            public String getImageId() {
                return imageId;
            }

            public void setImageId(String imageId) {
                this.imageId = imageId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getmBbsImage() {
                return mBbsImage;
            }

            public void setmBbsImage(String mBbsImage) {
                this.mBbsImage = mBbsImage;
            }

            public String getCreateUserid() {
                return createUserid;
            }

            public void setCreateUserid(String createUserid) {
                this.createUserid = createUserid;
            }

            public String getBbsId() {
                return bbsId;
            }

            public void setBbsId(String bbsId) {
                this.bbsId = bbsId;
            }

            public String getSerialNo() {
                return serialNo;
            }

            public void setSerialNo(String serialNo) {
                this.serialNo = serialNo;
            }

            /**
             * Returns 0 because every field is a String and none is a file descriptor, which is
             * what CONTENTS_FILE_DESCRIPTOR would flag.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the six fields in an order that the Parcel constructor must read back
             * identically; reordering one side alone shifts every later value, e.g. swapping
             * imageId and createTime here would load each into the other's field. Null strings are
             * written and read back as null.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.imageId);
                dest.writeString(this.createTime);
                dest.writeString(this.mBbsImage);
                dest.writeString(this.createUserid);
                dest.writeString(this.bbsId);
                dest.writeString(this.serialNo);
            }

            /**
             * Needed because declaring the Parcel constructor removes Java's implicit no-argument
             * constructor; code that builds an empty entry and fills it through setters relies on
             * this one.
             */
            public BbsImageBaseListBean() {
            }

            /**
             * Reached from outside this package and its subclasses only through CREATOR; each read
             * mirrors writeToParcel field for field.
             */
            protected BbsImageBaseListBean(Parcel in) {
                this.imageId = in.readString();
                this.createTime = in.readString();
                this.mBbsImage = in.readString();
                this.createUserid = in.readString();
                this.bbsId = in.readString();
                this.serialNo = in.readString();
            }

            /**
             * The Parcelable contract requires a public static field named exactly CREATOR;
             * Android looks it up by that name when rebuilding instances, e.g. through
             * readParcelable or getParcelableArrayList.
             */
            public static final Parcelable.Creator<BbsImageBaseListBean> CREATOR = new Parcelable.Creator<BbsImageBaseListBean>() {
                @Override
                public BbsImageBaseListBean createFromParcel(Parcel source) {
                    return new BbsImageBaseListBean(source);
                }

                // Returns an array of the requested size with every slot null; the Parcel code
                // fills the slots.
                @Override
                public BbsImageBaseListBean[] newArray(int size) {
                    return new BbsImageBaseListBean[size];
                }
            };
        }

        /**
         * Comment entry of a BbsListBean; it is not Parcelable, and its accessors only store and
         * return values.
         */
        public static class CommentListBean {

            private String deleteFlag;
            private String authorMemberRoleName;
            private String replyMemberRoleName;
            private String createTimeForView;
            private String createTime;
            private String memberId;
            private String httpUrl;
            private String commentId;
            private String createUserid;
            private String authorMemberRoleId;
            private String commentType;
            private String replyMemberRoleId;
            /**
             * Held as a String on each comment; nothing in this class uses it to limit or split
             * commentList.
             */
            private String pageSize;
            private String memberImageId;
            private String isValid;
            private String objectId;
            private String content;

            public String getDeleteFlag() {
                return deleteFlag;
            }

            public void setDeleteFlag(String deleteFlag) {
                this.deleteFlag = deleteFlag;
            }

            public String getAuthorMemberRoleName() {
                return authorMemberRoleName;
            }

            public void setAuthorMemberRoleName(String authorMemberRoleName) {
                this.authorMemberRoleName = authorMemberRoleName;
            }

            public String getReplyMemberRoleName() {
                return replyMemberRoleName;
            }

            public void setReplyMemberRoleName(String replyMemberRoleName) {
                this.replyMemberRoleName = replyMemberRoleName;
            }

            public String getCreateTimeForView() {
                return createTimeForView;
            }

            public void setCreateTimeForView(String createTimeForView) {
                this.createTimeForView = createTimeForView;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getMemberId() {
                return memberId;
            }

            public void setMemberId(String memberId) {
                this.memberId = memberId;
            }

            public String getHttpUrl() {
                return httpUrl;
            }

            public void setHttpUrl(String httpUrl) {
                this.httpUrl = httpUrl;
            }

            public String getCommentId() {
                return commentId;
            }

            public void setCommentId(String commentId) {
                this.commentId = commentId;
            }

            public String getCreateUserid() {
                return createUserid;
            }

            public void setCreateUserid(String createUserid) {
                this.createUserid = createUserid;
            }

            public String getAuthorMemberRoleId() {
                return authorMemberRoleId;
            }

            public void setAuthorMemberRoleId(String authorMemberRoleId) {
                this.authorMemberRoleId = authorMemberRoleId;
            }

            public String getCommentType() {
                return commentType;
            }

            public void setCommentType(String commentType) {
                this.commentType = commentType;
            }

            public String getReplyMemberRoleId() {
                return replyMemberRoleId;
            }

            public void setReplyMemberRoleId(String replyMemberRoleId) {
                this.replyMemberRoleId = replyMemberRoleId;
            }

            public String getPageSize() {
                return pageSize;
            }

            public void setPageSize(String pageSize) {
                this.pageSize = pageSize;
            }

            public String getMemberImageId() {
                return memberImageId;
            }

            public void setMemberImageId(String memberImageId) {
                this.memberImageId = memberImageId;
            }

            public String getIsValid() {
                return isValid;
            }

            public void setIsValid(String isValid) {
                this.isValid = isValid;
            }

            public String getObjectId() {
                return objectId;
            }

            public void setObjectId(String objectId) {
                this.objectId = objectId;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
