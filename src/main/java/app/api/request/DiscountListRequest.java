package app.api.request;

import e.m.c.i.c_2;

/**
 * Has no fields, so only the constant path sets it apart.
 */
public final class DiscountListRequest implements c_2{

    @Override
    public String c() {
        return "new/home/discount/homeDiscountList";
    }
}
