/*
 * Carries one purchased-course record as fifteen string fields, each with a getter and a setter
 * that can be chained. Nothing is computed here. Every getter returns the stored reference. Every
 * field stays null until its setter runs, because no constructor or default value assigns one.
 * Values that look numeric, such as prices and counts, stay as text, so any arithmetic or
 * comparison happens in the caller after parsing.
 */
package com.hb.android.http.response;

public final class CoursesPurchasedBean {

    private String categoryName;
    private String discountPrice;
    private String id;
    private String img;
    /**
     * Flags such as isCollection and isHot are plain strings, not booleans. This class applies no
     * test, so the caller decides which text counts as set and how null is treated.
     */
    private String isCollection;
    private String isHot;
    private String viewFlag;
    /**
     * price, priceCh, priceHk and discountPrice sit side by side with no rule linking them. The
     * bean never picks one of them or checks that they agree.
     */
    private String price;
    private String priceCh;
    private String priceHk;
    private String pvNum;
    private String sort;
    private String title;
    private String tutorDescribe;
    private String tutorName;


    public String getCategoryName() {
        return categoryName;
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

    public String getPrice() {
        return price;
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

    public String getSort() {
        return sort;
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

    public String getViewFlag() {
        return viewFlag;
    }

    /**
     * Each setter returns this, so a record can be filled in one chain, for example new
     * CoursesPurchasedBean().setId(x).setTitle(y).
     */
    public CoursesPurchasedBean setCategoryName(String categoryName) {
        this.categoryName = categoryName;
        return this;
    }

    public CoursesPurchasedBean setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
        return this;
    }

    public CoursesPurchasedBean setId(String id) {
        this.id = id;
        return this;
    }

    public CoursesPurchasedBean setImg(String img) {
        this.img = img;
        return this;
    }

    public CoursesPurchasedBean setIsCollection(String isCollection) {
        this.isCollection = isCollection;
        return this;
    }

    public CoursesPurchasedBean setIsHot(String isHot) {
        this.isHot = isHot;
        return this;
    }

    public CoursesPurchasedBean setPrice(String price) {
        this.price = price;
        return this;
    }

    public CoursesPurchasedBean setPriceCh(String priceCh) {
        this.priceCh = priceCh;
        return this;
    }

    public CoursesPurchasedBean setPriceHk(String priceHk) {
        this.priceHk = priceHk;
        return this;
    }

    public CoursesPurchasedBean setPvNum(String pvNum) {
        this.pvNum = pvNum;
        return this;
    }

    public CoursesPurchasedBean setSort(String sort) {
        this.sort = sort;
        return this;
    }

    public CoursesPurchasedBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public CoursesPurchasedBean setTutorDescribe(String tutorDescribe) {
        this.tutorDescribe = tutorDescribe;
        return this;
    }

    public CoursesPurchasedBean setTutorName(String tutorName) {
        this.tutorName = tutorName;
        return this;
    }

    public CoursesPurchasedBean setViewFlag(String viewFlag) {
        this.viewFlag = viewFlag;
        return this;
    }
}
