/*
 * Parameterless request whose only behaviour is naming the school/search/getBasicDataNew path.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class BasicSearchDataRequest implements IRequestApi {

    @Override
    public String getApi() {
        return "school/search/getBasicDataNew";
    }
}
