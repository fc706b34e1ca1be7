package app.api.request;

import java.io.File;

/**
 * 上传图片
 */

public final class UploadImageRequest implements e.m.c.i.c_2, e.m.c.i.n_2 {
    /**
     * 图片
     */
    private File file;

    /**
     * Returns the FORM constant rather than a value derived from the file.
     */
    @Override
    public e.m.c.m.a_2 d() {
        return e.m.c.m.a_2.FORM;
    }

    /**
     * Keeps the File reference as given. No existence, size or type check happens here.
     */
    public UploadImageRequest setFile(File file) {
        this.file = file;
        return this;
    }

    @Override
    public String c() {
        return "new/common/uploadImage";
    }
}
