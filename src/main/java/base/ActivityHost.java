package base;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 启动页面时 Intent 带来的参数，按 key 读取。
 */
public abstract class ActivityHost extends CoreActivity {

    /**
     * 获取 Intent 带来的参数
     */
    @Nullable
    private Bundle getBundle() {
        return getIntent().getExtras();
    }

    /**
     * 获取 String 参数，没有时返回 null
     */
    public String getString(String key) {
        Bundle bundle = getBundle();
        if (bundle == null) {
            return null;
        }
        return bundle.getString(key);
    }

    /**
     * 获取 boolean 参数，没有时返回 false
     */
    public boolean getBoolean(String key) {
        Bundle bundle = getBundle();
        if (bundle == null) {
            return false;
        }
        return bundle.getBoolean(key, false);
    }

    /**
     * 获取 int 参数，没有时返回 0
     */
    public int getIntExtra(String key) {
        Bundle bundle = getBundle();
        if (bundle == null) {
            return 0;
        }
        return bundle.getInt(key, 0);
    }

    /**
     * 获取 Serializable 参数，没有时返回 null
     */
    @SuppressWarnings("unchecked")
    public <S extends Serializable> S getSerializable(String key) {
        Bundle bundle = getBundle();
        if (bundle == null) {
            return null;
        }
        return (S) bundle.getSerializable(key);
    }

    /**
     * 获取 Parcelable 集合参数，没有时返回 null
     */
    public <P extends Parcelable> ArrayList<P> getParcelableArrayList(String key) {
        Bundle bundle = getBundle();
        if (bundle == null) {
            return null;
        }
        return bundle.getParcelableArrayList(key);
    }

    /** 同 {@link #getString(String)} */
    public String getExtra(String key) {
        return getString(key);
    }

    /** 同 {@link #getString(String)} */
    public String getExtraString(String key) {
        return getString(key);
    }

    /** 同 {@link #getString(String)} */
    public String getStringExtra(String key) {
        return getString(key);
    }

    /** 同 {@link #getString(String)} */
    public String getStringParam(String key) {
        return getString(key);
    }

    /** 同 {@link #getString(String)} */
    public String getStringParameter(String key) {
        return getString(key);
    }

    /** 同 {@link #getString(String)} */
    public String getBundleString(String key) {
        return getString(key);
    }

    /** 同 {@link #getString(String)} */
    public String getParam(String key) {
        return getString(key);
    }

    /** 同 {@link #getString(String)} */
    public String getIntentExtra(String key) {
        return getString(key);
    }

    /** 同 {@link #getString(String)} */
    public String getIntentString(String key) {
        return getString(key);
    }

    /** 同 {@link #getString(String)} */
    public String resolveString(String key) {
        return getString(key);
    }
}
