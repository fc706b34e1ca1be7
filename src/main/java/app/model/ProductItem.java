/*
 * Holds one product listing as fifteen text fields covering category, several prices, id, image,
 * collection and hot markers, pvNum, a sort key, title, tutor details and a view flag. Every
 * setter returns the item, so a listing can be filled in one chained expression, and no value is
 * parsed or checked.
 */
package app.model;

public final class ProductItem {

    private String categoryName;
    /**
     * discountPrice, price, priceCh and priceHk are four independent price texts; none is computed
     * from another, and choosing which to show is up to the caller.
     */
    private String discountPrice;
    private String id;
    private String img;
    /**
     * isCollection, isHot and viewFlag are strings, not booleans; null means the value was never
     * set.
     */
    private String isCollection;
    private String isHot;
    private String price;
    private String priceCh;
    private String priceHk;
    /**
     * pvNum is text, so sorting or summing it requires parsing first.
     */
    private String pvNum;
    /**
     * sort is also a string; ordering items by it compares text unless the caller converts it, so
     * "10" sorts before "9" in a plain string comparison.
     */
    private String sort;
    private String title;
    private String tutorDescribe;
    private String tutorName;
    private String viewFlag;

    /**
     * Chainable like every setter here, e.g. new ProductItem().setId(a).setTitle(b).setPrice(c).
     */
    public ProductItem setTitle(String title) {
        this.title = title;
        return this;
    }

    public ProductItem setTutorDescribe(String tutorDescribe) {
        this.tutorDescribe = tutorDescribe;
        return this;
    }

    public ProductItem setTutorName(String tutorName) {
        this.tutorName = tutorName;
        return this;
    }

    public ProductItem setViewFlag(String viewFlag) {
        this.viewFlag = viewFlag;
        return this;
    }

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

    public ProductItem setCategoryName(String categoryName) {
        this.categoryName = categoryName;
        return this;
    }

    public ProductItem setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
        return this;
    }

    public ProductItem setId(String id) {
        this.id = id;
        return this;
    }

    public ProductItem setImg(String img) {
        this.img = img;
        return this;
    }

    public ProductItem setIsCollection(String isCollection) {
        this.isCollection = isCollection;
        return this;
    }

    public ProductItem setIsHot(String isHot) {
        this.isHot = isHot;
        return this;
    }

    public ProductItem setPrice(String price) {
        this.price = price;
        return this;
    }

    public ProductItem setPriceCh(String priceCh) {
        this.priceCh = priceCh;
        return this;
    }

    public ProductItem setPriceHk(String priceHk) {
        this.priceHk = priceHk;
        return this;
    }

    public ProductItem setPvNum(String pvNum) {
        this.pvNum = pvNum;
        return this;
    }

    public ProductItem setSort(String sort) {
        this.sort = sort;
        return this;
    }
}
