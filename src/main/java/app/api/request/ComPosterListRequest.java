/*
 * Carries a single positionType string for the appFindComPosterList path. The setter stores it
 * unchanged and returns this request, so it can be chained.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class ComPosterListRequest implements IRequestApi {
    private String positionType;

    public String getPositionType() {
        return positionType;
    }

    public ComPosterListRequest setPositionType(String positionType) {
        this.positionType = positionType;
        return this;
    }

    @Override
    public String getApi() {
        return "new/sys/appFindComPosterList";
    }
}
