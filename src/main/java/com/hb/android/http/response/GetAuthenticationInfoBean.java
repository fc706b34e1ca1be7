/*
 * Carries one nested record of classification data, reached through the outer holder's getter and
 * setter. The outer object has a single field that stays null until setAuthenticationClassifyVO is
 * called, so callers must check for null before reading any nested value. The nested class stores
 * eleven values with plain accessors, and nothing here parses, validates or converts them.
 */
package com.hb.android.http.response;

public class GetAuthenticationInfoBean {

    /**
     * Null until set. getAuthenticationClassifyVO returns this same reference, so changes made
     * through it are seen by this holder.
     */
    private AuthenticationClassifyVOBean authenticationClassifyVO;

    public AuthenticationClassifyVOBean getAuthenticationClassifyVO() {
        return authenticationClassifyVO;
    }

    public void setAuthenticationClassifyVO(AuthenticationClassifyVOBean authenticationClassifyVO) {
        this.authenticationClassifyVO = authenticationClassifyVO;
    }

    /**
     * Static nested class, so instances can be created without an outer holder. fatherId and id
     * are ints and read as 0 when never set; every other field is a String and reads as null.
     */
    public static class AuthenticationClassifyVOBean {
        private String content;
        private int fatherId;
        private int id;
        private String img;
        private String introduction;
        private String isExempt;
        private String isOpen;
        private String name;
        private String sort;
        /**
         * subjectList is a single String, not a collection, and this class does not split it into
         * items.
         */
        private String subjectList;
        private String type;

        public String getContent() {
            return content;
        }

        public int getFatherId() {
            return fatherId;
        }

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getIsExempt() {
            return isExempt;
        }

        public String getIsOpen() {
            return isOpen;
        }

        public String getName() {
            return name;
        }

        public String getSort() {
            return sort;
        }

        public String getSubjectList() {
            return subjectList;
        }

        public String getType() {
            return type;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setFatherId(int fatherId) {
            this.fatherId = fatherId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        /**
         * This setter and setIsOpen return the instance, so the two can be chained, as in
         * bean.setIsExempt(a).setIsOpen(b). The other setters in this class return nothing, so a
         * chain must end at any of them.
         */
        public AuthenticationClassifyVOBean setIsExempt(String isExempt) {
            this.isExempt = isExempt;
            return this;
        }

        public AuthenticationClassifyVOBean setIsOpen(String isOpen) {
            this.isOpen = isOpen;
            return this;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setSubjectList(String subjectList) {
            this.subjectList = subjectList;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
