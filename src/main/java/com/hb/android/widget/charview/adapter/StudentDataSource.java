/*
 * Reads every student from the server synchronously, one page at a time, with the EasyHttp global
 * config's OkHttp client. Each URL is built from the configured host, the request's api path,
 * every global param and the page values. Each reply goes through the global handler, which parses
 * it into a typed ApiResponse2. Pages are appended in order until totalPage is passed, an empty
 * page arrives, or a call fails.
 */
package com.hb.android.widget.charview.adapter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hb.android.http.model.ApiResponse2;
import com.hb.android.widget.charview.model.PinyinEntity;
import com.hjq.http.EasyConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.api.request.StudentListRequest;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import timber.log.Timber;

/**
 * 学员数据：从服务器读取全部学员（school/student/studentList，逐页读完）
 *
 * This blocks, so call it off the main thread. It goes through the global EasyHttp setup (server,
 * common params such as key/time/uid, reply handler) the same way every request of the app does.
 */
public final class StudentDataSource {

    /**
     * Sent as pageSize, so for example 120 students take three calls returning 50, 50 and 20.
     */
    private static final int PAGE_SIZE = 50;

    private StudentDataSource() {}

    /**
     * A failed page ends the reading; the students read until then are returned.
     */
    public static List<PinyinEntity> getStudents(Context context) {
        List<PinyinEntity> students = new ArrayList<>();
        EasyConfig config = EasyConfig.getInstance();
        // The anonymous TypeToken subclass keeps the generic argument at runtime, so the handler
        // can build ApiResponse2 holding PinyinEntity items rather than raw maps.
        Type type = new TypeToken<ApiResponse2<PinyinEntity>>() {}.getType();
        int pageNo = 1;
        // totalPage is replaced after each page; for example a reply with totalPage 3 runs pages
        // 1, 2 and 3, and then pageNo 4 ends the loop.
        int totalPage = 1;
        do {
            StudentListRequest request = new StudentListRequest().setPageNo(pageNo).setPageSize(PAGE_SIZE);
            HttpUrl.Builder url = HttpUrl.get(config.getServer().getHost() + request.getApi()).newBuilder();
            // The global params go first and pageNo and pageSize are added after them;
            // addQueryParameter appends, so a global param with the same name would appear twice.
            for (Map.Entry<String, String> param : config.getParams().entrySet()) {
                url.addQueryParameter(param.getKey(), param.getValue());
            }
            url.addQueryParameter("pageNo", String.valueOf(request.getPageNo()));
            url.addQueryParameter("pageSize", String.valueOf(request.getPageSize()));
            // try-with-resources closes each response, also when the loop breaks out of the block.
            try (Response response = config.getClient().newCall(new Request.Builder().url(url.build()).build()).execute()) {
                @SuppressWarnings("unchecked")
                ApiResponse2<PinyinEntity> result = (ApiResponse2<PinyinEntity>) config.getHandler().requestSucceed(response, type);
                ApiResponse2.Page<PinyinEntity> page = result.getData().getPage();
                // A missing or empty page list stops the reading even when the last totalPage
                // promised more pages.
                if (page == null || page.getList() == null || page.getList().isEmpty()) {
                    break;
                }
                students.addAll(page.getList());
                // Re-read on every page, so a total that changes between pages decides when the
                // loop ends.
                totalPage = page.getTotalPage();
            } catch (Exception e) {
                // Any failure, whether network, parsing or null data, is logged and ends the loop;
                // the students from earlier pages are still returned.
                Timber.e(e);
                break;
            }
            pageNo++;
        } while (pageNo <= totalPage);
        return students;
    }
}
