/*
 * Reply holder for the questions on one page, nested three levels. The outer level is the result,
 * each question holds its content, answer, analysis and the user's answer, and each question also
 * has a list of options and a list of images. Every field is a String or a list read through a
 * getter. The one setter, on an option's number, is the only way this code changes a value after
 * loading.
 */
package com.fenvonia.modulecourse.bean;

import java.util.List;

/**
 * 一页中的互动题及作答情况
 */
public class GetTeachingRefItemLearningInfoBean {

    private String resultCd;
    private List<LearningItemListBean> learningItemList;

    public String getResultCd() {
        return resultCd;
    }

    public List<LearningItemListBean> getLearningItemList() {
        return learningItemList;
    }

    /**
     * 一道互动题；userAnswer 为空表示还没有作答
     */
    public static class LearningItemListBean {

        private String itemId;
        private String teachingItemLinkid;
        private String itemType;
        private String itemContent;
        private String itemAnswer;
        private String itemAnalysis;
        private String userAnswer;
        /**
         * Both lists are returned as stored, so a caller that edits them edits this object, and
         * either may be null when absent.
         */
        private List<PaListBean> paList;
        private List<PiListBean> piList;

        public String getItemId() {
            return itemId;
        }

        public String getTeachingItemLinkid() {
            return teachingItemLinkid;
        }

        public String getItemType() {
            return itemType;
        }

        public String getItemContent() {
            return itemContent;
        }

        public String getItemAnswer() {
            return itemAnswer;
        }

        public String getItemAnalysis() {
            return itemAnalysis;
        }

        public String getUserAnswer() {
            return userAnswer;
        }

        public List<PaListBean> getPaList() {
            return paList;
        }

        public List<PiListBean> getPiList() {
            return piList;
        }

        /**
         * 题目的一个选项
         */
        public static class PaListBean {

            private String optionNo;
            private String optionContent;
            private String optionImage;

            public String getOptionNo() {
                return optionNo;
            }

            /**
             * Changes the number in place; any list holding this option sees the new value, since
             * options are held by reference.
             */
            public void setOptionNo(String optionNo) {
                this.optionNo = optionNo;
            }

            public String getOptionContent() {
                return optionContent;
            }

            public String getOptionImage() {
                return optionImage;
            }
        }

        /**
         * 题目的一张图片
         */
        public static class PiListBean {

            private String imageId;

            public String getImageId() {
                return imageId;
            }
        }
    }
}
