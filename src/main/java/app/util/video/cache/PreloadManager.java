package app.util.video.cache;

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
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import timber.log.Timber;

/**
 * 短视频预加载：列表绑定到某一页时在后台把该视频下载到播放缓存目录（video-cache，文件名为地址的 md5
 * 加 .video，与 ProxyCacheManager 相同），页面离开时取消。
 */
public final class PreloadManager {

    private static volatile PreloadManager sInstance;

    /** 缓存目录 */
    private final File cacheDir;
    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /** 未完成的预加载任务，以地址为键 */
    private final Map<String, Future<?>> tasks = new ConcurrentHashMap<>();

    private PreloadManager(Context context) {
        cacheDir = new File(context.getApplicationContext().getCacheDir(), "video-cache");
    }

    public static PreloadManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (PreloadManager.class) {
                if (sInstance == null) {
                    sInstance = new PreloadManager(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * 开始预加载，已缓存或已在预加载的地址不再重复
     *
     * @param position 该视频在列表中的位置
     */
    public void addPreloadTask(String url, int position) {
        if (TextUtils.isEmpty(url) || tasks.containsKey(url)) {
            return;
        }
        File file = new File(cacheDir, md5(url) + ".video");
        if (file.exists()) {
            return;
        }
        Timber.d("preload %d: %s", position, url);
        tasks.put(url, executor.submit(() -> {
            try {
                download(url, file);
            } finally {
                tasks.remove(url);
            }
        }));
    }

    /**
     * 取消预加载，正在下载的停止并丢掉没下完的文件
     */
    public void removePreloadTask(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Future<?> task = tasks.remove(url);
        if (task != null) {
            task.cancel(true);
        }
    }

    private void download(String url, File file) {
        // 先写到临时文件，下载完整才改名，没下完的文件不会被当成缓存
        File tempFile = new File(file.getPath() + ".preload");
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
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
                    if (Thread.currentThread().isInterrupted()) {
                        throw new InterruptedIOException("preload cancelled");
                    }
                    out.write(buffer, 0, len);
                }
            }
            if (file.exists() || !tempFile.renameTo(file)) {
                tempFile.delete();
            }
        } catch (IOException | IllegalArgumentException e) {
            Timber.w(e, "video preload failed: %s", url);
            tempFile.delete();
        }
    }

    private static String md5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, bytes));
        } catch (NoSuchAlgorithmException e) {
            return String.valueOf(text.hashCode());
        }
    }
}
