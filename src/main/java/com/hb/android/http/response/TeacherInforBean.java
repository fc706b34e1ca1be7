/*
 * Holds a teacher profile: one teacherInforVO with contact strings and four lists of award,
 * certificate, education and work records. Every record type is a Parcelable, so the whole profile
 * can travel through an Android Parcel. teacherInforVO.writeToParcel writes five strings and then
 * the four lists with writeTypedList. Its Parcel constructor reads them back in the same order and
 * hands each list to the matching nested CREATOR, which reads that record's strings in its own
 * fixed order. The outer TeacherInforBean can only read a teacherInforVO from a parcel, and
 * setters return the object they change so calls can be chained.
 */
package com.hb.android.http.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TeacherInforBean {
    /**
     * Stays null until it is set, and the Parcel constructor leaves it null when the parcel held a
     * null Parcelable.
     */
    public teacherInforVO teacherInforVO;

    /**
     * Only mobile, area, img, email, name and the four lists are parceled. imagePhoto and photo
     * are never written, so a copy rebuilt from a Parcel has both of them null.
     */
    public static class teacherInforVO implements Parcelable{

        private String area;
        private String email;
        private String img;
        private String imagePhoto;
        private String mobile;
        private String name;
        private String photo;
        /**
         * The four lists start empty so callers can iterate or add without a null check. A setter
         * can still store null, which writeTypedList writes as length -1 and createTypedArrayList
         * reads back as null.
         */
        public List<teacherAwardList> teacherAwardList = new ArrayList<>();
        public List<teacherCertificateList> teacherCertificateList = new ArrayList<>();
        public List<teacherEducationList> teacherEducationList = new ArrayList<>();
        public List<teacherWorkList> teacherWorkList = new ArrayList<>();

        public teacherInforVO() {
        }

        /**
         * Reads values in exactly the order writeToParcel writes them. Parcel values carry no
         * names, so reordering these reads without reordering the writes would put one string into
         * another field and misalign every list after it.
         */
        public teacherInforVO(Parcel in) {
            mobile = in.readString();
            area = in.readString();
            img = in.readString();
            email = in.readString();
            name = in.readString();
            // The list fields share their element class names, so each CREATOR is reached
            // through a cast, which names the class rather than the field.
            teacherAwardList = in.createTypedArrayList(((teacherAwardList) null).CREATOR);
            teacherCertificateList = in.createTypedArrayList(((teacherCertificateList) null).CREATOR);
            teacherEducationList = in.createTypedArrayList(((teacherEducationList) null).CREATOR);
            teacherWorkList = in.createTypedArrayList(((teacherWorkList) null).CREATOR);
        }

        /**
         * Rebuilds a profile through the Parcel constructor when the profile is read from a parcel
         * or an Intent extra. newArray only allocates an array whose slots are all null.
         */
        public static final Creator<teacherInforVO> CREATOR = new Creator<teacherInforVO>() {
            @Override
            public teacherInforVO createFromParcel(Parcel in) {
                return new teacherInforVO(in);
            }

            @Override
            public teacherInforVO[] newArray(int size) {
                return new teacherInforVO[size];
            }
        };

        public static Creator<teacherInforVO> getCreator() {
            return CREATOR;
        }

        /**
         * Stores the caller's list reference as is, so later changes to that list show up here.
         * Null is accepted and is parceled as a null list.
         */
        public teacherInforVO setTeacherEducationList(
                List<teacherInforVO.teacherEducationList> teacherEducationList) {
            this.teacherEducationList = teacherEducationList;
            return this;
        }

        public teacherInforVO setTeacherWorkList(
                List<teacherInforVO.teacherWorkList> teacherWorkList) {
            this.teacherWorkList = teacherWorkList;
            return this;
        }

        public String getArea() {
            return this.area;
        }

        public String getEmail() {
            return this.email;
        }

        public String getImg() {
            return this.img;
        }

        public String getImagePhoto() {
            return this.imagePhoto;
        }

        public String getMobile() {
            return this.mobile;
        }

        public String getName() {
            return this.name;
        }

        public String getPhoto() {
            return this.photo;
        }

        /**
         * Each list getter returns the live field rather than a copy, so adding to the returned
         * list changes what writeToParcel will send.
         */
        public List<teacherInforVO.teacherAwardList> getTeacherAwardList() {
            return teacherAwardList;
        }

        public List<teacherInforVO.teacherCertificateList> getTeacherCertificateList() {
            return teacherCertificateList;
        }

        public List<teacherInforVO.teacherEducationList> getTeacherEducationList() {
            return teacherEducationList;
        }

        public List<teacherInforVO.teacherWorkList> getTeacherWorkList() {
            return teacherWorkList;
        }

        /**
         * Like every setter in this class, returns this, so calls chain as in new
         * teacherInforVO().setName(n).setEmail(e).
         */
        public teacherInforVO setArea(String area) {
            this.area = area;
            return this;
        }

        public teacherInforVO setEmail(String email) {
            this.email = email;
            return this;
        }

        public teacherInforVO setImg(String img) {
            this.img = img;
            return this;
        }

        public teacherInforVO setImagePhoto(String imagePhoto) {
            this.imagePhoto = imagePhoto;
            return this;
        }

        public teacherInforVO setMobile(String mobile) {
            this.mobile = mobile;
            return this;
        }

        public teacherInforVO setName(String name) {
            this.name = name;
            return this;
        }

        public teacherInforVO setPhoto(String photo) {
            this.photo = photo;
            return this;
        }

        public teacherInforVO setTeacherAwardList(
                List<teacherInforVO.teacherAwardList> teacherAwardList) {
            this.teacherAwardList = teacherAwardList;
            return this;
        }

        public teacherInforVO setTeacherCertificateList(
                List<teacherInforVO.teacherCertificateList> teacherCertificateList) {
            this.teacherCertificateList = teacherCertificateList;
            return this;
        }

        /**
         * A certificate record of three strings, parceled as id, name, getDate. This is the same
         * layout as teacherAwardList.
         */
        public static class teacherCertificateList implements Parcelable {

            private String id;
            private String name;
            /**
             * This field is read through getDate() and written through setDate(), not through
             * accessors named after the field.
             */
            private String getDate;

            public teacherCertificateList() {
            }

            /**
             * Reads id, name and getDate in the same order that writeToParcel writes them.
             */
            public teacherCertificateList(Parcel in) {
                id = in.readString();
                name = in.readString();
                getDate = in.readString();
            }

            public static final Creator<teacherCertificateList> CREATOR = new Creator<teacherCertificateList>() {
                @Override
                public teacherCertificateList createFromParcel(Parcel in) {
                    return new teacherCertificateList(in);
                }

                @Override
                public teacherCertificateList[] newArray(int size) {
                    return new teacherCertificateList[size];
                }
            };

            public String getDate() {
                return this.getDate;
            }

            public String getId() {
                return this.id;
            }

            public String getName() {
                return this.name;
            }


            /**
             * Writes into the getDate field, even though the parameter is named date.
             */
            public teacherCertificateList setDate(String date) {
                this.getDate = date;
                return this;
            }

            public teacherCertificateList setId(String id) {
                this.id = id;
                return this;
            }

            public teacherCertificateList setName(String name) {
                this.name = name;
                return this;
            }


            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Parcel.writeString writes a null marker for a null field, and readString returns
             * null for it, so unset fields stay null after a round trip.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(name);
                dest.writeString(getDate);
            }
        }

        /**
         * An award record with the same three strings and parcel order as teacherCertificateList.
         * It has its own CREATOR, which the profile uses for the award list.
         */
        public static class teacherAwardList implements Parcelable {

            private String id;
            private String name;
            private String getDate;

            public teacherAwardList() {
            }

            /**
             * Reads id, name and getDate in writeToParcel's order.
             */
            public teacherAwardList(Parcel in) {
                id = in.readString();
                name = in.readString();
                getDate = in.readString();
            }

            public static final Creator<teacherAwardList> CREATOR = new Creator<teacherAwardList>() {
                @Override
                public teacherAwardList createFromParcel(Parcel in) {
                    return new teacherAwardList(in);
                }

                @Override
                public teacherAwardList[] newArray(int size) {
                    return new teacherAwardList[size];
                }
            };

            public String getDate() {
                return this.getDate;
            }

            public String getId() {
                return this.id;
            }

            public String getName() {
                return this.name;
            }

            public teacherAwardList setDate(String date) {
                this.getDate = date;
                return this;
            }

            public teacherAwardList setId(String id) {
                this.id = id;
                return this;
            }

            public teacherAwardList setName(String name) {
                this.name = name;
                return this;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(name);
                dest.writeString(getDate);
            }

        }

        /**
         * An education record of six strings. In the parcel, dateEnd comes before dateStart, which
         * is the reverse of teacherWorkList, so edit the constructor and writeToParcel together.
         */
        public static class teacherEducationList implements Parcelable {

            private String id;
            private String recordOfSchool;
            private String dateEnd;
            private String dateStart;
            private String schoolName;
            private String major;

            public teacherEducationList() {
            }

            /**
             * Reads id, recordOfSchool, dateEnd, dateStart, schoolName and major, which is the
             * exact sequence writeToParcel produces.
             */
            public teacherEducationList(Parcel in) {
                id = in.readString();
                recordOfSchool = in.readString();
                dateEnd = in.readString();
                dateStart = in.readString();
                schoolName = in.readString();
                major = in.readString();
            }

            public static final Creator<teacherEducationList> CREATOR = new Creator<teacherEducationList>() {
                @Override
                public teacherEducationList createFromParcel(Parcel in) {
                    return new teacherEducationList(in);
                }

                @Override
                public teacherEducationList[] newArray(int size) {
                    return new teacherEducationList[size];
                }
            };

            public String getDateEnd() {
                return this.dateEnd;
            }

            public String getDateStart() {
                return this.dateStart;
            }

            public String getId() {
                return this.id;
            }

            public String getMajor() {
                return this.major;
            }

            public String getRecordOfSchool() {
                return this.recordOfSchool;
            }

            public String getSchoolName() {
                return this.schoolName;
            }

            public teacherEducationList setDateEnd(String dateEnd) {
                this.dateEnd = dateEnd;
                return this;
            }

            public teacherEducationList setDateStart(String dateStart) {
                this.dateStart = dateStart;
                return this;
            }

            public teacherEducationList setId(String id) {
                this.id = id;
                return this;
            }

            public teacherEducationList setMajor(String major) {
                this.major = major;
                return this;
            }

            public teacherEducationList setRecordOfSchool(String recordOfSchool) {
                this.recordOfSchool = recordOfSchool;
                return this;
            }

            public teacherEducationList setSchoolName(String schoolName) {
                this.schoolName = schoolName;
                return this;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Defines the layout that the Parcel constructor above reads. Adding a field means
             * adding a read at the same position there.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(recordOfSchool);
                dest.writeString(dateEnd);
                dest.writeString(dateStart);
                dest.writeString(schoolName);
                dest.writeString(major);
            }
        }

        /**
         * A work record of six strings, parceled as id, position, dateStart, dateEnd, companyName,
         * describe.
         */
        public static class teacherWorkList implements Parcelable {

            private String id;
            private String position;
            private String dateStart;
            private String dateEnd;
            private String companyName;
            private String describe;

            public teacherWorkList() {
            }

            /**
             * Reads values in the same order as writeToParcel. Swapping dateStart and dateEnd here
             * alone would silently exchange the two dates.
             */
            public teacherWorkList(Parcel in) {
                id = in.readString();
                position = in.readString();
                dateStart = in.readString();
                dateEnd = in.readString();
                companyName = in.readString();
                describe = in.readString();
            }

            public static final Creator<teacherWorkList> CREATOR = new Creator<teacherWorkList>() {
                @Override
                public teacherWorkList createFromParcel(Parcel in) {
                    return new teacherWorkList(in);
                }

                @Override
                public teacherWorkList[] newArray(int size) {
                    return new teacherWorkList[size];
                }
            };

            public String getCompanyName() {
                return this.companyName;
            }

            public String getDateEnd() {
                return this.dateEnd;
            }

            public String getDateStart() {
                return this.dateStart;
            }

            public String getDescribe() {
                return this.describe;
            }

            public String getId() {
                return this.id;
            }

            public String getPosition() {
                return this.position;
            }

            public teacherWorkList setCompanyName(String companyName) {
                this.companyName = companyName;
                return this;
            }

            public teacherWorkList setDateEnd(String dateEnd) {
                this.dateEnd = dateEnd;
                return this;
            }

            public teacherWorkList setDateStart(String dateStart) {
                this.dateStart = dateStart;
                return this;
            }

            public teacherWorkList setDescribe(String describe) {
                this.describe = describe;
                return this;
            }

            public teacherWorkList setId(String id) {
                this.id = id;
                return this;
            }

            public teacherWorkList setPosition(String position) {
                this.position = position;
                return this;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(position);
                dest.writeString(dateStart);
                dest.writeString(dateEnd);
                dest.writeString(companyName);
                dest.writeString(describe);
            }

        }

        /**
         * Returns 0 because neither the strings nor the nested records hold file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * writeTypedList writes the list size and then each element's writeToParcel output,
         * without class names, so the constructor must name the element CREATOR. For two awards,
         * the parcel holds 2 and then two id/name/getDate triples.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mobile);
            dest.writeString(area);
            dest.writeString(img);
            dest.writeString(email);
            dest.writeString(name);
            dest.writeTypedList(teacherAwardList);
            dest.writeTypedList(teacherCertificateList);
            dest.writeTypedList(teacherEducationList);
            dest.writeTypedList(teacherWorkList);

        }
    }



    /**
     * Expects a value written with writeParcelable. readParcelable reads the class name, loads
     * that class through the given class loader, finds its CREATOR and calls createFromParcel. It
     * returns null if null was written.
     */
    public TeacherInforBean(Parcel in) {
        teacherInforVO = in.readParcelable(TeacherInforBean.teacherInforVO.class.getClassLoader());
    }

    public com.hb.android.http.response.TeacherInforBean.teacherInforVO getTeacherInforVO() {
        return this.teacherInforVO;
    }

    /**
     * Returns this for chaining; a null profile is accepted.
     */
    public TeacherInforBean setTeacherInforVO(
            teacherInforVO teacherInforVO) {
        this.teacherInforVO = teacherInforVO;
        return this;
    }
}
