/*
 * Describes a student profile response: one studentInforVO with seven contact and photo strings
 * and four lists holding awards, certificates, education history and work history. studentInforVO
 * and each list element type implement Parcelable. writeToParcel writes the strings, then the four
 * lists in the order award, certificate, education, work, and the Parcel constructor reads the
 * same sequence, building each list through its element type's CREATOR. The outer StudentInforBean
 * does not implement Parcelable, but its constructor takes a Parcel and reads the profile with
 * readParcelable. Setters across the file return this so calls can be chained.
 */
package com.hb.android.http.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：获取学生信息接口</p>
 */
public class StudentInforBean  {

    /**
     * Public, and also exposed through a getter and a chaining setter, so callers can reach it
     * either way.
     */
    public studentInforVO studentInforVO;

    /**
     * Expects the Parcel to hold one Parcelable written with writeParcelable; readParcelable reads
     * the stored class name, loads that class with the given class loader and calls its CREATOR,
     * returning null if a null was written.
     */
    public StudentInforBean(Parcel in) {
        this.studentInforVO = in.readParcelable(TeacherInforBean.teacherInforVO.class.getClassLoader());
    }

    public StudentInforBean.studentInforVO getStudentInforVO() {
        return studentInforVO;
    }

    /**
     * Returns this, so it can be chained after construction.
     */
    public StudentInforBean setStudentInforVO(StudentInforBean.studentInforVO studentInforVO) {
        this.studentInforVO = studentInforVO;
        return this;
    }

    /**
     * Holds the profile itself; its strings are private with getters and chaining setters, while
     * the four lists are also public fields.
     */
    public static class studentInforVO implements Parcelable {
        //电话
        private String mobile;
        //地区
        private String area;
        //头像
        private String img;
        //邮箱
        private String email;
        //名字
        private String name;
        //新头像
        private String photo;
        private String imagePhoto;

        //奖项
        public List<studentAwardList> studentAwardList = new ArrayList<studentAwardList>();
        //证书
        public List<studentCertificateList> studentCertificateList = new ArrayList<studentCertificateList>();
        //教育经历
        public List<studentEducationList> studentEducationList = new ArrayList<studentEducationList>();
        //工作经历
        public List<studentWorkList> studentWorkList = new ArrayList<studentWorkList>();

        /**
         * Field initializers run before this body. The seven strings mobile through imagePhoto
         * are read first, then the four lists replace the empty ArrayLists.
         */
        public studentInforVO(Parcel in) {
            // The seven strings come first because writeToParcel writes them before any list; they
            // must match the write order one for one, or, for example, area would receive the
            // value written as mobile.
            mobile = in.readString();
            area = in.readString();
            img = in.readString();
            email = in.readString();
            name = in.readString();
            photo = in.readString();
            imagePhoto = in.readString();
            // The list fields share their element class names, so each CREATOR is reached
            // through a cast, which names the class rather than the field.
            studentAwardList = in.createTypedArrayList(((studentAwardList) null).CREATOR);
            // A list written as null comes back as null here, replacing the empty default, so code
            // reading an unparceled profile cannot rely on the lists being non-null.
            studentCertificateList = in.createTypedArrayList(((studentCertificateList) null).CREATOR);
            studentEducationList = in.createTypedArrayList(((studentEducationList) null).CREATOR);
            studentWorkList = in.createTypedArrayList(((studentWorkList) null).CREATOR);
        }

        /**
         * Keeps the empty list defaults and leaves every string null.
         */
        public studentInforVO() {
        }

        /**
         * Assigns the caller's list reference directly, so the bean and the caller share one list
         * afterwards.
         */
        public studentInforVO setStudentWorkList(List<StudentInforBean.studentInforVO.studentWorkList> studentWorkList) {
            this.studentWorkList = studentWorkList;
            return this;
        }


        public String getArea() {
            return area;
        }

        public String getEmail() {
            return email;
        }

        public String getImagePhoto() {
            return imagePhoto;
        }

