/*
 * Holds a student's home screen data. StudentHome keeps a StudentHomeData with profile strings and
 * five course lists, plus a separate UserInfo. Every setter on StudentHomeData and StudentCourse
 * returns this, so a whole record can be built in one chained expression; UserInfo and the
 * userInfo field have getters only. Lists are stored and returned as the same reference, with no
 * copying and no replacement of null.
 */
package app.model;

import java.util.List;

public final class StudentHome {

    private StudentHomeData myStudentHomeVO;

    public StudentHomeData getMyStudentHomeVO() {
        return myStudentHomeVO;
    }

    /**
     * Returns this, so the wrapper can be built in one expression, e.g. new
     * StudentHome().setMyStudentHomeVO(data).
     */
    public StudentHome setMyStudentHomeVO(StudentHomeData myStudentHomeVO) {
        this.myStudentHomeVO = myStudentHomeVO;
        return this;
    }

    /**
     * No setter or constructor assigns this field, so code that uses only the public methods
     * always reads null here. A value can only arrive if the private field is written directly.
     */
    private UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * 学员中心顶部的用户信息
     */
    public static class UserInfo {

        /**
         * All four fields are private, with getters only and no constructor. Like userInfo, they
         * stay null unless the fields are written directly.
         */
        private String avatar;
        private String name;
        /** "1" 普通学员 */
        private String memberType;
        /** "1" 可以升级 */
        private String canUpgrade;

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }

        /**
         * Returns text, so the flag noted on the field is tested as "1".equals(getMemberType()),
         * which also copes with null without throwing.
         */
        public String getMemberType() {
            return memberType;
        }

        /**
         * Same pattern as getMemberType: compare with "1".equals(getCanUpgrade()) so that a
         * missing value counts as not set.
         */
        public String getCanUpgrade() {
            return canUpgrade;
        }
    }

    public static class StudentHomeData {

        private String name;
        private String photo;
        private String realName;
        private String studentFlag;
        private String type;
        /**
         * The five lists all hold StudentCourse entries but are independent references. The same
         * course listed twice is two entries, and any list may be null.
         */
        private List<StudentCourse> buyList;
        private List<StudentCourse> collectionList;
        private List<StudentCourse> offlineList;
        private List<StudentCourse> onlineList;
        private List<StudentCourse> studyList;

        public List<StudentCourse> getBuyList() {
            return buyList;
        }

        public List<StudentCourse> getCollectionList() {
            return collectionList;
        }

        public String getName() {
            return name;
        }

        public List<StudentCourse> getOfflineList() {
            return offlineList;
        }

        public List<StudentCourse> getOnlineList() {
            return onlineList;
        }

        public String getPhoto() {
            return photo;
        }

        public String getRealName() {
            return realName;
        }

        public String getStudentFlag() {
            return studentFlag;
        }

        public List<StudentCourse> getStudyList() {
            return studyList;
        }

        public String getType() {
            return type;
        }

        /**
         * Chains like every setter here, e.g. new
         * StudentHomeData().setName(n).setPhoto(p).setStudyList(list).
         */
        public StudentHomeData setBuyList(List<StudentCourse> buyList) {
            this.buyList = buyList;
            return this;
        }

        public StudentHomeData setCollectionList(List<StudentCourse> collectionList) {
            this.collectionList = collectionList;
            return this;
        }

        public StudentHomeData setName(String name) {
            this.name = name;
            return this;
        }

        public StudentHomeData setOfflineList(List<StudentCourse> offlineList) {
            this.offlineList = offlineList;
            return this;
        }

        public StudentHomeData setOnlineList(List<StudentCourse> onlineList) {
            this.onlineList = onlineList;
            return this;
        }

        public StudentHomeData setPhoto(String photo) {
            this.photo = photo;
            return this;
        }

        public StudentHomeData setRealName(String realName) {
            this.realName = realName;
            return this;
        }

        public StudentHomeData setStudentFlag(String studentFlag) {
            this.studentFlag = studentFlag;
            return this;
        }

        public StudentHomeData setStudyList(List<StudentCourse> studyList) {
            this.studyList = studyList;
            return this;
        }

        public StudentHomeData setType(String type) {
            this.type = type;
            return this;
        }

        /**
         * One course entry, with every field held as text and every setter returning this for
         * chaining.
         */
        public static class StudentCourse {

            private String createDate;
            private String id;
            private String img;
            private String name;
            private String type;
            private String viewFlag;
            /**
             * Declared with the other fields, while its accessors come last. It starts null like
             * the rest, and viewFlag is never derived from it.
             */
            private String accessType;

            public String getCreateDate() {
                return createDate;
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

            public String getType() {
                return type;
            }

            public String getViewFlag() {
                return viewFlag;
            }

            public StudentCourse setCreateDate(String createDate) {
                this.createDate = createDate;
                return this;
            }

            public StudentCourse setId(String id) {
                this.id = id;
                return this;
            }

            public StudentCourse setImg(String img) {
                this.img = img;
                return this;
            }

            public StudentCourse setName(String name) {
                this.name = name;
                return this;
            }

            public StudentCourse setType(String type) {
                this.type = type;
                return this;
            }

            public StudentCourse setViewFlag(String viewFlag) {
                this.viewFlag = viewFlag;
                return this;
            }

            public String getAccessType() {
                return accessType;
            }

            public StudentCourse setAccessType(String accessType) {
                this.accessType = accessType;
                return this;
            }
        }
    }
}
