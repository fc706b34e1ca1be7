/* Stand-in for the EasyHttp library (not served by any registry): a listener that hands every callback on to another one (usually the screen). */
package com.hjq.http.listener;

import okhttp3.Call;

/**
 * 请求回调包装：默认把回调转交给构造时传入的监听器（如界面显示加载框、提示错误）。
 * 回调的结果类型取自子类声明的泛型参数，例如 {@code new HttpCallback<ApiResponse<X>>(this) { ... }}
 */
public class HttpCallback<T> implements OnHttpListener<T> {

    private final OnHttpListener mListener;

    public HttpCallback(OnHttpListener listener) {
        mListener = listener;
    }

    @Override
    public void onStart(Call call) {
        if (mListener != null) {
            mListener.onStart(call);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSucceed(T result) {
        if (mListener != null) {
            mListener.onSucceed(result);
        }
    }

    @Override
    public void onFail(Exception e) {
        if (mListener != null) {
            mListener.onFail(e);
        }
    }

    @Override
    public void onEnd(Call call) {
        if (mListener != null) {
            mListener.onEnd(call);
        }
    }
}
