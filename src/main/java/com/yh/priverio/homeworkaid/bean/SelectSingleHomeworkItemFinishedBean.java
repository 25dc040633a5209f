/*
 * Holds the same result code and counts as the in-progress item list, but each row carries a
 * marking result instead of a finished flag. All values are strings set from outside.
 */
package com.yh.priverio.homeworkaid.bean;

import java.util.List;

/**
 * 已批改的题目列表：题目总数、已答数，每题的批改结果
 */
public class SelectSingleHomeworkItemFinishedBean {

    private String resultCd;
    private String totalCount;
    private String finishedCount;
    private List<DataBean> data;

    public String getResultCd() {
        return resultCd;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public String getFinishedCount() {
        return finishedCount;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String itemType;
        /**
         * "0"、"3" 正确，其余（含 null）错误
         */
        private String answerResult;
        private String itemTypeName;
        private String itemContent;

        public String getItemType() {
            return itemType;
        }

        public String getAnswerResult() {
            return answerResult;
        }

        public String getItemTypeName() {
            return itemTypeName;
        }

        public String getItemContent() {
            return itemContent;
        }
    }
}
