/*
 * Request that submits a student application carrying a file value and an image value, both plain
 * Strings. Each setter returns this, so both can be set in one chained expression, and any value
 * left unset stays null.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class ApplyStudentByFile implements IRequestApi {

    private String sendFile;
    private String sendImg;

    public String getSendFile() {
        return sendFile;
    }

    public String getSendImg() {
        return sendImg;
    }

    public ApplyStudentByFile setSendFile(String sendFile) {
        this.sendFile = sendFile;
        return this;
    }

    public ApplyStudentByFile setSendImg(String sendImg) {
        this.sendImg = sendImg;
        return this;
    }

    @Override
    public String getApi() {
        return "school/student/applyForStudentByFile";
    }
}
