/*
 * Packs a user feedback submission for the saveFeedBack path. Its eleven string fields cover
 * contact details, message content, an image value and client metadata, and each is stored by a
 * setter that returns this. No field is required here, and any field not set stays null.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class FeedbackRequest implements IRequestApi {

    private String area;
    private String content;
    private String email;
    private String img;
    private String key;
    private String language;
    private String mobile;
    private String name;
    /**
     * time is a plain string, so whatever format the caller chooses is kept unchanged, and no
     * clock is read in this class.
     */
    private String time;
    private String uid;
    private String version;

    public String getArea() {
        return area;
    }

    public String getContent() {
        return content;
    }

    public String getEmail() {
        return email;
    }

    public String getImg() {
        return img;
    }

    public String getKey() {
        return key;
    }

    public String getLanguage() {
        return language;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getUid() {
        return uid;
    }

    public String getVersion() {
        return version;
    }

    /**
     * The setters do no trimming or validation, so an empty content or a malformed email passes
     * through exactly as given.
     */
    public FeedbackRequest setArea(String area) {
        this.area = area;
        return this;
    }

    public FeedbackRequest setContent(String content) {
        this.content = content;
        return this;
    }

    public FeedbackRequest setEmail(String email) {
        this.email = email;
        return this;
    }

    public FeedbackRequest setImg(String img) {
        this.img = img;
        return this;
    }

    public FeedbackRequest setKey(String key) {
        this.key = key;
        return this;
    }

    public FeedbackRequest setLanguage(String language) {
        this.language = language;
        return this;
    }

    public FeedbackRequest setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public FeedbackRequest setName(String name) {
        this.name = name;
        return this;
    }

    public FeedbackRequest setTime(String time) {
        this.time = time;
        return this;
    }

    public FeedbackRequest setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public FeedbackRequest setVersion(String version) {
        this.version = version;
        return this;
    }

    /**
     * getApi does not depend on any field, so every submission targets the same path.
     */
    @Override
    public String getApi() {
        return "myinfo/feedback/saveFeedBack";
    }
}
