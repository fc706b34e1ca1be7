/* Stand-in for the UMeng link SDK (com.umeng.umlink, not served by any registry): reads the link the app was opened
   with straight from its Uri (path and query parameters, handed to onLink). There is no UMeng link server behind
   it, so no deferred (install-time) link is ever matched; a missing Uri gives no callback. */
package com.umeng.umlink;

import android.content.Context;
import android.net.Uri;

import java.util.HashMap;

/**
 *  智能超链
 */
public final class MobclickLink {

    private MobclickLink() {}

    /**
     * 解析拉起 App 的链接
     */
    public static void handleUMLinkURI(Context context, Uri uri, UMLinkListener listener) {
        if (uri == null) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                params.put(name, uri.getQueryParameter(name));
            }
        }
        String path = uri.getPath();
        listener.onLink(path != null ? path : "", params);
    }
}
