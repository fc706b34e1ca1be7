package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 * No fields, so getApi() returns one fixed path for every instance.
 */
public final class DayGreetRequest implements IRequestApi {
    @Override
    public String getApi() {
        return "new/day/greet/getDayGreet";
    }
}
