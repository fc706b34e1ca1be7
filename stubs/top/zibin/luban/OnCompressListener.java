/* Stand-in for the Luban library (top.zibin.luban, not served by any registry): the progress of compressing one
   picture, called on the main thread. */
package top.zibin.luban;

import java.io.File;

/**
 *  压缩回调
 */
public interface OnCompressListener {

    /**
     * 开始压缩
     */
    void onStart();

    /**
     * 压缩完成（不需要压缩的图片传回原文件）
     */
    void onSuccess(File file);

    /**
     * 压缩出错
     */
    void onError(Throwable e);
}
