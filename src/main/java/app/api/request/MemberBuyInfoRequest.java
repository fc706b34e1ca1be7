/*
 * Names the fixed path for member purchase information; the class has no fields.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 会员购买信息
 */
public final class MemberBuyInfoRequest implements IRequestApi {

    @Override
    public String getApi() {
        return "new/buy/getMemberBuyInfor";
    }
}
