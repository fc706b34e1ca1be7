/*
 * Names the fixed path for member page information; the class has no fields.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 获取会员页面信息
 */
public final class MemberBuyTypeNewRequest implements IRequestApi {

    @Override
    public String getApi() {
        return "new/memberCenter/memberBuyTypeNew";
    }
}
