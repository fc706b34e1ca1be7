/*
 * Carries a member's basic profile update: birthday, location, contact and display details, plus
 * key, time, uid and version values. All sixteen fields are Strings set through setters that
 * return this, so a whole update can be built in one chain. Nothing here checks the values or
 * fills defaults, and any field left unset stays null.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class MemberBasicUpdate implements IRequestApi {

    /**
     * birthday is a String, so its date format is whatever the caller supplies; no parsing happens
     * here.
     */
    private String birthday;
    private String city;
    private String email;
    private String img;
    /**
     * key, time, uid and version are supplied by the caller rather than computed here, so a
     * builder that omits them leaves them null.
     */
    private String key;
    private String language;
    /**
     * memberErweima and memberWenxin are two separate String values, and neither setter touches
     * the other.
     */
    private String memberErweima;
    private String memberWenxin;
    /**
     * nickName and realName are distinct fields, so setting one does not copy into the other.
     */
    private String nickName;
    /**
     * province, city and region are independent, and nothing here checks that they agree with each
     * other.
     */
    private String province;
    private String realName;
    private String region;
    private String sex;
    private String time;
    private String uid;
    private String version;


    public String getBirthday() {
        return birthday;
    }

    public String getCity() {
        return city;
    }

    public String getEmail() {
        return email;
    }

    public String getImg() {
        return img;
    }

    public String getKey() {
        return key;
    }

    public String getLanguage() {
        return language;
    }

    public String getMemberErweima() {
        return memberErweima;
    }

    public String getMemberWenxin() {
        return memberWenxin;
    }

    public String getNickName() {
        return nickName;
    }

    public String getProvince() {
        return province;
    }

    public String getRealName() {
        return realName;
    }

    public String getRegion() {
        return region;
    }

    public String getSex() {
        return sex;
    }

    public String getTime() {
        return time;
    }

    public String getUid() {
        return uid;
    }

    public String getVersion() {
        return version;
    }

    public MemberBasicUpdate setBirthday(String birthday) {
        this.birthday = birthday;
        return this;
    }

    public MemberBasicUpdate setCity(String city) {
        this.city = city;
        return this;
    }

    public MemberBasicUpdate setEmail(String email) {
        this.email = email;
        return this;
    }

    public MemberBasicUpdate setImg(String img) {
        this.img = img;
        return this;
    }

    public MemberBasicUpdate setKey(String key) {
        this.key = key;
        return this;
    }

    public MemberBasicUpdate setLanguage(String language) {
        this.language = language;
        return this;
    }

    public MemberBasicUpdate setMemberErweima(String memberErweima) {
        this.memberErweima = memberErweima;
        return this;
    }

    public MemberBasicUpdate setMemberWenxin(String memberWenxin) {
        this.memberWenxin = memberWenxin;
        return this;
    }

    public MemberBasicUpdate setNickName(String nickName) {
        this.nickName = nickName;
        return this;
    }

    public MemberBasicUpdate setProvince(String province) {
        this.province = province;
        return this;
    }

    public MemberBasicUpdate setRealName(String realName) {
        this.realName = realName;
        return this;
    }

    public MemberBasicUpdate setRegion(String region) {
        this.region = region;
        return this;
    }

    public MemberBasicUpdate setSex(String sex) {
        this.sex = sex;
        return this;
    }

    public MemberBasicUpdate setTime(String time) {
        this.time = time;
        return this;
    }

    public MemberBasicUpdate setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public MemberBasicUpdate setVersion(String version) {
        this.version = version;
        return this;
    }

    /**
     * The endpoint path is the same for every instance, whatever fields are filled.
     */
    @Override
    public String getApi() {
        return "member/memberBasicUpdate";
    }
}
