package app.util;

import android.content.Context;

import b.r.l_2;

import app.aop.CheckNet;
import app.aop.DebugLog;
import app.api.request.TrackingRequest;

import e.m.c.b_2;
import e.m.c.l.a_2;
import e.m.c.l.e_2;

import okhttp3.Call;

/**
 * @Description: 类网络统计请求
 */
public class HttpStatisticsRequestUtils {

    // 由切面在执行前检查网络并记录日志；单个字符的 numberNo2 前补 0
    @CheckNet
    @DebugLog
    public static void start(Context context, String numberNo1, String numberNo2, String numberNo3, String objectId) {
        // Example: "1", "5", "03" gives "1"+"05"+"03" = "10503". A two-character "12" gives
        // "11203". A null numberNo2 throws here.
        String tag = numberNo1+(numberNo2.length() == 1 ? "0" + numberNo2 : numberNo2)+numberNo3;
        l.a.b_2.b("startUtils: " + tag+":"+objectId);
        // An empty source is sent when the caller gives none.
        postStart(context, tag,objectId,"");
    }

    @CheckNet
    @DebugLog
    public static void start(Context context, String numberNo1, String numberNo2, String numberNo3, String objectId, String source) {
        String tag = numberNo1+(numberNo2.length() == 1 ? "0" + numberNo2 : numberNo2)+numberNo3;
        l.a.b_2.b("startUtils: " + tag+":"+objectId+source);
        postStart(context, tag,objectId,source);
    }

    @CheckNet
    @DebugLog
    public static void start(Context context, String numberNo, String objectId) {
        // numberNo is used exactly as given, with no padding.
        l.a.b_2.b("startUtils: " + numberNo+":"+objectId);
        postStart(context, numberNo,objectId,"");
    }

    private static void postStart(Context context, String pointID, String pointName,String pointType){
        // The context must implement both l_2 and e_2 or the casts throw.
        b_2.j((l_2) context)
                .a(new TrackingRequest()
                        .setNumberNo(pointID)
                        .setObjectId(pointName)
                        .setSource(pointType))
                .s(new a_2<Void>((e_2) context) {

                    @Override
                    public void Y0(Call call) {

                    }

                    @Override
                    public void l0(Call call) {

                    }
                });
    }
}
