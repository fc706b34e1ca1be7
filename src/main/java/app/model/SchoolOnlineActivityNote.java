/*
 * Wraps one activity note detail under schoolOnlineActivityNoteVO. The detail holds two parallel
 * pairs, img with imageUrl and useDays with days, each a separate field with its own accessors, so
 * setting one member of a pair leaves the other unchanged.
 */
package app.model;

public final class SchoolOnlineActivityNote {
    private SchoolOnlineActivityNoteDetail schoolOnlineActivityNoteVO;

    public SchoolOnlineActivityNoteDetail getSchoolOnlineActivityNoteVO() {
        return schoolOnlineActivityNoteVO;
    }

    public void setSchoolOnlineActivityNoteVO(SchoolOnlineActivityNoteDetail schoolOnlineActivityNoteVO) {
        this.schoolOnlineActivityNoteVO = schoolOnlineActivityNoteVO;
    }

    public static class SchoolOnlineActivityNoteDetail {
        private String img;
        private String name;
        /**
         * Text, not a number; use it in date arithmetic only after parsing.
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

        /**
         * Declared on one line but independent fields; each starts null.
         */
        private String days, imageUrl;

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
