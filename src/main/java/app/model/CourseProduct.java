package app.model;

/**
 * All fields, prices and counts included, are text and null until set. Nothing here parses
 * discountPrice or compares it against priceCh or priceHk.
 */
public final class CourseProduct {
    private String categoryName;
    private String discountPrice;
    private String id;
    private String img;
    private String isCollection;
    /**
     * isHot, isCollection and viewFlag are text flags, compared as strings.
     */
    private String isHot;
    private String priceCh;
    private String priceHk;
    private String pvNum;
    private String sort;
    private String title;
    private String tutorDescribe;
    private String tutorName;
    private String viewFlag;

    /**
     * The parameter is called name, but it sets tutorName; this class has no name field.
     */
    public void setTutorName(String name) {
        this.tutorName = name;
    }

    public String getCategoryName() {
        return this.categoryName;
    }

    public String getDiscountPrice() {
        return this.discountPrice;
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

    public String getIsHot() {
        return this.isHot;
    }

    public String getPriceCh() {
        return this.priceCh;
    }

    public String getPriceHk() {
        return this.priceHk;
    }

    public String getPvNum() {
        return this.pvNum;
    }

    public String getSort() {
        return this.sort;
    }

    public String getTitle() {
        return this.title;
    }

    public String getTutorDescribe() {
        return this.tutorDescribe;
    }

    public String getTutorName() {
        return this.tutorName;
    }

    public String getViewFlag() {
        return this.viewFlag;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * Only setDiscountPrice and setViewFlag return this, so in a chain a void setter can only come
     * last.
     */
    public CourseProduct setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
        return this;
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

    public void setIsHot(String isHot) {
        this.isHot = isHot;
    }

    public void setPriceCh(String priceCh) {
        this.priceCh = priceCh;
    }

    public void setPriceHk(String priceHk) {
        this.priceHk = priceHk;
    }

    public void setPvNum(String pvNum) {
        this.pvNum = pvNum;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTutorDescribe(String tutorDescribe) {
        this.tutorDescribe = tutorDescribe;
    }

    public CourseProduct setViewFlag(String viewFlag) {
        this.viewFlag = viewFlag;
        return this;
    }
}
