/* Stand-in for the Luban library (top.zibin.luban, not served by any registry): compresses pictures to JPEG files
   in the app's cache dir (luban_disk_cache), one after another on a background thread, turning them upright by
   their EXIF orientation and scaling the long side down by halves while it stays at least 1280 px. Pictures not
   larger than ignoreBy KB, or turned down by the filter, are handed back unchanged. Listener calls arrive on the
   main thread, once per picture. */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 *  图片压缩
 */
public final class Luban {

    private static final String CACHE_DIR = "luban_disk_cache";
    /** 压缩后长边不小于这个值 */
    private static final int MIN_LONG_SIDE = 1280;
    private static final int QUALITY = 60;

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "Luban");
        thread.setDaemon(true);
        return thread;
    });

    private Luban() {}

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static final class Builder {

        private final Context mContext;
        private final List<String> mPaths = new ArrayList<>();
        /** 不压缩的阈值（KB） */
        private int mIgnoreSize = 100;
        private CompressionPredicate mPredicate;
        private OnCompressListener mListener;

        private Builder(Context context) {
            mContext = context.getApplicationContext();
        }

        public Builder load(File file) {
            mPaths.add(file.getAbsolutePath());
            return this;
        }

        public Builder load(String path) {
            mPaths.add(path);
            return this;
        }

        public Builder load(List<String> paths) {
            mPaths.addAll(paths);
            return this;
        }

        /**
         * 不大于这个大小（KB）的图片不压缩
         */
        public Builder ignoreBy(int size) {
            mIgnoreSize = size;
            return this;
        }

        /**
         * 设置压缩条件
         */
        public Builder filter(CompressionPredicate predicate) {
            mPredicate = predicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * 开始压缩
         */
        public void launch() {
            // With an empty path list the stub starts nothing and calls no listener method. Luban
            // in that case reports onError with a NullPointerException.
            for (String path : new ArrayList<>(mPaths)) {
                EXECUTOR.execute(() -> {
                    HANDLER.post(mListener::onStart);
                    try {
                        File result = compress(path);
                        HANDLER.post(() -> mListener.onSuccess(result));
                    } catch (IOException | RuntimeException e) {
                        HANDLER.post(() -> mListener.onError(e));
                    }
                });
            }
        }

        private File compress(String path) throws IOException {
            File source = new File(path);
            if (mPredicate != null && !mPredicate.apply(path)) {
                return source;
            }
            // The 100 KB default, the 60 JPEG quality and the luban_disk_cache folder match Luban.
            if (source.length() <= mIgnoreSize * 1024L) {
                return source;
            }

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int longSide = Math.max(options.outWidth, options.outHeight);
            int sampleSize = 1;
            // Luban picks the sample size from the aspect ratio and fixed long-side thresholds.
            // This stub only halves while the halved long side stays at least 1280 px; for a 4000
            // px side, 2000 passes, 1000 fails, so the sample size is 2.
            while (longSide / (sampleSize * 2) >= MIN_LONG_SIDE) {
                sampleSize *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                throw new IOException("Can't decode image: " + path);
            }

            int degree = getRotateDegree(path);
            if (degree != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(degree);
                Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                if (rotated != bitmap) {
                    bitmap.recycle();
                }
                bitmap = rotated;
            }

            File dir = new File(mContext.getCacheDir(), CACHE_DIR);
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("Can't create " + dir);
            }
            // This stub always writes JPEG. Luban takes the suffix from the source and can keep
            // PNG when focusAlpha is set.
            File target = new File(dir, System.currentTimeMillis() + "" + (int) (Math.random() * 1000) + ".jpg");
            try (OutputStream out = new FileOutputStream(target)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
            } finally {
                bitmap.recycle();
            }
            return target;
        }

        private static int getRotateDegree(String path) throws IOException {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        }
    }
}
