/*
 * Describes a course summary with twenty-two String fields: the thirteen course fields also found
 * in Course except courseNum and type, plus nine more. Every setter returns this, so a summary can
 * be built in a single chain, and unset fields read as null. Several fields look alike but are
 * stored separately, such as img and imageUrl, isCollection and isCollect, title and name, and the
 * four price fields; writing one never updates its counterpart. Nothing links CourseSummary to
 * Course in code, so converting one to the other means copying each field by hand.
 */
package app.model;

public final class CourseSummary {
    private String categoryName;
    /**
     * discountPrice, priceCh, priceHk and the later price field are four independent Strings;
     * setting price leaves the other three untouched, and numeric work on any of them needs
     * parsing.
     */
    private String discountPrice;
    private String id;
    private String img;
    private String isCollection;
    private String isHot;
    private String priceCh;
    private String priceHk;
    /**
     * Stored as text, so a count such as "1200" must be parsed before arithmetic or numeric
     * sorting.
     */
    private String pvNum;
    private String title;
    private String tutorDescribe;
    private String tutorName;
    private String viewFlag;
    /**
     * Separate from img: setImageUrl writes only this field and getImg keeps returning whatever
     * img held.
     */
    private String imageUrl;
    /**
     * Separate from isCollection; a caller reading one flag sees nothing written through the
     * other's setter.
     */
    private String isCollect;
    private String label;
    /**
     * Independent of title, so code that displays one of the two must pick which field it reads.
     */
    private String name;
    /**
     * Held as text like pvNum; "99" sorts after "100" unless parsed to a number first.
     */
    private String studyCount;
    private String price;
    /**
     * discountFlag and recommendFlag are Strings, not booleans, so callers compare them with the
     * text values in use instead of testing truth directly.
     */
    private String discountFlag;
    private String recommendFlag;
    /**
     * A single String; any list inside it is not split here and is left to the caller.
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

    /**
     * Returns this, which lets a caller write new
     * CourseSummary().setId("1").setName("n").setPrice("5") as one expression.
     */
    public CourseSummary setCategoryName(String categoryName) {
        this.categoryName = categoryName;
        return this;
    }

    public CourseSummary setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
        return this;
    }

    public CourseSummary setId(String id) {
        this.id = id;
        return this;
    }

    public CourseSummary setImg(String img) {
        this.img = img;
        return this;
    }

    public CourseSummary setIsCollection(String isCollection) {
        this.isCollection = isCollection;
        return this;
    }

    public CourseSummary setIsHot(String isHot) {
        this.isHot = isHot;
        return this;
    }

    public CourseSummary setPriceCh(String priceCh) {
        this.priceCh = priceCh;
        return this;
    }

    public CourseSummary setPriceHk(String priceHk) {
        this.priceHk = priceHk;
        return this;
    }

    public CourseSummary setPvNum(String pvNum) {
        this.pvNum = pvNum;
        return this;
    }

    public CourseSummary setTitle(String title) {
        this.title = title;
        return this;
    }

    public CourseSummary setTutorDescribe(String tutorDescribe) {
        this.tutorDescribe = tutorDescribe;
        return this;
    }

    public CourseSummary setTutorName(String tutorName) {
        this.tutorName = tutorName;
        return this;
    }

    public CourseSummary setViewFlag(String viewFlag) {
        this.viewFlag = viewFlag;
        return this;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public CourseSummary setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public CourseSummary setIsCollect(String isCollect) {
        this.isCollect = isCollect;
        return this;
    }

    public String getLabel() {
        return label;
    }

    public CourseSummary setLabel(String label) {
        this.label = label;
        return this;
    }

    public String getName() {
        return name;
    }

    public CourseSummary setName(String name) {
        this.name = name;
        return this;
    }

    public String getStudyCount() {
        return studyCount;
    }

    public CourseSummary setStudyCount(String studyCount) {
        this.studyCount = studyCount;
        return this;
    }

    public String getPrice() {
        return price;
    }

    public CourseSummary setPrice(String price) {
        this.price = price;
        return this;
    }

    public String getDiscountFlag() {
        return discountFlag;
    }

    public CourseSummary setDiscountFlag(String discountFlag) {
        this.discountFlag = discountFlag;
        return this;
    }

    public String getRecommendFlag() {
        return recommendFlag;
    }

    public CourseSummary setRecommendFlag(String recommendFlag) {
        this.recommendFlag = recommendFlag;
        return this;
    }

    public String getTags() {
        return tags;
    }

    public CourseSummary setTags(String tags) {
        this.tags = tags;
        return this;
    }
}
