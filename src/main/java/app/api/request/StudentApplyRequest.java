/*
 * Packages a student's application as a request object for the HTTP library. getApi names the
 * server path, and the fields set here are what the library reads into the request. Contact
 * details, area and three image strings are plain strings. Education, work, certificate and award
 * entries travel as lists whose element types come from StudentInforBean.studentInforVO. Every
 * setter stores its argument and returns this, so a caller can fill the whole request in one chain
 * before submitting it, and the four nested classes follow the same pattern for single entries.
 */
package app.api.request;

import com.hb.android.http.response.StudentInforBean;
import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 * 申请报名
 */
public final class StudentApplyRequest implements IRequestApi {

    /**
     * Stored exactly as given; nothing here checks or trims it.
     */
    private String area;
    /**
     * Null until setStudentAwardList runs. The list reference itself is kept, so entries the
     * caller adds to that list afterwards become part of this request too.
     */
    private List<StudentInforBean.studentInforVO.studentAwardList> studentAwardList;
    /**
     * imagePhoto, photo and img are three independent strings. None is derived from another, so
     * each one the request needs must be set on its own.
     */
    private String imagePhoto;
    private String photo;
    private String img;
    /**
     * Kept as a String, so leading zeros and a leading plus sign survive unchanged.
     */
    private String mobile;
    private String name;
/**
 * Certificate entries, held by reference like the other lists; null when never set.
 */
private List<StudentInforBean.studentInforVO.studentCertificateList> studentCertificateList;
    private String email;
    /**
     * Education entries whose element type is
     * StudentInforBean.studentInforVO.studentEducationList, so the caller builds items of that
     * type.
     */
    private List<StudentInforBean.studentInforVO.studentEducationList> studentEducationList;
    /**
     * Work entries, stored and returned by reference with no copy.
     */
    private List<StudentInforBean.studentInforVO.studentWorkList> studentWorkList;

    /**
     * Getters return the field as stored with no default, so any unset field reads as null.
     */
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
     * Returns the same list object that was set, so changes made through it alter this request.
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

    /**
     * Each setter overwrites the field and returns this; calling one twice keeps only the second
     * value.
     */
    public StudentApplyRequest setArea(String area) {
        this.area = area;
        return this;
    }

    public StudentApplyRequest setEmail(String email) {
        this.email = email;
        return this;
    }

    public StudentApplyRequest setImagePhoto(String imagePhoto) {
        this.imagePhoto = imagePhoto;
        return this;
    }

    public StudentApplyRequest setImg(String img) {
        this.img = img;
        return this;
    }


    public StudentApplyRequest setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public StudentApplyRequest setName(String name) {
        this.name = name;
        return this;
    }

    public StudentApplyRequest setPhoto(String photo) {
        this.photo = photo;
        return this;
    }

    /**
     * Replaces the whole list rather than appending to it; passing null clears it.
     */
    public StudentApplyRequest setStudentAwardList(List<StudentInforBean.studentInforVO.studentAwardList> studentAwardList) {
        this.studentAwardList = studentAwardList;
        return this;
    }

    public StudentApplyRequest setStudentCertificateList(List<StudentInforBean.studentInforVO.studentCertificateList> studentCertificateList) {
        this.studentCertificateList = studentCertificateList;
        return this;
    }

    public StudentApplyRequest setStudentEducationList(List<StudentInforBean.studentInforVO.studentEducationList> studentEducationList) {
        this.studentEducationList = studentEducationList;
        return this;
    }

    public StudentApplyRequest setStudentWorkList(List<StudentInforBean.studentInforVO.studentWorkList> studentWorkList) {
        this.studentWorkList = studentWorkList;
        return this;
    }

    /**
     * Relative endpoint path, which the HTTP library resolves against its configured server when
     * the request is sent.
     */
    @Override
    public String getApi() {
        return "school/student/applyForStudentByData";
    }

