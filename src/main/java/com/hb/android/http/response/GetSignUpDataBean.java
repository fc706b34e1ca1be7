/*
 * Describes sign-up data as a tree: the outer wrapper holds one SignUpDataBean, which holds one
 * SignInforBean plus a list of CurriculumListBean and a list of SubjectListBean, and each
 * SubjectListBean holds its own list of ExaminationHallListBean. Apart from two boolean selection
 * flags, every value is a string or list stored and returned as given, with no parsing or checks.
 * The selection flags start false and change only through setSelected, so they carry state that
 * the string fields do not. Getters return the stored list objects themselves, so edits made
 * through them change this bean.
 */
package com.hb.android.http.response;

import java.util.List;

public final class GetSignUpDataBean {

    /**
     * Null until setSignUpData runs; readers must check it before walking any of the nested lists.
     */
    private SignUpDataBean signUpData;

    public SignUpDataBean getSignUpData() {
        return signUpData;
    }

    public void setSignUpData(SignUpDataBean signUpData) {
        this.signUpData = signUpData;
    }

    public static class SignUpDataBean {

        /**
         * Each of these three starts null and stays null unless its setter runs; a null list and
         * an empty list are different states here, and callers must handle both.
         */
        private SignInforBean signInfor;
        private List<CurriculumListBean> curriculumList;
        private List<SubjectListBean> subjectList;

        public List<CurriculumListBean> getCurriculumList() {
            return curriculumList;
        }

        public SignInforBean getSignInfor() {
            return signInfor;
        }

        public List<SubjectListBean> getSubjectList() {
            return subjectList;
        }

        /**
         * Stores the given list reference, not a copy, so later changes to that list show up
         * through getCurriculumList.
         */
        public void setCurriculumList(List<CurriculumListBean> curriculumList) {
            this.curriculumList = curriculumList;
        }

        public void setSignInfor(SignInforBean signInfor) {
            this.signInfor = signInfor;
        }

        public void setSubjectList(List<SubjectListBean> subjectList) {
            this.subjectList = subjectList;
        }

        /**
         * Flat record of contact and address strings; every field starts null and nothing here
         * checks format, for example of mobile or email.
         */
        public static class SignInforBean {

            private String area;
            private String city;
            private String email;
            private String id;
            private String mobile;
            private String name;
            private String province;
            private String region;
            private String site;

            public String getArea() {
                return area;
            }

            public String getCity() {
                return city;
            }

            public String getEmail() {
                return email;
            }

            public String getId() {
                return id;
            }

            public String getMobile() {
                return mobile;
            }

            public String getName() {
                return name;
            }

            public String getProvince() {
                return province;
            }

            public String getRegion() {
                return region;
            }

            public String getSite() {
                return site;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public void setRegion(String region) {
                this.region = region;
            }

            public void setSite(String site) {
                this.site = site;
            }
        }

        /**
         * The electronic and paper fields and their prices are independent strings; nothing here
         * keeps them consistent or computes a total, so any sum must parse electronicPrice and
         * paperPrice first.
         */
        public static class CurriculumListBean {

            private String content;
            private String electronic;
            private String electronicPrice;
            private String fileUrl;
            private String id;
            private String img;
            private String name;
            private String paper;
            private String paperPrice;
            /**
             * Starts false for every new instance and is not one of the string fields, so it holds
             * selection state that lives only on this object.
             */
            private boolean isSelected = false;


            public String getContent() {
                return content;
            }

            public String getElectronic() {
                return electronic;
            }

            public String getElectronicPrice() {
                return electronicPrice;
            }

