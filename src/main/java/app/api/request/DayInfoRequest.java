/*
 * Carries one date string, popuDate. Its setter returns this for chaining, and getApi() is fixed.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 * 科普
 */
public final class DayInfoRequest implements IRequestApi {

    /**
     * Kept as text; no format check is made here.
     */
    private String popuDate;

    public String getPopuDate() {
        return popuDate;
    }

    public DayInfoRequest setPopuDate(String popuDate) {
        this.popuDate = popuDate;
        return this;
    }

    @Override
    public String getApi() {
        return "new/day/popularizationScience/getDayInfor";
    }
}
