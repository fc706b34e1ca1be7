package app.api.request;

import e.m.c.i.c_2;

/**
 * No fields. The path below is the entire request.
 */
public final class RightsComparison  implements c_2 {
    @Override
    public String c() {
        return "new/buy/getRightsComparison";
    }
}
