/*
 * Holds four String fields with getters and chaining setters. It implements Serializable, so an
 * instance can be written with Java object serialization; every field is a String, which is itself
 * serializable.
 */
package com.hb.android.http.response;

import java.io.Serializable;

public final class QdModel implements Serializable {
    private String id;
    private String img;
    private String name;
    private String typefaceUrl;

    public String getId() {
        return this.id;
    }

    public String getImg() {
        return this.img;
    }

    public String getName() {
        return this.name;
    }

    public String getTypefaceUrl() {
        return this.typefaceUrl;
    }

    public QdModel setId(String id) {
        this.id = id;
        return this;
    }

    public QdModel setImg(String img) {
        this.img = img;
        return this;
    }

    public QdModel setName(String name) {
        this.name = name;
        return this;
    }

    public QdModel setTypefaceUrl(String typefaceUrl) {
        this.typefaceUrl = typefaceUrl;
        return this;
    }
}
