/*
 * Carries the upload response: a result code and a list of entries, each holding only the full
 * path of one uploaded file, read through its getter.
 */
package com.fenvonia.modulebbs.bean;

import java.util.List;

/**
 * uploadFileListLocal.json 的返回：上传后的图片地址
 */
public class UploadFileListLocalBean {

    private String resultCd;
    private List<UploadFileInfoListBean> uploadFileInfoList;

    public String getResultCd() {
        return resultCd;
    }

    public List<UploadFileInfoListBean> getUploadFileInfoList() {
        return uploadFileInfoList;
    }

    public static class UploadFileInfoListBean {
        private String fileFullPath;

        public String getFileFullPath() {
            return fileFullPath;
        }
    }
}
