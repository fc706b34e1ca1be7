/*
 * Request for poster information looked up by a single ID, set through a chained setter. An unset
 * ID stays null.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class ComPosterInfo implements IRequestApi {

    private String id;

    public String getId() {
        return id;
    }

    public ComPosterInfo setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String getApi() {
        return "new/sys/appFindComPosterInfor";
    }
}
