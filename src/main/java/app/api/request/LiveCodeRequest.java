/*
 * Sends a live-session id to the path that returns a live code; the id is stored by a chained
 * setter.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 视频直播Code
 */
public final class LiveCodeRequest implements IRequestApi {

    private String id;

    public String getId() {
        return id;
    }

    public LiveCodeRequest setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String getApi() {
        return "school/live/getLiveCode";
    }
}
