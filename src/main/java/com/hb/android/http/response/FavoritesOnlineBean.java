/*
 * Holds one entry as String fields with plain accessors and no logic, and every field is null
 * until set. It shares categoryName, id, img, isCollection and viewFlag with FavoritesBean but has
 * title where that class has name. The two classes have no common supertype, so code that handles
 * both must treat them separately or copy values across field by field.
 */
package com.hb.android.http.response;

/**
 * 我的收藏：在线课程
 */
public final class FavoritesOnlineBean {

    private String categoryName;
    private String id;
    private String img;
    private String isCollection;
    private String title;
    private String viewFlag;
    private String isHot;
    /**
     * discountPrice, priceCh and priceHk are independent text values; nothing here chooses between
     * them or checks that they parse as numbers.
     */
    private String discountPrice;
    private String priceCh;
    private String priceHk;
    /**
     * pvNum and sort are text too, so ordering by sort as strings places "10" before "9"; parse
     * the value first to get numeric order.
     */
    private String pvNum;
    private String sort;
    private String tutorDescribe;
    private String tutorName;

    public String getCategoryName() {
        return this.categoryName;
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

    public String getTitle() {
        return this.title;
    }

    public String getViewFlag() {
        return this.viewFlag;
    }

    public String getIsHot() {
        return this.isHot;
    }

    public String getDiscountPrice() {
        return this.discountPrice;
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

    public String getTutorDescribe() {
        return this.tutorDescribe;
    }

    public String getTutorName() {
        return this.tutorName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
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

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * setViewFlag and setDiscountPrice return the instance so they can chain; every other setter
     * in this class returns void.
     */
    public FavoritesOnlineBean setViewFlag(String viewFlag) {
        this.viewFlag = viewFlag;
        return this;
    }

    public void setIsHot(String isHot) {
        this.isHot = isHot;
    }

    public FavoritesOnlineBean setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
        return this;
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

    public void setTutorDescribe(String tutorDescribe) {
        this.tutorDescribe = tutorDescribe;
    }

    public void setTutorName(String tutorName) {
        this.tutorName = tutorName;
    }
}
