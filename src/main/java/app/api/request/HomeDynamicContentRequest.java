package app.api.request;

import e.m.c.i.c_2;

/**
 * Has no fields, so c() returns one constant path for every instance.
 */
public final class HomeDynamicContentRequest implements c_2 {
    @Override
    public String c() {
        return "new/home/dynamicContent/homeDynamicContentList";
    }
}
