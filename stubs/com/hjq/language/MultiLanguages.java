/* Stand-in for the MultiLanguages library (com.hjq.language, not served by any registry): keeps the language the
   user picked for the app in SharedPreferences and hands out contexts whose configuration uses it. With no choice
   stored the app follows the system language and contexts are left as they are. */
package com.hjq.language;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.core.os.ConfigurationCompat;

import java.util.Locale;

/**
 *  多语种适配
 */
public final class MultiLanguages {

    private static final String PREFERENCES_NAME = "language_setting";
    private static final String KEY_LANGUAGE = "key_language";
    private static final String KEY_COUNTRY = "key_country";

    private static Application sApplication;

    private MultiLanguages() {}

    /**
     * 初始化多语种框架
     */
    public static void init(Application application) {
        sApplication = application;
    }

    /**
     * 在 attachBaseContext 中调用，返回使用 App 语种的上下文
     */
    public static Context attach(Context context) {
        Locale locale = getStoredLanguage(context);
        if (locale == null) {
            return context;
        }
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        return context.createConfigurationContext(config);
    }

    /**
     * 获取 App 的语种（没有设置过则为系统语种）
     */
    public static Locale getAppLanguage() {
        Locale locale = getStoredLanguage(sApplication);
        return locale != null ? locale : getSystemLanguage();
    }

    /**
     * 设置 App 的语种
     *
     * @return          语种是否有变化（有变化时需要重启 Activity 才能生效）
     */
    public static boolean setAppLanguage(Context context, Locale locale) {
        boolean changed = !locale.equals(getAppLanguage());
        getPreferences(context).edit()
                .putString(KEY_LANGUAGE, locale.getLanguage())
                .putString(KEY_COUNTRY, locale.getCountry())
                .apply();
        Resources resources = context.getApplicationContext().getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        return changed;
    }

    private static Locale getSystemLanguage() {
        return ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0);
    }

    private static Locale getStoredLanguage(Context context) {
        SharedPreferences preferences = getPreferences(context);
        String language = preferences.getString(KEY_LANGUAGE, null);
        if (TextUtils.isEmpty(language)) {
            return null;
        }
        return new Locale(language, preferences.getString(KEY_COUNTRY, ""));
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }
}
