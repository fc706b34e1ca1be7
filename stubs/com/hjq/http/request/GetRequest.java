/* Stand-in for the EasyHttp library (not served by any registry): a GET request, parameters in the query string. */
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.model.BodyType;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * GET 请求
 */
public final class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    Request createRequest(String url, Map<String, Object> params, BodyType bodyType) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            builder.addQueryParameter(entry.getKey(), toText(entry.getValue()));
        }
        return new Request.Builder().url(builder.build()).get().build();
    }
}
