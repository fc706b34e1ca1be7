package app.api.request;

import e.m.c.i.c_2;

/**
 *    desc   : 认证详情
 */
public final class IdentityByMemberIdRequest implements c_2 {

    /**
     * No parameters; the path alone identifies this request.
     */
    @Override
    public String c() {
        return "my/identity/findIdentityByMemberId";
    }
}
