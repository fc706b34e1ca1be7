/*
 * Plain holder for a course category entry: private text fields, each with a getter and setter,
 * and no logic between them. Pairs such as img and image, name and title, or isCollection and
 * collectFlag are separate fields; setting one leaves the other untouched, so code reading an
 * entry must read the same field that was filled.
 */
package app.model;

public final class CourseCategory {
    private String categoryName;
    private String categoryNameList;
    private String id;
    private String img;
    private String isCollection;
    private String name;
    private String viewFlag;

    public String getCategoryName() {
        return this.categoryName;
    }

    public String getCategoryNameList() {
        return this.categoryNameList;
    }

    public String getId() {
        return this.id;
    }

    public String getImg() {
        return this.img;
    }

    public String getIsCollection() {
        return this.isCollection;
    }

    public String getName() {
        return this.name;
    }

    public String getViewFlag() {
        return this.viewFlag;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCategoryNameList(String categoryNameList) {
        this.categoryNameList = categoryNameList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIsCollection(String isCollection) {
        this.isCollection = isCollection;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Only this setter returns this, so in a chain it must come first, and a void setter can only
     * end the chain.
     */
    public CourseCategory setViewFlag(String viewFlag) {
        this.viewFlag = viewFlag;
        return this;
    }

    /**
     * These fields follow the same pattern as those above: each stays null until its own setter
     * runs.
     */
    private String isLike;
    private String image;
    private String title;
    private String collectFlag;
    private String keywords;

    public String getIsLike() {
        return isLike;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCollectFlag() {
        return collectFlag;
    }

    public void setCollectFlag(String collectFlag) {
        this.collectFlag = collectFlag;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }
}
