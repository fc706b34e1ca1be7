package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 * Carries no data, and getApi() returns the same path on every call.
 */
public final class MyTeamRequest implements IRequestApi {
    @Override
    public String getApi() {
        return "my/income/myTeamNew";
    }
}
