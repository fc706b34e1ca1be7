/*
 * Holds one product summary as String fields. Its setters store values unchanged and return this,
 * so an instance is built by chaining. It carries overlapping pairs such as img and image, price
 * and priceCh or priceHk, and isCollection and collectState. Each is a separate field, and no
 * method copies, derives or reconciles one from another.
 */
package app.model;

public final class ProductInfo {
    private String categoryName;
    /**
     * Price fields are text, so comparing or adding them needs parsing by the caller; no currency
     * or format is checked here.
     */
    private String discountPrice;
    private String id;
    private String img;
    private String isCollection;
    private String priceCh;
    private String priceHk;
    /**
     * pvNum and studyCount are separate counts kept as text, and neither is computed from the
     * other.
     */
    private String pvNum;
    private String title;
    private String tutorDescribe;
    private String tutorName;
    private String viewFlag;
    /**
     * image is independent of img, so code that reads one sees null if only the other was set.
     */
    private String image;
    private String tutorTitle;
    private String studyCount;
    private String price;
    /**
     * priceType is stored without any check, so it is not guaranteed to match whichever price
     * field is filled.
     */
    private String priceType;
    private String collectState;
    /**
     * tags is a single String, not a list; splitting it into separate tags is left to the caller.
     */
    private String tags;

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

    public ProductInfo setCategoryName(String categoryName) {
        this.categoryName = categoryName;
        return this;
    }

    public ProductInfo setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
        return this;
    }

    public ProductInfo setId(String id) {
        this.id = id;
        return this;
    }

    public ProductInfo setImg(String img) {
        this.img = img;
        return this;
    }

    public ProductInfo setIsCollection(String isCollection) {
        this.isCollection = isCollection;
        return this;
    }

    public ProductInfo setPriceCh(String priceCh) {
        this.priceCh = priceCh;
        return this;
    }

    public ProductInfo setPriceHk(String priceHk) {
        this.priceHk = priceHk;
        return this;
    }

    public ProductInfo setPvNum(String pvNum) {
        this.pvNum = pvNum;
        return this;
    }

    public ProductInfo setTitle(String title) {
        this.title = title;
        return this;
    }

    public ProductInfo setTutorDescribe(String tutorDescribe) {
        this.tutorDescribe = tutorDescribe;
        return this;
    }

    public ProductInfo setTutorName(String tutorName) {
        this.tutorName = tutorName;
        return this;
    }

    public ProductInfo setViewFlag(String viewFlag) {
        this.viewFlag = viewFlag;
        return this;
    }

    public String getImage() {
        return image;
    }

    /**
     * Setting image leaves img untouched, and setting img leaves image untouched.
     */
    public ProductInfo setImage(String image) {
        this.image = image;
        return this;
    }

    public String getTutorTitle() {
        return tutorTitle;
    }

    public ProductInfo setTutorTitle(String tutorTitle) {
        this.tutorTitle = tutorTitle;
        return this;
    }

    public String getStudyCount() {
        return studyCount;
    }

    public ProductInfo setStudyCount(String studyCount) {
        this.studyCount = studyCount;
        return this;
    }

    public String getPrice() {
        return price;
    }

    public ProductInfo setPrice(String price) {
        this.price = price;
        return this;
    }

    public String getPriceType() {
        return priceType;
    }

    public ProductInfo setPriceType(String priceType) {
        this.priceType = priceType;
        return this;
    }

    public String getCollectState() {
        return collectState;
    }

    /**
     * collectState and isCollection are written by separate setters, and updating one does not
     * change the other.
     */
    public ProductInfo setCollectState(String collectState) {
        this.collectState = collectState;
        return this;
    }

    public String getTags() {
        return tags;
    }

    /**
     * The last setter; like the others it returns this, so it can end or continue a chain.
     */
    public ProductInfo setTags(String tags) {
        this.tags = tags;
        return this;
    }
}
