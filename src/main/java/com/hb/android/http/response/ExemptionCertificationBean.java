/*
 * Models an exemption-certification record: an outer holder with one authenticationExemptionVO,
 * which holds personal strings and four lists of work, education, certificate and award entries.
 * The outer holder is not Parcelable; the VO and each element class are. Each of these has a
 * Parcel constructor that mirrors its writeToParcel order, and a CREATOR that calls that
 * constructor. The VO writes its lists with writeTypedList and rebuilds them with
 * createTypedArrayList using each element class's CREATOR, so element records sit back to back in
 * the same Parcel. Most setters return this for chaining; a few return void.
 */
package com.hb.android.http.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ExemptionCertificationBean {

    /**
     * Public and mutable, null until set, and named the same as the nested class whose instance it
     * holds.
     */
    public authenticationExemptionVO authenticationExemptionVO;

    /**
     * Returns the held object itself, so changes made through it are visible from this holder.
     */
    public ExemptionCertificationBean.authenticationExemptionVO getAuthenticationExemptionVO() {
        return authenticationExemptionVO;
    }

    /**
     * Stores the argument as given, null included, and returns this holder for chaining.
     */
    public ExemptionCertificationBean setAuthenticationExemptionVO(ExemptionCertificationBean.authenticationExemptionVO authenticationExemptionVO) {
        this.authenticationExemptionVO = authenticationExemptionVO;
        return this;
    }

    /**
     * Only mobile, area, img, email, name and the four lists are read back from a Parcel; id,
     * imagePhoto, photo, audit, result and the send fields come back null after a round trip.
     */
    public static class authenticationExemptionVO implements Parcelable {

        private String id;
        private String area;
        private String email;

        private String name;
        private String imagePhoto;
        private String img;

        private String photo;
        private String mobile;

        private String audit;

        private String result;
        private String sendEmail;
        private String sendFile;
        private String sendImg;

        /**
         * The four lists start empty, so a new object returns empty lists rather than null. The
         * setters and the Parcel constructor replace these instances rather than filling them.
         */
        public List<authenticationExemptionAwardList> authenticationExemptionAwardList = new ArrayList<>();
        public List<authenticationExemptionCertificateList> authenticationExemptionCertificateList = new ArrayList<>();
        public List<authenticationExemptionEducationList> authenticationExemptionEducationList = new ArrayList<>();
        public List<authenticationExemptionWorkList> authenticationExemptionWorkList = new ArrayList<>();

        /**
         * Leaves every string null and every list empty; callers fill it through the setters.
         */
        public authenticationExemptionVO() {}

        /**
         * Returns the same object as the static CREATOR field.
         */
        public static Creator<authenticationExemptionVO> getCreator() {
            return CREATOR;
        }

        /**
         * Stores the caller's list object itself, not a copy, so later changes to that list show
         * here; passing null makes the getter return null.
         */
        public authenticationExemptionVO setAuthenticationExemptionCertificateList(List<authenticationExemptionCertificateList> authenticationExemptionCertificateList) {
            this.authenticationExemptionCertificateList = authenticationExemptionCertificateList;
            return this;
        }

        public authenticationExemptionVO setAuthenticationExemptionEducationList(List<authenticationExemptionEducationList> authenticationExemptionEducationList) {
            this.authenticationExemptionEducationList = authenticationExemptionEducationList;
            return this;
        }

        public authenticationExemptionVO setAuthenticationExemptionWorkList(List<authenticationExemptionWorkList> authenticationExemptionWorkList) {
            this.authenticationExemptionWorkList = authenticationExemptionWorkList;
            return this;
        }

        public authenticationExemptionVO setEmail(String email) {
            this.email = email;
            return this;
        }


        /**
         * setId, setResult, setSendEmail, setSendFile, setSendImg and setAudit return void, unlike
         * the other setters, so none of them can appear in a call chain.
         */
        public void setId(String id) {
            this.id = id;
        }


        public authenticationExemptionVO setImagePhoto(String imagePhoto) {
            this.imagePhoto = imagePhoto;
            return this;
        }


        public authenticationExemptionVO setImg(String img) {
            this.img = img;
            return this;
        }

        public authenticationExemptionVO setMobile(String mobile) {
            this.mobile = mobile;
            return this;
        }

        public authenticationExemptionVO setName(String name) {
            this.name = name;
            return this;
        }


        public authenticationExemptionVO setPhoto(String photo) {
            this.photo = photo;
            return this;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public void setSendEmail(String sendEmail) {
            this.sendEmail = sendEmail;
        }

        public void setSendFile(String sendFile) {
            this.sendFile = sendFile;
        }

        public void setSendImg(String sendImg) {
            this.sendImg = sendImg;
        }

        public String getArea() {
            return area;
        }

        public String getAudit() {
            return audit;
        }

        /**
         * The list getters return the stored list itself, so callers can add, remove or clear
         * entries in place without a setter.
         */
        public List<authenticationExemptionAwardList> getAuthenticationExemptionAwardList() {
            return authenticationExemptionAwardList;
        }

        public List<authenticationExemptionCertificateList> getAuthenticationExemptionCertificateList() {
            return authenticationExemptionCertificateList;
        }

        public List<authenticationExemptionEducationList> getAuthenticationExemptionEducationList() {
            return authenticationExemptionEducationList;
        }

        public List<authenticationExemptionWorkList> getAuthenticationExemptionWorkList() {
            return authenticationExemptionWorkList;
        }

        public String getEmail() {
            return email;
        }

        public String getId() {
            return id;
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

        public String getResult() {
            return result;
        }

        public String getSendEmail() {
            return sendEmail;
        }

        public String getSendFile() {
            return sendFile;
        }

        public String getSendImg() {
            return sendImg;
        }

        public authenticationExemptionVO setArea(String area) {
            this.area = area;
            return this;
        }

        /**
         * Zero means no file descriptors are written into the Parcel; the nested element classes
         * return 0 for the same reason.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The Parcel constructor reads these fields back in exactly this order;
            // reordering one side without the other swaps values between fields.
            dest.writeString(mobile);
            // area, img, email and name follow mobile as single strings; a null string is written
            // so that readString returns null for it.
            dest.writeString(area);
            dest.writeString(img);
            dest.writeString(email);
            dest.writeString(name);
            // writeTypedList writes the size and then each element through its own writeToParcel.
            // A null list is written as a marker that createTypedArrayList reads back as null, so
            // a null list stays null after the round trip. The four lists go out in the order
            // award, certificate, education, work.
            dest.writeTypedList(authenticationExemptionAwardList);
            dest.writeTypedList(authenticationExemptionCertificateList);
            dest.writeTypedList(authenticationExemptionEducationList);
            dest.writeTypedList(authenticationExemptionWorkList);
        }

        public void setAudit(String audit) {
            this.audit = audit;
        }

        public authenticationExemptionVO setAuthenticationExemptionAwardList(List<authenticationExemptionAwardList> authenticationExemptionAwardList) {
            this.authenticationExemptionAwardList = authenticationExemptionAwardList;
            return this;
        }

        /**
         * Parcel readers use this object to rebuild the VO; createFromParcel delegates to the
         * Parcel constructor, and newArray allocates an array of nulls for the requested size.
         */
        public static final Creator<authenticationExemptionVO> CREATOR = new Creator<authenticationExemptionVO>() {
            @Override
            public authenticationExemptionVO createFromParcel(Parcel in) {
                return new authenticationExemptionVO(in);
            }

            @Override
            public authenticationExemptionVO[] newArray(int size) {
                return new authenticationExemptionVO[size];
            }
        };

        /**
         * Reads mobile, area, img, email, name and the four lists in the order they were written;
         * every other string keeps its default null.
         */
        public authenticationExemptionVO(Parcel in) {
            mobile = in.readString();
            area = in.readString();
            img = in.readString();
            email = in.readString();
            name = in.readString();
            // The list fields share their element class names, so each CREATOR is reached
            // through a cast, which names the class rather than the field.
            authenticationExemptionAwardList = in.createTypedArrayList(((authenticationExemptionAwardList) null).CREATOR);
            authenticationExemptionCertificateList = in.createTypedArrayList(((authenticationExemptionCertificateList) null).CREATOR);
            authenticationExemptionEducationList = in.createTypedArrayList(((authenticationExemptionEducationList) null).CREATOR);
            authenticationExemptionWorkList = in.createTypedArrayList(((authenticationExemptionWorkList) null).CREATOR);
        }

        /**
         * One work-history entry of six strings, parcelled in the order id, position, dateStart,
         * dateEnd, companyName, describe.
         */
        public static class authenticationExemptionWorkList implements Parcelable {

            private String id;
            private String position;
            private String dateStart;
            private String dateEnd;
            private String companyName;
            private String describe;

            /**
             * Must read exactly as many strings, in the same order, as writeToParcel writes.
             * Entries in a list sit back to back, so one extra or missing read shifts every later
             * field and every following entry.
             */
            public authenticationExemptionWorkList(Parcel in) {
                id = in.readString();
                position = in.readString();
                dateStart = in.readString();
                dateEnd = in.readString();
                companyName = in.readString();
                describe = in.readString();
            }

            /**
             * Leaves all six fields null; entries built in code are filled through the chained
             * setters.
             */
            public authenticationExemptionWorkList() {}

            /**
             * Returns the same object as the static CREATOR field of this class.
             */
            public static Creator<authenticationExemptionWorkList> getCreator() {
                return CREATOR;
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
             * Each setter stores the value and returns this, so a whole entry can be built in one
             * chained expression.
             */
            public authenticationExemptionWorkList setCompanyName(String companyName) {
                this.companyName = companyName;
                return this;
            }

            public authenticationExemptionWorkList setDateEnd(String dateEnd) {
                this.dateEnd = dateEnd;
                return this;
            }

            public authenticationExemptionWorkList setDateStart(String dateStart) {
                this.dateStart = dateStart;
                return this;
            }

            public authenticationExemptionWorkList setDescribe(String describe) {
                this.describe = describe;
                return this;
            }

            public authenticationExemptionWorkList setId(String id) {
                this.id = id;
                return this;
            }

            public authenticationExemptionWorkList setPosition(String position) {
                this.position = position;
                return this;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Dates go out as plain strings; nothing here checks or converts their format.
                dest.writeString(id);
                dest.writeString(position);
                dest.writeString(dateStart);
                dest.writeString(dateEnd);
                dest.writeString(companyName);
                dest.writeString(describe);
            }

            /**
             * Used by createTypedArrayList when the VO rebuilds its work list; each call reads one
             * entry through the Parcel constructor.
             */
            public static final Creator<authenticationExemptionWorkList> CREATOR = new Creator<authenticationExemptionWorkList>() {
                @Override
                public authenticationExemptionWorkList createFromParcel(Parcel in) {
                    return new authenticationExemptionWorkList(in);
                }

                @Override
                public authenticationExemptionWorkList[] newArray(int size) {
                    return new authenticationExemptionWorkList[size];
                }
            };
        }

        /**
         * One education entry. Unlike the work entry, dateEnd comes before dateStart in both the
         * Parcel constructor and writeToParcel. Changing the order on only one side would swap the
         * two dates without any error.
         */
        public static class authenticationExemptionEducationList implements Parcelable {

            private String id;
            private String recordOfSchool;//最高学历
            private String dateEnd;
            private String dateStart;
            private String schoolName;
            private String major;//专业

            /**
             * Reads id, recordOfSchool, dateEnd, dateStart, schoolName and major, the same order
             * writeToParcel uses.
             */
            public authenticationExemptionEducationList(Parcel in) {
                id = in.readString();
                recordOfSchool = in.readString();
                dateEnd = in.readString();
                dateStart = in.readString();
                schoolName = in.readString();
                major = in.readString();
            }

            /**
             * Leaves all six fields null.
             */
            public authenticationExemptionEducationList() {}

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

            /**
             * Each setter returns this for chaining, like the work entry's setters.
             */
            public authenticationExemptionEducationList setDateEnd(String dateEnd) {
                this.dateEnd = dateEnd;
                return this;
            }

            public authenticationExemptionEducationList setDateStart(String dateStart) {
                this.dateStart = dateStart;
                return this;
            }

            public authenticationExemptionEducationList setId(String id) {
                this.id = id;
                return this;
            }

            public authenticationExemptionEducationList setMajor(String major) {
                this.major = major;
                return this;
            }

            public authenticationExemptionEducationList setRecordOfSchool(String recordOfSchool) {
                this.recordOfSchool = recordOfSchool;
                return this;
            }

            public authenticationExemptionEducationList setSchoolName(String schoolName) {
                this.schoolName = schoolName;
                return this;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Write order here must stay in step with the Parcel constructor; both put dateEnd
                // before dateStart.
                dest.writeString(id);
                dest.writeString(recordOfSchool);
                dest.writeString(dateEnd);
                dest.writeString(dateStart);
                dest.writeString(schoolName);
                dest.writeString(major);
            }

            /**
             * Used by createTypedArrayList when the VO rebuilds its education list, one entry per
             * call.
             */
            public static final Creator<authenticationExemptionEducationList> CREATOR = new Creator<authenticationExemptionEducationList>() {
                @Override
                public authenticationExemptionEducationList createFromParcel(Parcel in) {
                    return new authenticationExemptionEducationList(in);
                }

                @Override
                public authenticationExemptionEducationList[] newArray(int size) {
                    return new authenticationExemptionEducationList[size];
                }
            };
        }

        /**
         * One certificate entry of five strings. Because a field is named getDate, its accessor is
         * getGetDate and its setter setGetDate.
         */
        public static class authenticationExemptionCertificateList implements Parcelable {
            private String id;
            private String name;
            private String getDate;
            private String img;
            private String existid;

            /**
             * Reads id, name, getDate, img and existid in the order writeToParcel writes them;
             * both sides must change together.
             */
            public authenticationExemptionCertificateList(Parcel in) {
                id = in.readString();
                name = in.readString();
                getDate = in.readString();
                img = in.readString();
                existid = in.readString();
            }

            /**
             * Leaves all five fields null.
             */
            public authenticationExemptionCertificateList() {}

            public String getExistid() {
                return existid;
            }

            public String getGetDate() {
                return getDate;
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

            /**
             * Each setter returns this, so a certificate can be built in one chained expression.
             */
            public authenticationExemptionCertificateList setExistid(String existid) {
                this.existid = existid;
                return this;
            }

            public authenticationExemptionCertificateList setGetDate(String getDate) {
                this.getDate = getDate;
                return this;
            }

            public authenticationExemptionCertificateList setId(String id) {
                this.id = id;
                return this;
            }

            public authenticationExemptionCertificateList setImg(String img) {
                this.img = img;
                return this;
            }

            public authenticationExemptionCertificateList setName(String name) {
                this.name = name;
                return this;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Five strings per certificate; a list of n certificates adds 5 × n strings after
                // the list size.
                dest.writeString(id);
                dest.writeString(name);
                dest.writeString(getDate);
                dest.writeString(img);
                dest.writeString(existid);
            }

            /**
             * Used by createTypedArrayList when the VO rebuilds its certificate list.
             */
            public static final Creator<authenticationExemptionCertificateList> CREATOR = new Creator<authenticationExemptionCertificateList>() {
                @Override
                public authenticationExemptionCertificateList createFromParcel(Parcel in) {
                    return new authenticationExemptionCertificateList(in);
                }

                @Override
                public authenticationExemptionCertificateList[] newArray(int size) {
                    return new authenticationExemptionCertificateList[size];
                }
            };
        }

        /**
         * One award entry of three strings, parcelled as id, name, getDate: the same order as the
         * first three strings of a certificate entry, though each list is read back with its own
         * CREATOR.
         */
        public static class authenticationExemptionAwardList implements Parcelable {
            private String id;
            private String name;
            private String getDate;

            /**
             * Reads exactly three strings; an extra read would take the first string of the next
             * award, or of the next list.
             */
            public authenticationExemptionAwardList(Parcel in) {
                id = in.readString();
                name = in.readString();
                getDate = in.readString();
            }

            /**
             * Leaves all three fields null.
             */
            public authenticationExemptionAwardList() {}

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
             * Each setter returns this for chaining.
             */
            public authenticationExemptionAwardList setGetDate(String getDate) {
                this.getDate = getDate;
                return this;
            }

            public authenticationExemptionAwardList setId(String id) {
                this.id = id;
                return this;
            }

            public authenticationExemptionAwardList setName(String name) {
                this.name = name;
                return this;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Must match the constructor's order of id, name, getDate.
                dest.writeString(id);
                dest.writeString(name);
                dest.writeString(getDate);
            }

            /**
             * Used by createTypedArrayList when the VO rebuilds its award list, the first of the
             * four lists in the Parcel.
             */
            public static final Creator<authenticationExemptionAwardList> CREATOR = new Creator<authenticationExemptionAwardList>() {
                @Override
                public authenticationExemptionAwardList createFromParcel(Parcel in) {
                    return new authenticationExemptionAwardList(in);
                }

                @Override
                public authenticationExemptionAwardList[] newArray(int size) {
                    return new authenticationExemptionAwardList[size];
                }
            };
        }
    }
}
