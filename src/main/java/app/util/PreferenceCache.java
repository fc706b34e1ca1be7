/*
 * Wraps one SharedPreferences file, opened once from the application context, with typed get and
 * put calls chosen by the runtime type of the value. It also keeps a comma-separated search
 * history in a second preferences file whose name ends with the uid read from MMKV. getInstance
 * must run before any other method, because it sets the static context and prefs that they all
 * use. History writes use commit and return after writing, while put uses apply.
 */
package app.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.tencent.mmkv.MMKV;

@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class PreferenceCache {

    public static final String prefName = "maigoo";

    private static SharedPreferences prefs;

    private static PreferenceCache instance = new PreferenceCache();

    /**
     * Replaced on every getInstance call and used only by the search-history methods; prefs keeps
     * the first application context.
     */
    public static Context context;

    private PreferenceCache() {
    }

    public static PreferenceCache getInstance(Context context) {

        PreferenceCache.context = context;
        if (prefs == null) {
            prefs = context.getApplicationContext().getSharedPreferences(prefName, Context.MODE_PRIVATE);
        }
        return instance;
    }

    public void clearSearchHistory(){
        // The history file is named per uid, so each uid has its own history; clear removes every
        // keyword in it.
        SharedPreferences sp = context.getSharedPreferences("search_history"+MMKV.defaultMMKV().decodeString("uid"), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * Picks the typed getter from the runtime type of defVal, and a null default is read as a
     * String. Any other default type returns null.
     */
    public <T> T get(String key, T defVal) {
        if (defVal instanceof String || defVal == null) {
            return (T) prefs.getString(key, (String) defVal);
        }
        if (defVal instanceof Integer) {
            // If the key holds a value of another type, the typed getter throws
            // ClassCastException.
            return (T) Integer.valueOf(prefs.getInt(key, (Integer) defVal));
        }
        if (defVal instanceof Boolean) {
            return (T) Boolean.valueOf(prefs.getBoolean(key, (Boolean) defVal));
        }
        if (defVal instanceof Float) {
            return (T) Float.valueOf(prefs.getFloat(key, (Float) defVal));
        }
        if (defVal instanceof Long) {
            return (T) Long.valueOf(prefs.getLong(key, (Long) defVal));
        }

        return null;
    }

    public boolean getBoolean(String key, boolean defVal) {
        return prefs.getBoolean(key, defVal);
    }

    public String[] getSearchHistory() {
        String history = context.getSharedPreferences("search_history"+ MMKV.defaultMMKV().decodeString("uid"),Context.MODE_PRIVATE).getString("history","");
        // The history is stored as "a,b,". split drops the trailing empty entry, giving ["a","b"].
        // An empty history gives [""]. Only the last 20 entries are returned.
        String[] arr = history.split(",");
        if (arr.length>20){
            String[] result = new String[20];
            System.arraycopy(arr, arr.length - 20, result, 0, 20);
            return result;
        }
        return arr;
    }

    public int getInt(String key, int defVal) {
        return prefs.getInt(key, defVal);
    }

    public String getString2(String key, String defVal) {
        return prefs.getString(key, defVal);
    }

    /**
     * Values of any other type, and null, match no branch, so nothing is written.
     */
    public void put(String key, Object val) {

        if (val instanceof Integer) {
            prefs.edit().putInt(key, (Integer) val).apply();
        } else if (val instanceof String) {
            prefs.edit().putString(key, (String) val).apply();
        } else if (val instanceof Boolean) {
            prefs.edit().putBoolean(key, (Boolean) val).apply();
        } else if (val instanceof Float) {
            prefs.edit().putFloat(key, (Float) val).apply();
        } else if (val instanceof Long) {
            prefs.edit().putLong(key, (Long) val).apply();
        }

    }

    public void addSearchKeyword(String str) {
        SharedPreferences sp = context.getSharedPreferences("search_history"+MMKV.defaultMMKV().decodeString("uid"),Context.MODE_PRIVATE);
        String history = sp.getString("history", "");
        StringBuilder stringBuilder = new StringBuilder(history);
        stringBuilder.append(str+",");
        // Wrapping both sides in commas matches whole entries only. With history "ab,c,", adding
        // "b" counts as new, but adding "c" is a duplicate and nothing is written.
        if (!(","+history).contains(","+str+",")){
            String[] arr = stringBuilder.toString().split(",");
            // Keeps only the newest 20. With 21 entries the loop starts at index 1, drops the
            // oldest, and rebuilds the trailing-comma form.
            if (arr.length > 20) {
                stringBuilder = new StringBuilder();
                for (int i = arr.length - 20; i < arr.length; i++) {
                    stringBuilder.append(arr[i]).append(",");
                }
            }
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("history", stringBuilder.toString());
            editor.commit();
        }
    }
}
