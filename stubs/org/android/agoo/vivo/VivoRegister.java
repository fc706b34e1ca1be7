/* Stand-in for the UMeng push vivo channel (org.android.agoo.vivo, not served by any registry): registers nothing;
   pushes come through the UMeng channel only. */
package org.android.agoo.vivo;

import android.content.Context;

/**
 *  vivo 推送通道
 */
public final class VivoRegister {

    private VivoRegister() {}

    public static void register(Context context) {
    }
}
