package app.api.request;

import e.m.c.i.c_2;

/**
 * positionType is a free String, null until set. Setters return this so calls can be chained.
 */
public final class ComPosterListRequest implements c_2 {
    private String positionType;

    public String getPositionType() {
        return positionType;
    }

    public ComPosterListRequest setPositionType(String positionType) {
        this.positionType = positionType;
        return this;
    }

    @Override
    public String c() {
        return "new/sys/appFindComPosterList";
    }
}
