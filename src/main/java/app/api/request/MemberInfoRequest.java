package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 * No fields, so the path from getApi() is the whole content.
 */
public final class MemberInfoRequest implements IRequestApi {

    @Override
    public String getApi() {
        return "my/home/memberInforNew";
    }
}
