/*
 * Wraps one SchoolOnlineActivityNoteVOBean with img, name and useDays strings; both levels use
 * plain getters and void setters, and the outer getter returns null until set.
 */
package com.hb.android.http.response;

/**
 * desc   : 抽奖活动
 */
public final class LuckDrawBean {

    private SchoolOnlineActivityNoteVOBean schoolOnlineActivityNoteVO;

    public SchoolOnlineActivityNoteVOBean getSchoolOnlineActivityNoteVO() {
        return schoolOnlineActivityNoteVO;
    }

    public void setSchoolOnlineActivityNoteVO(SchoolOnlineActivityNoteVOBean schoolOnlineActivityNoteVO) {
        this.schoolOnlineActivityNoteVO = schoolOnlineActivityNoteVO;
    }

    public static class SchoolOnlineActivityNoteVOBean {

        private String img;
        private String name;
        /**
         * useDays is a string, so any day arithmetic needs parsing, and Integer.parseInt throws on
         * a null or non-numeric value.
         */
        private String useDays;

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getUseDays() {
            return useDays;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUseDays(String useDays) {
            this.useDays = useDays;
        }
    }
}
