/*
 * Describes the common popup request to the HTTP library by its relative API path alone.
 */
package com.app.main.http.api;

import com.hjq.http.config.IRequestApi;

/**
 * 通用弹窗 (no parameters)
 */
public final class CommonPopupRequest implements IRequestApi {
    @Override
    public String getApi() {
        return "new/commonPopup/getCommonPopup";
    }
}
