/*
 * Holds a result code, the total and finished counts as text, and one row per item with its type
 * code, type name, content and a finished flag. All fields are read-only through getters.
 */
package com.yh.priverio.homeworkaid.bean;

import java.util.List;

/**
 * 作答中的题目列表：题目总数、已答数，每题是否已作答
 */
public class SelectSingleHomeworkItemBean {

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
         * "1" 已作答
         */
        private String finished;
        private String itemTypeName;
        private String itemContent;

        public String getItemType() {
            return itemType;
        }

        public String getFinished() {
            return finished;
        }

        public String getItemTypeName() {
            return itemTypeName;
        }

        public String getItemContent() {
            return itemContent;
        }
    }
}
