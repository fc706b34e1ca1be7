package app.api.request;

import e.m.c.i.c_2;

public final class IsUseByTypeRequest implements c_2 {
    /**
     * type is a free String, and no allowed values are checked here.
     */
    private String type;

    public String getType() {
        return type;
    }

    public IsUseByTypeRequest setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public String c() {
        return "new/toolsort/isUseByType";
    }
}
