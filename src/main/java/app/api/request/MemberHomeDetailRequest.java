/*
 * Request for member/memberHome/myHomeInfor carrying only an id; MemberHomeInfoRequest uses the
 * same path and also has a type.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class MemberHomeDetailRequest implements IRequestApi {

    private String id;

    public String getId() {
        return id;
    }

    public MemberHomeDetailRequest setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String getApi() {
        return "member/memberHome/myHomeInfor";
    }
}
