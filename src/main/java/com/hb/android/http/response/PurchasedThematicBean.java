package com.hb.android.http.response;

/**
 * Carries one purchased thematic item with the same fifteen String fields and the same chaining
 * setters as PurchasedCourseBean. It is a distinct type, so a value of one cannot be assigned to
 * the other; converting between them means copying field by field. Prices, counts and flags stay
 * as text, and unset fields read back as null.
 */
public final class PurchasedThematicBean {
    private String categoryName;
    private String courseNum;
    /**
     * discountPrice, priceCh and priceHk are separate Strings with no computed link between them;
     * callers parse them before comparing or summing.
     */
    private String discountPrice;
    private String id;
    private String img;
    private String isCollection;
    private String isHot;
    private String priceCh;
    private String priceHk;
    /**
     * pvNum is text, so sorting by it as a string misorders counts: "100" sorts before "20"
     * because '1' precedes '2'.
     */
    private String pvNum;
    private String title;
    private String tutorDescribe;
    private String tutorName;
    private String type;
    /**
     * type and viewFlag are raw strings; no enumeration or allowed-value check exists here, so
     * unexpected or null values pass straight through.
     */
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
     * Each setter stores its argument unchanged and returns this, which lets one expression fill
     * several fields in any order.
     */
    public PurchasedThematicBean setCategoryName(String categoryName) {
        this.categoryName = categoryName;
        return this;
    }

    public PurchasedThematicBean setCourseNum(String courseNum) {
        this.courseNum = courseNum;
        return this;
    }

    public PurchasedThematicBean setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
        return this;
    }

    public PurchasedThematicBean setId(String id) {
        this.id = id;
        return this;
    }

    public PurchasedThematicBean setImg(String img) {
        this.img = img;
        return this;
    }

    public PurchasedThematicBean setIsCollection(String isCollection) {
        this.isCollection = isCollection;
        return this;
    }

    public PurchasedThematicBean setIsHot(String isHot) {
        this.isHot = isHot;
        return this;
    }

    public PurchasedThematicBean setPriceCh(String priceCh) {
        this.priceCh = priceCh;
        return this;
    }

    public PurchasedThematicBean setPriceHk(String priceHk) {
        this.priceHk = priceHk;
        return this;
    }

    public PurchasedThematicBean setPvNum(String pvNum) {
        this.pvNum = pvNum;
        return this;
    }

    public PurchasedThematicBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public PurchasedThematicBean setTutorDescribe(String tutorDescribe) {
        this.tutorDescribe = tutorDescribe;
        return this;
    }

    public PurchasedThematicBean setTutorName(String tutorName) {
        this.tutorName = tutorName;
        return this;
    }

    public PurchasedThematicBean setType(String type) {
        this.type = type;
        return this;
    }

    public PurchasedThematicBean setViewFlag(String viewFlag) {
        this.viewFlag = viewFlag;
        return this;
    }
}
