/* Stand-in for the EasyHttp library (not served by any registry): the callbacks of one download, all on the main thread. */
package com.hjq.http.listener;

import java.io.File;

/**
 * 下载回调，顺序：onStart、onByte / onProgress（多次）、onComplete 或 onError、onEnd
 */
public interface OnDownloadListener {

    /**
     * 下载开始
     */
    void onStart(File file);

    /**
     * 已下载的字节数变化
     *
     * @param current 已下载的字节数
     * @param total   总字节数，服务器未给出长度时为 -1
     */
    default void onByte(File file, long current, long total) {}

    /**
     * 下载进度变化（0 ~ 100）
     */
    void onProgress(File file, int progress);

    /**
     * 下载完成
     */
    void onComplete(File file);

    /**
     * 下载出错
     */
    void onError(File file, Exception e);

    /**
     * 下载结束（完成或出错之后）
     */
    void onEnd(File file);
}
