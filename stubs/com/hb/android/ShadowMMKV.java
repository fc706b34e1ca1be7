package com.hb.android;

/* Stand-in for the native half of MMKV (libmmkv.so exists only for Android ABIs): keeps every MMKV store in memory
   so that the app's MMKV calls store and read for real when it runs on the JVM under Robolectric. */

import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * In-memory MMKV for Robolectric: replaces the JNI half of com.tencent.mmkv.MMKV (whose libmmkv.so exists
 * only for Android ABIs). Enable with {@code @Config(instrumentedPackages = "com.tencent.mmkv", shadows = ShadowMMKV.class)}
 * or, for all tests, with instrumentedPackages=...,com.tencent.mmkv and shadows=com.hb.android.ShadowMMKV in
 * robolectric.properties. (Instrumented but not shadowed, MMKV silently stores nothing: Robolectric turns
 * System.loadLibrary into a no-op and native methods into stubs returning 0/false/null.)
 */
@Implements(value = MMKV.class, isInAndroidSdk = false)
public class ShadowMMKV {
    private static final Map<String, Long> IDS = new HashMap<>();
    private static final Map<Long, Map<String, Object>> STORES = new HashMap<>();

    @RealObject private MMKV real;

    @Resetter
    public static void reset() {
        IDS.clear();
        STORES.clear();
    }

    /** The stores belong to the app's data folder: Robolectric gives each test a new one and does not call the
        resetter of a shadow named in robolectric.properties, so a new folder starts with empty stores. */
    private static String sRootDir;

    @Implementation
    protected static String doInitialize(String rootDir, String cacheDir, MMKV.LibLoader loader, MMKVLogLevel level) {
        ReflectionHelpers.setStaticField(MMKV.class, "rootDir", rootDir);   // skips System.loadLibrary("mmkv")
        if (!rootDir.equals(sRootDir)) {
            reset();
            sRootDir = rootDir;
        }
        return rootDir;
    }

    private static long handle(String id) {
        return IDS.computeIfAbsent(id, k -> {
            long h = IDS.size() + 1L;
            STORES.put(h, new HashMap<>());
            return h;
        });
    }

    @Implementation protected static long getDefaultMMKV(int mode, String cryptKey) { return handle("mmkv.default"); }

    @Implementation protected static long getMMKVWithID(String id, int mode, String cryptKey, String rootPath) { return handle(id); }

    private Map<String, Object> store() {
        return STORES.get((Long) ReflectionHelpers.getField(real, "nativeHandle"));
    }

    private boolean put(long h, String key, Object value) {
        if (value == null) STORES.get(h).remove(key); else STORES.get(h).put(key, value);
        return true;
    }

    @SuppressWarnings("unchecked")
    private static <T> T get(long h, String key, T def) {
        Object v = STORES.get(h).get(key);
        return v == null || (def != null && !def.getClass().isInstance(v)) ? def : (T) v;
    }

    @Implementation protected boolean encodeString(long h, String k, String v) { return put(h, k, v); }
    @Implementation protected String decodeString(long h, String k, String def) { return get(h, k, def); }
    @Implementation protected boolean encodeInt(long h, String k, int v) { return put(h, k, v); }
    @Implementation protected int decodeInt(long h, String k, int def) { return get(h, k, def); }
    @Implementation protected boolean encodeLong(long h, String k, long v) { return put(h, k, v); }
    @Implementation protected long decodeLong(long h, String k, long def) { return get(h, k, def); }
    @Implementation protected boolean encodeBool(long h, String k, boolean v) { return put(h, k, v); }
    @Implementation protected boolean decodeBool(long h, String k, boolean def) { return get(h, k, def); }
    @Implementation protected boolean encodeFloat(long h, String k, float v) { return put(h, k, v); }
    @Implementation protected float decodeFloat(long h, String k, float def) { return get(h, k, def); }
    @Implementation protected boolean encodeDouble(long h, String k, double v) { return put(h, k, v); }
    @Implementation protected double decodeDouble(long h, String k, double def) { return get(h, k, def); }
    @Implementation protected boolean encodeBytes(long h, String k, byte[] v) { return put(h, k, v); }
    @Implementation protected byte[] decodeBytes(long h, String k) { return get(h, k, null); }
    @Implementation protected boolean encodeSet(long h, String k, String[] v) { return put(h, k, v); }
    @Implementation protected String[] decodeStringSet(long h, String k) { return get(h, k, null); }
    @Implementation protected boolean containsKey(long h, String k) { return STORES.get(h).containsKey(k); }
    @Implementation protected long count(long h) { return STORES.get(h).size(); }
    @Implementation protected void removeValueForKey(long h, String k) { STORES.get(h).remove(k); }
    @Implementation protected String[] allKeys() { return new HashSet<>(store().keySet()).toArray(new String[0]); }
    @Implementation protected void removeValuesForKeys(String[] keys) { for (String k : keys) store().remove(k); }
    @Implementation protected void clearAll() { store().clear(); }
}
