package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 * Carries one id, and getApi() always returns the same fixed path.
 */
public final class WorkEthicsDetailRequest implements IRequestApi {

    private String id;

    public String getId() {
        return id;
    }

    public WorkEthicsDetailRequest setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String getApi() {
        return "new/authenticationCommon/findWorkEthicsDetail";
    }
}
