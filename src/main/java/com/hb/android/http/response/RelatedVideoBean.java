/*
 * Holds one related-video entry as plain string fields, one for each key listed in the comment on
 * the class. Getters return the fields unchanged. Every setter stores its argument and returns the
 * same instance, so several fields can be filled in one chained expression. Nothing here parses,
 * checks or defaults a value, and a field stays null until its setter runs.
 */
package com.hb.android.http.response;

/**
 * @ClassName: RelatedVideoBean
 * @Description: 相关视频
 */
public final class RelatedVideoBean {

    /**
     * categoryName : 课程类别
     * discountPrice : 打折后售价
     * id : id
     * img : 图片
     * isCollection : 是否收藏
     * priceCh : 原价表
     * priceHk : 标签
     * pvNum : 浏览量
     * title : 标题
     * tutorDescribe : 导师供职
     * tutorName : 导师姓名
     * viewFlag : 播放标识
     */
    private String categoryName;
    /**
     * Prices are kept as text, so a caller doing arithmetic or comparing two prices has to parse
     * them itself and handle null or non-numeric values.
     */
    private String discountPrice;
    private String id;
    private String img;
    /**
     * The collected state is a String rather than a boolean, so callers compare its text; this
     * class gives no meaning to any value.
     */
    private String isCollection;
    private String priceCh;
    private String priceHk;
    private String pvNum;
    private String title;
    private String tutorDescribe;
    private String tutorName;
    /**
     * The play flag is kept as received; which values allow playback is decided by whatever reads
     * getViewFlag.
     */
    private String viewFlag;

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

    /**
     * Returns this rather than void, which is what lets set calls be chained, e.g. new
     * RelatedVideoBean().setId(a).setTitle(b).
     */
    public RelatedVideoBean setCategoryName(String categoryName) {
        this.categoryName = categoryName;
        return this;
    }

    public RelatedVideoBean setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
        return this;
    }

    public RelatedVideoBean setId(String id) {
        this.id = id;
        return this;
    }

    public RelatedVideoBean setImg(String img) {
        this.img = img;
        return this;
    }

    public RelatedVideoBean setIsCollection(String isCollection) {
        this.isCollection = isCollection;
        return this;
    }

    public RelatedVideoBean setPriceCh(String priceCh) {
        this.priceCh = priceCh;
        return this;
    }

    public RelatedVideoBean setPriceHk(String priceHk) {
        this.priceHk = priceHk;
        return this;
    }

    public RelatedVideoBean setPvNum(String pvNum) {
        this.pvNum = pvNum;
        return this;
    }

    public RelatedVideoBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public RelatedVideoBean setTutorDescribe(String tutorDescribe) {
        this.tutorDescribe = tutorDescribe;
        return this;
    }

    public RelatedVideoBean setTutorName(String tutorName) {
        this.tutorName = tutorName;
        return this;
    }

    public RelatedVideoBean setViewFlag(String viewFlag) {
        this.viewFlag = viewFlag;
        return this;
    }
}
