/*
 * Wraps one SchoolOfflineActivity under schoolOfflineListVO, which stays null until set. The
 * activity holds strings for city, content, name, area, id, two images, offlineGoType and a start
 * date, plus an int status. A second group adds describe, name, picture and title. All setters
 * return void, and nothing is derived or checked.
 */
package app.model;

/**
 * 详情
 */

public final class SchoolOfflineData {

    /**
     * Null until setSchoolOfflineListVO runs; check for null before reading the activity.
     */
    private SchoolOfflineActivity schoolOfflineListVO;

    public SchoolOfflineActivity getSchoolOfflineListVO() {
        return schoolOfflineListVO;
    }

    public void setSchoolOfflineListVO(SchoolOfflineActivity schoolOfflineListVO) {
        this.schoolOfflineListVO = schoolOfflineListVO;
    }

    /**
     * Static nested class, so it can be built on its own.
     */
    public static class SchoolOfflineActivity {
        private String actCity;
        private String actContent;
        private String actName;
        private String area;
        private String id;
        private String img;
        /**
         * offlineGoType is a String, and any value is stored as given.
         */
        private String offlineGoType;
        /**
         * shareImg and img are independent; setting one leaves the other null.
         */
        private String shareImg;
        private String startDate;
        /**
         * status is an int, so an unset status reads 0 and looks the same as a real 0.
         */
        private int status;

        public String getActCity() {
            return actCity;
        }

        public String getActContent() {
            return actContent;
        }

        public String getActName() {
            return actName;
        }

        public String getArea() {
            return area;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getOfflineGoType() {
            return offlineGoType;
        }

        public String getShareImg() {
            return shareImg;
        }

        public String getStartDate() {
            return startDate;
        }

        /**
         * Returns the raw int with no mapping to names.
         */
        public int getStatus() {
            return status;
        }

        public void setActCity(String actCity) {
            this.actCity = actCity;
        }

        public void setActContent(String actContent) {
            this.actContent = actContent;
        }

        public void setActName(String actName) {
            this.actName = actName;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setOfflineGoType(String offlineGoType) {
            this.offlineGoType = offlineGoType;
        }

        public void setShareImg(String shareImg) {
            this.shareImg = shareImg;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * A second field group. name, picture and title are independent of actName and img, so
         * setting actName, for example, leaves name null.
         */
        private String describe;
        private String name;
        private String picture;
        private String title;

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getName() {
            return name;
        }

        /**
         * Overwrites name only; actName is untouched.
         */
        public void setName(String name) {
            this.name = name;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

}
