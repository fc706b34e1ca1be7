package com.hb.android.ui.activity;

import com.app.main.http.response.ApiResponse;

import e.m.c.l.a_2;
import e.m.c.l.e_2;

/**
 * Callback for the view report. The success handler ignores the returned body.
 */
public class ResultCallback extends a_2<ApiResponse<Void>> {

    public final ExploreShortVideosActivity activity;
    public ResultCallback(final ExploreShortVideosActivity activity, e_2 listener) {
        super(listener);
        this.activity = activity;
    }

    @Override
    public void M(ApiResponse<Void> result) {
    }
}
