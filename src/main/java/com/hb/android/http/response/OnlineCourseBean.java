/*
 * Holds one online course summary: a title, two region prices, a discount price, a view count,
 * tutor details, a category, a cover image and two flag-like values, all as Strings. Every setter
 * returns this, so a course can be filled in one chain. No getter converts or derives anything, so
 * unset fields read back as null. The class is not declared final, so it can be subclassed.
 */
package com.hb.android.http.response;

public class OnlineCourseBean {
    private String id;
    /**
     * 课程名称
     */
    private String title;
    /**
     * 中国价格
     */
    private String priceCh;
    /**
     * 香港价格
     */
    private String priceHk;
    /**
     * 访问量
     */
    private String pvNum;
    /**
     * 讲师老师
     */
    private String tutorName;
    /**
     * 讲师老师描述
     */
    private String tutorDescribe;
    /**
     * 是否收藏
     */
    private String isCollection;
    /**
     * 封面
     */
    private String img;

    /**
     * viewFlag has no documented values; it is stored and returned unchanged, and the code that
     * reads it decides what it means.
     */
    private String viewFlag;
    /**
     * 课程分类
     */
    private String categoryName;
    /**
     * 优惠价
     */
    private String discountPrice;

    public String getCategoryName() {
        return categoryName;
    }

    /**
     * Prices are Strings, so comparing priceCh with discountPrice means parsing both first, for
     * example new BigDecimal("99.00") against new BigDecimal("79.00"), and guarding against null,
     * which the BigDecimal constructor rejects.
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

    public String getIsCollection() {
        return isCollection;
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

    public String getViewFlag() {
        return viewFlag;
    }

    public OnlineCourseBean setCategoryName(String categoryName) {
        this.categoryName = categoryName;
        return this;
    }

    public OnlineCourseBean setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
        return this;
    }

    public OnlineCourseBean setId(String id) {
        this.id = id;
        return this;
    }

    public OnlineCourseBean setImg(String img) {
        this.img = img;
        return this;
    }

    /**
     * isCollection is a String with no boolean conversion here, so code that toggles it must write
     * back whatever text the reader expects.
     */
    public OnlineCourseBean setIsCollection(String isCollection) {
        this.isCollection = isCollection;
        return this;
    }

    public OnlineCourseBean setPriceCh(String priceCh) {
        this.priceCh = priceCh;
        return this;
    }

    public OnlineCourseBean setPriceHk(String priceHk) {
        this.priceHk = priceHk;
        return this;
    }

    public OnlineCourseBean setPvNum(String pvNum) {
        this.pvNum = pvNum;
        return this;
    }

    public OnlineCourseBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public OnlineCourseBean setTutorDescribe(String tutorDescribe) {
        this.tutorDescribe = tutorDescribe;
        return this;
    }

    public OnlineCourseBean setTutorName(String tutorName) {
        this.tutorName = tutorName;
        return this;
    }

    public OnlineCourseBean setViewFlag(String viewFlag) {
        this.viewFlag = viewFlag;
        return this;
    }
}
