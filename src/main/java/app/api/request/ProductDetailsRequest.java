package app.api.request;

import e.m.c.i.c_2;

/**
 * The id is a String and stays null until setId is called. Setters return this so calls can be
 * chained.
 */
public final class ProductDetailsRequest implements c_2 {

    private String id;

    public String getId() {
        return id;
    }

    public ProductDetailsRequest setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String c() {
        return "mall/product/getProDetails";
    }

}
