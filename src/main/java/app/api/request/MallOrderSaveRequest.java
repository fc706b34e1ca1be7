/*
 * Order-save request holding an id and a num, both kept as Strings. Chained setters fill them, and
 * getApi() gives a fixed path.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class MallOrderSaveRequest implements IRequestApi {

    private String id;
    /**
     * A String, so no numeric range is enforced here.
     */
    private String num;

    public String getId() {
        return id;
    }

    public String getNum() {
        return num;
    }

    public MallOrderSaveRequest setId(String id) {
        this.id = id;
        return this;
    }

    public MallOrderSaveRequest setNum(String num) {
        this.num = num;
        return this;
    }

    @Override
    public String getApi() {
        return "mall/order/saveMallProductOrder";
    }
}
