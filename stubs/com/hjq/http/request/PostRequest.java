/* Stand-in for the EasyHttp library (not served by any registry): a POST request, parameters as a form, a multipart form (File values) or a JSON object. */
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.JsonObject;
import com.hjq.http.model.BodyType;
import com.hjq.http.model.FileContentResolver;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * POST 请求
 */
public final class PostRequest extends BaseRequest<PostRequest> {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public PostRequest(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    Request createRequest(String url, Map<String, Object> params, BodyType bodyType) {
        return new Request.Builder().url(url).post(createBody(params, bodyType)).build();
    }

    private static RequestBody createBody(Map<String, Object> params, BodyType bodyType) {
        boolean hasFile = false;
        for (Object value : params.values()) {
            if (value instanceof File) {
                hasFile = true;
                break;
            }
        }

        // 有文件时一律用 multipart 表单
        if (hasFile) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                Object value = entry.getValue();
                if (value instanceof File) {
                    File file = (File) value;
                    builder.addFormDataPart(entry.getKey(), file.getName(), createFileBody(file));
                } else {
                    builder.addFormDataPart(entry.getKey(), toText(value));
                }
            }
            return builder.build();
        }

        if (bodyType == BodyType.JSON) {
            JsonObject json = new JsonObject();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                json.add(entry.getKey(), toJson(entry.getValue()));
            }
            return RequestBody.create(JSON, json.toString());
        }

        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            builder.add(entry.getKey(), toText(entry.getValue()));
        }
        return builder.build();
    }

    private static RequestBody createFileBody(File file) {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
        if (!(file instanceof FileContentResolver)) {
            return RequestBody.create(mediaType, file);
        }
        // Uri 文件：内容从 ContentResolver 读取
        FileContentResolver resolver = (FileContentResolver) file;
        return new RequestBody() {

            @Override
            public MediaType contentType() {
                return mediaType;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                try (InputStream inputStream = resolver.openInputStream(); Source source = Okio.source(inputStream)) {
                    sink.writeAll(source);
                }
            }
        };
    }
}
