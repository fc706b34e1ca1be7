package app.api.request;

import e.m.c.i.c_2;
import e.m.c.i.n_2;
import e.m.c.m.a_2;

import java.io.File;

/**
 * This is the only request here that also implements n_2 and overrides d(). The file stays null
 * until setFile runs.
 */
public final class UploadFileRequest implements c_2, n_2 {
    private File file;

    @Override
    public a_2 d() {
        return a_2.FORM;
    }

    public File getFile() {
        return file;
    }

    public UploadFileRequest setFile(File file) {
        this.file = file;
        return this;
    }

    @Override
    public String c() {
        return "new/common/uplodeFile";
    }
}
