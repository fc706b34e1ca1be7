/*
 * Wraps a single SubjectDetail, which holds descriptive String fields and a teacherList of
 * SubjectLesson entries. The outer object has only a getter and a void setter for that one detail,
 * and subjectCollection stays null until set. All setters in the nested classes return void, so
 * values are assigned one call at a time rather than chained.
 */
package app.model;

import java.util.List;

public final class SubjectCollectionInfo {
    private SubjectDetail subjectCollection;

    public SubjectDetail getSubjectCollection() {
        return subjectCollection;
    }

    public void setSubjectCollection(SubjectDetail subjectCollection) {
        this.subjectCollection = subjectCollection;
    }

    public static class SubjectDetail {
        private String content;
        /**
         * courseCount and viewCount are Strings, so sorting or summing them needs parsing.
         * Compared as text, "10" comes before "9".
         */
        private String courseCount;
        private String detailsImg;
        private String id;
        private String introduction;
        private String name;
        /**
         * teacherImgs is a single String, separate from teacherList; nothing here derives one from
         * the other.
         */
        private String teacherImgs;
        /**
         * Its elements are SubjectLesson objects. The list reference is stored and returned as is,
         * without copying.
         */
        private List<SubjectLesson> teacherList;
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

        public List<SubjectLesson> getTeacherList() {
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

        public void setTeacherList(List<SubjectLesson> teacherList) {
            this.teacherList = teacherList;
        }

        public void setViewCount(String viewCount) {
            this.viewCount = viewCount;
        }

        /**
         * An entry of teacherList. Its recommendList is a List<?>, so its items are untyped
         * Objects, unlike the typed recommendList in TeacherDetails.TeacherDetail. imagePhoto and
         * photo are independent fields.
         */
        public static class SubjectLesson {
            private String id;
            private String imagePhoto;
            private String introduction;
            /**
             * isWatch and star are Strings, not booleans or numbers. Callers compare or parse the
             * text themselves and must allow for null.
             */
            private String isWatch;
            private String name;
            private String photo;
            private List<?> recommendList;
            private String shareImg;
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
