/*
 * Describes one course as a flat record of fifteen String fields, with a getter and a chainable
 * setter for each and no nested types or logic. Prices, counts and flags are all held as text, so
 * any arithmetic, comparison or true/false test is left to the caller after parsing. Because every
 * setter returns this, a Course is typically filled in one expression, and any field not set stays
 * null.
 */
package app.model;

public final class Course {
    /**
     * Every field is a reference type with no initializer, so each reads as null until its setter
     * runs; none has a default such as 0 or false.
     */
    private String categoryName;
    private String courseNum;
    /**
     * Prices are text: discountPrice, priceCh and priceHk hold values such as "12.50" verbatim,
     * and adding or comparing them needs parsing first, where "9.00" compared as a String sorts
     * after "10.00".
     */
    private String discountPrice;
    private String id;
    private String img;
    /**
     * isCollection and isHot are Strings, not booleans, so callers must compare them against
     * whatever text values the data uses rather than testing them directly.
     */
    private String isCollection;
    private String isHot;
    private String priceCh;
    private String priceHk;
    /**
     * pvNum and courseNum are stored as text; a numeric sort on them needs parsing, since as
     * Strings "100" comes before "99".
     */
    private String pvNum;
    private String title;
    private String tutorDescribe;
    private String tutorName;
    private String type;
    private String viewFlag;

    /**
     * Returns this, which lets a caller write new
     * Course().setId("1").setTitle("t").setTutorName("n") as one expression.
     */
    public Course setTutorDescribe(String tutorDescribe) {
        this.tutorDescribe = tutorDescribe;
        return this;
    }

    public Course setTutorName(String tutorName) {
        this.tutorName = tutorName;
        return this;
    }

    public Course setType(String type) {
        this.type = type;
        return this;
    }

    /**
     * viewFlag is free text; this setter stores whatever String it is given without checking it.
     */
    public Course setViewFlag(String viewFlag) {
        this.viewFlag = viewFlag;
        return this;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCourseNum() {
        return courseNum;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getIsCollection() {
        return isCollection;
    }

    public String getIsHot() {
        return isHot;
    }

    public String getPriceCh() {
        return priceCh;
    }

    public String getPriceHk() {
        return priceHk;
    }

    public String getPvNum() {
        return pvNum;
    }

    public String getTitle() {
        return title;
    }

    public String getTutorDescribe() {
        return tutorDescribe;
    }

    public String getTutorName() {
        return tutorName;
    }

    public String getType() {
        return type;
    }

    public String getViewFlag() {
        return viewFlag;
    }

    /**
     * Like every setter in Course, assigns the argument as given and returns this; passing null
     * clears the field.
     */
    public Course setCategoryName(String categoryName) {
        this.categoryName = categoryName;
        return this;
    }

    public Course setCourseNum(String courseNum) {
        this.courseNum = courseNum;
        return this;
    }

    public Course setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
        return this;
    }

    public Course setId(String id) {
        this.id = id;
        return this;
    }

    public Course setImg(String img) {
        this.img = img;
        return this;
    }

    public Course setIsCollection(String isCollection) {
        this.isCollection = isCollection;
        return this;
    }

    public Course setIsHot(String isHot) {
        this.isHot = isHot;
        return this;
    }

    public Course setPriceCh(String priceCh) {
        this.priceCh = priceCh;
        return this;
    }

    public Course setPriceHk(String priceHk) {
        this.priceHk = priceHk;
        return this;
    }

    public Course setPvNum(String pvNum) {
        this.pvNum = pvNum;
        return this;
    }

    public Course setTitle(String title) {
        this.title = title;
        return this;
    }
}
