/*
 * Holds a single name, set by the only constructor and replaceable through the chainable setName.
 */
package com.hb.android.http.response;

public final class TitileBean {
    private String name;

    public TitileBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public TitileBean setName(String name) {
        this.name = name;
        return this;
    }
}
