/* Stand-in for the EasyHttp library (not served by any registry): entry points that start a request bound to a screen's lifecycle. */
package com.hjq.http;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.request.DownloadRequest;
import com.hjq.http.request.GetRequest;
import com.hjq.http.request.PostRequest;

/**
 * 网络请求入口，例如 {@code EasyHttp.get(this).api(new XxxRequest()).request(new HttpCallback<..>(this) {..})}
 */
public final class EasyHttp {

    private EasyHttp() {}

    public static GetRequest get(LifecycleOwner lifecycleOwner) {
        return new GetRequest(lifecycleOwner);
    }

    public static PostRequest post(LifecycleOwner lifecycleOwner) {
        return new PostRequest(lifecycleOwner);
    }

    public static DownloadRequest download(LifecycleOwner lifecycleOwner) {
        return new DownloadRequest(lifecycleOwner);
    }
}
