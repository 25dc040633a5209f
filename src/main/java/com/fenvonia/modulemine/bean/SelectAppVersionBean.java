/*
 * Holds the version response: a result code and a list of entries, each carrying only a version
 * code string.
 */
package com.fenvonia.modulemine.bean;

import java.util.List;

/**
 * App版本（selectAppVersion.json）
 */
public class SelectAppVersionBean {
    private String resultCd;
    private List<DataBean> data;

    public String getResultCd() {
        return resultCd;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String versionCode;

        /**
         * The code is kept as a string, so comparing versions needs an explicit parse.
         */
        public String getVersionCode() {
            return versionCode;
        }
    }
}
