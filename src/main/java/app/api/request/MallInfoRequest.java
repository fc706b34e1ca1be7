/*
 * Request for member/memberMall/getMallInfo with a single string id, null until setId is called;
 * setId returns this.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class MallInfoRequest implements IRequestApi {

    private String id;

    public String getId() {
        return id;
    }

    public MallInfoRequest setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String getApi() {
        return "member/memberMall/getMallInfo";
    }
}
