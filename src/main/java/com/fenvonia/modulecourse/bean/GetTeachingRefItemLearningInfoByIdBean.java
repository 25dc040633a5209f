/*
 * Holds a three-level tree of plain values. The outer object carries a result code and one
 * LearningItemVoBean. That bean carries an item's text fields plus a list of PoolAnswerListBean
 * entries, and each of those carries its own list of PoolAnswerItemListBean entries. Every class
 * only stores values through getter and setter pairs, with no validation, conversion or link
 * between fields, and no call order is needed. All scalars are Strings that stay null until set,
 * so a caller walking the tree must null-check each level and each list before descending.
 */
package com.fenvonia.modulecourse.bean;

import java.util.List;

/**
 * Top of the tree: it pairs the result-code text with at most one nested item object. It has no
 * constructor logic, so a fresh instance has both fields null.
 */
public class GetTeachingRefItemLearningInfoByIdBean {

    /**
     * Kept as raw text and never read or compared inside this class; any meaning given to
     * particular codes lives in the code that reads it.
     */
    private String resultCd;
    /**
     * The single nested item. The getter hands back this same reference, so changes made through
     * it are seen by anyone holding this outer object.
     */
    private LearningItemVoBean learningItemVo;

    public String getResultCd() {
        return resultCd;
    }

    public void setResultCd(String resultCd) {
        this.resultCd = resultCd;
    }

    public LearningItemVoBean getLearningItemVo() {
        return learningItemVo;
    }

    public void setLearningItemVo(LearningItemVoBean learningItemVo) {
        this.learningItemVo = learningItemVo;
    }

    /**
     * Static nested class, so it can be created on its own without an outer instance. It holds
     * every scalar as a String, even values that look numeric or boolean.
     */
    public static class LearningItemVoBean {

        /**
         * Counts, flags, ids and times in this block are all Strings. A caller that needs a number
         * must parse it, for example Integer.parseInt("3") gives 3. Integer.parseInt throws
         * NumberFormatException on null or non-numeric text, so unset fields need a guard first.
         */
        private String countUsed;
        private String createTime;
        private String createUserid;
        private String difficulty;
        private String isOpen;
        private String isValid;
        private String itemAnalysis;
        private String itemAnalysisImage;
        private String itemAnswer;
        private String itemAnswerImage;
        private String itemCategoryid;
        private String itemCode;
        private String itemContent;
        private String itemId;
        private String itemName;
        private String itemType;
        private String periodId;
        /**
         * Stored separately from itemAnswer. Nothing here compares the two or derives one from the
         * other.
         */
        private String right;
        private String subjectId;
        private String updateTime;
        private String updateUserid;
        /**
         * Declared with a wildcard element type. Through this reference elements can only be read
         * as Object, and the only value that can be added is null.
         */
        private List<?> poolImageList;
        /**
         * Second level of the tree. It may be null or empty, and the bean does not tell those two
         * cases apart.
         */
        private List<PoolAnswerListBean> poolAnswerList;

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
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

        public String getRight() {
            return right;
        }

        public void setRight(String right) {
            this.right = right;
        }

        public String getItemType() {
            return itemType;
        }

        public void setItemType(String itemType) {
            this.itemType = itemType;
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

        public String getItemCode() {
            return itemCode;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(String subjectId) {
            this.subjectId = subjectId;
        }

        public String getIsValid() {
            return isValid;
        }

        public void setIsValid(String isValid) {
            this.isValid = isValid;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getIsOpen() {
            return isOpen;
        }

        public void setIsOpen(String isOpen) {
            this.isOpen = isOpen;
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

        public String getCountUsed() {
            return countUsed;
        }

        public void setCountUsed(String countUsed) {
            this.countUsed = countUsed;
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

        public String getItemCategoryid() {
            return itemCategoryid;
        }

        public void setItemCategoryid(String itemCategoryid) {
            this.itemCategoryid = itemCategoryid;
        }

        /**
         * Returns the stored list itself, not a copy; the same holds for getPoolAnswerList below.
         * Edits a caller makes to the returned list change this bean's contents.
         */
        public List<?> getPoolImageList() {
            return poolImageList;
        }

        public void setPoolImageList(List<?> poolImageList) {
            this.poolImageList = poolImageList;
        }

        public List<PoolAnswerListBean> getPoolAnswerList() {
            return poolAnswerList;
        }

        public void setPoolAnswerList(List<PoolAnswerListBean> poolAnswerList) {
            this.poolAnswerList = poolAnswerList;
        }

        /**
         * One entry of the answer list. It carries its own text, option and image strings plus a
         * third-level list, and it keeps no reference back to the item that holds it.
         */
        public static class PoolAnswerListBean {
            private String optionNo;
            private String optionImage;
            /**
             * Kept as text, so sorting entries by it as Strings puts "10" before "2". Ordering by
             * number requires parsing first.
             */
            private String serialNo;
            private String optionContent;
            private String poolAnswerId;
            /**
             * Third level of the tree. It may be null independently of the parent list being
             * non-null.
             */
            private List<PoolAnswerItemListBean> poolAnswerItemList;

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

            public String getSerialNo() {
                return serialNo;
            }

            public void setSerialNo(String serialNo) {
                this.serialNo = serialNo;
            }

            public String getOptionContent() {
                return optionContent;
            }

            public void setOptionContent(String optionContent) {
                this.optionContent = optionContent;
            }

            public String getPoolAnswerId() {
                return poolAnswerId;
            }

            public void setPoolAnswerId(String poolAnswerId) {
                this.poolAnswerId = poolAnswerId;
            }

            public List<PoolAnswerItemListBean> getPoolAnswerItemList() {
                return poolAnswerItemList;
            }

            public void setPoolAnswerItemList(List<PoolAnswerItemListBean> poolAnswerItemList) {
                this.poolAnswerItemList = poolAnswerItemList;
            }

            /**
             * Leaf of the tree: three Strings with accessors and no further nesting.
             */
            public static class PoolAnswerItemListBean {
                private String id;
                private String content;
                /**
                 * Same text-ordering caveat as the parent's serialNo: "10" sorts before "9" unless
                 * it is parsed to a number.
                 */
                private String serialNo;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getSerialNo() {
                    return serialNo;
                }

                public void setSerialNo(String serialNo) {
                    this.serialNo = serialNo;
                }
            }
        }
    }
}
