/*
 * Response for searchResource.json: a result code and a list of directory entries, each either a
 * folder or a file. DataBean supplies every value DownloadResourceEntity takes (orgId, orgType,
 * resourceFileId, resourceFileName and resourceId), so one entry can fill a download request field
 * for field.
 */
package com.fenvonia.moduleresource.bean;

import java.util.List;

/**
 * searchResource.json 的返回：班级某一目录下的资源（文件夹与文件）
 */
public class SearchResourceBean {

    private String resultCd;
    private List<DataBean> data;

    public String getResultCd() {
        return resultCd;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Every field is a string, including filesize, so it must be parsed before any arithmetic.
     * Only getters exist, so nothing here sets the values.
     */
    public static class DataBean {
        private String resourceId;
        private String resourceFileName;
        /** "1"：文件夹 */
        private String resType;
        /** 文件大小（字节） */
        private String filesize;
        /**
         * sendTime is kept as the raw string; this class does no date parsing.
         */
        private String sendTime;
        private String peopleName;
        private String resourceImgId;
        /** 文件地址 */
        private String resourceFileId;
        private String orgId;
        private String orgType;

        public String getResourceId() {
            return resourceId;
        }

        public String getResourceFileName() {
            return resourceFileName;
        }

        public String getResType() {
            return resType;
        }

        public String getFilesize() {
            return filesize;
        }

        public String getSendTime() {
            return sendTime;
        }

        public String getPeopleName() {
            return peopleName;
        }

        public String getResourceImgId() {
            return resourceImgId;
        }

        public String getResourceFileId() {
            return resourceFileId;
        }

        public String getOrgId() {
            return orgId;
        }

        public String getOrgType() {
            return orgType;
        }
    }
}
