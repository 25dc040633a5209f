/*
 * Reply holder with a result code and a list of per-question outcomes; it has getters only and
 * assigns nothing.
 */
package com.fenvonia.modulecourse.bean;

import java.util.List;

/**
 * 一个课时全部题目的作答情况
 */
public class GetTeachingRefAllItemLearningInfoBean {

    private String resultCd;
    private List<AllItemListBean> allItemList;

    public String getResultCd() {
        return resultCd;
    }

    public List<AllItemListBean> getAllItemList() {
        return allItemList;
    }

    /**
     * 一道题的作答情况，right 为 "1" 表示答对
     */
    public static class AllItemListBean {

        private String itemId;
        /**
         * Kept as text, so callers compare it with "1".equals rather than testing a boolean; null
         * fails that test too.
         */
        private String right;

        public String getItemId() {
            return itemId;
        }

        public String getRight() {
            return right;
        }
    }
}
