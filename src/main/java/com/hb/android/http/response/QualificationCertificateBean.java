/*
 * Carries a qualification-certificate record: six strings (id, typeId, name, email, audit, remark)
 * and a list of work entries, wrapped in an outer object with one getter and setter. The record
 * and each work entry are Parcelable. The record writes its strings and then the list through
 * writeTypedList, and its Parcel constructor reads them in the same order, rebuilding every list
 * element through WorkListBean.CREATOR. The fields and parcel layout match GetApplyBean's record
 * exactly, but the two sets of classes are separate, so a change to one format has to be copied by
 * hand to keep them alike.
 */
package com.hb.android.http.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Not Parcelable itself; its field stays null until the setter assigns it.
 */
public final class QualificationCertificateBean {

    private AuthenticationClassifyApplyVOBean authenticationClassifyApplyVO;

    public AuthenticationClassifyApplyVOBean getAuthenticationClassifyApplyVO() {
        return authenticationClassifyApplyVO;
    }

    public void setAuthenticationClassifyApplyVO(AuthenticationClassifyApplyVOBean authenticationClassifyApplyVO) {
        this.authenticationClassifyApplyVO = authenticationClassifyApplyVO;
    }

    /**
     * Can only be created from a Parcel, through CREATOR or this class's Parcel constructor; there
     * is no no-arg constructor.
     */
    public static class AuthenticationClassifyApplyVOBean implements Parcelable {

        private String audit;
        private String email;
        private String id;
        private String name;
        private String remark;
        private String typeId;
        /**
         * Null is allowed: it is parceled as a count of -1 and comes back as null rather than an
         * empty list.
         */
        private List<WorkListBean> workList;

        public String getAudit() {
            return audit;
        }

        public void setAudit(String audit) {
            this.audit = audit;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public List<WorkListBean> getWorkList() {
            return workList;
        }

        /**
         * Stores the given list reference, so later changes to the caller's list show up in this
         * record.
         */
        public void setWorkList(List<WorkListBean> workList) {
            this.workList = workList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order is id, typeId, name, email, audit, remark, workList. The Parcel constructor
            // reads in this exact order, so any added or moved field must change in both methods
            // together.
            dest.writeString(this.id);
            dest.writeString(this.typeId);
            dest.writeString(this.name);
            dest.writeString(this.email);
            dest.writeString(this.audit);
            dest.writeString(this.remark);
            // Emits the list size followed by each element, delegating each element's bytes to
            // WorkListBean.writeToParcel.
            dest.writeTypedList(this.workList);
        }

        /**
         * Mirrors writeToParcel; a record with three work entries is rebuilt by reading six
         * strings, the count 3, and three WorkListBean payloads.
         */
        public AuthenticationClassifyApplyVOBean(Parcel in) {
            this.id = in.readString();
            this.typeId = in.readString();
            this.name = in.readString();
            this.email = in.readString();
            this.audit = in.readString();
            this.remark = in.readString();
            this.workList = in.createTypedArrayList(WorkListBean.CREATOR);
        }

        /**
         * Found by name during unparceling; newArray below only allocates a null-filled array of
         * the given length.
         */
        public static final Creator<AuthenticationClassifyApplyVOBean> CREATOR = new Creator<AuthenticationClassifyApplyVOBean>() {
            @Override
            public AuthenticationClassifyApplyVOBean createFromParcel(Parcel source) {
                return new AuthenticationClassifyApplyVOBean(source);
            }

            @Override
            public AuthenticationClassifyApplyVOBean[] newArray(int size) {
                return new AuthenticationClassifyApplyVOBean[size];
            }
        };

        /**
         * A work entry whose format is five strings: companyName, dateEnd, dateStart, describe,
         * position.
         */
        public static class WorkListBean implements Parcelable{

            private String companyName;
            private String dateEnd;
            private String dateStart;
            private String describe;
            private String position;

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getDateEnd() {
                return dateEnd;
            }

            public void setDateEnd(String dateEnd) {
                this.dateEnd = dateEnd;
            }

            public String getDateStart() {
                return dateStart;
            }

            public void setDateStart(String dateStart) {
                this.dateStart = dateStart;
            }

            public String getDescribe() {
                return describe;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            /**
             * Returns 0 because the flattened data contains no file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.companyName);
                dest.writeString(this.dateEnd);
                dest.writeString(this.dateStart);
                dest.writeString(this.describe);
                dest.writeString(this.position);
            }

            /**
             * Allows building entries in code and filling them with setters.
             */
            public WorkListBean() {
            }

            /**
             * Must read in the writeToParcel order above; any mismatch shifts later strings into
             * the wrong fields.
             */
            public WorkListBean(Parcel in) {
                this.companyName = in.readString();
                this.dateEnd = in.readString();
                this.dateStart = in.readString();
                this.describe = in.readString();
                this.position = in.readString();
            }

            /**
             * Passed to createTypedArrayList by the record's Parcel constructor.
             */
            public static final Creator<WorkListBean> CREATOR = new Creator<WorkListBean>() {
                @Override
                public WorkListBean createFromParcel(Parcel source) {
                    return new WorkListBean(source);
                }

                @Override
                public WorkListBean[] newArray(int size) {
                    return new WorkListBean[size];
                }
            };
        }
    }
}
