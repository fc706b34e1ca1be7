/*
 * Parameterless request for the address at the mall order endpoint.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class GetAddress implements IRequestApi {


    @Override
    public String getApi() {
        return "mall/order/getAddress";
    }
}
