/*
 * Names the fixed path for member sign-in information; the class has no fields.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 会员签到信息
 */
public final class MemberSignInRequest implements IRequestApi {

    @Override
    public String getApi() {
        return "member/signIn/MemberSignInInfor";
    }
}