        public String getImg() {
            return img;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getPhoto() {
            return photo;
        }

        /**
         * Returns the stored list itself; adding or removing entries through it changes what
         * writeToParcel later writes.
         */
        public List<StudentInforBean.studentInforVO.studentAwardList> getStudentAwardList() {
            return studentAwardList;
        }

        public List<StudentInforBean.studentInforVO.studentCertificateList> getStudentCertificateList() {
            return studentCertificateList;
        }

        public List<StudentInforBean.studentInforVO.studentEducationList> getStudentEducationList() {
            return studentEducationList;
        }

        public List<StudentInforBean.studentInforVO.studentWorkList> getStudentWorkList() {
            return studentWorkList;
        }


        public studentInforVO setArea(String area) {
            this.area = area;
            return this;
        }

        public studentInforVO setEmail(String email) {
            this.email = email;
            return this;
        }

        public studentInforVO setImagePhoto(String imagePhoto) {
            this.imagePhoto = imagePhoto;
            return this;
        }

        public studentInforVO setImg(String img) {
            this.img = img;
            return this;
        }

        public studentInforVO setMobile(String mobile) {
            this.mobile = mobile;
            return this;
        }

        public studentInforVO setName(String name) {
            this.name = name;
            return this;
        }

        public studentInforVO setPhoto(String photo) {
            this.photo = photo;
            return this;
        }

        /**
         * Replaces the award list with the given reference; passing null leaves the getter
         * returning null and makes writeTypedList write a count of -1.
         */
        public studentInforVO setStudentAwardList(List<StudentInforBean.studentInforVO.studentAwardList> studentAwardList) {
            this.studentAwardList = studentAwardList;
            return this;
        }


        /**
         * Zero means the parceled data carries no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The string order is mobile, area, img, email, name, photo, imagePhoto.
            dest.writeString(this.mobile);
            dest.writeString(this.area);
            dest.writeString(this.img);
            dest.writeString(this.email);
            dest.writeString(this.name);
            dest.writeString(this.photo);
            dest.writeString(this.imagePhoto);
            // The lists follow the strings in the order award, certificate, education, work; the
            // constructor's createTypedArrayList calls use the same order, so reordering either
            // side would hand award data to the certificate CREATOR, and so on.
            dest.writeTypedList(this.studentAwardList);
            dest.writeTypedList(this.studentCertificateList);
            dest.writeTypedList(this.studentEducationList);
            dest.writeTypedList(this.studentWorkList);
        }

        public studentInforVO setStudentCertificateList(List<StudentInforBean.studentInforVO.studentCertificateList> studentCertificateList) {
            this.studentCertificateList = studentCertificateList;
            return this;
        }

        public studentInforVO setStudentEducationList(List<StudentInforBean.studentInforVO.studentEducationList> studentEducationList) {
            this.studentEducationList = studentEducationList;
            return this;
        }

        /**
         * Found by name when a studentInforVO is read from a Parcel, for example through
         * readParcelable.
         */
        public static final Creator<studentInforVO> CREATOR = new Creator<studentInforVO>() {
            @Override
            public studentInforVO createFromParcel(Parcel source) {
                // Delegates to the Parcel constructor, which reads the strings and then all four
                // lists.
                return new studentInforVO(source);
            }

            @Override
            public studentInforVO[] newArray(int size) {
                return new studentInforVO[size];
            }
        };

        /**
         * A work-history entry that parcels six strings as id, position, dateStart, dateEnd,
         * companyName, describe; this order differs from the five-string WorkListBean in the other
         * response beans, so the two formats are not interchangeable.
         */
        public static class studentWorkList implements Parcelable {
            private String id;
            private String position;
            private String dateStart;
            private String dateEnd;
            private String companyName;
            private String describe;


            /**
             * Reads in exactly the order writeToParcel writes: id first, describe last.
             */
            public studentWorkList(Parcel in) {
                id = in.readString();
                position = in.readString();
                dateStart = in.readString();
                dateEnd = in.readString();
                companyName = in.readString();
                describe = in.readString();
            }

            /**
             * Used when building entries in code, followed by the chaining setters.
             */
            public studentWorkList() {
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getDateEnd() {
                return dateEnd;
            }

            public String getDateStart() {
                return dateStart;
            }

            public String getDescribe() {
                return describe;
            }

            public String getId() {
                return id;
            }

            public String getPosition() {
                return position;
            }


            /**
             * Each setter returns this, so an entry can be built in one expression such as new
             * studentWorkList().setId(a).setPosition(b).
             */
            public StudentInforBean.studentInforVO.studentWorkList setCompanyName(String companyName) {
                this.companyName = companyName;
                return this;
            }

            public StudentInforBean.studentInforVO.studentWorkList setDateEnd(String dateEnd) {
                this.dateEnd = dateEnd;
                return this;
            }

            public StudentInforBean.studentInforVO.studentWorkList setDateStart(String dateStart) {
                this.dateStart = dateStart;
                return this;
            }

            public StudentInforBean.studentInforVO.studentWorkList setDescribe(String describe) {
                this.describe = describe;
                return this;
            }

            public StudentInforBean.studentInforVO.studentWorkList setId(String id) {
                this.id = id;
                return this;
            }

            public StudentInforBean.studentInforVO.studentWorkList setPosition(String position) {
                this.position = position;
                return this;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes six strings, in the same order the Parcel constructor above reads them.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.id);
                dest.writeString(this.position);
                dest.writeString(this.dateStart);
                dest.writeString(this.dateEnd);
                dest.writeString(this.companyName);
                dest.writeString(this.describe);
            }

            /**
             * Passed by studentInforVO's Parcel constructor to rebuild each work entry.
             */
            public static final Creator<studentWorkList> CREATOR = new Creator<studentWorkList>() {
                @Override
                public studentWorkList createFromParcel(Parcel source) {
                    return new studentWorkList(source);
                }

                @Override
                public studentWorkList[] newArray(int size) {
                    return new studentWorkList[size];
                }
            };
        }

        /**
         * An education entry of six strings; its parcel order puts dateEnd before dateStart.
         */
        public static class studentEducationList implements Parcelable {
            private String id;
            private String recordOfSchool;
            private String dateEnd;
            private String dateStart;
            private String schoolName;
            private String major;

            /**
             * Reads the six strings in the order writeToParcel below writes them.
             */
            public studentEducationList(Parcel in) {
                id = in.readString();
                recordOfSchool = in.readString();
                // dateEnd is read before dateStart, matching the write order; changing only one
                // side would swap the two dates on every round trip.
                dateEnd = in.readString();
                dateStart = in.readString();
                schoolName = in.readString();
                major = in.readString();
            }

            /**
             * No-arg constructor for building entries with the chaining setters.
             */
            public studentEducationList() {
            }

            public String getDateEnd() {
                return dateEnd;
            }

            public String getDateStart() {
                return dateStart;
            }

            public String getId() {
                return id;
            }

            public String getMajor() {
                return major;
            }

            public String getRecordOfSchool() {
                return recordOfSchool;
            }

            public String getSchoolName() {
                return schoolName;
            }

            public StudentInforBean.studentInforVO.studentEducationList setDateEnd(String dateEnd) {
                this.dateEnd = dateEnd;
                return this;
            }

            public StudentInforBean.studentInforVO.studentEducationList setDateStart(String dateStart) {
                this.dateStart = dateStart;
                return this;
            }

            public StudentInforBean.studentInforVO.studentEducationList setId(String id) {
                this.id = id;
                return this;
            }

            public StudentInforBean.studentInforVO.studentEducationList setMajor(String major) {
                this.major = major;
                return this;
            }

            public StudentInforBean.studentInforVO.studentEducationList setRecordOfSchool(String recordOfSchool) {
                this.recordOfSchool = recordOfSchool;
                return this;
            }

            public StudentInforBean.studentInforVO.studentEducationList setSchoolName(String schoolName) {
                this.schoolName = schoolName;
                return this;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.id);
                dest.writeString(this.recordOfSchool);
                dest.writeString(this.dateEnd);
                dest.writeString(this.dateStart);
                dest.writeString(this.schoolName);
                dest.writeString(this.major);
            }

            /**
             * Used to rebuild each entry of studentEducationList.
             */
            public static final Creator<studentEducationList> CREATOR = new Creator<studentEducationList>() {
                @Override
                public studentEducationList createFromParcel(Parcel source) {
                    return new studentEducationList(source);
                }

                @Override
                public studentEducationList[] newArray(int size) {
                    return new studentEducationList[size];
                }
            };
        }

