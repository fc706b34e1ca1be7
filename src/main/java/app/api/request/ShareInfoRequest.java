package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 * Fieldless request whose getApi returns a constant path string.
 */
public final class ShareInfoRequest implements IRequestApi {

    @Override
    public String getApi() {
        return "member/memberShareInfor/getInfor";
    }
}
