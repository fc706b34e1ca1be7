/*
 * HTTP callback for view-record requests that keeps a reference to the feed activity and ignores
 * successful replies; failures use HttpCallback's default handling.
 */
package com.hb.android.ui.activity;

import com.hb.android.http.model.ApiResponse;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

public class ResultCallback extends HttpCallback<ApiResponse<Void>> {

    public final ExploreShortVideosActivity activity;
    public ResultCallback(final ExploreShortVideosActivity activity, OnHttpListener listener) {
        super(listener);
        this.activity = activity;
    }

    @Override
    public void onSucceed(ApiResponse<Void> result) {
    }
}
