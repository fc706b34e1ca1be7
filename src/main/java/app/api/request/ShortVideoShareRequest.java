/*
 * Request for new/home/shortVideo/homeShortVideoShare with string id and type. Both are null until
 * set, and the setters return this so the two can be set in one expression.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class ShortVideoShareRequest implements IRequestApi {

    private String id;
    private String type;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public ShortVideoShareRequest setId(String id) {
        this.id = id;
        return this;
    }

    public ShortVideoShareRequest setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public String getApi() {
        return "new/home/shortVideo/homeShortVideoShare";
    }
}
