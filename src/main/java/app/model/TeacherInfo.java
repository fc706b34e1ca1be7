/*
 * Holds a flat set of String attributes for one record, from identity fields such as id, name and
 * mobile to flags like isTeacher and several medal values. Every setter returns this, so a record
 * can be filled in one chain, e.g. new TeacherInfo().setId(i).setName(n). No field is initialised
 * or validated, so each getter returns null until its setter runs.
 */
package app.model;

public final class TeacherInfo {

    private String area;
    private String audit;
    private String email;
    /**
     * id and teacherId are separate fields, as are name and teacherName, photo and teacherPhoto,
     * introduction and teacherIntroduction, and title and teacherTitle. Setting one of a pair
     * leaves the other unchanged.
     */
    private String id;
    /**
     * img, photo and teacherPhoto are independent image fields, and avatar below is another; none
     * is filled from the others.
     */
    private String img;
    private String introduction;
    /**
     * isExpert, isLecturer, isStudent and isTeacher are Strings, not booleans. Callers test them
     * by comparing text and must handle null.
     */
    private String isExpert;
    private String isLecturer;
    private String isStudent;
    private String isTeacher;
    /**
     * likesNum and memberLevel are kept as text, so numeric use needs parsing. Text order also
     * differs from numeric order: "100" sorts before "20".
     */
    private String likesNum;
    private String memberLevel;
    private String mobile;
    private String name;
    private String photo;
    private String py;
    private String result;
    private String sendEmail;
    private String sendFile;
    private String sendImg;
    private String teacherEvaluate;
    private String teacherId;
    private String teacherIntroduction;
    private String teacherName;
    private String teacherPhoto;
    private String teacherTitle;
    private String title;

    /**
     * getTitle is declared first but works like the other getters, returning the field as stored.
     */
    public String getTitle() {
        return title;
    }

    public TeacherInfo setArea(String area) {
        this.area = area;
        return this;
    }

    public TeacherInfo setAudit(String audit) {
        this.audit = audit;
        return this;
    }

    public TeacherInfo setEmail(String email) {
        this.email = email;
        return this;
    }

    public TeacherInfo setId(String id) {
        this.id = id;
        return this;
    }

    public TeacherInfo setImg(String img) {
        this.img = img;
        return this;
    }

    public TeacherInfo setIntroduction(String introduction) {
        this.introduction = introduction;
        return this;
    }

    public TeacherInfo setIsExpert(String isExpert) {
        this.isExpert = isExpert;
        return this;
    }

    public TeacherInfo setIsLecturer(String isLecturer) {
        this.isLecturer = isLecturer;
        return this;
    }

    public TeacherInfo setIsStudent(String isStudent) {
        this.isStudent = isStudent;
        return this;
    }

    public TeacherInfo setIsTeacher(String isTeacher) {
        this.isTeacher = isTeacher;
        return this;
    }

    public TeacherInfo setLikesNum(String likesNum) {
        this.likesNum = likesNum;
        return this;
    }

    public TeacherInfo setMemberLevel(String memberLevel) {
        this.memberLevel = memberLevel;
        return this;
    }

    public TeacherInfo setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public TeacherInfo setName(String name) {
        this.name = name;
        return this;
    }

    public TeacherInfo setPhoto(String photo) {
        this.photo = photo;
        return this;
    }

    public TeacherInfo setPy(String py) {
        this.py = py;
        return this;
    }

    public TeacherInfo setResult(String result) {
        this.result = result;
        return this;
    }

    public TeacherInfo setSendEmail(String sendEmail) {
        this.sendEmail = sendEmail;
        return this;
    }

    public TeacherInfo setSendFile(String sendFile) {
        this.sendFile = sendFile;
        return this;
    }

    public TeacherInfo setSendImg(String sendImg) {
        this.sendImg = sendImg;
        return this;
    }

    public TeacherInfo setTeacherEvaluate(String teacherEvaluate) {
        this.teacherEvaluate = teacherEvaluate;
        return this;
    }

    public TeacherInfo setTeacherId(String teacherId) {
        this.teacherId = teacherId;
        return this;
    }

    public TeacherInfo setTeacherIntroduction(String teacherIntroduction) {
        this.teacherIntroduction = teacherIntroduction;
        return this;
    }

    public TeacherInfo setTeacherName(String teacherName) {
        this.teacherName = teacherName;
        return this;
    }

    public TeacherInfo setTeacherPhoto(String teacherPhoto) {
        this.teacherPhoto = teacherPhoto;
        return this;
    }

    public String getArea() {
        return area;
    }

    public TeacherInfo setTeacherTitle(String teacherTitle) {
        this.teacherTitle = teacherTitle;
        return this;
    }

    public String getAudit() {
        return audit;
    }

    public TeacherInfo setTitle(String title) {
        this.title = title;
        return this;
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

    /**
     * Second group of fields, declared after the first group's accessors; they start null like the
     * rest.
     */
    private String avatar;
    private String background;
    private String honor;
    private String jdTitle;
    /**
     * vipLevel is a String separate from memberLevel; neither is computed from the other.
     */
    private String vipLevel;
    /**
     * The four medal fields are independent Strings, each with its own getter and a chainable
     * setter.
     */
    private String xyMedal;
    private String dsMedal;
    private String jsMedal;
    private String zjMedal;

    public String getAvatar() {
        return avatar;
    }

    public String getBackground() {
        return background;
    }

    public String getHonor() {
        return honor;
    }

    public String getJdTitle() {
        return jdTitle;
    }

    /**
     * Returns this like every setter in this class, so it can sit anywhere in a chain.
     */
    public TeacherInfo setAvatar(String avatar) {
        this.avatar = avatar;
        return this;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public TeacherInfo setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
        return this;
    }

    public String getXyMedal() {
        return xyMedal;
    }

    public TeacherInfo setXyMedal(String xyMedal) {
        this.xyMedal = xyMedal;
        return this;
    }

    public String getDsMedal() {
        return dsMedal;
    }

    public TeacherInfo setDsMedal(String dsMedal) {
        this.dsMedal = dsMedal;
        return this;
    }

    public String getJsMedal() {
        return jsMedal;
    }

    public TeacherInfo setJsMedal(String jsMedal) {
        this.jsMedal = jsMedal;
        return this;
    }

    public String getZjMedal() {
        return zjMedal;
    }

    public TeacherInfo setZjMedal(String zjMedal) {
        this.zjMedal = zjMedal;
        return this;
    }
}
