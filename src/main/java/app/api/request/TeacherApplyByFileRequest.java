/*
 * Carries a teacher application for the applyForTeacherByFile path as three strings, each stored
 * by a setter that returns this.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class TeacherApplyByFileRequest implements IRequestApi {

    /**
     * sendFile and sendImg are strings, not File objects, so they hold whatever value the caller
     * already has. No file is opened or read here.
     */
    private String sendFile;
    private String sendImg;
    /**
     * type is null until set and is not checked against any allowed set.
     */
    private String type;

    public String getSendFile() {
        return sendFile;
    }

    public String getSendImg() {
        return sendImg;
    }

    public String getType() {
        return type;
    }

    public TeacherApplyByFileRequest setSendFile(String sendFile) {
        this.sendFile = sendFile;
        return this;
    }

    public TeacherApplyByFileRequest setSendImg(String sendImg) {
        this.sendImg = sendImg;
        return this;
    }

    public TeacherApplyByFileRequest setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public String getApi() {
        return "school/teacher/applyForTeacherByFile";
    }


}
