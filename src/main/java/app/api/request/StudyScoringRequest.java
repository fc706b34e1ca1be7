package app.api.request;

import e.m.c.i.c_2;

/**
 * id and name are separate Strings. Setting one never derives or checks the other.
 */
public final class StudyScoringRequest implements c_2{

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
    public String c() {
        return "new/professionalIndex/systematicStudyScoring";
    }
}
