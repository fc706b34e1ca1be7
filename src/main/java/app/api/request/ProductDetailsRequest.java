/*
 * Carries one id for the getProDetails path. The setter stores it unchanged and returns this, and
 * the id stays null until set.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class ProductDetailsRequest implements IRequestApi {

    private String id;

    public String getId() {
        return id;
    }

    public ProductDetailsRequest setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String getApi() {
        return "mall/product/getProDetails";
    }

}
