/*
 * Flat, mutable record of twelve String fields. Each field has a getter and a setter that returns
 * the same instance, so values can be set in one chain. Pairs such as img and image, name and
 * title, or isCollection and collectFlag are separate fields. A reader must use the one its source
 * actually filled, since setting one never updates the other.
 */
package app.model;

public final class InfoItem {

    private String id;
    private String img;
    private String info;
    private String isCollection;
    private String isNew;
    private String name;
    private String viewFlag;

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getInfo() {
        return info;
    }

    public String getIsCollection() {
        return isCollection;
    }

    public String getIsNew() {
        return isNew;
    }

    public String getName() {
        return name;
    }

    public String getViewFlag() {
        return viewFlag;
    }

    public InfoItem setId(String id) {
        this.id = id;
        return this;
    }

    public InfoItem setImg(String img) {
        this.img = img;
        return this;
    }

    public InfoItem setInfo(String info) {
        this.info = info;
        return this;
    }

    public InfoItem setIsCollection(String isCollection) {
        this.isCollection = isCollection;
        return this;
    }

    public InfoItem setIsNew(String isNew) {
        this.isNew = isNew;
        return this;
    }

    public InfoItem setName(String name) {
        this.name = name;
        return this;
    }

    public InfoItem setViewFlag(String viewFlag) {
        this.viewFlag = viewFlag;
        return this;
    }

    /**
     * Declared after the methods above. Declaration order has no effect in Java: these start as
     * null like the rest.
     */
    private String accessType;
    private String isLike;
    private String image;
    /**
     * Kept apart from isCollection; the two can hold different values at once.
     */
    private String collectFlag;
    private String title;

    public String getAccessType() {
        return accessType;
    }

    public InfoItem setAccessType(String accessType) {
        this.accessType = accessType;
        return this;
    }

    public String getIsLike() {
        return isLike;
    }

    public InfoItem setIsLike(String isLike) {
        this.isLike = isLike;
        return this;
    }

    public String getImage() {
        return image;
    }

    public InfoItem setImage(String image) {
        this.image = image;
        return this;
    }

    public String getCollectFlag() {
        return collectFlag;
    }

    public InfoItem setCollectFlag(String collectFlag) {
        this.collectFlag = collectFlag;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public InfoItem setTitle(String title) {
        this.title = title;
        return this;
    }
}
