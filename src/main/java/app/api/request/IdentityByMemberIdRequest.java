/*
 * Names the fixed path for identity details by member; the class has no fields.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 认证详情
 */
public final class IdentityByMemberIdRequest implements IRequestApi {

    @Override
    public String getApi() {
        return "my/identity/findIdentityByMemberId";
    }
}
