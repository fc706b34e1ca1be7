/*
 * Configures Glide when it is built: a size-capped disk cache in a glide directory under the app
 * cache dir, a memory cache and bitmap pool derived from Glide's computed defaults, and one
 * drawable used as both the placeholder and the error image. It also routes GlideUrl loading
 * through the EasyConfig OkHttp client. Manifest module parsing is turned off, so only this
 * annotated module configures Glide.
 */
package com.hb.android.http.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.hb.android.R;
import com.hjq.http.EasyConfig;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.InputStream;

/**
 * 图片加载引擎的缓存配置
 */
@GlideModule
public final class GlideConfig extends AppGlideModule {

    /** 内部缓存大小 */
    private static final int diskCacheSize = 500 * 1024 * 1024;

    /**
     * Glide 构建时的配置
     */
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        // The disk cache is capped at diskCacheSize, 500 × 1024 × 1024 = 524,288,000 bytes, which
        // fits in an int. Glide calls the factory lambda below only when it first needs the cache.
        File diskCacheFile = new File(context.getCacheDir(), "glide");
        // 同名文件会阻止创建缓存目录
        if (diskCacheFile.exists() && diskCacheFile.isFile()) {
            diskCacheFile.delete();
        }
        if (!diskCacheFile.exists()) {
            diskCacheFile.mkdirs();
        }
        // 设置磁盘缓存
        builder.setDiskCache(() -> DiskLruCacheWrapper.create(diskCacheFile, diskCacheSize));
        // 在默认的内存缓存和图片池大小上各放大 1.2 倍
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context).build();

        // Example: if Glide computes a 40 MB memory cache and a 60 MB bitmap pool, they become 48
        // MB and 72 MB; the int cast drops any fractional byte.
        int defaultMemoryCacheSize = calculator.getMemoryCacheSize();
        int defaultBitmapPoolSize = calculator.getBitmapPoolSize();
        builder.setMemoryCache(new LruResourceCache((int) (defaultMemoryCacheSize * 1.2)));
        builder.setBitmapPool(new LruBitmapPool((int) (defaultBitmapPoolSize * 1.2)));
        // 设置加载错误时的占位图
        builder.setDefaultRequestOptions(new RequestOptions()
                .placeholder(R.drawable.ic_image_hb_error)
                .error(R.drawable.ic_image_hb_error));
    }

    /**
     * Glide 注册控件时的配置
     * @param context         上下文
     * @param glide           单例对象
     * @param registry        注册表
     */
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // Images for GlideUrl models load through the client from com.hjq.http.EasyConfig.getInstance().getClient(), so they use that
        // client's settings.
        registry.replace(GlideUrl.class, InputStream.class,
                new OkHttpLoader.Factory(EasyConfig.getInstance().getClient()));
    }

    /**
     * 是否使用 Manifest 解析
     */
    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false stops Glide from scanning the manifest for GlideModule entries.
        return false;
    }
}
