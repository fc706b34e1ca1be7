/*
 * Carries no fields, so the request is defined entirely by the path getApi returns.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class CompanyByProductRequest implements IRequestApi {

    @Override
    public String getApi() {
        return "new/product/getCompanyByProduct";
    }
}
