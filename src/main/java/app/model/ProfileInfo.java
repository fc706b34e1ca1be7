/*
 * Holds one profile entry with an id, name, introduction, photo and type code, and each setter
 * returns the instance for chaining. picture and describe are read-only here: they have getters
 * but no setters, so they stay null unless written into the fields by other means.
 */
package app.model;

/**
 * 创业导师、专家相关信息
 */
public final class ProfileInfo {

    private String id;    // ID
    private String introduction;  // 简介
    private String name;
    private String photo;   // 相片
    private String type;

    public String getId() {
        return id;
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

    public String getType() {
        return type;
    }

    public ProfileInfo setId(String id) {
        this.id = id;
        return this;
    }

    public ProfileInfo setIntroduction(String introduction) {
        this.introduction = introduction;
        return this;
    }

    public ProfileInfo setName(String name) {
        this.name = name;
        return this;
    }

    public ProfileInfo setPhoto(String photo) {
        this.photo = photo;
        return this;
    }

    public ProfileInfo setType(String type) {
        this.type = type;
        return this;
    }

    /**
     * picture sits beside photo, and describe beside introduction. Each getter returns only its
     * own field, with no fallback to the other.
     */
    private String picture;
    private String describe;

    public String getPicture() {
        return picture;
    }

    public String getDescribe() {
        return describe;
    }
}
