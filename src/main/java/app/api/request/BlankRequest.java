package app.api.request;

import e.m.c.i.c_2;

/**
 * Carries no fields, and its c returns an empty path.
 */
public final class BlankRequest implements c_2{
    @Override
    public String c() {
        return "";
    }
}
