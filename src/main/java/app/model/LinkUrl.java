/*
 * Holds one URL string; the setter returns this, which allows chaining.
 */
package app.model;

/**
 * URL
 * */
public final class LinkUrl {

    private String url;

    public String getUrl() {
        return url;
    }

    public LinkUrl setUrl(String url) {
        this.url = url;
        return this;
    }
}
