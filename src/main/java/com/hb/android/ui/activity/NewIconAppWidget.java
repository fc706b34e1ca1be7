/*
 * Sets up the click targets of an icon home-screen widget. onUpdate calls updateIconWidget for
 * each widget id, which builds a RemoteViews and hands it to the AppWidgetManager. With no user
 * logged in, the whole widget opens HomeActivity; otherwise four icons each open their own screen.
 * The two browser links share one query string built from values in the default MMKV store plus
 * the current time. Request codes 5 to 8 stay clear of the 0 to 4 used by NewAppWidget.
 */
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
public class NewIconAppWidget extends AppWidgetProvider {

    public static void updateIconWidget(Context context, AppWidgetManager appWidgetManager,
                             int appWidgetId) {

        // Construct the RemoteViews object
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.new_icon_app_widget);

        // Login state is read on each rebuild, so a later login or logout shows on the widget only
        // after it is rebuilt.
        if (!AppUtils.isLoggedIn()){
            Intent intent = new Intent(context, HomeActivity.class);
            views.setOnClickPendingIntent(R.id.ll_widget,
                    PendingIntent.getActivity(context, 0, intent, 0));
        } else {
            MMKV kv=MMKV.defaultMMKV();

            StringBuilder builder=new StringBuilder();
            builder.append("?version=1");
            // Only language has a default ("1"). The other keys are appended as whatever
            // decodeString returns when they are unset.
            builder.append("&language="+kv.decodeString("language", "1"));
            builder.append("&key="+kv.decodeString("key"));
            builder.append("&time="+kv.decodeString("time"));
            builder.append("&uid="+kv.decodeString("uid"));
            // The timestamp is taken when the widget is built, not when it is clicked, so every
            // link carries the time of the last refresh.
            builder.append("&timeStamp="+System.currentTimeMillis());

            //汇客II
            Intent intent = new Intent(context, BrowserActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("url", ApiConfig.getBaseUrl()+"/page/guestsThrone/index.html"+builder.toString());
            // FLAG_UPDATE_CURRENT replaces the extras of a matching PendingIntent, so a refresh
            // puts the new url in place. Distinct codes 5 and 6 stop the two browser icons from
            // sharing one url.
            views.setOnClickPendingIntent(R.id.iv_hksq,
                    PendingIntent.getActivity(context, 5, intent, PendingIntent.FLAG_UPDATE_CURRENT));

            //保险超透
            Intent intent1 = new Intent(context, BrowserActivity.class);
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent1.putExtra("url", ApiConfig.getBaseUrl()+"/page/insuranceEntry/index.html"+builder.toString());
            views.setOnClickPendingIntent(R.id.iv_bxct,
                    PendingIntent.getActivity(context, 6, intent1, PendingIntent.FLAG_UPDATE_CURRENT));

            //每日科普
            Intent intent2 = new Intent(context, ScienceDailyActivity.class);
            intent2.putExtra("type","38");
            // With flags 0, an existing PendingIntent with code 7 keeps its first extras. The type
            // extra is constant, so nothing is lost.
            views.setOnClickPendingIntent(R.id.iv_mrkp,
                    PendingIntent.getActivity(context, 7, intent2, 0));

            //每日一签
            Intent intent3 = new Intent(context, NewDailyCheckActivity.class);
            intent3.putExtra("type","37");
            views.setOnClickPendingIntent(R.id.iv_mryq,
                    PendingIntent.getActivity(context, 8, intent3, 0));
        }

        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {
            updateIconWidget(context, appWidgetManager, appWidgetId);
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
