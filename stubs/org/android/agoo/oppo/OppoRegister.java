/* Stand-in for the UMeng push OPPO channel (org.android.agoo.oppo, not served by any registry): registers nothing;
   pushes come through the UMeng channel only. */
package org.android.agoo.oppo;

import android.content.Context;

/**
 *  OPPO 推送通道
 */
public final class OppoRegister {

    private OppoRegister() {}

    public static void register(Context context, String appKey, String appSecret) {
    }
}
