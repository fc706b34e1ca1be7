/*
 * Sends a short-video id to the home short-video detail path; the id is set by a chained setter.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 短视频详情
 */
public final class ShortVideoViewRequest implements IRequestApi {

    private String id;

    public String getId() {
        return id;
    }

    public ShortVideoViewRequest setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String getApi() {
        return "new/home/shortVideo/homeShortVideoView";
    }
}
