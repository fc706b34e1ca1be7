package app.api.request;

import e.m.c.i.c_2;

/**
 * Carries only typeId, which stays null until set.
 */
public final class GetClassifyApply implements c_2 {
    private String typeId;

    public String getTypeId() {
        return typeId;
    }

    public GetClassifyApply setTypeId(String typeId) {
        this.typeId = typeId;
        return this;
    }

    @Override
    public String c() {
        return "new/classifyApply/getApply";
    }
}
