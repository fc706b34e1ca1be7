/*
 * Collects a teacher application for the applyForTeacherByData path. It holds contact and image
 * strings plus four lists, for awards, certificates, education and work, whose element types come
 * from TeacherInforBean, and every field is set through a setter that returns this. The four
 * static nested classes EducationItem, AwardItem, CertificateItem and WorkItem are separate
 * chaining holders with their own string fields. The outer lists are typed on TeacherInforBean's
 * nested types, so they hold those objects rather than the classes declared here.
 */
package app.api.request;

import com.hb.android.http.response.TeacherInforBean;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public final class TeacherApplyRequest implements IRequestApi {

    private String area;
    private String email;
    /**
     * imagePhoto, img and photo are three independent strings. Nothing here links them or checks
     * one against another.
     */
    private String imagePhoto;
    private String img;
    private String mobile;
    private String name;
    private String photo;

    /**
     * Each list field stays null until its setter runs, and its getter returns that null as it is,
     * so any code reading the lists must handle null as well as an empty list.
     */
    private List<TeacherInforBean.teacherInforVO.teacherAwardList> teacherAwardList;
    private List<TeacherInforBean.teacherInforVO.teacherCertificateList> teacherCertificateList;
    private List<TeacherInforBean.teacherInforVO.teacherEducationList> teacherEducationList;
    private List<TeacherInforBean.teacherInforVO.teacherWorkList> teacherWorkList;

    private String type;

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

    public List<TeacherInforBean.teacherInforVO.teacherAwardList> getTeacherAwardList() {
        return teacherAwardList;
    }

    public List<TeacherInforBean.teacherInforVO.teacherCertificateList> getTeacherCertificateList() {
        return teacherCertificateList;
    }

    public List<TeacherInforBean.teacherInforVO.teacherEducationList> getTeacherEducationList() {
        return teacherEducationList;
    }

    public List<TeacherInforBean.teacherInforVO.teacherWorkList> getTeacherWorkList() {
        return teacherWorkList;
    }

    public String getType() {
        return type;
    }

    public TeacherApplyRequest setArea(String area) {
        this.area = area;
        return this;
    }

    public TeacherApplyRequest setEmail(String email) {
        this.email = email;
        return this;
    }

    public TeacherApplyRequest setImagePhoto(String imagePhoto) {
        this.imagePhoto = imagePhoto;
        return this;
    }

    public TeacherApplyRequest setImg(String img) {
        this.img = img;
        return this;
    }

    public TeacherApplyRequest setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public TeacherApplyRequest setName(String name) {
        this.name = name;
        return this;
    }

    public TeacherApplyRequest setPhoto(String photo) {
        this.photo = photo;
        return this;
    }

    /**
     * The setter keeps the caller's list reference, so adding to or clearing that list afterwards
     * changes what this request holds.
     */
    public TeacherApplyRequest setTeacherAwardList(List<TeacherInforBean.teacherInforVO.teacherAwardList> teacherAwardList) {
        this.teacherAwardList = teacherAwardList;
        return this;
    }

    public TeacherApplyRequest setTeacherCertificateList(List<TeacherInforBean.teacherInforVO.teacherCertificateList> teacherCertificateList) {
        this.teacherCertificateList = teacherCertificateList;
        return this;
    }

    public TeacherApplyRequest setTeacherEducationList(List<TeacherInforBean.teacherInforVO.teacherEducationList> teacherEducationList) {
        this.teacherEducationList = teacherEducationList;
        return this;
    }

    public TeacherApplyRequest setTeacherWorkList(List<TeacherInforBean.teacherInforVO.teacherWorkList> teacherWorkList) {
        this.teacherWorkList = teacherWorkList;
        return this;
    }

    public TeacherApplyRequest setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public String getApi() {
        return "school/teacher/applyForTeacherByData";
    }

    /**
     * Groups one education entry as six strings. dateStart and dateEnd are plain strings with no
     * parsing or ordering check, so an end date earlier than the start date is kept as given.
     */
    public static class EducationItem {

        private String dateEnd;
        private String dateStart;
        private String id;
        private String major;
        private String recordOfSchool;
        private String schoolName;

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
         * Each setter returns this item, so an entry can be built in one chain, for example new
         * EducationItem().setSchoolName(a).setMajor(b), leaving unset fields null.
         */
        public EducationItem setDateEnd(String dateEnd) {
            this.dateEnd = dateEnd;
            return this;
        }

        public EducationItem setDateStart(String dateStart) {
            this.dateStart = dateStart;
            return this;
        }

        public EducationItem setId(String id) {
            this.id = id;
            return this;
        }

        public EducationItem setMajor(String major) {
            this.major = major;
            return this;
        }

        public EducationItem setRecordOfSchool(String recordOfSchool) {
            this.recordOfSchool = recordOfSchool;
            return this;
        }

        public EducationItem setSchoolName(String schoolName) {
            this.schoolName = schoolName;
            return this;
        }
    }

    /**
     * Holds an award's name, id and date. The date field is itself called getDate, which is why
     * its accessor reads getGetDate.
     */
    public static class AwardItem {

        private String getDate;
        private String id;
        private String name;

        public String getGetDate() {
            return getDate;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public AwardItem setGetDate(String getDate) {
            this.getDate = getDate;
            return this;
        }

        public AwardItem setId(String id) {
            this.id = id;
            return this;
        }

        public AwardItem setName(String name) {
            this.name = name;
            return this;
        }
    }

    /**
     * Has the same three fields and accessors as AwardItem but is a distinct type, so a
     * CertificateItem cannot stand in where an AwardItem is expected.
     */
    public static class CertificateItem {

        private String getDate;
        private String id;
        private String name;

        public String getGetDate() {
            return getDate;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public CertificateItem setGetDate(String getDate) {
            this.getDate = getDate;
            return this;
        }

        public CertificateItem setId(String id) {
            this.id = id;
            return this;
        }

        public CertificateItem setName(String name) {
            this.name = name;
            return this;
        }
    }

    /**
     * Holds one work entry. describe is free text and, like the two dates, is stored without any
     * length or format check.
     */
    public static class WorkItem {

        private String companyName;
        private String dateEnd;
        private String dateStart;
        private String describe;
        private String id;
        private String position;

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
         * Each setter returns this WorkItem, so the fields can be set in any order within one
         * chain, and any field left out stays null.
         */
        public WorkItem setCompanyName(String companyName) {
            this.companyName = companyName;
            return this;
        }

        public WorkItem setDateEnd(String dateEnd) {
            this.dateEnd = dateEnd;
            return this;
        }

        public WorkItem setDateStart(String dateStart) {
            this.dateStart = dateStart;
            return this;
        }

        public WorkItem setDescribe(String describe) {
            this.describe = describe;
            return this;
        }

        public WorkItem setId(String id) {
            this.id = id;
            return this;
        }

        public WorkItem setPosition(String position) {
            this.position = position;
            return this;
        }
    }
}
