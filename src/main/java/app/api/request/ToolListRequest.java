/*
 * Fieldless request that only names the new/toolsort/appFindToolList path.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class ToolListRequest implements IRequestApi{

    @Override
    public String getApi() {
        return "new/toolsort/appFindToolList";
    }
}
