/*
 * Holds a nested tree of plain values. The outer object carries result and message strings, an
 * image URL string, one TeachingRefLearningBean and one TeachingRefDtoBean. The DTO in turn holds
 * a list of TrcListBean entries. Apart from the leaf, every class only stores Strings and lists
 * through getters and setters. TrcListBean alone implements Parcelable, so each of its entries can
 * be written to and rebuilt from an Android Parcel, while the outer objects cannot be parcelled as
 * a whole. The two middle beans share several field names but are separate objects that nothing
 * here keeps consistent.
 */
package com.fenvonia.modulecourse.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Top of the tree, with no constructor logic: every field is null until its setter runs. It does
 * not implement Parcelable, so only its TrcListBean leaves can go into a Parcel.
 */
public class SelectTeachingRefForLearningBean {

    private String resultCd;
    /**
     * Kept as raw text next to resultCd; this class never builds one from the other.
     */
    private String resultMsg;
    /**
     * One of two sibling objects. Its answerCount, rightCount, learningSeconds, teachingRefId and
     * isValid are separate copies from the same-named fields in teachingRefDto. Setting one side
     * leaves the other unchanged.
     */
    private TeachingRefLearningBean teachingRefLearning;
    /**
     * A plain String with no URL parsing or checking.
     */
    private String headImageUrl;
    /**
     * The second sibling object, which also owns the trcList leaves. The getter returns this same
     * instance, so edits through it affect this holder.
     */
    private TeachingRefDtoBean teachingRefDto;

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

    public TeachingRefLearningBean getTeachingRefLearning() {
        return teachingRefLearning;
    }

