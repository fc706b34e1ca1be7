package app.api.request;

import e.m.c.i.c_2;

/**
 * 科普
 */
public final class DayInfoRequest implements c_2 {

    private String popuDate;

    public String getPopuDate() {
        return popuDate;
    }

    /**
     * The date is kept as a string, and its format is not checked here.
     */
    public DayInfoRequest setPopuDate(String popuDate) {
        this.popuDate = popuDate;
        return this;
    }

    @Override
    public String c() {
        return "new/day/popularizationScience/getDayInfor";
    }
}
