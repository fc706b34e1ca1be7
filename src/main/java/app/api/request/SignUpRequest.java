/*
 * Assembles the sign-up order request from two ids (classifyId and typeId), three lists of
 * string-to-string maps, and two nested holders, RegisterInfo and SignInfo. The holders are built
 * separately and attached with setRegister and setSignInfor. Every setter, in the outer and nested
 * classes, stores its argument as given and returns this, so a whole request can be written as one
 * chained expression. Lists and nested objects are kept by reference, so changes made to them
 * after attaching still show in this request. No field is required by the class, and anything
 * unset stays null.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

import java.util.HashMap;
import java.util.List;

public final class SignUpRequest implements IRequestApi {

    private String classifyId;
    /**
     * Each list element is one HashMap of String keys to String values. This class imposes no
     * keys, so their names are whatever the caller puts in.
     */
    private List<HashMap<String, String>> curriculumList;
    /**
     * Third map list beside curriculumList and subjectList, exposed through getMList and setMList
     * with a capital M.
     */
    private List<HashMap<String, String>> mList;
    /**
     * Nested holder attached whole; a null here means no RegisterInfo was set.
     */
    private RegisterInfo register;
    /**
     * Field spelled signInfor, matching its getter and setter names.
     */
    private SignInfo signInfor;
    private List<HashMap<String, String>> subjectList;
    private String typeId;

    public String getClassifyId() {
        return classifyId;
    }

    public List<HashMap<String, String>> getCurriculumList() {
        return curriculumList;
    }

    public RegisterInfo getRegister() {
        return register;
    }

    public SignInfo getSignInfor() {
        return signInfor;
    }

    public List<HashMap<String, String>> getSubjectList() {
        return subjectList;
    }

    public String getTypeId() {
        return typeId;
    }

    /**
     * Named getMList rather than getmList, so the accessor name and the field name mList differ in
     * case.
     */
    public List<HashMap<String, String>> getMList() {
        return mList;
    }

    public SignUpRequest setClassifyId(String classifyId) {
        this.classifyId = classifyId;
        return this;
    }

    /**
     * Stores the caller's list itself, so adding maps to it afterwards also adds them to this
     * request.
     */
    public SignUpRequest setCurriculumList(List<HashMap<String, String>> curriculumList) {
        this.curriculumList = curriculumList;
        return this;
    }

    /**
     * Replaces any earlier RegisterInfo. The object passed in can still be changed by the caller
     * after this call.
     */
    public SignUpRequest setRegister(RegisterInfo register) {
        this.register = register;
        return this;
    }

    public SignUpRequest setSignInfor(SignInfo signInfor) {
        this.signInfor = signInfor;
        return this;
    }

    public SignUpRequest setSubjectList(List<HashMap<String, String>> subjectList) {
        this.subjectList = subjectList;
        return this;
    }

    public SignUpRequest setTypeId(String typeId) {
        this.typeId = typeId;
        return this;
    }

    public SignUpRequest setMList(List<HashMap<String, String>> mList) {
        this.mList = mList;
        return this;
    }

    @Override
    public String getApi() {
        return "new/authentication/order/signUp";
    }

    /**
     * Static nested holder for registration details: two name fields, contact data, identity
     * document, sex and location. All are Strings with setters that return this.
     */
    public static class RegisterInfo {

        /**
         * areaRegister, emailRegister and mobileRegister are separate from SignInfo's area, email
         * and mobile, and the two holders share no state.
         */
        private String areaRegister;
        private String city;
        /**
         * documentType and idCode are plain strings; this class does not check that the code fits
         * the document type.
         */
        private String documentType;
        private String emailRegister;
        private String idCode;
        private String mobileRegister;
        /**
         * nameEn and nameZh are separate fields, so setting one leaves the other null.
         */
        private String nameEn;
        private String nameZh;
        private String province;
        private String region;
        /**
         * sex is a free-form String, not an enum, so any value passes through unchanged.
         */
        private String sex;
        /**
         * Location is split into province, city, region and site, each independent and unchecked.
         */
        private String site;

        public String getAreaRegister() {
            return areaRegister;
        }

        public String getCity() {
            return city;
        }

        public String getDocumentType() {
            return documentType;
        }

        public String getEmailRegister() {
            return emailRegister;
        }

        public String getIdCode() {
            return idCode;
        }

        public String getMobileRegister() {
            return mobileRegister;
        }

        public String getNameEn() {
            return nameEn;
        }

        public String getNameZh() {
            return nameZh;
        }

        public String getProvince() {
            return province;
        }

        public String getRegion() {
            return region;
        }

        public String getSex() {
            return sex;
        }

        public String getSite() {
            return site;
        }

        public RegisterInfo setAreaRegister(String areaRegister) {
            this.areaRegister = areaRegister;
            return this;
        }

        public RegisterInfo setCity(String city) {
            this.city = city;
            return this;
        }

        public RegisterInfo setDocumentType(String documentType) {
            this.documentType = documentType;
            return this;
        }

        public RegisterInfo setEmailRegister(String emailRegister) {
            this.emailRegister = emailRegister;
            return this;
        }

        public RegisterInfo setIdCode(String idCode) {
            this.idCode = idCode;
            return this;
        }

        public RegisterInfo setMobileRegister(String mobileRegister) {
            this.mobileRegister = mobileRegister;
            return this;
        }

        public RegisterInfo setNameEn(String nameEn) {
            this.nameEn = nameEn;
            return this;
        }

        public RegisterInfo setNameZh(String nameZh) {
            this.nameZh = nameZh;
            return this;
        }

        public RegisterInfo setProvince(String province) {
            this.province = province;
            return this;
        }

        public RegisterInfo setRegion(String region) {
            this.region = region;
            return this;
        }

        public RegisterInfo setSex(String sex) {
            this.sex = sex;
            return this;
        }

        public RegisterInfo setSite(String site) {
            this.site = site;
            return this;
        }
    }

    /**
     * Static nested holder for contact and location data, attached with setSignInfor. Unlike
     * RegisterInfo, it has an id field and a plain name.
     */
    public static class SignInfo {

        private String area;
        private String city;
        private String email;
        /**
         * This id belongs to the holder alone and is distinct from classifyId and typeId on the
         * outer request.
         */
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

        /**
         * Each setter overwrites one field and returns this, so area, city and the rest can be
         * chained in any order.
         */
        public SignInfo setArea(String area) {
            this.area = area;
            return this;
        }

        public SignInfo setCity(String city) {
            this.city = city;
            return this;
        }

        public SignInfo setEmail(String email) {
            this.email = email;
            return this;
        }

        public SignInfo setId(String id) {
            this.id = id;
            return this;
        }

        public SignInfo setMobile(String mobile) {
            this.mobile = mobile;
            return this;
        }

        public SignInfo setName(String name) {
            this.name = name;
            return this;
        }

        public SignInfo setProvince(String province) {
            this.province = province;
            return this;
        }

        public SignInfo setRegion(String region) {
            this.region = region;
            return this;
        }

        public SignInfo setSite(String site) {
            this.site = site;
            return this;
        }
    }
}
