/*
 * Models one trainee row in a trainee list as 27 flat String fields. These cover the trainee's own
 * profile and contact data, a set of 0/1 role and membership flags, and the linked teacher's data
 * under teacher-prefixed names. Every setter returns this for chaining. No method validates,
 * converts or derives anything, so a field stays null until it is set.
 */
package com.hb.android.http.response;

/**
 *    desc   : 学员列表
 */

public final class TraineeListBean {

    private String area;//地区
    /**
     * Kept as raw text; no set of audit values is defined here, so callers decide what each value
     * means.
     */
    private String audit;//审核状态
    private String email;//邮箱
    /**
     * Only the trainee's own id; the teacher's id is held separately in teacherId, so the two name
     * different people.
     */
    private String id;//学员id
    private String img;
    private String introduction;//介绍
    /**
     * The four role flags are independent Strings; nothing stops more than one being "1" at once,
     * so a caller checking roles has to test each flag on its own.
     */
    private String isExpert;//是否专家  0 : 否   1 : 是
    private String isLecturer;//是否讲师  0 : 否   1 : 是
    private String isStudent;//是否学员  0 : 否   1 : 是
    private String isTeacher;//是否老师  0 : 否   1 : 是
    /**
     * A count carried as text; it needs Integer.parseInt or similar before arithmetic, and that
     * throws NumberFormatException on null or non-numeric input, e.g. "12" parses to 12 but ""
     * fails.
     */
    private String likesNum;//赞数
    /**
     * Same 0/1 text convention as the role flags; compare with "1".equals(memberLevel) so a null
     * value reads as false instead of throwing.
     */
    private String memberLevel;//是否正式  0 : 否   1 : 是
    private String mobile;//手机号
    private String name;//真实姓名
    private String photo;//头像
    private String py;
    private String result;
    private String sendEmail;//是否邮寄
    private String sendFile;
    private String sendImg;
    /**
     * A String like the other flags, so reading it as a yes/no means comparing its text, and null
     * matches neither value.
     */
    private String teacherEvaluate;//自己是否已点赞
    /**
     * Set independently of teacherName, teacherPhoto and the other teacher fields; nothing in this
     * class keeps them consistent with one another.
     */
    private String teacherId;//老师id
    private String teacherIntroduction;//老师介绍
    private String teacherName;//老师名称
    private String teacherPhoto;//老师头像
    private String teacherTitle;//老师职位
    private String title;//职位

    /**
     * Getters return the stored String unchanged, including null for any field never set; no
     * defaults are supplied.
     */
    public String getArea() {
        return area;
    }

    public String getAudit() {
        return audit;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getIsExpert() {
        return isExpert;
    }

    public String getIsLecturer() {
        return isLecturer;
    }

    public String getIsStudent() {
        return isStudent;
    }

    public String getIsTeacher() {
        return isTeacher;
    }

    public String getLikesNum() {
        return likesNum;
    }

    public String getMemberLevel() {
        return memberLevel;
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

    public String getPy() {
        return py;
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

    public String getTeacherEvaluate() {
        return teacherEvaluate;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getTeacherIntroduction() {
        return teacherIntroduction;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherPhoto() {
        return teacherPhoto;
    }

    public String getTeacherTitle() {
        return teacherTitle;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Each setter returns this, so a row can be built in one chain such as new
     * TraineeListBean().setId("7").setName("A").setIsStudent("1").
     */
    public com.hb.android.http.response.TraineeListBean setArea(String area) {
        this.area = area;
        return this;
    }

    public com.hb.android.http.response.TraineeListBean setAudit(String audit) {
        this.audit = audit;
        return this;
    }

    public com.hb.android.http.response.TraineeListBean setEmail(String email) {
        this.email = email;
        return this;
    }

    public com.hb.android.http.response.TraineeListBean setId(String id) {
        this.id = id;
        return this;
    }

    public com.hb.android.http.response.TraineeListBean setImg(String img) {
        this.img = img;
        return this;
    }

    public com.hb.android.http.response.TraineeListBean setIntroduction(String introduction) {
        this.introduction = introduction;
        return this;
    }

    /**
     * Accepts any String; nothing limits the value to "0" or "1", so a typo is stored as given.
     */
    public com.hb.android.http.response.TraineeListBean setIsExpert(String isExpert) {
        this.isExpert = isExpert;
        return this;
    }

    public com.hb.android.http.response.TraineeListBean setIsLecturer(String isLecturer) {
        this.isLecturer = isLecturer;
        return this;
    }

    public com.hb.android.http.response.TraineeListBean setIsStudent(String isStudent) {
        this.isStudent = isStudent;
        return this;
    }

    public com.hb.android.http.response.TraineeListBean setIsTeacher(String isTeacher) {
        this.isTeacher = isTeacher;
        return this;
    }

    /**
     * No numeric check: setLikesNum("abc") is stored as given and fails only later, when a caller
     * parses it.
     */
    public com.hb.android.http.response.TraineeListBean setLikesNum(String likesNum) {
        this.likesNum = likesNum;
        return this;
    }

    public com.hb.android.http.response.TraineeListBean setMemberLevel(String memberLevel) {
        this.memberLevel = memberLevel;
        return this;
    }

    public com.hb.android.http.response.TraineeListBean setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public com.hb.android.http.response.TraineeListBean setName(String name) {
        this.name = name;
        return this;
    }

    public com.hb.android.http.response.TraineeListBean setPhoto(String photo) {
        this.photo = photo;
        return this;
    }

    public com.hb.android.http.response.TraineeListBean setPy(String py) {
        this.py = py;
        return this;
    }

    public com.hb.android.http.response.TraineeListBean setResult(String result) {
        this.result = result;
        return this;
    }

    public com.hb.android.http.response.TraineeListBean setSendEmail(String sendEmail) {
        this.sendEmail = sendEmail;
        return this;
    }

    public com.hb.android.http.response.TraineeListBean setSendFile(String sendFile) {
        this.sendFile = sendFile;
        return this;
    }

    public com.hb.android.http.response.TraineeListBean setSendImg(String sendImg) {
        this.sendImg = sendImg;
        return this;
    }

    public com.hb.android.http.response.TraineeListBean setTeacherEvaluate(String teacherEvaluate) {
        this.teacherEvaluate = teacherEvaluate;
        return this;
    }

    /**
     * Replaces only the id; the teacher's name, photo, title and introduction keep their previous
     * values unless set as well.
     */
    public com.hb.android.http.response.TraineeListBean setTeacherId(String teacherId) {
        this.teacherId = teacherId;
        return this;
    }

    public com.hb.android.http.response.TraineeListBean setTeacherIntroduction(String teacherIntroduction) {
        this.teacherIntroduction = teacherIntroduction;
        return this;
    }

    public com.hb.android.http.response.TraineeListBean setTeacherName(String teacherName) {
        this.teacherName = teacherName;
        return this;
    }

    public com.hb.android.http.response.TraineeListBean setTeacherPhoto(String teacherPhoto) {
        this.teacherPhoto = teacherPhoto;
        return this;
    }

    public com.hb.android.http.response.TraineeListBean setTeacherTitle(String teacherTitle) {
        this.teacherTitle = teacherTitle;
        return this;
    }

    public com.hb.android.http.response.TraineeListBean setTitle(String title) {
        this.title = title;
        return this;
    }
}
