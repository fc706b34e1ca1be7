/*
 * Pairs an id with an openid string for the path from getApi(). Both are set through chained
 * setters and read back through getters.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class OpenidBindRequest implements IRequestApi {
    private String id;
    private String openid;

    public String getId() {
        return this.id;
    }

    public String getOpenid() {
        return this.openid;
    }

    public OpenidBindRequest setId(String id) {
        this.id = id;
        return this;
    }

    public OpenidBindRequest setOpenid(String openid) {
        this.openid = openid;
        return this;
    }

    @Override
    public String getApi() {
        return "my/income/bindingOpenid";
    }
}
