/*
 * Request for member/memberHome/myHomeInfor with string id and type set by chaining setters. It
 * shares its path with MemberHomeDetailRequest and differs only by the extra type field.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class MemberHomeInfoRequest implements IRequestApi {

    private String id;
    private String type;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public MemberHomeInfoRequest setId(String id) {
        this.id = id;
        return this;
    }

    public MemberHomeInfoRequest setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public String getApi() {
        return "member/memberHome/myHomeInfor";
    }
}
