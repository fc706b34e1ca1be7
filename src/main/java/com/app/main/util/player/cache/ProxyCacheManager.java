/*
 * Keeps downloaded videos as files named by the MD5 of their address in a video-cache folder under
 * the app cache. getProxyUrl answers with the local path once a complete file exists, otherwise
 * returns the address unchanged and queues one background download, with the downloading set,
 * locked on itself, stopping duplicates. download renames only a finished file, so an existing
 * final file means a complete video.
 */
package com.app.main.util.player.cache;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import timber.log.Timber;

/**
 * 短视频缓存：视频第一次播放时在后台存一份到缓存目录，之后再播放同一个地址时直接读本地文件
 */
public final class ProxyCacheManager {

    private static volatile ProxyCacheManager sInstance;

    /** 缓存目录 */
    private final File cacheDir;
    private final OkHttpClient client = new OkHttpClient();
    /** 单线程下载，一次只存一个视频 */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /** 正在下载的地址 */
    private final Set<String> downloading = new HashSet<>();

    private ProxyCacheManager(Context context) {
        // Only the folder path is kept; download creates the folder when needed.
        cacheDir = new File(context.getApplicationContext().getCacheDir(), "video-cache");
    }

    public static ProxyCacheManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (ProxyCacheManager.class) {
                if (sInstance == null) {
                    sInstance = new ProxyCacheManager(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * 播放地址：已经缓存完的视频返回本地文件路径，否则返回原地址并在后台开始缓存
     */
    public String getProxyUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        File file = getCacheFile(url);
        if (file.exists()) {
            return file.getAbsolutePath();
        }
        synchronized (downloading) {
            // add returns false for an address already queued; finally removes it on success or
            // failure, so a later call retries.
            if (downloading.add(url)) {
                executor.execute(() -> {
                    try {
                        download(url, file, ".download");
                    } finally {
                        synchronized (downloading) {
                            downloading.remove(url);
                        }
                    }
                });
            }
        }
        return url;
    }

    /**
     * 地址的缓存文件：地址的 md5 加 .video
     */
    public File getCacheFile(String url) {
        return new File(cacheDir, md5(url) + ".video");
    }

    /**
     * 下载到 file：先写到临时文件（file 加 tempSuffix），下载完整才改名，没下完的文件不会被当成缓存；
     * 线程被中断时停下，丢掉没下完的文件
     */
    public void download(String url, File file, String tempSuffix) {
        // For example abc.video gets abc.video.download here and abc.video.preload from the
        // preloader, so the two callers never share a temporary file.
        File tempFile = new File(file.getPath() + tempSuffix);
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            // A failed status or missing body leaves nothing on disk.
            if (!response.isSuccessful() || response.body() == null) {
                return;
            }
            if (!cacheDir.exists() && !cacheDir.mkdirs()) {
                return;
            }
            try (InputStream in = response.body().byteStream();
                 OutputStream out = new FileOutputStream(tempFile)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    // InterruptedIOException is an IOException, so the catch below deletes the
                    // partial file.
                    if (Thread.currentThread().isInterrupted()) {
                        throw new InterruptedIOException("video download cancelled");
                    }
                    out.write(buffer, 0, len);
                }
            }
            // Runs after both streams are closed; if another job already made the final file, or
            // the rename fails, the temporary copy is dropped.
            if (file.exists() || !tempFile.renameTo(file)) {
                tempFile.delete();
            }
        } catch (IOException | IllegalArgumentException e) {
            // IllegalArgumentException covers an address OkHttp cannot parse into a request.
            Timber.w(e, "video cache failed: %s", url);
            tempFile.delete();
        }
    }

    private static String md5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes(StandardCharsets.UTF_8));
            // Signum 1 reads the digest as positive; %032x pads to 32 hex digits so leading zero
            // bytes keep their place.
            return String.format("%032x", new BigInteger(1, bytes));
        } catch (NoSuchAlgorithmException e) {
            // The decimal hashCode may begin with a minus sign.
            return String.valueOf(text.hashCode());
        }
    }
}
