/* Stand-in for the UMeng push Xiaomi channel (org.android.agoo.xiaomi, not served by any registry): registers
   nothing; pushes come through the UMeng channel only. */
package org.android.agoo.xiaomi;

import android.content.Context;

/**
 *  小米推送通道
 */
public final class MiPushRegistar {

    private MiPushRegistar() {}

    public static void register(Context context, String appId, String appKey) {
    }
}
