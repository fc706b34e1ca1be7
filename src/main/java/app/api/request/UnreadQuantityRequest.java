package app.api.request;

import com.hjq.http.config.IRequestApi;

//未读消息数量
public final class UnreadQuantityRequest implements IRequestApi {
    /**
     * No fields, so the request is defined only by the path from getApi().
     */
    @Override
    public String getApi() {
        return "new/customer/unReadQuantity";
    }
}
