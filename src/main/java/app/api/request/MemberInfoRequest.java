package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 * No fields, so the path from c() is the whole content.
 */
public final class MemberInfoRequest implements IRequestApi {

    @Override
    public String getApi() {
        return "my/home/memberInforNew";
    }
}
