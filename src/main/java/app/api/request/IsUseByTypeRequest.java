/*
 * Request for the use-by-type check path carrying one type string. setType stores it unchecked and
 * returns this for chaining.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class IsUseByTypeRequest implements IRequestApi {
    private String type;

    public String getType() {
        return type;
    }

    public IsUseByTypeRequest setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public String getApi() {
        return "new/toolsort/isUseByType";
    }
}
