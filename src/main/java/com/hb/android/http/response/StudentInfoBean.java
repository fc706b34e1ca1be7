/*
 * Reads the student's pending profile, wrapped under info; the five fields match
 * UpdateStudentInfoApi's parameters by name, so an edit screen can load here and submit there.
 */
package com.hb.android.http.response;

/**
 * 学员待修改的个人资料
 */
public class StudentInfoBean {

    private Info info;

    public Info getInfo() {
        return info;
    }

    public static class Info {

        /** 资料 id */
        private String id;
        /** 头像 */
        private String avatar;
        /** 形象照 */
        private String image;
        /** 个人简介 */
        private String introduction;
        /** 个人经历，多条以 "//" 连接 */
        private String experience;

        public String getId() {
            return id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getImage() {
            return image;
        }

        public String getIntroduction() {
            return introduction;
        }

        /**
         * Split on "//" to get the entries: "a//b" gives a and b; null comes back when the key is
         * absent.
         */
        public String getExperience() {
            return experience;
        }
    }
}
