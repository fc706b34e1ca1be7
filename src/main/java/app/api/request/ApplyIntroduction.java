package app.api.request;

import e.m.c.i.c_2;

/**
 * Carries only typeId. The path below does not embed it.
 */
public final class ApplyIntroduction implements c_2 {

    private String typeId;

    public String getTypeId() {
        return typeId;
    }

    public ApplyIntroduction setTypeId(String typeId) {
        this.typeId = typeId;
        return this;
    }

    @Override
    public String c() {
        return "new/classifyApply/getApplyIntroduction";
    }
}
