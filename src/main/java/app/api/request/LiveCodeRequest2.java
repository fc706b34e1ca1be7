/*
 * Request whose getApi returns the school live getCode path, carrying one string id set by a
 * chaining setter.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class LiveCodeRequest2 implements IRequestApi {

    private String id;

    public String getId() {
        return id;
    }

    public LiveCodeRequest2 setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String getApi() {
        return "/school/live/getCode";
    }
}
