/*
 * Holds certificate entries grouped two levels deep. The outer object keeps a list of
 * CertificateGroup, and each group keeps a list of CertificateItem plus its own name, sort and
 * typeId. All values are stored as given: no method sorts, filters or matches groups to items, so
 * the grouping is whatever the lists were filled with.
 */
package app.model;

import java.util.List;

public final class CertificateGroupList {
    /**
     * Null until setList is called, and afterwards the same reference the caller passed.
     */
    private List<CertificateGroup> list;

    public List<CertificateGroup> getList() {
        return list;
    }

    public void setList(List<CertificateGroup> list) {
        this.list = list;
    }

    public static class CertificateGroup {
        private List<CertificateItem> certificateList;
        private String name;
        /**
         * sort is an int, unlike most other fields, so a group whose sort was never set reports 0,
         * and two such groups tie.
         */
        private int sort;
        /**
         * Groups and items each have their own typeId; nothing here checks that an item's value
         * matches its group's.
         */
        private String typeId;

        public List<CertificateItem> getCertificateList() {
            return certificateList;
        }

        public String getName() {
            return name;
        }

        public int getSort() {
            return sort;
        }

        public String getTypeId() {
            return typeId;
        }

        public void setCertificateList(List<CertificateItem> certificateList) {
            this.certificateList = certificateList;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public static class CertificateItem {
            private String classifyId;
            private String classifyName;
            private String img;
            private String isApply;
            private String passId;
            /**
             * price is text with no numeric parsing, so the caller must convert it before doing
             * arithmetic.
             */
            private String price;
            private String typeId;
            private String typeName;

            public String getClassifyId() {
                return classifyId;
            }

            public String getClassifyName() {
                return classifyName;
            }

            public String getImg() {
                return img;
            }

            public String getIsApply() {
                return isApply;
            }

            public String getPassId() {
                return passId;
            }

            public String getPrice() {
                return price;
            }

            public String getTypeId() {
                return typeId;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setClassifyId(String classifyId) {
                this.classifyId = classifyId;
            }

            public void setClassifyName(String classifyName) {
                this.classifyName = classifyName;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setIsApply(String isApply) {
                this.isApply = isApply;
            }

            public void setPassId(String passId) {
                this.passId = passId;
            }

            /**
             * The only chainable setter in CertificateItem; the others return void.
             */
            public CertificateItem setPrice(String price) {
                this.price = price;
                return this;
            }

            public void setTypeId(String typeId) {
                this.typeId = typeId;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }
        }
    }
}
