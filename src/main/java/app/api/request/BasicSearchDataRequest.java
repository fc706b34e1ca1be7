package app.api.request;

import e.m.c.i.c_2;

/**
 * Has no fields, so it is identified only by its constant path string.
 */
public final class BasicSearchDataRequest implements c_2 {

    @Override
    public String c() {
        return "school/search/getBasicDataNew";
    }
}
