/*
 * Request for the product-label path carrying one fatherid string. The setter stores it as given
 * and returns this for chaining.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class ProductLabelByFatherRequest implements IRequestApi {
    private String fatherid;

    public String getFatherid() {
        return fatherid;
    }

    public ProductLabelByFatherRequest setFatherid(String fatherid) {
        this.fatherid = fatherid;
        return this;
    }

    @Override
    public String getApi() {
        return "new/common/getProductLabelByVersion";
    }
}
