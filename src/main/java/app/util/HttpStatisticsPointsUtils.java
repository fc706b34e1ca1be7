/*
 * Sends study-scoring statistics requests through EasyHttp: start posts an item's id, type and
 * name with a delay, and startSystem posts only an id and a name. Each public method is wrapped by
 * the CheckNet and DebugLog aspects and forwards to a private method. That method builds and fires
 * a POST tied to the caller's lifecycle.
 */
package app.util;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.aop.CheckNet;
import com.hb.android.aop.DebugLog;
import app.api.request.FragmentStudyScoringRequest;
import app.api.request.StudyScoringRequest;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import okhttp3.Call;

/**
 * @Description: 类重点统计请求
 */
public class HttpStatisticsPointsUtils {

    // 由切面在执行前检查网络并记录日志
    @CheckNet
    @DebugLog
    public static void start(Context context, String id, String name, String type, long time) {
        // time reaches the request only as its delay; the three strings fill the request's id,
        // type and name.
        postStart(context, id,name,type,time);
    }

    private static void postStart(Context context, String pointID, String pointName, String pointType, long pointValue){
        // The context is cast to both LifecycleOwner and OnHttpListener, so callers must pass one that implements both
        // types.
        EasyHttp.post((LifecycleOwner) context)
                .api(new FragmentStudyScoringRequest().setId(pointID).setType(pointType).setName(pointName))
                .delay(pointValue)
                .request(new HttpCallback<Void>((OnHttpListener)context){
                    // Empty start and end overrides leave these two events unhandled here; other
                    // callbacks keep HttpCallback's behaviour.
                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onEnd(Call call) {

                    }
                });
    }

    @CheckNet
    @DebugLog
    public static void startSystem(Context context, String id, String name) {
        postStartSystem(context, id,name);
    }

    private static void postStartSystem(Context context, String pointID, String pointName){
        // Uses the same casts as postStart, but StudyScoringRequest carries only id and name, and
        // no delay is set.
        EasyHttp.post((LifecycleOwner) context)
                .api(new StudyScoringRequest().setId(pointID).setName(pointName))
                .request(new HttpCallback<Void>((OnHttpListener)context){
                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onEnd(Call call) {

                    }
                });
    }

}
