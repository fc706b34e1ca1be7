/* Stand-in for the UMeng push Meizu channel (org.android.agoo.mezu, not served by any registry): registers nothing;
   pushes come through the UMeng channel only. */
package org.android.agoo.mezu;

import android.content.Context;

/**
 *  魅族推送通道
 */
public final class MeizuRegister {

    private MeizuRegister() {}

    public static void register(Context context, String appId, String appKey) {
    }
}
