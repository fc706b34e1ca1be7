/*
 * Home-screen widget provider that rebuilds the widget layout on every update and links its tiles
 * to app screens. onUpdate calls updateWidget for each widget id, and updateWidget builds a
 * RemoteViews, attaches the click intents through bindClickIntents and hands the result to
 * AppWidgetManager. onEnabled and onDisabled do nothing.
 */
package com.hb.android.ui.activity;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.hb.android.R;

/**
 * implementation of App Widget functionality.
 */
public class BigNewAppWidget extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId);
        }
    }

    /**
     * Each click target gets an activity PendingIntent, and the request codes keep most of them
     * apart. ll_zb and iv_zb share code 3 and the same target, so they resolve to the same intent.
     * tv_zes also uses code 3 but a different activity, which still gives a separate PendingIntent
     * because the component differs.
     */
    private static void bindClickIntents(Context context, RemoteViews views) {
        views.setOnClickPendingIntent(R.id.ll_jczs,
                PendingIntent.getActivity(context, 0,
                        new Intent(context, BasicKnowledgeActivity.class), 0));
        views.setOnClickPendingIntent(R.id.ll_xsxz,
                PendingIntent.getActivity(context, 1,
                        new Intent(context, OnlineStudyActivity.class), 0));
        views.setOnClickPendingIntent(R.id.ll_xxhd,
                PendingIntent.getActivity(context, 2,
                        new Intent(context, OfflineActivity.class), 0));
        views.setOnClickPendingIntent(R.id.ll_zb,
                PendingIntent.getActivity(context, 3,
                        new Intent(context, LiveActivity.class), 0));
        views.setOnClickPendingIntent(R.id.iv_zb,
                PendingIntent.getActivity(context, 3,
                        new Intent(context, LiveActivity.class), 0));
        views.setOnClickPendingIntent(R.id.tv_zes,
                PendingIntent.getActivity(context, 3,
                        new Intent(context, OnlineStudyActivity.class), 0));
    }

    /**
     * Being static, this can be called with any context and widget id without a provider instance.
     */
    public static void updateWidget(Context context,
                                    AppWidgetManager appWidgetManager, int appWidgetId) {


        RemoteViews views = new RemoteViews(context.getPackageName(),
                R.layout.big_new_app_widget);

        bindClickIntents(context, views);

        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    @Override
    public void onEnabled(Context context) {
    }

    @Override
    public void onDisabled(Context context) {
    }
}
