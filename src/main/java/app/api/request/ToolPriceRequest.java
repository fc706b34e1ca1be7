package app.api.request;

import e.m.c.i.c_2;

/**
 *    desc   : 工具价格
 */
public final class ToolPriceRequest implements c_2 {

    /**
     * Null until setToolType is called; the setter stores the value unchecked.
     */
    private String toolType;

    public String getToolType() {
        return toolType;
    }

    public ToolPriceRequest setToolType(String toolType) {
        this.toolType = toolType;
        return this;
    }

    @Override
    public String c() {
        return "tool/order/getToolPrice";
    }
}
