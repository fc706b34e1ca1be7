/* Stand-in for the EasyHttp library (not served by any registry): a File whose content lives behind a content:// Uri (Android Q scoped storage), uploadable like a file. */
package com.hjq.http.model;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * 以 Uri 表示的文件：路径只是文件名，内容通过 ContentResolver 读取
 */
public class FileContentResolver extends File {

    private final ContentResolver mContentResolver;
    private final Uri mFileUri;

    public FileContentResolver(Context context, Uri uri, String fileName) {
        this(context.getContentResolver(), uri, fileName);
    }

    public FileContentResolver(ContentResolver resolver, Uri uri, String fileName) {
        super(fileName);
        mContentResolver = resolver;
        mFileUri = uri;
    }

    public Uri getFileUri() {
        return mFileUri;
    }

    /**
     * 打开文件内容（上传时使用）
     */
    public InputStream openInputStream() throws FileNotFoundException {
        return mContentResolver.openInputStream(mFileUri);
    }
}
