/*
 * Pairs an id with a name. The only constructor takes the id, so name is null until setName is
 * called, and both setters return the instance for chaining.
 */
package com.hb.android.http.response;

public final class GetListByRelationBean {

    private String id;
    private String name;

    public GetListByRelationBean(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public GetListByRelationBean setId(String id) {
        this.id = id;
        return this;
    }

    public GetListByRelationBean setName(String name) {
        this.name = name;
        return this;
    }
}
