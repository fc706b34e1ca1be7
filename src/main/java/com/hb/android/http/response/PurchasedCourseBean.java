/*
 * Carries one purchased course as fifteen String fields, with a getter and a fluent setter for
 * each. Every setter assigns its field and returns this, so several fields can be filled in one
 * chained expression such as new PurchasedCourseBean().setId(id).setTitle(t). Prices, counts and
 * flags are text, not numbers or booleans, and any field that is not set reads back as null.
 */
package com.hb.android.http.response;

public final class PurchasedCourseBean {
    private String categoryName;
    private String courseNum;
    /**
     * discountPrice, priceCh and priceHk are independent Strings. Nothing here derives one from
     * another, so any discount or currency arithmetic needs parsing by the caller, with null
     * handled.
     */
    private String discountPrice;
    private String id;
    private String img;
    /**
     * isCollection, isHot and viewFlag hold flag text as given; no boolean conversion happens, so
     * callers compare the string values themselves and must allow for null.
     */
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

    public String getCategoryName() {
        return this.categoryName;
    }

    public String getCourseNum() {
        return this.courseNum;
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
        return isCollection;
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

    public String getTitle() {
        return this.title;
    }

    public String getTutorDescribe() {
        return this.tutorDescribe;
    }

    public String getTutorName() {
        return this.tutorName;
    }

    public String getType() {
        return this.type;
    }

    public String getViewFlag() {
        return this.viewFlag;
    }

    /**
     * Like every setter in this class, this stores the argument as given, null included, and
     * returns the same instance so that calls chain.
     */
    public PurchasedCourseBean setCategoryName(String categoryName) {
        this.categoryName = categoryName;
        return this;
    }

    public PurchasedCourseBean setCourseNum(String courseNum) {
        this.courseNum = courseNum;
        return this;
    }

    public PurchasedCourseBean setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
        return this;
    }

    public PurchasedCourseBean setId(String id) {
        this.id = id;
        return this;
    }

    public PurchasedCourseBean setImg(String img) {
        this.img = img;
        return this;
    }

    public PurchasedCourseBean setIsCollection(String isCollection) {
        this.isCollection = isCollection;
        return this;
    }

    public PurchasedCourseBean setIsHot(String isHot) {
        this.isHot = isHot;
        return this;
    }

    public PurchasedCourseBean setPriceCh(String priceCh) {
        this.priceCh = priceCh;
        return this;
    }

    public PurchasedCourseBean setPriceHk(String priceHk) {
        this.priceHk = priceHk;
        return this;
    }

    public PurchasedCourseBean setPvNum(String pvNum) {
        this.pvNum = pvNum;
        return this;
    }

    public PurchasedCourseBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public PurchasedCourseBean setTutorDescribe(String tutorDescribe) {
        this.tutorDescribe = tutorDescribe;
        return this;
    }

    public PurchasedCourseBean setTutorName(String tutorName) {
        this.tutorName = tutorName;
        return this;
    }

    public PurchasedCourseBean setType(String type) {
        this.type = type;
        return this;
    }

    public PurchasedCourseBean setViewFlag(String viewFlag) {
        this.viewFlag = viewFlag;
        return this;
    }
}
