/*
 * Holds one course entry as a flat set of string fields, with no nested types. Each getter returns
 * its field as stored, and each setter stores its argument and returns the bean itself. This lets
 * a caller fill an instance in one chained expression, such as new
 * InstructorCourseBean().setId(id).setTitle(title).
 */
package com.hb.android.http.response;

/**
 * desc   : 导师相关课程
 */
public final class InstructorCourseBean {

    /**
     * All fields start null and none is required, so any getter may return null when the response
     * left that field out.
     */
    private String categoryName;

    private String courseNum;

    /**
     * Price values are held as text in discountPrice, priceCh and priceHk; there is no price or
     * priceIOSShow field as in the home list entries, so code moving data between these types must
     * map fields by name.
     */
    private String discountPrice;

    private String id;

    private String img;

    private String isCollection;

    private String isHot;

    private String priceCh;

    private String priceHk;

    /**
     * pvNum is a string, so numeric display or sorting needs parsing; compared as text, "1000"
     * orders before "999".
     */
    private String pvNum;

    private String title;

    private String tutorDescribe;

    private String tutorName;

    private String type;

    private String viewFlag;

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
     * Returning this lets setters chain; the bean is mutable, so a chained build on a shared
     * instance changes it for every holder of the reference.
     */
    public InstructorCourseBean setCategoryName(String categoryName) {
        this.categoryName = categoryName;
        return this;
    }

    public InstructorCourseBean setCourseNum(String courseNum) {
        this.courseNum = courseNum;
        return this;
    }

    public InstructorCourseBean setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
        return this;
    }

    public InstructorCourseBean setId(String id) {
        this.id = id;
        return this;
    }

    public InstructorCourseBean setImg(String img) {
        this.img = img;
        return this;
    }

    public InstructorCourseBean setIsCollection(String isCollection) {
        this.isCollection = isCollection;
        return this;
    }

    public InstructorCourseBean setIsHot(String isHot) {
        this.isHot = isHot;
        return this;
    }

    public InstructorCourseBean setPriceCh(String priceCh) {
        this.priceCh = priceCh;
        return this;
    }

    public InstructorCourseBean setPriceHk(String priceHk) {
        this.priceHk = priceHk;
        return this;
    }

    public InstructorCourseBean setPvNum(String pvNum) {
        this.pvNum = pvNum;
        return this;
    }

    public InstructorCourseBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public InstructorCourseBean setTutorDescribe(String tutorDescribe) {
        this.tutorDescribe = tutorDescribe;
        return this;
    }

    public InstructorCourseBean setTutorName(String tutorName) {
        this.tutorName = tutorName;
        return this;
    }

    public InstructorCourseBean setType(String type) {
        this.type = type;
        return this;
    }

    public InstructorCourseBean setViewFlag(String viewFlag) {
        this.viewFlag = viewFlag;
        return this;
    }
}
