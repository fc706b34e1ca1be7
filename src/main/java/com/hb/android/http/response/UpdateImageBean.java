/*
 * Holds the single url string from an image-update response, with a setter that chains.
 */
package com.hb.android.http.response;

public final class UpdateImageBean {

    private String url;

    public String getUrl() {
        return url;
    }

    public UpdateImageBean setUrl(String url) {
        this.url = url;
        return this;
    }
}
