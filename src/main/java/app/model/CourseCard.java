/*
 * Mutable holder for one course entry, with fifteen String fields. Each field has a getter and a
 * setter that returns the same instance, so a card can be built in one chain such as new
 * CourseCard().setId(a).setTitle(b).setPriceCh(c). Nothing is validated or defaulted, so each
 * getter returns null until its setter has run.
 */
package app.model;

/**
 * Declared final, so no subclass can add fields or override these accessors.
 */
public final class CourseCard {

    /**
     * Every value is kept as text, including counts, prices and yes/no-style fields such as isHot.
     * Comparing or adding them needs the caller to parse first, and a null or non-numeric string
     * is passed through unchanged.
     */
    private String categoryName;
    private String courseNum;
    private String discountPrice;
    private String id;
    private String img;
    private String isCollection;
    private String isHot;
    private String priceCh;
    private String priceHk;
    private String pvNum;
    private String title;
    private String tutorDescribe;
    private String tutorName;
    private String type;
    private String viewFlag;


    /**
     * Setters store the reference exactly as given, with no trimming or checks; passing null
     * clears the field.
     */
    public CourseCard setTutorDescribe(String tutorDescribe) {
        this.tutorDescribe = tutorDescribe;
        return this;
    }

    public CourseCard setTutorName(String tutorName) {
        this.tutorName = tutorName;
        return this;
    }


    public CourseCard setType(String type) {
        this.type = type;
        return this;
    }

    public String getViewFlag() {
        return viewFlag;
    }

    public CourseCard setViewFlag(String viewFlag) {
        this.viewFlag = viewFlag;
        return this;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCourseNum() {
        return courseNum;
    }

    /**
     * discountPrice is stored apart from priceCh and priceHk. No relation between the three is
     * enforced, so a discount can be set without either price.
     */
    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    /**
     * isCollection and isHot are Strings, not booleans, so a test on them has to compare text, and
     * a null value must be handled by the caller.
     */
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

    public  String getTutorDescribe() {
        return tutorDescribe;
    }

    public String getTutorName() {
        return tutorName;
    }

    public String getType() {
        return type;
    }

    public CourseCard setCategoryName(String categoryName) {
        this.categoryName = categoryName;
        return this;
    }

    public CourseCard setCourseNum(String courseNum) {
        this.courseNum = courseNum;
        return this;
    }

    public CourseCard setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
        return this;
    }

    public CourseCard setId(String id) {
        this.id = id;
        return this;
    }

    public CourseCard setImg(String img) {
        this.img = img;
        return this;
    }

    public CourseCard setIsCollection(String isCollection) {
        this.isCollection = isCollection;
        return this;
    }

    public CourseCard setIsHot(String isHot) {
        this.isHot = isHot;
        return this;
    }

    public CourseCard setPriceCh(String priceCh) {
        this.priceCh = priceCh;
        return this;
    }

    public CourseCard setPriceHk(String priceHk) {
        this.priceHk = priceHk;
        return this;
    }

    public CourseCard setPvNum(String pvNum) {
        this.pvNum = pvNum;
        return this;
    }

    public CourseCard setTitle(String title) {
        this.title = title;
        return this;
    }

}