        /**
         * A certificate entry with id, name and getDate, parceled in that order.
         */
        public static class studentCertificateList implements Parcelable {
            private String id;
            private String name;
            private String getDate;

            /**
             * Reads three strings; an entry written with a null name still fills its slot, since
             * writeString encodes null and readString returns null.
             */
            public studentCertificateList(Parcel in) {
                id = in.readString();
                name = in.readString();
                getDate = in.readString();
            }

            public studentCertificateList() {
            }

            public String getGetDate() {
                return getDate;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            /**
             * A chaining setter like the others in this file; the field it sets is the one
             * returned by getGetDate.
             */
            public StudentInforBean.studentInforVO.studentCertificateList setGetDate(String getDate) {
                this.getDate = getDate;
                return this;
            }

            public StudentInforBean.studentInforVO.studentCertificateList setId(String id) {
                this.id = id;
                return this;
            }

            public StudentInforBean.studentInforVO.studentCertificateList setName(String name) {
                this.name = name;
                return this;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.id);
                dest.writeString(this.name);
                dest.writeString(this.getDate);
            }

            /**
             * Supplied, through the cast in studentInforVO's Parcel constructor, to
             * createTypedArrayList for the certificate list.
             */
            public static final Creator<studentCertificateList> CREATOR = new Creator<studentCertificateList>() {
                @Override
                public studentCertificateList createFromParcel(Parcel source) {
                    return new studentCertificateList(source);
                }

                @Override
                public studentCertificateList[] newArray(int size) {
                    return new studentCertificateList[size];
                }
            };
        }