    /**
     * 教育经历
     */
    public static class StudentEducation {
        /**
         * 毕业时间
         */
        private String dateEnd;
        /**
         * 入学时间
         */
        private String dateStart;
        /**
         * id
         */
        private String id;
        /**
         * 专业名
         */
        private String major;
        /**
         * 学历
         */
        private String recordOfSchool;
        /**
         * 学校名
         */
        private String schoolName;

        /**
         * Explicit no-argument constructor. An entry starts with every field null and is filled
         * through the chained setters.
         */
        public StudentEducation() {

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

        /**
         * Dates are raw strings; nothing checks their format or that dateStart comes before
         * dateEnd.
         */
        public StudentEducation setDateEnd(String dateEnd) {
            this.dateEnd = dateEnd;
            return this;
        }

        public StudentEducation setDateStart(String dateStart) {
            this.dateStart = dateStart;
            return this;
        }

        /**
         * id is a string, and leaving it unset keeps it null.
         */
        public StudentEducation setId(String id) {
            this.id = id;
            return this;
        }

        public StudentEducation setMajor(String major) {
            this.major = major;
            return this;
        }

        public StudentEducation setRecordOfSchool(String recordOfSchool) {
            this.recordOfSchool = recordOfSchool;
            return this;
        }

        public StudentEducation setSchoolName(String schoolName) {
            this.schoolName = schoolName;
            return this;
        }
    }

    /**
     * 工作经历
     */
    public static class StudentWork {
        /**
         * 公司名
         */
        private String companyName;
        /**
         * 离任日期
         */
        private String dateEnd;
        /**
         * 就任日期
         */
        private String dateStart;
        /**
         * 内容
         */
        private String describe;
        /**
         * id
         */
        private String id;
        /**
         * 就任职位
         */
        private String position;

        /**
         * StudentWork declares no constructor, so Java supplies the default one and every field
         * starts as null.
         */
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

        public StudentWork setCompanyName(String companyName) {
            this.companyName = companyName;
            return this;
        }

        public StudentWork setDateEnd(String dateEnd) {
            this.dateEnd = dateEnd;
            return this;
        }

        /**
         * Start and end dates are kept as independent strings with no ordering check.
         */
        public StudentWork setDateStart(String dateStart) {
            this.dateStart = dateStart;
            return this;
        }

        /**
         * Stores the free-text content of the entry unchanged and returns this like the other
         * setters.
         */
        public StudentWork setDescribe(String describe) {
            this.describe = describe;
            return this;
        }

        public StudentWork setId(String id) {
            this.id = id;
            return this;
        }

        public StudentWork setPosition(String position) {
            this.position = position;
            return this;
        }
    }

    /**
     * 证书
     */
    public static class StudentCertificate {
        /**
         * 时间
         */
        private String getDate;
        /**
         * id
         */
        private String id;
        /**
         * 证书名
         */
        private String name;

        /**
         * Accessor for the field getDate, which is why the name carries the prefix twice.
         */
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
         * Sets getDate and returns this, so new StudentCertificate().setGetDate(d).setName(n)
         * builds an entry in one expression.
         */
        public StudentCertificate setGetDate(String getDate) {
            this.getDate = getDate;
            return this;
        }

        public StudentCertificate setId(String id) {
            this.id = id;
            return this;
        }

        public StudentCertificate setName(String name) {
            this.name = name;
            return this;
        }
    }

    /**
     * 奖励荣誉
     */
    public static class StudentAward {
        /**
         * 时间
         */
        private String getDate;
        /**
         * id
         */
        private String id;
        /**
         * 奖励名
         */
        private String name;

        /**
         * Explicit no-argument constructor; all three fields start null until set.
         */
        public StudentAward() {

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
         * Chains the same way as StudentCertificate: each setter returns this, and the date stays
         * an unparsed string.
         */
        public StudentAward setGetDate(String getDate) {
            this.getDate = getDate;
            return this;
        }

        public StudentAward setId(String id) {
            this.id = id;
            return this;
        }

        public StudentAward setName(String name) {
            this.name = name;
            return this;
        }
    }
}
