/*
 * Wraps one SchoolBasisVO record, whose seven string fields describe a school, including its video
 * cover and video address. The outer bean stores, returns and prints that record. All setters
 * return the object they changed, so they can be chained. Nothing is parsed or checked, and every
 * field is null until set.
 */
package com.hb.android.http.response;

/**
 *    desc   : 学校详情
 */
public final class DataContentBean {

    private SchoolBasisVO schoolBasisVO;

    public SchoolBasisVO getSchoolBasisVO() {
        return schoolBasisVO;
    }

    public DataContentBean setSchoolBasisVO(SchoolBasisVO schoolBasisVO) {
        this.schoolBasisVO = schoolBasisVO;
        return this;
    }

    @Override
    public String toString() {
        return "DataContentBean{" +
                "schoolBasisVO=" + schoolBasisVO +
                '}';
    }

    /**
     * Static nested, so it can be built on its own and then passed to setSchoolBasisVO.
     */
    public static class SchoolBasisVO {
        private String basisInfo;//学校基详情
        private String id;
        /**
         * isCollection is a string flag, and no meaning is assigned to its values here.
         */
        private String isCollection;
        private String name;
        private String nameSimple;
        private String videoImg;//视频封面
        private String videoUrl;//视频地址


        public String getBasisInfo() {
            return basisInfo;
        }

        public String getId() {
            return id;
        }

        public String getIsCollection() {
            return isCollection;
        }

        public String getName() {
            return name;
        }

        public String getNameSimple() {
            return nameSimple;
        }

        public String getVideoImg() {
            return videoImg;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public SchoolBasisVO setBasisInfo(String basisInfo) {
            this.basisInfo = basisInfo;
            return this;
        }

        public SchoolBasisVO setId(String id) {
            this.id = id;
            return this;
        }

        public SchoolBasisVO setIsCollection(String isCollection) {
            this.isCollection = isCollection;
            return this;
        }

        public SchoolBasisVO setName(String name) {
            this.name = name;
            return this;
        }

        public SchoolBasisVO setNameSimple(String nameSimple) {
            this.nameSimple = nameSimple;
            return this;
        }

        public SchoolBasisVO setVideoImg(String videoImg) {
            this.videoImg = videoImg;
            return this;
        }

        public SchoolBasisVO setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
            return this;
        }
    }
}
