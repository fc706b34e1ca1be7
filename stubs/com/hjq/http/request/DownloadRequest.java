/* Stand-in for the EasyHttp library (not served by any registry): downloads an absolute URL into a file with OkHttp, reporting progress on the main thread while the screen lives. */
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.EasyConfig;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.HttpMethod;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载请求：{@code EasyHttp.download(this).file(..).method(HttpMethod.GET).url(..).listener(..).start()}
 */
public final class DownloadRequest {

    private final LifecycleOwner mLifecycleOwner;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private File mFile;
    private String mUrl;
    private HttpMethod mMethod = HttpMethod.GET;
    private OnDownloadListener mListener;

    public DownloadRequest(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
    }

    public DownloadRequest file(File file) {
        mFile = file;
        return this;
    }

    public DownloadRequest file(String path) {
        mFile = new File(path);
        return this;
    }

    public DownloadRequest url(String url) {
        mUrl = url;
        return this;
    }

    public DownloadRequest method(HttpMethod method) {
        mMethod = method;
        return this;
    }

    public DownloadRequest listener(OnDownloadListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * 开始下载
     */
    public void start() {
        EasyConfig config = EasyConfig.getInstance();
        Request.Builder builder = new Request.Builder().url(mUrl);
        if (mMethod == HttpMethod.POST) {
            builder.post(RequestBody.create(null, new byte[0]));
        } else {
            builder.get();
        }
        File file = mFile;
        OnDownloadListener listener = mListener;

        post(() -> listener.onStart(file));
        config.getClient().newCall(builder.build()).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                fail(config, file, listener, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        throw new Exception(r.code() + " " + r.message());
                    }
                    ResponseBody body = r.body();
                    long total = body.contentLength();
                    File parent = file.getParentFile();
                    if (parent != null && !parent.exists()) {
                        parent.mkdirs();
                    }
                    try (InputStream inputStream = body.byteStream();
                         OutputStream outputStream = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        long current = 0;
                        int lastProgress = -1;
                        int length;
                        while ((length = inputStream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, length);
                            current += length;
                            long downloaded = current;
                            post(() -> listener.onByte(file, downloaded, total));
                            if (total > 0) {
                                int progress = (int) (current * 100 / total);
                                if (progress != lastProgress) {
                                    lastProgress = progress;
                                    post(() -> listener.onProgress(file, progress));
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    fail(config, file, listener, e);
                    return;
                }
                post(() -> {
                    listener.onComplete(file);
                    listener.onEnd(file);
                });
            }
        });
    }

    private void fail(EasyConfig config, File file, OnDownloadListener listener, Exception e) {
        Exception error = config.getHandler().requestFail(e);
        post(() -> {
            listener.onError(file, error);
            listener.onEnd(file);
        });
    }

    /**
     * 在主线程执行回调；界面已销毁时不再回调
     */
    private void post(Runnable runnable) {
        // As in BaseRequest, a destroyed screen only drops the callbacks; the download itself is
        // not cancelled and keeps writing the file.
        mMainHandler.post(() -> {
            if (mLifecycleOwner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                runnable.run();
            }
        });
    }
}
