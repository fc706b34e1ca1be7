/*
 * Records a share event at new/app/shareTracking/saveShareTracking with a name, an objectId, a
 * type and a jsonData payload, all strings filled by chained setters.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class SaveShareTrackingRequest implements IRequestApi{

    /**
     * jsonData is kept exactly as passed; the class neither builds nor checks JSON, so any JSON
     * text must be produced by the caller before setJsonData.
     */
    private String jsonData;
    private String name;
    private String objectId;
    private String type;

    public String getJsonData() {
        return jsonData;
    }

    public String getName() {
        return name;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getType() {
        return type;
    }

    public SaveShareTrackingRequest setJsonData(String jsonData) {
        this.jsonData = jsonData;
        return this;
    }

    public SaveShareTrackingRequest setName(String name) {
        this.name = name;
        return this;
    }

    public SaveShareTrackingRequest setObjectId(String objectId) {
        this.objectId = objectId;
        return this;
    }

    public SaveShareTrackingRequest setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public String getApi() {
        return "new/app/shareTracking/saveShareTracking";
    }
}
