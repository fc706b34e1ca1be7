package com.hb.android.ui.activity;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.hb.android.R;

import java.util.Calendar;

/**
 * Implementation of App Widget functionality.
 */
public class MryqNewAppWidget extends AppWidgetProvider {

    public static void updateWidget(Context context, AppWidgetManager appWidgetManager,
                                int appWidgetId) {

        // Construct the RemoteViews object
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.mryq_new_app_widget);
        // The date is read only when the widget updates, so the text changes only on the next
        // onUpdate.
        Calendar c = Calendar.getInstance();
        //获得年
        int year = c.get(Calendar.YEAR);
        //月的索引值从0开始，所以获取月的时候 要+1
        int month = c.get(Calendar.MONTH);
        //获得天数
        int day = c.get(Calendar.DATE);
        //获得星期几(1为周日，2为周一 ，。。。7为周六)
        int week = c.get(Calendar.DAY_OF_WEEK);
        // Index 0 is a filler, so DAY_OF_WEEK (1 to 7) can index the array directly. For example,
        // 2 gives "星期一".
        final String[] constellations = {"", "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        String w = constellations[week];
        // Month and day are not zero-padded, so the text follows a "yyyy-M-d" pattern.
        views.setTextViewText(R.id.tv_time, year + "-" + (month+1) + "-" + day + " " + w);
        //点击整个布局进入 NewDailyCheckActivity
        Intent intent = new Intent(context, NewDailyCheckActivity.class);
        intent.putExtra("type", "37");
        // All widget instances share request code 8 and the same intent, so they share one
        // PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 8, intent, 0);
        views.setOnClickPendingIntent(R.id.ll_all, pendingIntent);


        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views);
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
