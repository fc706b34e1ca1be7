package app.util;

import android.content.Context;

import b.r.l_2;

import app.aop.CheckNet;
import app.aop.DebugLog;
import app.api.request.FragmentStudyScoringRequest;
import app.api.request.StudyScoringRequest;

import e.m.c.b_2;
import e.m.c.l.a_2;
import e.m.c.l.e_2;

import okhttp3.Call;

/**
 * @Description: 类重点统计请求
 */
public class HttpStatisticsPointsUtils {

    // 由切面在执行前检查网络并记录日志
    @CheckNet
    @DebugLog
    public static void start(Context context, String id, String name, String type, long time) {
        postStart(context, id,name,type,time);
    }

    private static void postStart(Context context, String pointID, String pointName, String pointType, long pointValue){
        // The context is cast to both l_2 and e_2, so callers must pass one that implements both
        // types.
        b_2.j((l_2) context)
                .a(new FragmentStudyScoringRequest().setId(pointID).setType(pointType).setName(pointName))
                .g(pointValue)
                .s(new a_2<Void>((e_2)context){
                    // Both callbacks are empty, so the request's outcome is not acted on.
                    @Override
                    public void l0(Call call) {

                    }

                    @Override
                    public void Y0(Call call) {

                    }
                });
    }

    @CheckNet
    @DebugLog
    public static void startSystem(Context context, String id, String name) {
        postStartSystem(context, id,name);
    }

    /**
     * Same path as postStart but with no type and no value.
     */
    private static void postStartSystem(Context context, String pointID, String pointName){
        b_2.j((l_2) context)
                .a(new StudyScoringRequest().setId(pointID).setName(pointName))
                .s(new a_2<Void>((e_2)context){
                    @Override
                    public void l0(Call call) {

                    }

                    @Override
                    public void Y0(Call call) {

                    }
                });
    }

}
