/*
 * Describes an image upload for the HTTP library: setFile supplies the file, getBodyType selects a
 * form body to carry it, and getApi gives the path.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.io.File;

/**
 * 上传图片
 */

public final class UploadImageRequest implements IRequestApi, IRequestType {
    /**
     * 图片
     */
    private File file;

    @Override
    public BodyType getBodyType() {
        return BodyType.FORM;
    }

    public UploadImageRequest setFile(File file) {
        this.file = file;
        return this;
    }

    @Override
    public String getApi() {
        return "new/common/uploadImage";
    }
}
