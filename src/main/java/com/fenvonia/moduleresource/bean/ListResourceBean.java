/*
 * Response for listResource.json, holding a result code and a list of resource entries that each
 * expose only a file id. The fields have no setters, so this code never fills them.
 */
package com.fenvonia.moduleresource.bean;

import java.util.List;

/**
 * listResource.json 的返回：文件夹下的全部资源文件
 */
public class ListResourceBean {

    private String resultCd;
    private List<ResourceVoListBean> resourceVoList;

    public String getResultCd() {
        return resultCd;
    }

    public List<ResourceVoListBean> getResourceVoList() {
        return resourceVoList;
    }

    /**
     * One file in the folder; of the listing fields, it keeps only the file id.
     */
    public static class ResourceVoListBean {
        /** 文件地址 */
        private String resourceFileId;

        public String getResourceFileId() {
            return resourceFileId;
        }
    }
}
