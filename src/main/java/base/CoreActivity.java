/*
 * Lets a caller start an activity for a result and receive it through a callback instead of
 * overriding onActivityResult. Each call stores its callback under a random request code; when a
 * result arrives with a code that has a callback, that callback runs once and its entry is
 * dropped, and every other code goes to the superclass.
 */
package base;

import android.content.Intent;
import android.util.SparseArray;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;

/**
 * Activity 的底层：带回调的 startActivityForResult，结果直接交给调用时传入的回调。
 */
public abstract class CoreActivity extends AppCompatActivity {

    /** Activity 回调集合 */
    private SparseArray<OnActivityCallback> activityCallbacks;

    /**
     * startActivityForResult 方法优化
     */
    public void startActivityForResult(Intent intent, @Nullable OnActivityCallback callback) {
        // Created lazily, sized for one pending request.
        if (activityCallbacks == null) {
            activityCallbacks = new SparseArray<>(1);
        }
        // 请求码必须在 2 的 16 次方以内
        int requestCode = new Random().nextInt((int) Math.pow(2, 16));
        // Math.pow(2, 16) is 65536, so the random key runs from 0 to 65535.
        activityCallbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode);
    }

    /** 同 {@link #startActivityForResult(Intent, OnActivityCallback)} */
    public void startForResult(Intent intent, @Nullable OnActivityCallback callback) {
        startActivityForResult(intent, callback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        OnActivityCallback callback;
        // A null callback is stored but matches nothing here, so that result goes to super.
        if (activityCallbacks != null && (callback = activityCallbacks.get(requestCode)) != null) {
            callback.onActivityResult(resultCode, data);
            activityCallbacks.remove(requestCode);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Activity 结果回调
     */
    public interface OnActivityCallback {

        /**
         * 结果回调
         *
         * @param resultCode        结果码
         * @param data              数据
         */
        void onActivityResult(int resultCode, @Nullable Intent data);
    }
}
