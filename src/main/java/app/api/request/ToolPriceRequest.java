/*
 * Sends a toolType string to the tool-price path; the setter chains, and the value stays null if
 * never set.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 工具价格
 */
public final class ToolPriceRequest implements IRequestApi {

    private String toolType;

    public String getToolType() {
        return toolType;
    }

    public ToolPriceRequest setToolType(String toolType) {
        this.toolType = toolType;
        return this;
    }

    @Override
    public String getApi() {
        return "tool/order/getToolPrice";
    }
}
