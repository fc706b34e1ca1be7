/*
 * Holds one offline-activity record from a response by wrapping a single nested
 * SchoolOfflineListVODTO object. The outer bean only stores and returns that reference. Every
 * detail field lives in the nested class, where all values except status are plain strings with
 * getters and void setters.
 */
package com.hb.android.http.response;

/**
 *    desc   : 线下活动
 */
public final class HomeOlActBean {

    /**
     * Stays null until setSchoolOfflineListVO is called, so callers reading nested fields through
     * the getter must first handle a missing object.
     */
    private SchoolOfflineListVODTO schoolOfflineListVO;

    public SchoolOfflineListVODTO getSchoolOfflineListVO() {
        return schoolOfflineListVO;
    }

    public void setSchoolOfflineListVO(SchoolOfflineListVODTO schoolOfflineListVO) {
        this.schoolOfflineListVO = schoolOfflineListVO;
    }

    /**
     * Static nested, so it can be created without an outer HomeOlActBean instance; text values
     * such as startDate are stored as given and never parsed here.
     */
    public static class SchoolOfflineListVODTO {
        private String actCity;
        private String actContent;
        private String actName;
        private String area;
        private String id;
        private String img;
        private String offlineGoType;
        private String shareImg;
        private String startDate;
        /**
         * The only primitive field in the class, so an unset status reads as 0 rather than null
         * and cannot be told apart from a real 0.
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
    }
}
