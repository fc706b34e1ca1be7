/* Stand-in for the UMeng link SDK (com.umeng.umlink, not served by any registry): receives the path and parameters
   of a link the app was opened with. */
package com.umeng.umlink;

import android.net.Uri;

import java.util.HashMap;

/**
 *  智能超链回调
 */
public interface UMLinkListener {

    /**
     * 拉起 App 的链接的路径和参数
     */
    void onLink(String path, HashMap<String, String> queryParams);

    /**
     * 新装后匹配到的参数
     */
    void onInstall(HashMap<String, String> activityParams, Uri uri);

    /**
     * 出错
     */
    void onError(String errorInfo);
}
