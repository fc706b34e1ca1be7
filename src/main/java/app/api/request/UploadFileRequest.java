package app.api.request;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.io.File;

/**
 * This is the only request here that also implements IRequestType and overrides getBodyType(). The file stays null
 * until setFile runs.
 */
public final class UploadFileRequest implements IRequestApi, IRequestType {
    private File file;

    @Override
    public BodyType getBodyType() {
        return BodyType.FORM;
    }

    public File getFile() {
        return file;
    }

    public UploadFileRequest setFile(File file) {
        this.file = file;
        return this;
    }

    @Override
    public String getApi() {
        return "new/common/uplodeFile";
    }
}
