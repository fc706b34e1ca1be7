package app.api.request;

import e.m.c.i.c_2;

/**
 * The type is a free String, null until set, and no value is checked here.
 */
public final class CommonContentRequest implements c_2 {

    private String type;

    public String getType() {
        return type;
    }

    public CommonContentRequest setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public String c() {
        return "new/sys/getCommonContent";
    }
}
