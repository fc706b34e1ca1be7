package app.api.request;

import e.m.c.i.c_2;

/**
 * No fields, so c() returns one fixed path for every instance.
 */
public final class DayGreetRequest implements c_2 {
    @Override
    public String c() {
        return "new/day/greet/getDayGreet";
    }
}
