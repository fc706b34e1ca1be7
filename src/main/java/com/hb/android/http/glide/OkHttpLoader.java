/*
 * Plugs OkHttp into Glide's loading of GlideUrl models: Glide asks the Factory for a loader, the
 * loader accepts every GlideUrl, and each load gets a fresh OkHttpFetcher sharing the one
 * Call.Factory.
 */
package com.hb.android.http.glide;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

import okhttp3.Call;

/**
 * 让 Glide 通过 OkHttp 加载网络图片
 */
public final class OkHttpLoader implements ModelLoader<GlideUrl, InputStream> {

    private final Call.Factory factory;

    private OkHttpLoader(Call.Factory factory) {
        this.factory = factory;
    }

    @Override
    public boolean handles(@NonNull GlideUrl url) {
        return true;
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull GlideUrl model, int width, int height, @NonNull Options options) {
        // The GlideUrl itself serves as the source key, so the same URL at different sizes shares
        // source data; width, height and options play no part in the request.
        return new LoadData<>(model, new OkHttpFetcher(factory, model));
    }

    /**
     * 在 Glide 注册表中创建 {@link OkHttpLoader}
     */
    public static final class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {

        private final Call.Factory factory;

        /**
         * @param factory 发起图片请求的客户端（一般是 OkHttpClient）
         */
        public Factory(@NonNull Call.Factory factory) {
            // Held for the Factory's lifetime and handed to every loader it builds.
            this.factory = factory;
        }

        @NonNull
        @Override
        public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new OkHttpLoader(factory);
        }

        /**
         * Nothing to release; the Call.Factory is not closed here.
         */
        @Override
        public void teardown() {}
    }
}
