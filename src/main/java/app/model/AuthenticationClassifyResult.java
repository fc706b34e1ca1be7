/*
 * Holds one AuthenticationClassify record behind a single getter and setter pair. The outer object
 * has no other state, so a caller reads getAuthenticationClassifyVO() and then the nested getters,
 * and gets null until setAuthenticationClassifyVO has run. The nested record keeps every value as
 * text except fatherId and id, which are int and read back as 0 rather than null when never set.
 */
package app.model;

public class AuthenticationClassifyResult {

    /**
     * Starts null, and nothing in this class creates a default instance, so callers must
     * null-check before reaching into it.
     */
    private AuthenticationClassify authenticationClassifyVO;

    public AuthenticationClassify getAuthenticationClassifyVO() {
        return authenticationClassifyVO;
    }

    public void setAuthenticationClassifyVO(AuthenticationClassify authenticationClassifyVO) {
        this.authenticationClassifyVO = authenticationClassifyVO;
    }

    public static class AuthenticationClassify {
        private String content;
        /**
         * fatherId and id are primitive int, so an unset value reads back as 0 and cannot be told
         * apart from a real 0.
         */
        private int fatherId;
        private int id;
        private String img;
        private String introduction;
        private String isExempt;
        private String isOpen;
        private String name;
        private String sort;
        private String subjectList;
        private String type;
        private String status;
        private String title;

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

        /**
         * Despite the is-prefix this returns the raw String, not a boolean, and the same holds for
         * isOpen(); callers compare the text themselves.
         */
        public String isExempt() {
            return isExempt;
        }

        public String isOpen() {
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
         * Unlike the other setters in this class, this one and setIsOpen return this, so the two
         * can be chained, for example item.setIsExempt(a).setIsOpen(b).
         */
        public AuthenticationClassify setIsExempt(String isExempt) {
            this.isExempt = isExempt;
            return this;
        }

        public AuthenticationClassify setIsOpen(String isOpen) {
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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