    public void setTeachingRefLearning(TeachingRefLearningBean teachingRefLearning) {
        this.teachingRefLearning = teachingRefLearning;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public TeachingRefDtoBean getTeachingRefDto() {
        return teachingRefDto;
    }

    public void setTeachingRefDto(TeachingRefDtoBean teachingRefDto) {
        this.teachingRefDto = teachingRefDto;
    }

    /**
     * Static nested holder of twelve String fields with accessors. It has no link to
     * TeachingRefDtoBean even where field names repeat.
     */
    public static class TeachingRefLearningBean {

        /**
         * Counts are text, so any ratio needs both values parsed. For example, "8" right out of
         * "10" answered gives 0.8. An answerCount of "0" or null has to be handled before
         * dividing.
         */
        private String answerCount;
        /**
         * Stored as text. Using it as a page index means parsing it and checking its range against
         * the actual content.
         */
        private String currentPageNo;
        private String isValid;
        private String learningCounts;
        /**
         * Raw text. Adding time to it means parsing to a number, adding, and writing the result
         * back as a String through the setter.
         */
        private String learningSeconds;
        private String learningStatus;
        private String memberRoleId;
        private String rightCount;
        private String teachingRefId;
        private String teachingRefLearningId;
        private String updateTime;
        private String updateUserid;

        public String getLearningCounts() {
            return learningCounts;
        }

        public void setLearningCounts(String learningCounts) {
            this.learningCounts = learningCounts;
        }

        public String getMemberRoleId() {
            return memberRoleId;
        }

        public void setMemberRoleId(String memberRoleId) {
            this.memberRoleId = memberRoleId;
        }

        public String getUpdateUserid() {
            return updateUserid;
        }

        public void setUpdateUserid(String updateUserid) {
            this.updateUserid = updateUserid;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getIsValid() {
            return isValid;
        }

        public void setIsValid(String isValid) {
            this.isValid = isValid;
        }

        public String getRightCount() {
            return rightCount;
        }

        public void setRightCount(String rightCount) {
            this.rightCount = rightCount;
        }

        public String getTeachingRefId() {
            return teachingRefId;
        }

        public void setTeachingRefId(String teachingRefId) {
            this.teachingRefId = teachingRefId;
        }

        public String getTeachingRefLearningId() {
            return teachingRefLearningId;
        }

        public void setTeachingRefLearningId(String teachingRefLearningId) {
            this.teachingRefLearningId = teachingRefLearningId;
        }

        public String getCurrentPageNo() {
            return currentPageNo;
        }

        public void setCurrentPageNo(String currentPageNo) {
            this.currentPageNo = currentPageNo;
        }

        public String getLearningSeconds() {
            return learningSeconds;
        }

        public void setLearningSeconds(String learningSeconds) {
            this.learningSeconds = learningSeconds;
        }

        public String getLearningStatus() {
            return learningStatus;
        }

        public void setLearningStatus(String learningStatus) {
            this.learningStatus = learningStatus;
        }

        public String getAnswerCount() {
            return answerCount;
        }

        public void setAnswerCount(String answerCount) {
            this.answerCount = answerCount;
        }
    }

    /**
     * Static nested holder with thirty String fields and one list, reached only through accessors.
     * Nothing here computes countFinished or countLearning from trcList or any other field.
     */
    public static class TeachingRefDtoBean {

        private String adminRoleId;
        private String answerCount;
        private String classId;
        private String className;
        private String classNo;
        private String countFinished;
        private String countLearning;
        private String isNew;
        private String isOpen;
        private String isValid;
        private String learningSeconds;
        private String learningType;
        private String lessonShow;
        private String memberName;
        private String nowGrade;
        private String planName;
        private String points;
        private String rightCount;
        private String schoolId;
        private String schoolName;
        private String sendType;
        /**
         * Stored as text like the other fields; its accessors carry the same spelling.
         */
        private String serailNo;
        private String subjectName;
        private String teachingId;
        private String teachingRefId;
        private String teachingSeconds;
        private String teachingVersionId;
        /**
         * Entries are TrcListBean, the only Parcelable type here. That makes each element
         * parcellable on its own, while the list field itself lives in a non-parcelable class.
         */
        private List<TrcListBean> trcList;
        /**
         * Held alongside updateTime as a second String. Neither is derived from the other in this
         * class, so they can disagree.
         */
        private String updateTimeStr;
        private String updateTime;
        private String updateUserid;

        public String getUpdateTimeStr() {
            return updateTimeStr;
        }

        public void setUpdateTimeStr(String updateTimeStr) {
            this.updateTimeStr = updateTimeStr;
        }

        public String getPoints() {
            return points;
        }

        public void setPoints(String points) {
            this.points = points;
        }

        public String getIsNew() {
            return isNew;
        }

        public void setIsNew(String isNew) {
            this.isNew = isNew;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public String getNowGrade() {
            return nowGrade;
        }

        public void setNowGrade(String nowGrade) {
            this.nowGrade = nowGrade;
        }

        public String getClassNo() {
            return classNo;
        }

        public void setClassNo(String classNo) {
            this.classNo = classNo;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public String getIsOpen() {
            return isOpen;
        }

        public void setIsOpen(String isOpen) {
            this.isOpen = isOpen;
        }

        public String getAdminRoleId() {
            return adminRoleId;
        }

        public void setAdminRoleId(String adminRoleId) {
            this.adminRoleId = adminRoleId;
        }

        public String getPlanName() {
            return planName;
        }

        public void setPlanName(String planName) {
            this.planName = planName;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public String getUpdateUserid() {
            return updateUserid;
        }

        public void setUpdateUserid(String updateUserid) {
            this.updateUserid = updateUserid;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getIsValid() {
            return isValid;
        }

        public void setIsValid(String isValid) {
            this.isValid = isValid;
        }

        public String getRightCount() {
            return rightCount;
        }

        public void setRightCount(String rightCount) {
            this.rightCount = rightCount;
        }

        public String getTeachingId() {
            return teachingId;
        }

        public void setTeachingId(String teachingId) {
            this.teachingId = teachingId;
        }

        public String getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(String schoolId) {
            this.schoolId = schoolId;
        }

        public String getTeachingRefId() {
            return teachingRefId;
        }

        public void setTeachingRefId(String teachingRefId) {
            this.teachingRefId = teachingRefId;
        }

        public String getCountLearning() {
            return countLearning;
        }

        public void setCountLearning(String countLearning) {
            this.countLearning = countLearning;
        }

        public String getLearningSeconds() {
            return learningSeconds;
        }

        public void setLearningSeconds(String learningSeconds) {
            this.learningSeconds = learningSeconds;
        }

        public String getCountFinished() {
            return countFinished;
        }

        public void setCountFinished(String countFinished) {
            this.countFinished = countFinished;
        }

        public String getAnswerCount() {
            return answerCount;
        }

        public void setAnswerCount(String answerCount) {
            this.answerCount = answerCount;
        }

        public String getSerailNo() {
            return serailNo;
        }

        public void setSerailNo(String serailNo) {
            this.serailNo = serailNo;
        }

        public String getTeachingVersionId() {
            return teachingVersionId;
        }

        public void setTeachingVersionId(String teachingVersionId) {
            this.teachingVersionId = teachingVersionId;
        }

        public String getTeachingSeconds() {
            return teachingSeconds;
        }

        public void setTeachingSeconds(String teachingSeconds) {
            this.teachingSeconds = teachingSeconds;
        }

        public String getLearningType() {
            return learningType;
        }

        public void setLearningType(String learningType) {
            this.learningType = learningType;
        }

        public String getLessonShow() {
            return lessonShow;
        }

        public void setLessonShow(String lessonShow) {
            this.lessonShow = lessonShow;
        }

        public String getSendType() {
            return sendType;
        }

        public void setSendType(String sendType) {
            this.sendType = sendType;
        }

        /**
         * Returns the stored list, not a copy, so caller edits show up here. It is null if
         * setTrcList was never called.
         */
        public List<TrcListBean> getTrcList() {
            return trcList;
        }

        public void setTrcList(List<TrcListBean> trcList) {
            this.trcList = trcList;
        }

        /**
         * Leaf entry carrying twenty-two Strings. It implements Parcelable through writeToParcel,
         * the Parcel constructor and CREATOR. Those three pieces must agree on field order for a
         * round trip through a Parcel to restore each value into the field it came from.
         */
        public static class TrcListBean implements Parcelable {

            /**
             * Each of these fields is written once in writeToParcel and read once in the Parcel
             * constructor, in declaration order. A new field has to be added to both at the same
             * position.
             */
            private String createTime;
            private String createUserid;
            private String updateUserid;
            private String updateTime;
            private String serialNo;
            private String isValid;
            /**
             * Text, not a number. Comparing or summing sizes needs parsing first.
             */
            private String fileSize;
            private String teachingId;
            private String fileUrl;
            private String contenType;
            private String audioFileUrl;
            private String notePoint;
            private String teachingContentId;
            private String fileExt;
            private String teachingRawfileId;
            private String teachingVersionId;
            private String isPoint;
            private String prepageRelated;
            private String teachingTxt;
            /**
             * Kept as an opaque String; this class never inspects or splits it.
             */
            private String paintData;
            private String itemId;
            private String randomOption;

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getCreateUserid() {
                return createUserid;
            }

            public void setCreateUserid(String createUserid) {
                this.createUserid = createUserid;
            }

            public String getUpdateUserid() {
                return updateUserid;
            }

            public void setUpdateUserid(String updateUserid) {
                this.updateUserid = updateUserid;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public String getSerialNo() {
                return serialNo;
            }

            public void setSerialNo(String serialNo) {
                this.serialNo = serialNo;
            }

            public String getIsValid() {
                return isValid;
            }

            public void setIsValid(String isValid) {
                this.isValid = isValid;
            }

            public String getFileSize() {
                return fileSize;
            }

            public void setFileSize(String fileSize) {
                this.fileSize = fileSize;
            }

            public String getTeachingId() {
                return teachingId;
            }

            public void setTeachingId(String teachingId) {
                this.teachingId = teachingId;
            }

            public String getFileUrl() {
                return fileUrl;
            }

            public void setFileUrl(String fileUrl) {
                this.fileUrl = fileUrl;
            }

            public String getContenType() {
                return contenType;
            }

            public void setContenType(String contenType) {
                this.contenType = contenType;
            }

            public String getAudioFileUrl() {
                return audioFileUrl;
            }

            public void setAudioFileUrl(String audioFileUrl) {
                this.audioFileUrl = audioFileUrl;
            }

            public String getNotePoint() {
                return notePoint;
            }

            public void setNotePoint(String notePoint) {
                this.notePoint = notePoint;
            }

            public String getTeachingContentId() {
                return teachingContentId;
            }

            public void setTeachingContentId(String teachingContentId) {
                this.teachingContentId = teachingContentId;
            }

            public String getFileExt() {
                return fileExt;
            }

            public void setFileExt(String fileExt) {
                this.fileExt = fileExt;
            }

            public String getTeachingRawfileId() {
                return teachingRawfileId;
            }

            public void setTeachingRawfileId(String teachingRawfileId) {
                this.teachingRawfileId = teachingRawfileId;
            }

            public String getTeachingVersionId() {
                return teachingVersionId;
            }

            public void setTeachingVersionId(String teachingVersionId) {
                this.teachingVersionId = teachingVersionId;
            }

            public String getIsPoint() {
                return isPoint;
            }

            public void setIsPoint(String isPoint) {
                this.isPoint = isPoint;
            }

            public String getPrepageRelated() {
                return prepageRelated;
            }

            public void setPrepageRelated(String prepageRelated) {
                this.prepageRelated = prepageRelated;
            }

            public String getTeachingTxt() {
                return teachingTxt;
            }

            public void setTeachingTxt(String teachingTxt) {
                this.teachingTxt = teachingTxt;
            }

            public String getPaintData() {
                return paintData;
            }

            public void setPaintData(String paintData) {
                this.paintData = paintData;
            }

            public String getItemId() {
                return itemId;
            }

            public void setItemId(String itemId) {
                this.itemId = itemId;
            }

            public String getRandomOption() {
                return randomOption;
            }

            public void setRandomOption(String randomOption) {
                this.randomOption = randomOption;
            }

            /**
             * An explicit no-argument constructor is needed, because declaring the Parcel
             * constructor removes the implicit default one. It leaves every field null.
             */
            public TrcListBean() {
            }

            /**
             * The write order is the parcel layout. The Parcel constructor must read the same
             * fields in exactly this sequence, createTime first and randomOption last. Inserting,
             * removing or reordering a line on only one side shifts every later value into the
             * wrong field, and no error is raised. The flags argument is not used.
             */
            @Override
            public void writeToParcel(Parcel parcel, int i) {
                // Parcel.writeString accepts null and readString returns null for it, so unset
                // fields survive the round trip as null rather than as empty text.
                parcel.writeString(createTime);
                parcel.writeString(createUserid);
                parcel.writeString(updateUserid);
                parcel.writeString(updateTime);
                parcel.writeString(serialNo);
                parcel.writeString(isValid);
                parcel.writeString(fileSize);
                parcel.writeString(teachingId);
                parcel.writeString(fileUrl);
                parcel.writeString(contenType);
                parcel.writeString(audioFileUrl);
                parcel.writeString(notePoint);
                parcel.writeString(teachingContentId);
                parcel.writeString(fileExt);
                parcel.writeString(teachingRawfileId);
                parcel.writeString(teachingVersionId);
                parcel.writeString(isPoint);
                parcel.writeString(prepageRelated);
                parcel.writeString(teachingTxt);
                parcel.writeString(paintData);
                parcel.writeString(itemId);
                parcel.writeString(randomOption);
            }

            /**
             * Zero tells the Parcelable machinery that the written data holds no special objects
             * such as file descriptors. That holds here because only Strings are written.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Rebuilds an entry by reading Strings from the parcel's current position in the same
             * order writeToParcel used. It is protected, so outside callers normally go through
             * CREATOR.createFromParcel. Reading a parcel not produced by writeToParcel assigns
             * whatever Strings come next.
             */
            protected TrcListBean(Parcel in) {
                createTime = in.readString();
                createUserid = in.readString();
                updateUserid = in.readString();
                updateTime = in.readString();
                serialNo = in.readString();
                isValid = in.readString();
                fileSize = in.readString();
                teachingId = in.readString();
                fileUrl = in.readString();
                contenType = in.readString();
                audioFileUrl = in.readString();
                notePoint = in.readString();
                teachingContentId = in.readString();
                fileExt = in.readString();
                teachingRawfileId = in.readString();
                teachingVersionId = in.readString();
                isPoint = in.readString();
                prepageRelated = in.readString();
                teachingTxt = in.readString();
                paintData = in.readString();
                itemId = in.readString();
                randomOption = in.readString();
            }

            /**
             * Android looks up a public static field of exactly this name when unparcelling. The
             * field must stay public, static and named CREATOR, or rebuilding entries from a
             * Parcel fails at runtime.
             */
            public static final Creator<TrcListBean> CREATOR = new Creator<TrcListBean>() {
                @Override
                public TrcListBean createFromParcel(Parcel parcel) {
                    // Delegates all reading to the Parcel constructor, so the field order is
                    // defined only there and in writeToParcel.
                    return new TrcListBean(parcel);
                }

                @Override
                public TrcListBean[] newArray(int i) {
                    // Allocates an array of the requested length whose slots all start as null.
                    // The framework fills them as it unparcels entries.
                    return new TrcListBean[i];
                }
            };
        }
    }
}
