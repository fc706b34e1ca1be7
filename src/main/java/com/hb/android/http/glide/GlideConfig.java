package com.hb.android.http.glide;

import android.content.Context;

import b.b.k0;

import com.hb.android.R;

import e.c.a.d_2;
import e.c.a.o.c_2;
import e.c.a.r.p.a0.k_2;
import e.c.a.r.p.b0.e_2;
import e.c.a.r.p.b0.i_2;
import e.c.a.r.p.b0.l_2;
import e.c.a.r.q.g_2;
import e.c.a.t.a_2;

import java.io.File;
import java.io.InputStream;

/**
 * 图片加载引擎的缓存配置
 */
@c_2
public final class GlideConfig extends a_2 {

    /** 内部缓存大小 */
    private static final int diskCacheSize = 500 * 1024 * 1024;

    /**
     * Glide 构建时的配置
     */
    @Override
    public void a(@k0 Context context, @k0 d_2 builder) {
        // The disk cache sits under the app cache directory, which the system may clear when
        // storage runs low.
        File diskCacheFile = new File(context.getCacheDir(), "glide");
        // 同名文件会阻止创建缓存目录
        if (diskCacheFile.exists() && diskCacheFile.isFile()) {
            diskCacheFile.delete();
        }
        if (!diskCacheFile.exists()) {
            diskCacheFile.mkdirs();
        }
        // 设置磁盘缓存
        builder.j(() -> e_2.d(diskCacheFile, diskCacheSize));
        // 在默认的内存缓存和图片池大小上各放大 1.2 倍
        l_2 calculator = new l_2.a_2(context).a();

        int defaultMemoryCacheSize = calculator.d();
        int defaultBitmapPoolSize = calculator.b();
        // Both sizes are scaled by 1.2 and cast back to int, truncating; for example a default of
        // 100,000,000 bytes becomes 120,000,000.
        builder.q(new i_2((int) (defaultMemoryCacheSize * 1.2)));
        builder.e(new k_2((int) (defaultBitmapPoolSize * 1.2)));
        // 设置加载错误时的占位图
        builder.h(new e.c.a.v.i_2()
                .w0(R.drawable.ic_image_hb_error)
                .x(R.drawable.ic_image_hb_error));
    }

    /**
     * Glide 注册控件时的配置
     * @param context         上下文
     * @param glide           单例对象
     * @param registry        注册表
     */
    @Override
    public void b(@k0 Context context, @k0 e.c.a.c_2 glide, @k0 e.c.a.k_2 registry) {
        // Images for g_2 models load through the client from e.m.c.a_2.f().c(), so they use that
        // client's settings.
        registry.y(g_2.class, InputStream.class,
                new OkHttpLoader.Factory(e.m.c.a_2.f().c()));
    }

    /**
     * 是否使用 Manifest 解析
     */
    @Override
    public boolean c() {
        // Manifest-declared modules are not parsed, so the configuration comes from this class.
        return false;
    }
}
