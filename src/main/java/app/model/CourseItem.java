/*
 * Holds one course listing as thirteen String fields covering prices, a view count and tutor
 * details. Each field has a getter and a setter that returns the same instance for chaining.
 * Nothing is parsed or checked, so numbers stay as text. Unlike ActivityItem and CollectionItem,
 * this class is not final and can be subclassed.
 */
package app.model;

public class CourseItem {

    private String categoryName;
    /**
     * This field, priceCh and priceHk are all Strings, so any sum or comparison needs parsing
     * first, and a null or non-numeric value fails that parse.
     */
    private String discountPrice;
    private String id;
    private String img;
    private String isCollection;
    private String priceCh;
    private String priceHk;
    /**
     * Also text, so comparing two counts as Strings puts "100" before "99"; parse the values
     * before sorting by them.
     */
    private String pvNum;
    private String title;
    private String tutorDescribe;
    private String tutorName;
    /**
     * A String flag, like isCollection and isHot, whose meaning comes only from how callers
     * compare the text.
     */
    private String viewFlag;
    private String isHot;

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

    public CourseItem setCategoryName(String categoryName) {
        this.categoryName = categoryName;
        return this;
    }

    public CourseItem setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
        return this;
    }

    public CourseItem setId(String id) {
        this.id = id;
        return this;
    }

    public CourseItem setImg(String img) {
        this.img = img;
        return this;
    }

    public CourseItem setIsCollection(String isCollection) {
        this.isCollection = isCollection;
        return this;
    }

    public CourseItem setPriceCh(String priceCh) {
        this.priceCh = priceCh;
        return this;
    }

    public CourseItem setPriceHk(String priceHk) {
        this.priceHk = priceHk;
        return this;
    }

    public CourseItem setPvNum(String pvNum) {
        this.pvNum = pvNum;
        return this;
    }

    public CourseItem setTitle(String title) {
        this.title = title;
        return this;
    }

    public CourseItem setTutorDescribe(String tutorDescribe) {
        this.tutorDescribe = tutorDescribe;
        return this;
    }

    public CourseItem setTutorName(String tutorName) {
        this.tutorName = tutorName;
        return this;
    }

    public CourseItem setViewFlag(String viewFlag) {
        this.viewFlag = viewFlag;
        return this;
    }

    /**
     * Read and set like the other fields; setIsHot returns this, so it can join any chain.
     */
    public String getIsHot() {
        return isHot;
    }

    public CourseItem setIsHot(String isHot) {
        this.isHot = isHot;
        return this;
    }
}
