/*
 * Holds one product's details as String fields. Each setter stores its value unchanged and returns
 * this for chaining. Prices, counts and flags are all text, so this class does no arithmetic, no
 * currency conversion and no flag checks; getters return the stored value, or null if none was
 * set.
 */
package app.model;

public final class ProductDetail2 {
    private String categoryName;
    /**
     * discountPrice, priceCh and priceHk are independent: setting one never updates or checks
     * another, so a discount below the price is not enforced.
     */
    private String discountPrice;
    private String id;
    private String img;
    private String isCollection;
    /**
     * isHot, isLike, isPay and isCollection are String flags with no default, so an unset flag
     * reads null.
     */
    private String isHot;
    private String isLike;
    private String isPay;
    private String priceCh;
    private String priceHk;
    /**
     * pvNum is a count held as text, so incrementing it needs parsing by the caller.
     */
    private String pvNum;
    private String title;
    private String tutorDescribe;
    private String tutorName;
    /**
     * viewFlag is stored as given, and nothing here ties it to isPay.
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

    public String getViewFlag() {
        return viewFlag;
    }

    public ProductDetail2 setCategoryName(String categoryName) {
        this.categoryName = categoryName;
        return this;
    }

    public ProductDetail2 setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
        return this;
    }

    public ProductDetail2 setId(String id) {
        this.id = id;
        return this;
    }

    public ProductDetail2 setImg(String img) {
        this.img = img;
        return this;
    }

    public ProductDetail2 setIsCollection(String isCollection) {
        this.isCollection = isCollection;
        return this;
    }

    public ProductDetail2 setIsHot(String isHot) {
        this.isHot = isHot;
        return this;
    }

    public ProductDetail2 setPriceCh(String priceCh) {
        this.priceCh = priceCh;
        return this;
    }

    public ProductDetail2 setPriceHk(String priceHk) {
        this.priceHk = priceHk;
        return this;
    }

    public ProductDetail2 setPvNum(String pvNum) {
        this.pvNum = pvNum;
        return this;
    }

    public ProductDetail2 setTitle(String title) {
        this.title = title;
        return this;
    }

    public ProductDetail2 setTutorDescribe(String tutorDescribe) {
        this.tutorDescribe = tutorDescribe;
        return this;
    }

    public ProductDetail2 setTutorName(String tutorName) {
        this.tutorName = tutorName;
        return this;
    }

    public ProductDetail2 setViewFlag(String viewFlag) {
        this.viewFlag = viewFlag;
        return this;
    }

    /**
     * The isLike and isPay accessors come after the rest but behave the same way: a plain read,
     * and a setter that returns this.
     */
    public String getIsLike() {
        return isLike;
    }

    public ProductDetail2 setIsLike(String isLike) {
        this.isLike = isLike;
        return this;
    }

    public String getIsPay() {
        return isPay;
    }

    /**
     * Accepts any string, null included, without checking it.
     */
    public ProductDetail2 setIsPay(String isPay) {
        this.isPay = isPay;
        return this;
    }
}