        /**
         * An award entry whose fields and three-string parcel format match studentCertificateList,
         * but it has its own CREATOR, so the two lists are read back as separate element types.
         */
        public static class studentAwardList implements Parcelable {
            private String id;
            private String name;
            private String getDate;

            /**
             * Reads id, name and getDate in the order used by writeToParcel below.
             */
            public studentAwardList(Parcel in) {
                id = in.readString();
                name = in.readString();
                getDate = in.readString();
            }

            public studentAwardList() {
            }

            public String getGetDate() {
                return getDate;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            /**
             * Returns this so an award can be filled in one chained expression.
             */
            public StudentInforBean.studentInforVO.studentAwardList setGetDate(String getDate) {
                this.getDate = getDate;
                return this;
            }

            public StudentInforBean.studentInforVO.studentAwardList setId(String id) {
                this.id = id;
                return this;
            }

            public StudentInforBean.studentInforVO.studentAwardList setName(String name) {
                this.name = name;
                return this;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the same three strings as studentCertificateList.writeToParcel; the type of
             * each list element is decided by which CREATOR the reader passes, not by anything
             * stored in these bytes.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.id);
                dest.writeString(this.name);
                dest.writeString(this.getDate);
            }

            /**
             * Used for the studentAwardList field, the first list read after the seven strings.
             */
            public static final Creator<studentAwardList> CREATOR = new Creator<studentAwardList>() {
                @Override
                public studentAwardList createFromParcel(Parcel source) {
                    return new studentAwardList(source);
                }

                @Override
                public studentAwardList[] newArray(int size) {
                    return new studentAwardList[size];
                }
            };
        }
    }
}
