/*
 * Holds the member's share details (name, mobile, and strings for the image and contact fields)
 * plus an isSync value, and names the path that updates them. Each setter stores one String and
 * returns this, so all five values chain in one expression. Any field left unset stays null, and
 * nothing here checks the values.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 修改会员分享信息
 */
public final class MemberShareInfoUpdateRequest implements IRequestApi {

    /**
     * isSync is a String rather than a boolean, so the flag is stored as whatever text the caller
     * passes and is never converted to true or false here.
     */
    private String isSync;
    private String memberErweima;
    private String memberMobile;
    private String memberName;
    private String memberWenxin;

    public String getIsSync() {
        return isSync;
    }

    public String getMemberErweima() {
        return memberErweima;
    }

    public String getMemberMobile() {
        return memberMobile;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMemberWenxin() {
        return memberWenxin;
    }

    public MemberShareInfoUpdateRequest setIsSync(String isSync) {
        this.isSync = isSync;
        return this;
    }

    public MemberShareInfoUpdateRequest setMemberErweima(String memberErweima) {
        this.memberErweima = memberErweima;
        return this;
    }

    public MemberShareInfoUpdateRequest setMemberMobile(String memberMobile) {
        this.memberMobile = memberMobile;
        return this;
    }

    public MemberShareInfoUpdateRequest setMemberName(String memberName) {
        this.memberName = memberName;
        return this;
    }

    public MemberShareInfoUpdateRequest setMemberWenxin(String memberWenxin) {
        this.memberWenxin = memberWenxin;
        return this;
    }

    @Override
    public String getApi() {
        return "member/memberShareInfor/memberShareInforUpdate";
    }
}
