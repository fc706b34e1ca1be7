/*
 * Models the sign-up data: subjects with their exam halls, textbooks and the applicant's details,
 * all nested under one SubjectList. Most fields are read-only. A subject's chosen hall id, hall
 * display text and selected flag have setters, and so do a textbook's paper and electronic choices
 * and its selected flag. This lets the picking screen record choices on the same objects it shows.
 */
package app.model;

import java.util.List;

/**
 * 报名数据：可报名的科目（含考场）、教材和报名人信息
 */
public class SubjectSelection {

    /**
     * This is the only root field, and it is null until filled, so getSubjectList may return null.
     */
    private SubjectList subjectList;

    public SubjectList getSubjectList() {
        return subjectList;
    }

    public static class SubjectList {

        /** 可报名的科目 */
        private List<LocationItem> subjects;
        /** 可选购的教材 */
        private List<TextbookItem> textbooks;
        /** 报名人信息 */
        private UserInfo userInfo;

        public List<LocationItem> getSubjects() {
            return subjects;
        }

        public List<TextbookItem> getTextbooks() {
            return textbooks;
        }

        public UserInfo getUserInfo() {
            return userInfo;
        }

        /**
         * 科目；有考场的科目还要选考场（考场 id 和显示文字在本地选择后写入）
         */
        public static class LocationItem {
            private String id;
            private String name;
            private String courseName;
            /**
             * The price is kept as text, so callers must parse it before doing arithmetic.
             */
            private String price;
            /** 2 = 线下考试 */
            private String type;
            /** 1 = 可报名 */
            private String signUpStatus;
            /**
             * The hall id and name start unset and are written by the setters after the user
             * picks. examinationHallList holds the halls to choose from.
             */
            private String examinationHallId;
            private String examinationHallName;
            /**
             * A local selection flag that is false by default and changed only through
             * setSelected.
             */
            private boolean selected;
            private List<ExaminationHall> examinationHallList;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCourseName() {
                return courseName;
            }

            public String getPrice() {
                return price;
            }

            public String getType() {
                return type;
            }

            public String getSignUpStatus() {
                return signUpStatus;
            }

            public String getExaminationHallId() {
                return examinationHallId;
            }

            /**
             * Call this together with setExaminationHallName. Setting only one leaves the stored
             * id and the shown text describing different halls.
             */
            public void setExaminationHallId(String examinationHallId) {
                this.examinationHallId = examinationHallId;
            }

            public void setExaminationHallName(String examinationHallName) {
                this.examinationHallName = examinationHallName;
            }

            /**
             * 已选考场的显示文字，未选时为空
             */
            public String getLocationInfo() {
                // The getter name differs from the field, because it reads examinationHallName,
                // which only setExaminationHallName writes.
                return examinationHallName;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public List<ExaminationHall> getExaminationHallList() {
                return examinationHallList;
            }

            /**
             * 考场
             */
            public static class ExaminationHall {
                /**
                 * Every hall field, the start and end times included, is a plain string with no
                 * parsing or checks here.
                 */
                private String id;
                private String province;
                private String city;
                private String region;
                private String site;
                private String startTime;
                private String endTime;

                public String getId() {
                    return id;
                }

                public String getProvince() {
                    return province;
                }

                public String getCity() {
                    return city;
                }

                public String getRegion() {
                    return region;
                }

                public String getSite() {
                    return site;
                }

                public String getStartTime() {
                    return startTime;
                }

                public String getEndTime() {
                    return endTime;
                }
            }
        }

        /**
         * 教材：纸质版 / 电子版，"1" 表示提供；选择结果 "1" 选中、"2" 未选
         */
        public static class TextbookItem {
            private String id;
            private String course;
            private String paper;
            private String edit;
            private String paperPrice;
            private String editPrice;
            private String paperType;
            private String editType;
            /**
             * The row selection flag is separate from the paper and electronic choices, so setting
             * it changes neither paperType nor editType.
             */
            private boolean selected;

            public String getId() {
                return id;
            }

            public String getCourse() {
                return course;
            }

            /**
             * Named like a check, but it returns the raw flag string rather than a boolean, so
             * callers compare it with "1" themselves.
             */
            public String hasPaper() {
                return paper;
            }

            public String hasEdit() {
                return edit;
            }

            public String getPaperPrice() {
                return paperPrice;
            }

            public String getEditPrice() {
                return editPrice;
            }

            /**
             * Stores the paper choice that getSelectPaper returns. Nothing here checks the value
             * against the "1"/"2" convention.
             */
            public void setPaperType(String paperType) {
                this.paperType = paperType;
            }

            public void setEditType(String editType) {
                this.editType = editType;
            }

            /** 是否选择纸质版 */
            public String getSelectPaper() {
                // Reads paperType, the value from setPaperType, and not the offered flag held in
                // paper.
                return paperType;
            }

            /** 是否选择电子版 */
            public String getSelectElectronic() {
                // Reads editType, written by setEditType, and not the offered flag returned by
                // hasEdit.
                return editType;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }

        /**
         * 报名人信息
         */
        public static class UserInfo {
            /**
             * The applicant's details are read-only, and the contact and location fields are
             * strings kept exactly as received.
             */
            private String id;
            private String name;
            private String area;
            private String mobile;
            private String email;
            private String province;
            private String city;
            private String region;
            private String site;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getArea() {
                return area;
            }

            public String getMobile() {
                return mobile;
            }

            public String getEmail() {
                return email;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getRegion() {
                return region;
            }

            public String getSite() {
                return site;
            }
        }
    }
}
