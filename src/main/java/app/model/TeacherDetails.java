/*
 * Wraps one TeacherDetail, reached through teacherDetailsVO. That detail holds String fields and a
 * recommendList of TypeItem entries, each made of img, type and typeId. Most setters return void,
 * but setIsWatch and setShareImg return this, so only those two can be followed by another call in
 * a chain.
 */
package app.model;

import java.util.List;

public final class TeacherDetails {

    /**
     * Null until setTeacherDetailsVO runs, so callers must check it before reading fields through
     * it.
     */
    private TeacherDetail teacherDetailsVO;

    public TeacherDetail getTeacherDetailsVO() {
        return teacherDetailsVO;
    }

    public void setTeacherDetailsVO(TeacherDetail teacherDetailsVO) {
        this.teacherDetailsVO = teacherDetailsVO;
    }

    public static class TeacherDetail {

        private String id;
        private String introduction;
        private String isWatch;
        private String name;
        private String photo;
        /**
         * Unlike SubjectLesson's untyped list, this list is typed, so its elements come back as
         * TypeItem without a cast.
         */
        private List<TypeItem> recommendList;
        private String shareImg;
        private String star;
        private String title;

        public String getId() {
            return id;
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

        public List<TypeItem> getRecommendList() {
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

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public TeacherDetail setIsWatch(String isWatch) {
            this.isWatch = isWatch;
            return this;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setRecommendList(List<TypeItem> recommendList) {
            this.recommendList = recommendList;
        }

        public TeacherDetail setShareImg(String shareImg) {
            this.shareImg = shareImg;
            return this;
        }

        public void setStar(String star) {
            this.star = star;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * type and typeId are separate Strings; nothing here ties the id to the text.
         */
        public static class TypeItem {

            private String img;
            private String type;
            private String typeId;

            public String getImg() {
                return img;
            }

            public String getType() {
                return type;
            }

            public String getTypeId() {
                return typeId;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setTypeId(String typeId) {
                this.typeId = typeId;
            }
        }
    }

}
