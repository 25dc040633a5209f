/*
 * Holds the response for one homework question. A result code and message wrap an
 * ItemPoolDetailBean, which carries the question, its answer options, tags, images and the
 * student's stored result. PoolAnswerListBean entries become SingleOptionAdapter rows.
 * HomeworkItemResultBean's optionNo is what that adapter falls back on to mark the stored choice.
 * Every value is a string or a list kept exactly as set, with no parsing, defaults or checks, so
 * any field may be null.
 */
package com.yh.priverio.homeworkaid.bean;

import java.util.List;

public class SelectItemPoolDetailByHomeworkIdBean {

    /**
     * resultCd and resultMsg are raw strings. This class does not decide which values count as
     * success.
     */
    private String resultCd;
    private String resultMsg;
    /**
     * Null until set. Every question field is reached through it, so check it first.
     */
    private ItemPoolDetailBean itemPoolDetail;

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

    public ItemPoolDetailBean getItemPoolDetail() {
        return itemPoolDetail;
    }

    public void setItemPoolDetail(ItemPoolDetailBean itemPoolDetail) {
        this.itemPoolDetail = itemPoolDetail;
    }

    /**
     * One question together with its counts and flags. Numeric and yes/no values such as
     * countCorrect, countUsed, difficulty, isOpen and isValid are all strings, and the reader must
     * parse them.
     */
    public static class ItemPoolDetailBean {

        /**
         * The student's stored answer, or null when none was set. SingleOptionAdapter compares its
         * optionNo with each option's optionNo.
         */
        private HomeworkItemResultBean homeworkItemResult;
        private String timeStatus;
        private String countCorrect;
        private String createTime;
        private String isOpen;
        private String subjectId;
        /**
         * HomeworkItemResultBean carries its own itemId, and nothing here checks that the two
         * values match.
         */
        private String itemId;
        private String subjectName;
        private String countUsed;
        private String itemName;
        /**
         * itemAnswer, itemAnswerImage, itemAnalysis and itemAnalysisImage are independent strings.
         * An image field may be set while its text counterpart is empty, or the other way round.
         */
        private String itemAnswerImage;
        private String difficulty;
        private String periodId;
        private String itemAnalysis;
        private String itemAnalysisImage;
        private String isValid;
        private String itemAnswer;
        private String itemContent;
        /**
         * This answerResult is separate from HomeworkItemResultBean.answerResult, and each one is
         * read and written on its own.
         */
        private String answerResult;
        private String itemCode;
        /**
         * Both itemType and itemTypeName are stored, and nothing here keeps them consistent with
         * each other.
         */
        private String itemType;
        /**
         * All four lists start as null, not empty, so check for null before iterating.
         */
        private List<PoolGradeTagListBean> poolGradeTagList;
        /**
         * The elements have no declared type, so reading one gives only an Object that must be
         * checked before use.
         */
        private List<?> poolKnowledgeTagsList;
        /**
         * If this list is passed to SingleOptionAdapter.setList, each element becomes one row. A
         * null list gives zero rows.
         */
        private List<PoolAnswerListBean> poolAnswerList;
        private List<PoolImageV2Bean> poolImageList;
        /**
         * countIncorrect and countCorrect are separate strings, and no total is computed from them
         * here.
         */
        private String countIncorrect;
        private String itemTypeName;

        public String getCountIncorrect() {
            return countIncorrect;
        }

        public void setCountIncorrect(String countIncorrect) {
            this.countIncorrect = countIncorrect;
        }

        public String getItemTypeName() {
            return itemTypeName;
        }

        public void setItemTypeName(String itemTypeName) {
            this.itemTypeName = itemTypeName;
        }

        public HomeworkItemResultBean getHomeworkItemResult() {
            return homeworkItemResult;
        }

        public void setHomeworkItemResult(HomeworkItemResultBean homeworkItemResult) {
            this.homeworkItemResult = homeworkItemResult;
        }

        public String getTimeStatus() {
            return timeStatus;
        }

