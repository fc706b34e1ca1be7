/*
 * Describes the call for the senior and super membership prices. It sends no parameters, only the
 * path.
 */
package e.core.app.http.api;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 获取高级 / 超级会员价格信息
 */
public final class MemberPriceRequest implements IRequestApi {

    @Override
    public String getApi() {
        return "new/memberCenter/memberBuyTypeNew";
    }
}
