/*
 * Holds one community search hit as fifteen string fields covering several kinds of result at
 * once, as the notes above mark field by field. Which fields are filled depends on the kind, so
 * for any given hit several getters may return null. Getters and setters read and write fields
 * directly, and every setter returns void.
 */
package com.hb.android.http.response;

/**
 * @ClassName: SearchSocietyBean
 * @Description: 搜索社群
 */
public final class SearchSocietyBean {

    /**
     * categoryName : 课程类别
     * discountPrice : 打折后售价
     * id : id
     * img : 图片
     * isCollection : 是否收藏（课程）
     * numberOfCourses : 浏览量（课程）
     * price : 价格(课程)
     * pvNum : 浏览量(专题）
     * star : 星数（专题、导师）
     * title : 标题
     * tutorDescribe : 导师供职（课程、直播）
     * tutorName : 导师姓名（课程、直播）
     * type : 类型
     * url : 内部地址
     * viewFlag : 播放标识（课程、直播）
     */
    private String categoryName;
    private String discountPrice;
    private String id;
    private String img;
    private String isCollection;
    /**
     * Both counts are text; a caller showing them must parse them or print them as given, and
     * allow for null.
     */
    private String numberOfCourses;
    private String price;
    private String pvNum;
    /**
     * star is a string, so a caller drawing a rating of, say, "4" stars has to parse it and decide
     * what to do with null or non-numeric text.
     */
    private String star;
    private String title;
    private String tutorDescribe;
    private String tutorName;
    /**
     * type is kept as raw text. This class does not branch on it, so choosing which fields to read
     * is left to the caller.
     */
    private String type;
    /**
     * url is an internal address kept as text with no validation.
     */
    private String url;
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

    public String getNumberOfCourses() {
        return numberOfCourses;
    }

    public String getPrice() {
        return price;
    }

    public String getPvNum() {
        return pvNum;
    }

    public String getStar() {
        return star;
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

    public String getUrl() {
        return url;
    }

    public String getViewFlag() {
        return viewFlag;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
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

    public void setNumberOfCourses(String numberOfCourses) {
        this.numberOfCourses = numberOfCourses;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPvNum(String pvNum) {
        this.pvNum = pvNum;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTutorDescribe(String tutorDescribe) {
        this.tutorDescribe = tutorDescribe;
    }

    public void setTutorName(String tutorName) {
        this.tutorName = tutorName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setViewFlag(String viewFlag) {
        this.viewFlag = viewFlag;
    }
}