        public void setTimeStatus(String timeStatus) {
            this.timeStatus = timeStatus;
        }

        public String getCountCorrect() {
            return countCorrect;
        }

        public void setCountCorrect(String countCorrect) {
            this.countCorrect = countCorrect;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getIsOpen() {
            return isOpen;
        }

        public void setIsOpen(String isOpen) {
            this.isOpen = isOpen;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(String subjectId) {
            this.subjectId = subjectId;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public String getCountUsed() {
            return countUsed;
        }

        public void setCountUsed(String countUsed) {
            this.countUsed = countUsed;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getItemAnswerImage() {
            return itemAnswerImage;
        }

        public void setItemAnswerImage(String itemAnswerImage) {
            this.itemAnswerImage = itemAnswerImage;
        }

        public String getDifficulty() {
            return difficulty;
        }

        public void setDifficulty(String difficulty) {
            this.difficulty = difficulty;
        }

        public String getPeriodId() {
            return periodId;
        }

        public void setPeriodId(String periodId) {
            this.periodId = periodId;
        }

        public String getItemAnalysis() {
            return itemAnalysis;
        }

        public void setItemAnalysis(String itemAnalysis) {
            this.itemAnalysis = itemAnalysis;
        }

        public String getItemAnalysisImage() {
            return itemAnalysisImage;
        }

        public void setItemAnalysisImage(String itemAnalysisImage) {
            this.itemAnalysisImage = itemAnalysisImage;
        }

        public String getIsValid() {
            return isValid;
        }

        public void setIsValid(String isValid) {
            this.isValid = isValid;
        }

        public String getItemAnswer() {
            return itemAnswer;
        }

        public void setItemAnswer(String itemAnswer) {
            this.itemAnswer = itemAnswer;
        }

        public String getItemContent() {
            return itemContent;
        }

        public void setItemContent(String itemContent) {
            this.itemContent = itemContent;
        }

        public String getAnswerResult() {
            return answerResult;
        }

        public void setAnswerResult(String answerResult) {
            this.answerResult = answerResult;
        }

        public String getItemCode() {
            return itemCode;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public String getItemType() {
            return itemType;
        }

        public void setItemType(String itemType) {
            this.itemType = itemType;
        }

        /**
         * The list getters return the stored list itself, not a copy. A caller that adds or
         * removes elements changes this bean.
         */
        public List<PoolGradeTagListBean> getPoolGradeTagList() {
            return poolGradeTagList;
        }

        public void setPoolGradeTagList(List<PoolGradeTagListBean> poolGradeTagList) {
            this.poolGradeTagList = poolGradeTagList;
        }

        public List<?> getPoolKnowledgeTagsList() {
            return poolKnowledgeTagsList;
        }

        public void setPoolKnowledgeTagsList(List<?> poolKnowledgeTagsList) {
            this.poolKnowledgeTagsList = poolKnowledgeTagsList;
        }

        public List<PoolAnswerListBean> getPoolAnswerList() {
            return poolAnswerList;
        }

        public void setPoolAnswerList(List<PoolAnswerListBean> poolAnswerList) {
            this.poolAnswerList = poolAnswerList;
        }

        public List<PoolImageV2Bean> getPoolImageList() {
            return poolImageList;
        }

        public void setPoolImageList(List<PoolImageV2Bean> poolImageList) {
            this.poolImageList = poolImageList;
        }

        /**
         * Only an image id is kept. Turning it into an address that can be loaded is left to the
         * reader.
         */
        public static class PoolImageV2Bean {
            private String imageId;

            public String getImageId() {
                return imageId;
            }

            public void setImageId(String imageId) {
                this.imageId = imageId;
            }
        }

        /**
         * One answer option. SingleOptionAdapter needs optionNo to be non-null because it calls
         * equals and replace on it. The adapter shows optionContent as text when it is non-empty,
         * and otherwise loads optionImage as a picture.
         */
        public static class PoolAnswerListBean {

            private String optionNo;
            /**
             * SingleOptionAdapter appends a query string starting with '?' to this URL for its
             * thumbnails, but passes it unchanged to the photo dialog.
             */
            private String optionImage;
            private String optionContent;
            /**
             * Kept as a string, and SingleOptionAdapter does not read it.
             */
            private String optionCount;

            public String getOptionNo() {
                return optionNo;
            }

            public void setOptionNo(String optionNo) {
                this.optionNo = optionNo;
            }

            public String getOptionImage() {
                return optionImage;
            }

            public void setOptionImage(String optionImage) {
                this.optionImage = optionImage;
            }

            public String getOptionContent() {
                return optionContent;
            }

            public void setOptionContent(String optionContent) {
                this.optionContent = optionContent;
            }

            public String getOptionCount() {
                return optionCount;
            }

            public void setOptionCount(String optionCount) {
                this.optionCount = optionCount;
            }
        }


        /**
         * One grade tag. selected is a string rather than a boolean, so compare it by value.
         */
        public static class PoolGradeTagListBean {

            private String itemGradeSystagId;
            private String selected;
            private String tagname;

            public String getTagname() {
                return tagname;
            }

            public void setTagname(String tagname) {
                this.tagname = tagname;
            }

            public String getItemGradeSystagId() {
                return itemGradeSystagId;
            }

            public void setItemGradeSystagId(String itemGradeSystagId) {
                this.itemGradeSystagId = itemGradeSystagId;
            }

            public String getSelected() {
                return selected;
            }

            public void setSelected(String selected) {
                this.selected = selected;
            }
        }

        /**
         * The stored answer for one question. It holds a chosen optionNo alongside free answer
         * fields (answerContent, answerImage), a teacherComment, and the create/update user ids
         * and times, all as strings.
         */
        public static class HomeworkItemResultBean {

            private String createTime;
            private String createUserid;
            private String updateUserid;
            private String updateTime;
            private String homeworkId;
            private String itemId;
            private String isValid;
            private String studentMemberRoleId;
            /**
             * Matched against PoolAnswerListBean.optionNo with equals and no trimming. For
             * example, a stored "B" matches an option "B" but not "B\n".
             */
            private String optionNo;
            private String answerImage;
            private String answerContent;
            private String teacherComment;
            private String answerResult;
            /**
             * This result's own id, kept alongside homeworkId and itemId. All three are plain
             * strings, and no link between them is checked here.
             */
            private String homeworkItemResultId;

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

            public String getHomeworkId() {
                return homeworkId;
            }

            public void setHomeworkId(String homeworkId) {
                this.homeworkId = homeworkId;
            }

            public String getItemId() {
                return itemId;
            }

            public void setItemId(String itemId) {
                this.itemId = itemId;
            }

            public String getIsValid() {
                return isValid;
            }

            public void setIsValid(String isValid) {
                this.isValid = isValid;
            }

            public String getStudentMemberRoleId() {
                return studentMemberRoleId;
            }

            public void setStudentMemberRoleId(String studentMemberRoleId) {
                this.studentMemberRoleId = studentMemberRoleId;
            }

            public String getOptionNo() {
                return optionNo;
            }

            public void setOptionNo(String optionNo) {
                this.optionNo = optionNo;
            }

            public String getAnswerImage() {
                return answerImage;
            }

            public void setAnswerImage(String answerImage) {
                this.answerImage = answerImage;
            }

            public String getAnswerContent() {
                return answerContent;
            }

            public void setAnswerContent(String answerContent) {
                this.answerContent = answerContent;
            }

            public String getTeacherComment() {
                return teacherComment;
            }

            public void setTeacherComment(String teacherComment) {
                this.teacherComment = teacherComment;
            }

            public String getAnswerResult() {
                return answerResult;
            }

            public void setAnswerResult(String answerResult) {
                this.answerResult = answerResult;
            }

            public String getHomeworkItemResultId() {
                return homeworkItemResultId;
            }

            public void setHomeworkItemResultId(String homeworkItemResultId) {
                this.homeworkItemResultId = homeworkItemResultId;
            }
        }
    }
}
