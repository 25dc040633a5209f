/*
 * Holds the upload response: a result code and the url of the uploaded file.
 */
package com.fenvonia.modulemine.bean;

/**
 * 上传文件（uploadFileLocal.json）：文件的地址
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
