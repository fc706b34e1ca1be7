/*
 * Holds one course card as a flat mutable record of twenty-three string fields: eight are declared
 * one per line and fifteen together on one line. Every setter returns nothing and every getter
 * returns the stored value unchanged, so no field is parsed, defaulted or derived from another.
 * Several names look alike, such as image and img, isCollect and isCollection, teacherName and
 * tutorName, or courseNum and numberOfCourses. Each of these is a separate field, so setting one
 * leaves the other null.
 */
package app.model;

public final class CourseCard2 {
    /**
     * First group; its accessors sit at the end of the class, after those of the second group.
     */
    private String image;
    private String tags;
    private String isCollect;
    private String teacherName;
    private String teacherTitle;
    private String studyNum;
    private String priceType;
    private String courseNum;

    /**
     * Second group. Prices, counts and the star value are strings, so a value such as a price is
     * never checked as a number here.
     */
    private String categoryName, discountPrice, id, img, isCollection,
            numberOfCourses, price, pvNum, star, title, tutorDescribe,
            tutorName, type, url, viewFlag;

    /**
     * Setters for tutorName, type, url and viewFlag appear before the getters, and the rest of
     * this group's setters come after them; the order has no effect on behaviour.
     */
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

    /**
     * Accessors for the first group. None of them reads or writes a field of the second group, so
     * image and img stay independent.
     */
    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherTitle() {
        return teacherTitle;
    }

    public void setTeacherTitle(String teacherTitle) {
        this.teacherTitle = teacherTitle;
    }

    public String getStudyNum() {
        return studyNum;
    }

    public void setStudyNum(String studyNum) {
        this.studyNum = studyNum;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public String getCourseNum() {
        return courseNum;
    }

    public void setCourseNum(String courseNum) {
        this.courseNum = courseNum;
    }
}
