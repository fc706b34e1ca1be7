/*
 * Holds one subject collection: the wrapper carries a single SubjectCollectionDTO, which has
 * descriptive strings and a list of TeacherListDTO entries. All values are stored and returned as
 * given, and counts such as courseCount and viewCount stay strings. Every setter in this file
 * returns void, so values are set one statement at a time.
 */
package com.hb.android.http.response;

import java.util.List;

public final class GetSubjectCollectionBean {

    /**
     * Null until setSubjectCollection runs; callers must check it before reading any nested field.
     */
    private SubjectCollectionDTO subjectCollection;

    public SubjectCollectionDTO getSubjectCollection() {
        return subjectCollection;
    }

    public void setSubjectCollection(SubjectCollectionDTO subjectCollection) {
        this.subjectCollection = subjectCollection;
    }

    public static class SubjectCollectionDTO {

        private String content;
        /**
         * Kept as text; for example "12" must be parsed before arithmetic, and a null or
         * non-numeric value fails at that parse, not here.
         */
        private String courseCount;
        private String detailsImg;
        private String id;
        private String introduction;
        private String name;
        /**
         * A single string held beside teacherList; nothing here builds it from, or checks it
         * against, the photo fields of the entries in that list.
         */
        private String teacherImgs;
        /**
         * May be null if never set; getTeacherList returns this same list, so edits through it
         * change the collection.
         */
        private List<TeacherListDTO> teacherList;
        private String viewCount;

        public String getContent() {
            return content;
        }

        public String getCourseCount() {
            return courseCount;
        }

        public String getDetailsImg() {
            return detailsImg;
        }

        public String getId() {
            return id;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getName() {
            return name;
        }

        public String getTeacherImgs() {
            return teacherImgs;
        }

        public List<TeacherListDTO> getTeacherList() {
            return teacherList;
        }

        public String getViewCount() {
            return viewCount;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCourseCount(String courseCount) {
            this.courseCount = courseCount;
        }

        public void setDetailsImg(String detailsImg) {
            this.detailsImg = detailsImg;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTeacherImgs(String teacherImgs) {
            this.teacherImgs = teacherImgs;
        }

        public void setTeacherList(List<TeacherListDTO> teacherList) {
            this.teacherList = teacherList;
        }

        public void setViewCount(String viewCount) {
            this.viewCount = viewCount;
        }

        public static class TeacherListDTO {

            private String id;
            private String imagePhoto;
            private String introduction;
            private String isWatch;
            private String name;
            private String photo;
            /**
             * Typed List<?>, so elements can be read only as Object and nothing but null can be
             * added through this type; any real use needs a cast by the caller.
             */
            private List<?> recommendList;
            private String shareImg;
            /**
             * Text rather than a number, so a rating must be parsed before it is compared or
             * averaged.
             */
            private String star;
            private String title;

            public String getId() {
                return id;
            }

            public String getImagePhoto() {
                return imagePhoto;
            }

            public String getIntroduction() {
                return introduction;
            }

            public String getIsWatch() {
                return isWatch;
            }

            public String getName() {
                return name;
            }

            public String getPhoto() {
                return photo;
            }

            public List<?> getRecommendList() {
                return recommendList;
            }

            public String getShareImg() {
                return shareImg;
            }

            public String getStar() {
                return star;
            }

            public String getTitle() {
                return title;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImagePhoto(String imagePhoto) {
                this.imagePhoto = imagePhoto;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public void setIsWatch(String isWatch) {
                this.isWatch = isWatch;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public void setRecommendList(List<?> recommendList) {
                this.recommendList = recommendList;
            }

            public void setShareImg(String shareImg) {
                this.shareImg = shareImg;
            }

            public void setStar(String star) {
                this.star = star;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
