package app.api.request;

import e.m.c.i.c_2;

/**
 *    desc   : 认证列表
 */
public final class AuthenticationListRequest implements c_2 {

    /**
     * No fields; only the fixed path below identifies this request.
     */
    @Override
    public String c() {
        return "new/authenticationCommon/getAuthenticationList";
    }
}
