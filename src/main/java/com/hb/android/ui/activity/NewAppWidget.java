package com.hb.android.ui.activity;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.hb.android.R;
import com.tencent.mmkv.MMKV;

import com.hb.android.config.ApiConfig;
import app.util.AppUtils;

/**
 * Implementation of App Widget functionality.
 */
public class NewAppWidget extends AppWidgetProvider {

    /**
     * Rebuilds every click handler for one widget id and pushes the result. updateAppWidget
     * replaces the earlier views, so handlers from a previous login state do not survive. Login
     * state is read only here, at update time.
     */
    public static void updateWidget(Context context, AppWidgetManager appWidgetManager,
                             int appWidgetId) {

        // Construct the RemoteViews object
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.new_app_widget);

        // When logged out, only the whole widget area gets a handler, which opens HomeActivity.
        // The four tool buttons get no handler.
        if (!AppUtils.isLoggedIn()){
            Intent intent = new Intent(context, HomeActivity.class);
            views.setOnClickPendingIntent(R.id.ll_widget,
                    PendingIntent.getActivity(context, 0, intent, 0));
        } else {
            MMKV kv=MMKV.defaultMMKV();

            // Built once per update, so all four buttons share one timeStamp taken now, not at
            // click time. language falls back to "1", while key, time and uid have no fallback.
            StringBuilder builder=new StringBuilder();
            builder.append("?version=1");
            builder.append("&language="+kv.decodeString("language", "1"));
            builder.append("&key="+kv.decodeString("key"));
            builder.append("&time="+kv.decodeString("time"));
            builder.append("&uid="+kv.decodeString("uid"));
            builder.append("&timeStamp="+System.currentTimeMillis());

            //跳转列表搜索页面
            Intent intent = new Intent(context, HomeSearchActivity.class);
            // CLEAR_TASK together with NEW_TASK empties the app's existing task before the page
            // opens.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            views.setOnClickPendingIntent(R.id.et_more_search,
                    PendingIntent.getActivity(context, 0, intent, 0));

            //单利复利计算器
            Intent intent1 = new Intent(context, BrowserActivity.class);
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent1.putExtra("url", ApiConfig.getBaseUrl()+"/page/singleCompoundInterest/index.html"+builder.toString());
            // Request codes 1 to 4 must stay distinct. PendingIntents that differ only in extras
            // count as equal, and an existing match is reused with its extras replaced. A shared
            // code would give every button the same url.
            views.setOnClickPendingIntent(R.id.ll_dfl,
                    PendingIntent.getActivity(context, 1, intent1, PendingIntent.FLAG_UPDATE_CURRENT));

            //养老金计算公式
            Intent intent2 = new Intent(context, BrowserActivity.class);
            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent2.putExtra("url",ApiConfig.getBaseUrl()+"/page/pensionDemand/index.html"+builder.toString());
            views.setOnClickPendingIntent(R.id.ll_ylj,
                    PendingIntent.getActivity(context, 2, intent2, PendingIntent.FLAG_UPDATE_CURRENT));

            //产品比较
            Intent intent3 = new Intent(context, BrowserActivity.class);
            intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent3.putExtra("url",ApiConfig.getBaseUrl()+"/page/productCompare/index.html"+builder.toString());
            views.setOnClickPendingIntent(R.id.ll_cpbj,
                    PendingIntent.getActivity(context, 3, intent3, PendingIntent.FLAG_UPDATE_CURRENT));

            //风险测试
            Intent intent4 = new Intent(context, BrowserActivity.class);
            intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent4.putExtra("url",ApiConfig.getBaseUrl()+"/page/personalRiskAssessment/index.html"+builder.toString());
            views.setOnClickPendingIntent(R.id.ll_fxjs,
                    PendingIntent.getActivity(context, 4, intent4, PendingIntent.FLAG_UPDATE_CURRENT));
        }

        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    @Override
    public void onRestored(Context context, int[] oldWidgetIds, int[] newWidgetIds) {
        super.onRestored(context, oldWidgetIds, newWidgetIds);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId);
        }
    }

    @Override
    public void onEnabled(Context context) {
        // Enter relevant functionality for when the first widget is created
    }

    @Override
    public void onDisabled(Context context) {
        // Enter relevant functionality for when the last widget is disabled
    }
}
