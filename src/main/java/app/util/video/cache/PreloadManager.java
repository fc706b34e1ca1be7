/*
 * Downloads short videos ahead of playback, one at a time on a background thread, into the same
 * cache file that ProxyCacheManager later finds. Each queued or running job is kept in tasks under
 * its address, so a repeat request is ignored and a removal can find and cancel it.
 */
package app.util.video.cache;

import android.content.Context;
import android.text.TextUtils;

import com.app.main.util.player.cache.ProxyCacheManager;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import timber.log.Timber;

/**
 * 短视频预加载：列表绑定到某一页时在后台把该视频下载到 ProxyCacheManager 的缓存文件，页面离开时取消。
 */
public final class PreloadManager {

    /**
     * Volatile so the double-checked getInstance never hands out a half-built instance.
     */
    private static volatile PreloadManager sInstance;

    /** 缓存文件和下载都交给播放缓存 */
    private final ProxyCacheManager cache;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /** 未完成的预加载任务，以地址为键 */
    private final Map<String, Future<?>> tasks = new ConcurrentHashMap<>();

    private PreloadManager(Context context) {
        cache = ProxyCacheManager.getInstance(context);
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
        // The final file exists only after a complete download, so its presence means the video is
        // fully cached.
        File file = cache.getCacheFile(url);
        if (file.exists()) {
            return;
        }
        Timber.d("preload %d: %s", position, url);
        FutureTask<Void> task = new FutureTask<>(() -> {
            try {
                cache.download(url, file, ".preload");
            } finally {
                tasks.remove(url);
            }
        }, null);
        // Registered before execution, so the job's own removal in finally cannot run first and
        // leave a stale entry.
        tasks.put(url, task);
        executor.execute(task);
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
            // Interrupts a running download, which download notices between reads; a job still
            // queued is cancelled and never runs.
            task.cancel(true);
        }
    }
}
