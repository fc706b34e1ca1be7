/*
 * Holds the fields returned by a login call as flat strings, with getters and setters that each
 * return the bean, so a caller can fill it in one chain.
 */
package com.hb.android.http.response;

/**
*    desc   : 登录
*/
public final class LoginBean {

    /**
     * None of the fields is checked or defaulted, so a response that leaves one out leaves it
     * null, and callers must guard each read.
     */
    private String goStatus;
    private String goType;
    private String goTypeId;
    private String key;
    /**
     * memberLevel is a string, so level comparisons work on text unless the caller parses it
     * first.
     */
    private String memberLevel;
    private String mobileFlag;
    private String  passFlag;
    /**
     * time is stored as text; it is not parsed into a date or number here, so any comparison or
     * expiry logic must convert it first.
     */
    private String time;
    private String uid;

    public String getGoStatus() {
        return goStatus;
    }

    public String getGoType() {
        return goType;
    }

    public String getGoTypeId() {
        return goTypeId;
    }

    public String getKey() {
        return key;
    }

    public String getMemberLevel() {
        return memberLevel;
    }

    public String getMobileFlag() {
        return mobileFlag;
    }

    public String getPassFlag() {
        return passFlag;
    }

    public String getTime() {
        return time;
    }

    public String getUid() {
        return uid;
    }

    public LoginBean setGoStatus(String goStatus) {
        this.goStatus = goStatus;
        return this;
    }

    public LoginBean setGoType(String goType) {
        this.goType = goType;
        return this;
    }

    public LoginBean setGoTypeId(String goTypeId) {
        this.goTypeId = goTypeId;
        return this;
    }

    public LoginBean setKey(String key) {
        this.key = key;
        return this;
    }

    public LoginBean setMemberLevel(String memberLevel) {
        this.memberLevel = memberLevel;
        return this;
    }

    public LoginBean setMobileFlag(String mobileFlag) {
        this.mobileFlag = mobileFlag;
        return this;
    }

    public LoginBean setPassFlag(String passFlag) {
        this.passFlag = passFlag;
        return this;
    }

    public LoginBean setTime(String time) {
        this.time = time;
        return this;
    }

    public LoginBean setUid(String uid) {
        this.uid = uid;
        return this;
    }
}
