package app.api.request;

import e.m.c.i.c_2;

/**
 * Carries one id, and c() always returns the same fixed path.
 */
public final class WorkEthicsDetailRequest implements c_2 {

    private String id;

    public String getId() {
        return id;
    }

    public WorkEthicsDetailRequest setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String c() {
        return "new/authenticationCommon/findWorkEthicsDetail";
    }
}
