/*
 * Names the fixed path that reports whether the invitation code is open; the class has no fields.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 邀请码是否开放接口
 */
public final class InvitationFlagRequest implements IRequestApi {

    @Override
    public String getApi() {
        return "new/forlogin/getInvitationFlag";
    }
}
