/*
 * Sends tracking requests through EasyHttp, each carrying a number code, an object id and a
 * source. Two overloads build the code from three parts and one takes it whole. All of them log it
 * with Timber and forward to postStart, which posts a TrackingRequest tied to the caller's
 * lifecycle.
 */
package app.util;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.aop.CheckNet;
import com.hb.android.aop.DebugLog;
import app.api.request.TrackingRequest;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import okhttp3.Call;

import timber.log.Timber;

/**
 * @Description: 类网络统计请求
 */
public class HttpStatisticsRequestUtils {

    // 由切面在执行前检查网络并记录日志；单个字符的 numberNo2 前补 0
    @CheckNet
    @DebugLog
    public static void start(Context context, String numberNo1, String numberNo2, String numberNo3, String objectId) {
        // Example: parts "2", "7", "1" give "2071", while "2", "12", "1" give "2121"; an empty
        // middle part is kept as is.
        String tag = numberNo1+(numberNo2.length() == 1 ? "0" + numberNo2 : numberNo2)+numberNo3;
        Timber.d("startUtils: " + tag+":"+objectId);
        postStart(context, tag,objectId,"");
    }

    @CheckNet
    @DebugLog
    public static void start(Context context, String numberNo1, String numberNo2, String numberNo3, String objectId, String source) {
        // Builds the same code as the four-argument start, but passes source through instead of an
        // empty string.
        String tag = numberNo1+(numberNo2.length() == 1 ? "0" + numberNo2 : numberNo2)+numberNo3;
        Timber.d("startUtils: " + tag+":"+objectId+source);
        postStart(context, tag,objectId,source);
    }

    @CheckNet
    @DebugLog
    public static void start(Context context, String numberNo, String objectId) {
        // numberNo is used as the code unchanged, with no zero padding.
        Timber.d("startUtils: " + numberNo+":"+objectId);
        postStart(context, numberNo,objectId,"");
    }

    private static void postStart(Context context, String pointID, String pointName,String pointType){
        // The context must implement both LifecycleOwner and OnHttpListener or the casts throw.
        EasyHttp.post((LifecycleOwner) context)
                .api(new TrackingRequest()
                        .setNumberNo(pointID)
                        .setObjectId(pointName)
                        .setSource(pointType))
                .request(new HttpCallback<Void>((OnHttpListener) context) {

                    @Override
                    public void onEnd(Call call) {

                    }

                    @Override
                    public void onStart(Call call) {

                    }
                });
    }
}
