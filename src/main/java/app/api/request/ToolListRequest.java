package app.api.request;

import e.m.c.i.c_2;

/**
 * Has no fields, so the constant path below is its only content.
 */
public final class ToolListRequest implements c_2{

    @Override
    public String c() {
        return "new/toolsort/appFindToolList";
    }
}
