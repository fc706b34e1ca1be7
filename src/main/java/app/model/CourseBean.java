/*
 * Holds one course record as strings, prices, counts and yes/no flags included. Every field has a
 * getter, and every setter returns this for chaining, e.g. new
 * CourseBean().setId(i).setTitle(t).setPriceCh(p). No value is parsed or checked, so a malformed
 * price is stored exactly as given.
 */
package app.model;

public final class CourseBean  {

    /**
     * categoryName : xxxx
     * courseNum : 1
     * title : xxxxxxx
     * priceCh : 12.12
     * img : xxx://xxx.com
     * discountPrice : 1.0
     * id : xxx
     * isHot : 0
     * isCollection : 1
     * type : 0
     */

    private String categoryName;
    /**
     * Counts are text. courseNum and pvNum must be parsed before arithmetic, and Integer.parseInt
     * throws NumberFormatException on a null or non-numeric value.
     */
    private String courseNum;
    private String title;
    /**
     * Prices are strings, so comparing them as text misorders them: "9.5" sorts after "12.12".
     * Convert them to a number, e.g. BigDecimal, before comparing or adding.
     */
    private String priceCh;
    private String img;
    private String discountPrice;
    private String id;
    /**
     * isHot and isCollection are flag strings rather than booleans. Test them with equals, because
     * == on strings checks identity.
     */
    private String isHot;
    private String isCollection;
    private String type;
    /**
     * The fields from here down are not among the sample keys above, but they are read and written
     * in the same way.
     */
    private String priceHk;
    private String pvNum;
    private String viewFlag;
    private String tutorName;
    private String tutorDescribe;

    public CourseBean setTutorDescribe(String tutorDescribe) {
        this.tutorDescribe = tutorDescribe;
        return this;
    }

    public CourseBean setTutorName(String tutorName) {
        this.tutorName = tutorName;
        return this;
    }

    public CourseBean setType(String type) {
        this.type = type;
        return this;
    }

    public CourseBean setViewFlag(String viewFlag) {
        this.viewFlag = viewFlag;
        return this;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCourseNum() {
        return courseNum;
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

    public String getType() {
        return type;
    }

    public String getViewFlag() {
        return viewFlag;
    }

    public CourseBean setCategoryName(String categoryName) {
        this.categoryName = categoryName;
        return this;
    }

    public CourseBean setCourseNum(String courseNum) {
        this.courseNum = courseNum;
        return this;
    }

    public CourseBean setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
        return this;
    }

    public CourseBean setId(String id) {
        this.id = id;
        return this;
    }

    public CourseBean setImg(String img) {
        this.img = img;
        return this;
    }

    public CourseBean setIsCollection(String isCollection) {
        this.isCollection = isCollection;
        return this;
    }

    public CourseBean setIsHot(String isHot) {
        this.isHot = isHot;
        return this;
    }

    public CourseBean setPriceCh(String priceCh) {
        this.priceCh = priceCh;
        return this;
    }

    public CourseBean setPriceHk(String priceHk) {
        this.priceHk = priceHk;
        return this;
    }

    public CourseBean setPvNum(String pvNum) {
        this.pvNum = pvNum;
        return this;
    }

    public CourseBean setTitle(String title) {
        this.title = title;
        return this;
    }
}
