package app.api.request;

import e.m.c.i.c_2;

/**
 * Carries no data, and c() returns the same path on every call.
 */
public final class MyTeamRequest implements c_2 {
    @Override
    public String c() {
        return "my/income/myTeamNew";
    }
}
