/*
 * Targets new/toolsort/addUseNumByType with one type string; setType returns this so it can be
 * chained onto construction.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class AddUseNumRequest implements IRequestApi{

    private String type;

    public String getType() {
        return type;
    }

    public AddUseNumRequest setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public String getApi() {
        return "new/toolsort/addUseNumByType";
    }
}
