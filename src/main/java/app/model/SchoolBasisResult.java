/*
 * Holds a SchoolBasis record in two independent slots, schoolBasisVO and info, each with a setter
 * that returns the wrapper for chaining. SchoolBasis carries text values for a school's names,
 * description, video, cover and collection state. All its setters return this, so a record can be
 * built in one chain.
 */
package app.model;

public final class SchoolBasisResult {

    private SchoolBasis schoolBasisVO;
    /**
     * Separate from schoolBasisVO: setting one leaves the other as it was, which is null by
     * default.
     */
    private SchoolBasis info;

    public SchoolBasis getSchoolBasisVO() {
        return schoolBasisVO;
    }

    public SchoolBasis getInfo() {
        return info;
    }

    public SchoolBasisResult setInfo(SchoolBasis info) {
        this.info = info;
        return this;
    }

    public SchoolBasisResult setSchoolBasisVO(SchoolBasis schoolBasisVO) {
        this.schoolBasisVO = schoolBasisVO;
        return this;
    }

    @Override
    public String toString() {
        // Prints only schoolBasisVO under the label DataContentBean, so info never appears.
        // SchoolBasis does not override toString, so the nested value prints as its class name and
        // hash code, or as null.
        return "DataContentBean{" + "schoolBasisVO=" + schoolBasisVO + "}";
    }

    public static class SchoolBasis {

        private String basisInfo;
        private String id;
        /**
         * isCollection and collectStatus are two separate fields, and nothing keeps them in step.
         */
        private String isCollection;
        private String name;
        private String nameSimple;
        private String videoImg;
        private String videoUrl;
        private String collectStatus;
        private String coverUrl;
        private String title;

        public String getBasisInfo() {
            return basisInfo;
        }

        public String getId() {
            return id;
        }

        /**
         * Returns the String field, not a boolean, despite the is-prefix.
         */
        public String isCollection() {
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

        public SchoolBasis setBasisInfo(String basisInfo) {
            this.basisInfo = basisInfo;
            return this;
        }

        public SchoolBasis setId(String id) {
            this.id = id;
            return this;
        }

        public SchoolBasis setIsCollection(String isCollection) {
            this.isCollection = isCollection;
            return this;
        }

        public SchoolBasis setName(String name) {
            this.name = name;
            return this;
        }

        public SchoolBasis setNameSimple(String nameSimple) {
            this.nameSimple = nameSimple;
            return this;
        }

        public SchoolBasis setVideoImg(String videoImg) {
            this.videoImg = videoImg;
            return this;
        }

        public SchoolBasis setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
            return this;
        }

        public String getCollectStatus() {
            return collectStatus;
        }

        public SchoolBasis setCollectStatus(String collectStatus) {
            this.collectStatus = collectStatus;
            return this;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public SchoolBasis setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public SchoolBasis setTitle(String title) {
            this.title = title;
            return this;
        }
    }

}
