package com.hb.android.http.glide;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * 图片加载入口：按页面的生命周期取得 Glide 的请求管理器
 */
public final class ImageLoader {

    private ImageLoader() {}

    /**
     * The request manager follows the lifecycle of the activity or fragment behind the context;
     * requests made with the application context live as long as the app.
     */
    public static RequestManager with(Context context) {
        return Glide.with(context);
    }

    public static RequestManager with(Activity activity) {
        return Glide.with(activity);
    }

    public static RequestManager with(FragmentActivity activity) {
        return Glide.with(activity);
    }

    public static RequestManager with(Fragment fragment) {
        return Glide.with(fragment);
    }

    /**
     * 跟随控件所在页面的生命周期
     */
    public static RequestManager with(View view) {
        return Glide.with(view);
    }

    public static RequestManager withContext(Context context) {
        return with(context);
    }

    public static RequestManager withActivity(Activity activity) {
        return with(activity);
    }

    /**
     * Glide 单例，用于内存回收回调
     */
    public static Glide get(Context context) {
        return Glide.get(context);
    }
}
