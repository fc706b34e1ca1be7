/*
 * Tree of subject categories: each top category holds sub-categories in childList and subject
 * items in subjectList, and each sub-category holds its own subjectList of items. All nodes use
 * plain Lombok accessors, with a few setters written by hand to return the node for chaining.
 */
package app.model;

import java.util.List;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.FieldDefaults;

@Getter
@Setter
@FieldDefaults(makeFinal = false, level = AccessLevel.PRIVATE)
public final class SubjectCategoryResult {
    private List< SubjectCategory > list;

    @Getter
    @Setter
    @FieldDefaults(makeFinal = false, level = AccessLevel.PRIVATE)
    public static class SubjectCategory {
        /**
         * Null until set; nothing here builds an empty list, so callers walking the tree must
         * check both lists.
         */
        private List< SubjectSubCategory > childList;
        private String content ;//内容
        private String fatherId;
        private String id ;//主键ID
        private String img ;//图片
        private String introduction;
        private String isOpen;
        private String name ;//名字

        /**
         * sort is a String, so ordering by it compares text unless parsed first, e.g. "10" sorts
         * before "9".
         */
        private String sort ;//排序
        private List< SubjectItem > subjectList;
        private String type ;

        /**
         * Returns this so a category can be configured in one chain; setters from Lombok, such as
         * setName, return void.
         */
        public SubjectCategory setChildList(List< SubjectSubCategory > childList) {
            this.childList = childList;
            return this;
        }

        /**
         * isOpen is a String, not a boolean; this setter stores whatever text it receives.
         */
        public SubjectCategory setIsOpen(String isOpen) {
            this.isOpen = isOpen;
            return this;
        }

        /**
         * Leaf of the tree, shared by both levels; classifyId and typeId are plain Strings with no
         * link checked against a parent id.
         */
        @Getter
        @Setter
        @FieldDefaults(makeFinal = false, level = AccessLevel.PRIVATE)
        public static class SubjectItem {
            private String classifyId ;//分类ID
            private String content;
            private String examExplain;
            private String id ;//主键ID
            private String img ;//图片
            private String name ;//名字
            private String price;
            private String sort ;//排序
            private String typeId ;
        }

        /**
         * Same fields as SubjectCategory minus childList, so the tree stops at two levels.
         */
        @Getter
        @Setter
        @FieldDefaults(makeFinal = false, level = AccessLevel.PRIVATE)
        public static class SubjectSubCategory {
            private String content ;//内容
            private String fatherId;
            private String id ;//主键ID

            private String img ;//图片
            private String introduction;
            private String isOpen;
            private String name ;//名

            private String sort ;//排序
            private List< SubjectItem > subjectList;

            private String type ;

            /**
             * fatherId is not checked against any parent id; callers set it to match the enclosing
             * category.
             */
            public SubjectSubCategory setFatherId(String fatherId) {
                this.fatherId = fatherId;
                return this;
            }

            /**
             * One of four chained setters here; the others, such as setName, return void.
             */
            public SubjectSubCategory setId(String id) {
                this.id = id;
                return this;
            }

            public SubjectSubCategory setIsOpen(String isOpen) {
                this.isOpen = isOpen;
                return this;
            }

            /**
             * Stores the given list reference as is.
             */
            public SubjectSubCategory setSubjectList(List< SubjectItem > subjectList) {
                this.subjectList = subjectList;
                return this;
            }
        }
    }
}
