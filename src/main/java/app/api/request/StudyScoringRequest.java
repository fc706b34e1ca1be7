/*
 * Sends an id and a name to new/professionalIndex/systematicStudyScoring. Both strings are null
 * until set, and the two setters return this so the request can be filled in one expression.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class StudyScoringRequest implements IRequestApi{

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public StudyScoringRequest setId(String id) {
        this.id = id;
        return this;
    }

    public StudyScoringRequest setName(String name) {
        this.name = name;
        return this;
    }

    @Override
    public String getApi() {
        return "new/professionalIndex/systematicStudyScoring";
    }
}
