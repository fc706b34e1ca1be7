/*
 * Fetches one live item from school/live/getDetails by id; setId returns this so construction and
 * the id fit in one expression.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class LiveDetailsRequest implements IRequestApi{

    private String id;

    public String getId() {
        return id;
    }

    public LiveDetailsRequest setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String getApi() {
        return "school/live/getDetails";
    }
}
