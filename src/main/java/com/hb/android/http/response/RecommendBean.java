package com.hb.android.http.response;

/**
 * Carries one recommended item as thirteen String fields, each with a getter and a setter that
 * returns this for chaining. It has the price, flag and tutor fields of the purchased-course beans
 * but no courseNum or type. Nothing is parsed or validated, and unset fields read back as null.
 */
public final class RecommendBean {
    private String categoryName;
    /**
     * discountPrice, priceCh and priceHk are independent text values; any price comparison needs
     * parsing by the caller.
     */
    private String discountPrice;
    private String id;
    private String img;
    private String isCollection;
    private String isHot;
    private String priceCh;
    private String priceHk;
    /**
     * pvNum is a String, so sorting by it as text puts "100" before "20"; convert it to a number
     * first.
     */
    private String pvNum;
    private String title;
    private String tutorDescribe;
    private String tutorName;
    private String viewFlag;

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

    public String getViewFlag() {
        return this.viewFlag;
    }

    public RecommendBean setCategoryName(String categoryName) {
        this.categoryName = categoryName;
        return this;
    }

    public RecommendBean setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
        return this;
    }

    public RecommendBean setId(String id) {
        this.id = id;
        return this;
    }

    public RecommendBean setImg(String img) {
        this.img = img;
        return this;
    }

    public RecommendBean setIsCollection(String isCollection) {
        this.isCollection = isCollection;
        return this;
    }

    public RecommendBean setIsHot(String isHot) {
        this.isHot = isHot;
        return this;
    }

    public RecommendBean setPriceCh(String priceCh) {
        this.priceCh = priceCh;
        return this;
    }

    public RecommendBean setPriceHk(String priceHk) {
        this.priceHk = priceHk;
        return this;
    }

    public RecommendBean setPvNum(String pvNum) {
        this.pvNum = pvNum;
        return this;
    }

    public RecommendBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public RecommendBean setTutorDescribe(String tutorDescribe) {
        this.tutorDescribe = tutorDescribe;
        return this;
    }

    public RecommendBean setTutorName(String tutorName) {
        this.tutorName = tutorName;
        return this;
    }

    public RecommendBean setViewFlag(String viewFlag) {
        this.viewFlag = viewFlag;
        return this;
    }
}
