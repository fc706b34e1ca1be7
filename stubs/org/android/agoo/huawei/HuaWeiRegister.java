/* Stand-in for the UMeng push Huawei channel (org.android.agoo.huawei, not served by any registry): registers
   nothing; pushes come through the UMeng channel only. */
package org.android.agoo.huawei;

import android.app.Application;

/**
 *  华为推送通道
 */
public final class HuaWeiRegister {

    private HuaWeiRegister() {}

    public static void register(Application application) {
    }
}
