/* Stand-in for the EasyHttp library (not served by any registry): sends one request object with OkHttp to the configured server and calls back on the main thread while the screen lives. */
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;
import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.config.IRequestType;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.model.BodyType;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求的公共部分：参数收集、发送、结果分发
 *
 * @param <T> 具体的请求类型（链式调用返回自身）
 */
public abstract class BaseRequest<T extends BaseRequest<?>> {

    static final String TAG = "EasyHttp";

    static final Gson GSON = new Gson();

    private final LifecycleOwner mLifecycleOwner;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private IRequestApi mRequestApi;
    /** 延迟发送的毫秒数 */
    private long mDelayMillis;
    BaseRequest(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
    }

    /**
     * 设置请求对象：路径取自 getApi()，参数取自它的字段
     */
    @SuppressWarnings("unchecked")
    public T api(IRequestApi api) {
        mRequestApi = api;
        return (T) this;
    }

    /**
     * 延迟一段时间（毫秒）再发送请求
     */
    @SuppressWarnings("unchecked")
    public T delay(long delayMillis) {
        mDelayMillis = delayMillis;
        return (T) this;
    }

    /**
     * 异步发送请求，结果按监听器的泛型类型交给 {@link IRequestHandler} 解析
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void request(OnHttpListener listener) {
        if (mDelayMillis > 0) {
            long delayMillis = mDelayMillis;
            mDelayMillis = 0;
            // 界面在等待期间销毁则不再发送
            mMainHandler.postDelayed(() -> {
                if (mLifecycleOwner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                    request(listener);
                }
            }, delayMillis);
            return;
        }
        EasyConfig config = EasyConfig.getInstance();
        IRequestHandler handler = config.getHandler();

        // 公共参数在前，请求对象的同名字段覆盖它们
        Map<String, Object> params = new LinkedHashMap<>(config.getParams());
        params.putAll(getFieldParams(mRequestApi));

        BodyType bodyType = mRequestApi instanceof IRequestType ?
                ((IRequestType) mRequestApi).getBodyType() : config.getServer().getBodyType();
        String url = config.getServer().getHost() + mRequestApi.getApi();
        Request request = createRequest(url, params, bodyType);
        if (config.isLogEnabled()) {
            Log.d(TAG, request.method() + " " + request.url() + " " + params);
        }

        Type type = getResultType(listener);
        Call call = config.getClient().newCall(request);
        post(() -> listener.onStart(call));
        call.enqueue(new Callback() {

            private int mRetryCount = config.getRetryCount();

            @Override
            public void onFailure(Call failedCall, IOException e) {
                if (mRetryCount > 0 && !failedCall.isCanceled()) {
                    mRetryCount--;
                    // A retry goes out at once on a clone of the failed call, with no wait between
                    // tries, unlike EasyHttp, which waits its configured retry time before
                    // retrying.
                    failedCall.clone().enqueue(this);
                    return;
                }
                Exception error = handler.requestFail(e);
                post(() -> {
                    listener.onFail(error);
                    listener.onEnd(call);
                });
            }

            @Override
            public void onResponse(Call respondedCall, Response response) {
                Object result;
                try (Response r = response) {
                    if (config.isLogEnabled()) {
                        Log.d(TAG, r.code() + " " + r.request().url());
                    }
                    result = handler.requestSucceed(r, type);
                } catch (Exception e) {
                    Exception error = handler.requestFail(e);
                    post(() -> {
                        listener.onFail(error);
                        listener.onEnd(call);
                    });
                    return;
                }
                post(() -> {
                    listener.onSucceed(result);
                    listener.onEnd(call);
                });
            }
        });
    }

    /**
     * 根据请求方式组装请求
     */
    abstract Request createRequest(String url, Map<String, Object> params, BodyType bodyType);

    /**
     * 在主线程执行回调；界面已销毁时不再回调
     */
    void post(Runnable runnable) {
        // A destroyed screen only makes this skip the callbacks; the OkHttp call keeps running,
        // whereas EasyHttp cancels a screen's requests when it is destroyed.
        mMainHandler.post(() -> {
            if (mLifecycleOwner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                runnable.run();
            }
        });
    }

    /**
     * 请求对象的字段（按 Gson 的字段命名），跳过 null、static 和 transient 字段
     */
    static Map<String, Object> getFieldParams(Object api) {
        Map<String, Object> params = new LinkedHashMap<>();
        for (Class<?> clazz = api.getClass(); clazz != null && clazz != Object.class; clazz = clazz.getSuperclass()) {
            for (Field field : clazz.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                Object value;
                try {
                    value = field.get(api);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
                if (value == null) {
                    continue;
                }
                SerializedName name = field.getAnnotation(SerializedName.class);
                params.put(name != null ? name.value() : field.getName(), value);
            }
        }
        return params;
    }

    /**
     * 参数值作为查询参数或表单值：简单值原样，其他对象转成 JSON 文本
     */
    static String toText(Object value) {
        if (value instanceof CharSequence || value instanceof Number || value instanceof Boolean
                || value instanceof Character || value instanceof JSONObject || value instanceof JSONArray) {
            return String.valueOf(value);
        }
        return GSON.toJson(value);
    }

    /**
     * 参数值作为 JSON 请求体中的值
     */
    static JsonElement toJson(Object value) {
        if (value instanceof JSONObject || value instanceof JSONArray) {
            return JsonParser.parseString(value.toString());
        }
        return GSON.toJsonTree(value);
    }

    /**
     * 回调的结果类型：HttpCallback 子类（或 OnHttpListener 实现类）声明的泛型参数
     */
    static Type getResultType(Object listener) {
        for (Class<?> clazz = listener.getClass(); clazz != null && clazz != Object.class; clazz = clazz.getSuperclass()) {
            Type superType = clazz.getGenericSuperclass();
            if (superType instanceof ParameterizedType
                    && ((ParameterizedType) superType).getRawType() == HttpCallback.class) {
                return ((ParameterizedType) superType).getActualTypeArguments()[0];
            }
            for (Type interfaceType : clazz.getGenericInterfaces()) {
                if (interfaceType instanceof ParameterizedType
                        && ((ParameterizedType) interfaceType).getRawType() == OnHttpListener.class) {
                    return ((ParameterizedType) interfaceType).getActualTypeArguments()[0];
                }
            }
        }
        return Void.class;
    }
}
