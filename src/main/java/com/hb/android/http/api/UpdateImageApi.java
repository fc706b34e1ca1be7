/*
 * Describes an image upload whose only parameter is the file, sent with form encoding instead of
 * the server-wide default.
 */
package com.hb.android.http.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.io.File;

/**
 *    desc   : 上传图片
 */
public final class UpdateImageApi implements IRequestApi, IRequestType {

    /** 图片 */
    private File file;

    public UpdateImageApi setFile(File file) {
        this.file = file;
        return this;
    }

    @Override
    public BodyType getBodyType() {
        // Overrides the JSON body type that RequestServer supplies for all other requests.
        return BodyType.FORM;
    }

    @Override
    public String getApi() {
        return "new/common/uploadImage";
    }
}
