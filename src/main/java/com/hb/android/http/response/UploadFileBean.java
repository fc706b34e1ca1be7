/*
 * Holds the single url field of an upload reply; with no setter, only deserialization fills it.
 */
package com.hb.android.http.response;

/**
 * 上传文件结果
 */
public class UploadFileBean {

    /** 上传后的地址 */
    private String url;

    public String getUrl() {
        return url;
    }
}
