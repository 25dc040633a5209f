/*
 * Holds a result code and a url, both strings set from outside and read through getters.
 */
package com.yh.priverio.homeworkaid.bean;

/**
 * 上传图片的结果：结果码和图片地址
 */
public class UploadFileLocalBean {

    private String resultCd;
    private String url;

    public String getResultCd() {
        return resultCd;
    }

    public String getUrl() {
        return url;
    }
}
