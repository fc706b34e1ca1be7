package app.model;

/**
 * Info list entry with chainable setters that return this. Every field is a String that stays null
 * until set, including isCollection, isNew and viewFlag, which are not parsed into booleans.
 */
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

}
