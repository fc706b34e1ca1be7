package app.api.request;

import e.m.c.i.c_2;

/**
 * type is the only field, and it stays null until set.
 */
public final class AddUseNumRequest implements c_2{

    private String type;

    public String getType() {
        return type;
    }

    public AddUseNumRequest setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public String c() {
        return "new/toolsort/addUseNumByType";
    }
}
