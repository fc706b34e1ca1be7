package app.api.request;

import e.m.c.i.c_2;

/**
 * Both id and num are kept as strings, so num is not checked as a number here.
 */
public final class MallOrderSaveRequest implements c_2 {

    private String id;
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
    public String c() {
        return "mall/order/saveMallProductOrder";
    }
}
