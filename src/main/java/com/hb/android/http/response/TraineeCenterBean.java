/*
 * Holds the student-home response as one myStudentHomeVO, which bundles the user's profile strings
 * with five lists of StudentHomeList entries: bought, collected, offline, online and in-progress
 * courses. Every field is a plain reference that stays null until its setter runs, and every
 * setter returns its own object so calls can be chained. Nothing here checks, copies or derives
 * values, so callers read the lists exactly as stored and must handle a null or empty list
 * themselves.
 */
package com.hb.android.http.response;

import java.util.List;

/**
 *    desc   : 学员中心
 */

public final class TraineeCenterBean {

    /**
     * Null until setMyStudentHomeVO runs, so a caller reaching into the nested lists needs a null
     * check on this first.
     */
    private myStudentHomeVO myStudentHomeVO;

    /**
     * Returns the stored object itself, so changes made to its lists are seen by every holder of
     * this bean.
     */
    public com.hb.android.http.response.TraineeCenterBean.myStudentHomeVO getMyStudentHomeVO() {
        return myStudentHomeVO;
    }

    /**
     * Returns this bean rather than void so the call can be chained right after construction.
     */
    public com.hb.android.http.response.TraineeCenterBean setMyStudentHomeVO(com.hb.android.http.response.TraineeCenterBean.myStudentHomeVO myStudentHomeVO) {
        this.myStudentHomeVO = myStudentHomeVO;
        return this;
    }

    /**
     * Static nested, so it can be created on its own with new TraineeCenterBean.myStudentHomeVO()
     * and needs no enclosing instance.
     */
    public static class myStudentHomeVO {

        /**
         * All five lists share the element type StudentHomeList, so code written against that type
         * reads entries from any of them in the same way.
         */
        private List<StudentHomeList> buyList;//购买记录
        private List<StudentHomeList> collectionList;//收藏记录
        private String name;//微信号
        private List<StudentHomeList> offlineList;//线下进修
        private List<StudentHomeList> onlineList;//线上直播
        private String photo;//头像
        private String realName;//真实姓名
        /**
         * Kept as a String, so a test must compare against "1" rather than the number 1;
         * "1".equals(studentFlag) is false when the field is null.
         */
        private String studentFlag;//0 : 否   1 : 是
        private List<StudentHomeList> studyList;//在读课程
        private String type;//正式学员

        /**
         * Returns the stored list, not a copy, so adding or removing items changes what this
         * object holds.
         */
        public List<StudentHomeList> getBuyList() {
            return buyList;
        }

        public List<StudentHomeList> getCollectionList() {
            return collectionList;
        }

        public String getName() {
            return name;
        }

        public List<StudentHomeList> getOfflineList() {
            return offlineList;
        }

        public List<StudentHomeList> getOnlineList() {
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

        public List<StudentHomeList> getStudyList() {
            return studyList;
        }

        public String getType() {
            return type;
        }

        /**
         * Stores the given reference as-is without copying, so later changes to the caller's list
         * show through here; passing null clears the field.
         */
        public myStudentHomeVO setBuyList(List<StudentHomeList> buyList) {
            this.buyList = buyList;
            return this;
        }

        public myStudentHomeVO setCollectionList(List<StudentHomeList> collectionList) {
            this.collectionList = collectionList;
            return this;
        }

        public myStudentHomeVO setName(String name) {
            this.name = name;
            return this;
        }

        public myStudentHomeVO setOfflineList(List<StudentHomeList> offlineList) {
            this.offlineList = offlineList;
            return this;
        }

        public myStudentHomeVO setOnlineList(List<StudentHomeList> onlineList) {
            this.onlineList = onlineList;
            return this;
        }

        public myStudentHomeVO setPhoto(String photo) {
            this.photo = photo;
            return this;
        }

        public myStudentHomeVO setRealName(String realName) {
            this.realName = realName;
            return this;
        }

        public myStudentHomeVO setStudentFlag(String studentFlag) {
            this.studentFlag = studentFlag;
            return this;
        }

        public myStudentHomeVO setStudyList(List<StudentHomeList> studyList) {
            this.studyList = studyList;
            return this;
        }

        public myStudentHomeVO setType(String type) {
            this.type = type;
            return this;
        }

        /**
         * Static nested entry type shared by all five lists; each entry carries an id, a name, an
         * image address, a type, a creation date and a view flag, all as Strings.
         */
        public static class StudentHomeList {

            private String createDate;//创建日期
            private String id;
            private String img;//图片或头像地址
            private String name;//课程名称
            private String type;//课程类型
            /**
             * Held as text, so a branch on it must compare strings such as "1"; a null or unlisted
             * value falls through every such comparison.
             */
            private String viewFlag;//if 1 : VIP进修班  2:免费听课   3:免费听课

            /**
             * Getters return the stored String unchanged, or null for any field never set.
             */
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

            /**
             * Each setter returns this entry, so a test row can be built in one chain, e.g. new
             * StudentHomeList().setId("5").setViewFlag("1").
             */
            public StudentHomeList setCreateDate(String createDate) {
                this.createDate = createDate;
                return this;
            }

            public StudentHomeList setId(String id) {
                this.id = id;
                return this;
            }

            public StudentHomeList setImg(String img) {
                this.img = img;
                return this;
            }

            public StudentHomeList setName(String name) {
                this.name = name;
                return this;
            }

            public StudentHomeList setType(String type) {
                this.type = type;
                return this;
            }

            public StudentHomeList setViewFlag(String viewFlag) {
                this.viewFlag = viewFlag;
                return this;
            }
        }
    }
}