            public String getFileUrl() {
                return fileUrl;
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

            public String getPaper() {
                return paper;
            }

            public String getPaperPrice() {
                return paperPrice;
            }

            public boolean isSelected() {
                return isSelected;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setElectronic(String electronic) {
                this.electronic = electronic;
            }

            public void setElectronicPrice(String electronicPrice) {
                this.electronicPrice = electronicPrice;
            }

            public void setFileUrl(String fileUrl) {
                this.fileUrl = fileUrl;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPaper(String paper) {
                this.paper = paper;
            }

            public void setPaperPrice(String paperPrice) {
                this.paperPrice = paperPrice;
            }

            /**
             * Returns this, so a toggle can be chained: item.setSelected(!item.isSelected()) turns
             * false into true and yields the same item for further calls.
             */
            public CurriculumListBean setSelected(boolean selected) {
                isSelected = selected;
                return this;
            }
        }

        /**
         * Holds a subject's strings, its own selection flag and a nested list of
         * ExaminationHallListBean entries.
         */
        public static class SubjectListBean {

            private String classifyId;
            private String content;
            private String examExplain;
            /**
             * A single id string kept apart from examinationHallList; nothing here checks that it
             * matches the id of any entry in that list, so the caller must keep the two in step.
             */
            private String examinationHallId;
            private String id;
            private String img;
            private String isOnlineExamination;
            private String isSignUp;
            private String name;
            /**
             * Held as text like every other time value here; any time comparison or arithmetic
             * needs parsing outside this class.
             */
            private String nowTime;
            private String price;
            private String sort;
            private String typeId;
            /**
             * Starts false on each new subject, independent of the curriculum flag of the same
             * name.
             */
            private boolean isSelected = false;

            /**
             * Null until setExaminationHallList runs, so callers must check before iterating.
             */
            private List<ExaminationHallListBean> examinationHallList;


            public String getClassifyId() {
                return classifyId;
            }

            public String getContent() {
                return content;
            }

            public String getExamExplain() {
                return examExplain;
            }

            public String getExaminationHallId() {
                return examinationHallId;
            }

            /**
             * Returns the stored list itself, so adding or removing entries through it changes
             * this subject's list.
             */
            public List<ExaminationHallListBean> getExaminationHallList() {
                return examinationHallList;
            }

            public String getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public String getIsOnlineExamination() {
                return isOnlineExamination;
            }

            public String getIsSignUp() {
                return isSignUp;
            }

            public String getName() {
                return name;
            }

            public String getNowTime() {
                return nowTime;
            }

            public String getPrice() {
                return price;
            }

            public String getSort() {
                return sort;
            }

            public String getTypeId() {
                return typeId;
            }

            public boolean isSelected() {
                return isSelected;
            }

            public void setClassifyId(String classifyId) {
                this.classifyId = classifyId;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setExamExplain(String examExplain) {
                this.examExplain = examExplain;
            }

            /**
             * Chainable, as are setIsOnlineExamination, setIsSignUp, setNowTime and setSelected;
             * the remaining setters of this class return void.
             */
            public SubjectListBean setExaminationHallId(String examinationHallId) {
                this.examinationHallId = examinationHallId;
                return this;
            }

            public void setExaminationHallList(List<ExaminationHallListBean> examinationHallList) {
                this.examinationHallList = examinationHallList;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public SubjectListBean setIsOnlineExamination(String isOnlineExamination) {
                this.isOnlineExamination = isOnlineExamination;
                return this;
            }

            public SubjectListBean setIsSignUp(String isSignUp) {
                this.isSignUp = isSignUp;
                return this;
            }

            public void setName(String name) {
                this.name = name;
            }

            public SubjectListBean setNowTime(String nowTime) {
                this.nowTime = nowTime;
                return this;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            /**
             * Changes only this subject's flag; it does not clear the flags of other subjects or
             * curricula, so enforcing a one-of-many choice is up to the caller.
             */
            public SubjectListBean setSelected(boolean selected) {
                isSelected = selected;
                return this;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public void setTypeId(String typeId) {
                this.typeId = typeId;
            }

            /**
             * Address strings plus startTime, endTime, subjectName and nameTime; setId,
             * setNameTime, setStartTime, setEndTime and setSubjectName return this for chaining,
             * the address setters return void.
             */
            public static class ExaminationHallListBean {
                private String city;
                private String endTime;
                private String id;
                /**
                 * Starts as an empty string, unlike every other field in this tree, so getNameTime
                 * returns "" rather than null until set; setNameTime(null) can still make it null.
                 */
                private String nameTime = "";
                private String province;
                private String region;
                private String site;
                private String startTime;
                private String subjectName;

                public String getCity() {
                    return city;
                }

                public String getEndTime() {
                    return endTime;
                }

                public String getId() {
                    return id;
                }

                public String getNameTime() {
                    return nameTime;
                }

                public String getProvince() {
                    return province;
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

                public String getSubjectName() {
                    return subjectName;
                }

                public void setCity(String city) {
                    this.city = city;
                }

                public ExaminationHallListBean setEndTime(String endTime) {
                    this.endTime = endTime;
                    return this;
                }

                public ExaminationHallListBean setId(String id) {
                    this.id = id;
                    return this;
                }

                /**
                 * Overwrites the empty-string default; the value is stored as given without any
                 * check.
                 */
                public ExaminationHallListBean setNameTime(String nameTime) {
                    this.nameTime = nameTime;
                    return this;
                }

                public void setProvince(String province) {
                    this.province = province;
                }

                public void setRegion(String region) {
                    this.region = region;
                }

                public void setSite(String site) {
                    this.site = site;
                }

                /**
                 * Stores the text as given; nothing checks it against endTime, so a start later
                 * than the end is kept unchanged.
                 */
                public ExaminationHallListBean setStartTime(String startTime) {
                    this.startTime = startTime;
                    return this;
                }

                public ExaminationHallListBean setSubjectName(String subjectName) {
                    this.subjectName = subjectName;
                    return this;
                }
            }
        }
    }
}
