/*
 * Carries one type string for the getCommonContent path, stored unchanged by a setter that returns
 * this request.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class CommonContentRequest implements IRequestApi {

    private String type;

    public String getType() {
        return type;
    }

    public CommonContentRequest setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public String getApi() {
        return "new/sys/getCommonContent";
    }
}
