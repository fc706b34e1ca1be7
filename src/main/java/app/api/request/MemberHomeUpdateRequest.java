/*
 * Request for member/memberHome/memberHomeUpdate that gathers six string fields: content,
 * imagePhoto, inShort, introduction, name and photo. Each has a getter and a setter returning
 * this, so the whole update is built as one chain.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class MemberHomeUpdateRequest implements IRequestApi {

    private String content;
    /**
     * imagePhoto and photo are separate strings: setting one leaves the other unchanged, and
     * neither is checked for format.
     */
    private String imagePhoto;
    private String inShort;
    private String introduction;
    private String name;
    private String photo;

    public String getContent() {
        return content;
    }

    public String getImagePhoto() {
        return imagePhoto;
    }

    public String getInShort() {
        return inShort;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    /**
     * Setters store the argument as given, with no trimming or null check, so passing null clears
     * a value set earlier.
     */
    public MemberHomeUpdateRequest setContent(String content) {
        this.content = content;
        return this;
    }

    public MemberHomeUpdateRequest setImagePhoto(String imagePhoto) {
        this.imagePhoto = imagePhoto;
        return this;
    }

    public MemberHomeUpdateRequest setInShort(String inShort) {
        this.inShort = inShort;
        return this;
    }

    public MemberHomeUpdateRequest setIntroduction(String introduction) {
        this.introduction = introduction;
        return this;
    }

    public MemberHomeUpdateRequest setName(String name) {
        this.name = name;
        return this;
    }

    public MemberHomeUpdateRequest setPhoto(String photo) {
        this.photo = photo;
        return this;
    }

    @Override
    public String getApi() {
        return "member/memberHome/memberHomeUpdate";
    }
}
