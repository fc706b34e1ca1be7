/*
 * Wraps one Subject record in the subjectVO field. Subject holds String fields for ids, text,
 * image, price and sort, plus a list whose element type is left open. Every setter returns void.
 */
package app.model;

import java.util.List;

/**
 * 考试科目
 */

public final class SubjectResponse {

    private Subject subjectVO;

    public Subject getSubjectVO() {
        return subjectVO;
    }

    public void setSubjectVO(Subject subjectVO) {
        this.subjectVO = subjectVO;
    }

    /**
     * Static nested, so new SubjectResponse.Subject() works without an outer instance.
     */
    public static class Subject {

        private String classifyId;
        private String content;
        private String examExplain;
        /**
         * Declared as List<?>, so elements can only be read as Object, and nothing but null can be
         * added through this reference. Callers cast each element to the type they expect.
         */
        private List<?> examinationHallList;
        private String id;
        private String img;
        private String name;
        /**
         * price and sort are Strings, so adding prices or sorting numerically needs parsing first;
         * as text, "10" sorts before "9".
         */
        private String price;
        private String sort;
        private String typeId;
        /**
         * Separate from name: setting one leaves the other as it was, and each has its own getter
         * and setter.
         */
        private String title;

        public String getClassifyId() {
            return classifyId;
        }

        public String getContent() {
            return content;
        }

        public String getExamExplain() {
            return examExplain;
        }

        public List<?> getExaminationHallList() {
            return examinationHallList;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getSort() {
            return sort;
        }

        public String getTypeId() {
            return typeId;
        }

        public void setClassifyId(String classifyId) {
            this.classifyId = classifyId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setExamExplain(String examExplain) {
            this.examExplain = examExplain;
        }

        public void setExaminationHallList(List<?> examinationHallList) {
            this.examinationHallList = examinationHallList;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
