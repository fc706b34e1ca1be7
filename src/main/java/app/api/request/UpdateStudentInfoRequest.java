/*
 * Sends profile edits to my/identity/updateStudentUpdateInfor: an id plus content, introduction,
 * photo and imagePhoto strings, each filled through a setter that returns this.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class UpdateStudentInfoRequest implements IRequestApi{

    private String content;
    private String id;
    /**
     * imagePhoto and photo are two independent fields, so setting one does not copy into the
     * other. Both are stored as the exact strings given, with no upload or encoding done here.
     */
    private String imagePhoto;
    private String introduction;
    private String photo;

    /**
     * Any of the five fields left unset stays null in the request.
     */
    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getImagePhoto() {
        return imagePhoto;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getPhoto() {
        return photo;
    }

    public UpdateStudentInfoRequest setContent(String content) {
        this.content = content;
        return this;
    }

    public UpdateStudentInfoRequest setId(String id) {
        this.id = id;
        return this;
    }

    public UpdateStudentInfoRequest setImagePhoto(String imagePhoto) {
        this.imagePhoto = imagePhoto;
        return this;
    }

    public UpdateStudentInfoRequest setIntroduction(String introduction) {
        this.introduction = introduction;
        return this;
    }

    public UpdateStudentInfoRequest setPhoto(String photo) {
        this.photo = photo;
        return this;
    }

    @Override
    public String getApi() {
        return "my/identity/updateStudentUpdateInfor";
    }
}
