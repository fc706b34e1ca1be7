/*
 * Parameterless request for the rights comparison data; only the endpoint path is supplied.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class RightsComparison  implements IRequestApi {
    @Override
    public String getApi() {
        return "new/buy/getRightsComparison";
    }
}
