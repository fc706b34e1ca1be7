/*
 * Fieldless request whose getApi supplies new/home/welfare/homeWelfareList and nothing more.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class WelfareListRequest implements IRequestApi {

    @Override
    public String getApi() {
        return "new/home/welfare/homeWelfareList";
    }
}
