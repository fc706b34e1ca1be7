/*
 * Holds one course product listing as text fields: identity, titles, category, tutor, several
 * price fields, counts and flags. Each field is reached only through its own getter and setter,
 * with no conversion or validation, so prices and counts stay strings and any arithmetic needs
 * parsing by the caller. Two setters, setDiscountPrice and setViewFlag, return this; the rest
 * return void.
 */
package app.model;

public final class CourseProduct {
    private String categoryName;
    /**
     * discountPrice, priceCh, priceHk and price are four separate fields with no link between
     * them; changing one leaves the rest as they were.
     */
    private String discountPrice;
    private String id;
    private String img;
    private String isCollection;
    private String isHot;
    private String priceCh;
    private String priceHk;
    /**
     * Kept as text; sorting these values as strings puts "9" after "10", so numeric order needs
     * parsing first.
     */
    private String pvNum;
    /**
     * Also text, so the same string-ordering caveat applies.
     */
    private String sort;
    private String title;
    private String tutorDescribe;
    private String tutorName;
    private String viewFlag;

    /**
     * The parameter is named name but this writes tutorName, not the separate name field; setName
     * is the setter for that one.
     */
    public void setTutorName(String name) {
        this.tutorName = name;
    }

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
        return this.isCollection;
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

    public String getSort() {
        return this.sort;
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

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * Returns this, so it can be chained, e.g. p.setDiscountPrice("80").setViewFlag(v) sets both
     * fields in one expression.
     */
    public CourseProduct setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
        return this;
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

    public void setIsHot(String isHot) {
        this.isHot = isHot;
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

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTutorDescribe(String tutorDescribe) {
        this.tutorDescribe = tutorDescribe;
    }

    public CourseProduct setViewFlag(String viewFlag) {
        this.viewFlag = viewFlag;
        return this;
    }

    private String isLike;
    private String image;
    private String collectFlag;
    /**
     * nameDetail and name are distinct from title and tutorName; each has its own accessors and
     * none is derived from another.
     */
    private String nameDetail;
    /**
     * Count kept as text, null until setNum runs.
     */
    private String num;
    private String price;
    private String priceType;
    private String recommendFlag;
    private String keywords;
    private String name;

    public String getIsLike() {
        return isLike;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCollectFlag() {
        return collectFlag;
    }

    public void setCollectFlag(String collectFlag) {
        this.collectFlag = collectFlag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameDetail() {
        return nameDetail;
    }

    public void setNameDetail(String nameDetail) {
        this.nameDetail = nameDetail;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public String getRecommendFlag() {
        return recommendFlag;
    }

    public void setRecommendFlag(String recommendFlag) {
        this.recommendFlag = recommendFlag;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }
}
