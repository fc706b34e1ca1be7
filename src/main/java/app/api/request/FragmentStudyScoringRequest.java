/*
 * Request for the fragment study scoring path that holds id, name and type strings. Each is set
 * through a setter that returns this, so all three can be filled in one chained call.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class FragmentStudyScoringRequest implements IRequestApi {

    /**
     * All three strings start null and are stored exactly as passed, with no check on the value of
     * type.
     */
    private String id;
    private String name;
    private String type;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public FragmentStudyScoringRequest setId(String id) {
        this.id = id;
        return this;
    }

    public FragmentStudyScoringRequest setName(String name) {
        this.name = name;
        return this;
    }

    public FragmentStudyScoringRequest setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public String getApi() {
        return "new/professionalIndex/fragmentStudyScoring";
    }
}
