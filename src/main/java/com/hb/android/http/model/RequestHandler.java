package com.hb.android.http.model;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hb.android.R;
import com.hjq.http.config.IRequestHandler;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * 请求结果处理
 *
 * Every reply is an envelope {"code": .., "message": .., "data": ..}. Code 200 is success, and
 * so is 190 (success with a notice: LiveDetailsActivity reads getCode() == 190 in onSucceed);
 * any other code is a failure whose message is the server's message.
 */
public final class RequestHandler implements IRequestHandler {

    /** 请求成功 */
    private static final int CODE_SUCCESS = 200;

    /** 请求成功，附带提示 */
    private static final int CODE_SUCCESS_NOTICE = 190;

    private final Application mApplication;
    private final Gson mGson = new Gson();

    public RequestHandler(Application application) {
        mApplication = application;
    }

    @Override
    public Object requestSucceed(Response response, Type type) throws Exception {
        if (!response.isSuccessful()) {
            throw new Exception(response.code() + " " + response.message());
        }
        String text = response.body().string();

        JsonObject envelope = JsonParser.parseString(text).getAsJsonObject();
        int code = envelope.get("code").getAsInt();
        if (code != CODE_SUCCESS && code != CODE_SUCCESS_NOTICE) {
            throw new Exception(envelope.get("message").getAsString());
        }

        // 不关心返回数据
        if (Void.class.equals(type)) {
            return null;
        }
        return mGson.fromJson(envelope, type);
    }

    @Override
    public Exception requestFail(Exception e) {
        // 网络连接失败、超时
        if (e instanceof IOException) {
            return new Exception(mApplication.getString(R.string.common_network_error), e);
        }
        return e;
    }
}
