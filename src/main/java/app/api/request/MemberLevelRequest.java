package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 * No fields; getApi() returns a fixed path string.
 */
public final class MemberLevelRequest implements IRequestApi {

    @Override
    public String getApi() {
        return "member/getMemberLevel";
    }
}
