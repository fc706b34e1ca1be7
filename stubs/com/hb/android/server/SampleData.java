/* Stand-in for the app's server (the real one can't be had): the sample records of data.json and how a reply's data is cut from them. */
package com.hb.android.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Predicate;

/**
 * 示例数据：data.json 里每个接口路径对应它返回的 data。
 * <ul>
 * <li>"{base}" 换成替身的地址，图片、H5 页面和文件都指回替身；</li>
 * <li>{"@param": "positionType", "1": .., "*": ..}：按请求参数的值选取（"*" 为其他值）；</li>
 * <li>{"@page": [..], ..}：分页列表，按 pageNo/pageSize 截取后放进调用方读取的各个分页键
 * （page、pageInfo、info、result、pageData），"@style" 为 "activity" 或 "area" 的接口用自己的结构；</li>
 * <li>"@prices"：下单接口的订单金额（下单对象的记录里没有金额时）；</li>
 * <li>"@orders"：每个账号开始时都有的订单（在 H5 页面、小程序里下的专业服务、商城订单，StandInApi）。</li>
 * </ul>
 */
final class SampleData {

    /** 调用方读取分页数据的键 */
    private static final String[] PAGE_KEYS = {"page", "pageInfo", "info", "result", "pageData"};

    private final JsonObject mData;
    /** 带标题或名称的记录，按 id 索引（收藏时取收藏的那条记录） */
    private final Map<String, JsonObject> mRecords = new HashMap<>();

    SampleData(String hostUrl) {
        try (InputStream in = SampleData.class.getResourceAsStream("data.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            String text = new String(out.toByteArray(), StandardCharsets.UTF_8).replace("{base}", hostUrl);
            mData = JsonParser.parseString(text).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("data.json not readable", e);
        }
        walk(mData, object -> {
            if (object.has("id") && (object.has("title") || object.has("name"))) {
                mRecords.putIfAbsent(object.get("id").getAsString(), object);
            }
        });
    }

    boolean has(String path) {
        return mData.has(path);
    }

    /**
     * 接口的 data（副本）：按参数选取、分页
     */
    JsonElement data(String path, StandInServer.Call call) {
        JsonElement value = mData.get(path);
        return value == null ? JsonNull.INSTANCE : shape(value.deepCopy(), call);
    }

    /**
     * 接口的 data（副本），只留下 keep 接受的记录（带标题或名称的对象），再按参数选取、分页
     */
    JsonElement data(String path, StandInServer.Call call, Predicate<JsonObject> keep) {
        JsonElement value = mData.get(path);
        if (value == null) {
            return JsonNull.INSTANCE;
        }
        value = value.deepCopy();
        filter(value, keep);
        return shape(value, call);
    }

    private static void filter(JsonElement element, Predicate<JsonObject> keep) {
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                filter(entry.getValue(), keep);
            }
        } else if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = array.size() - 1; i >= 0; i--) {
                JsonElement item = array.get(i);
                if (!item.isJsonObject()) {
                    continue;
                }
                JsonObject object = item.getAsJsonObject();
                if (object.has("title") || object.has("name")) {
                    if (!keep.test(object)) {
                        array.remove(i);
                    }
                } else {
                    filter(object, keep);
                }
            }
        }
    }

    /**
     * 分页接口在 data.json 里的全部记录（副本），param 为按参数选取时的参数值
     */
    JsonArray records(String path, String param) {
        JsonObject value = mData.getAsJsonObject(path).deepCopy();
        if (value.has("@param")) {
            value = value.has(param) ? value.getAsJsonObject(param) : value.getAsJsonObject("*");
        }
        return value.getAsJsonArray("@page");
    }

    /**
     * id 为 id 的示例记录（副本），没有时为 null
     */
    JsonObject record(String id) {
        JsonObject record = mRecords.get(id);
        return record == null ? null : record.deepCopy();
    }

    /**
     * 下单接口的订单金额
     */
    String price(String path) {
        JsonObject prices = mData.getAsJsonObject("@prices");
        return prices.has(path) ? prices.get(path).getAsString() : null;
    }

    /**
     * key 的值为 value、带有 fields 之一的第一个示例对象（副本），没有时为 null（下单时按 App 发来的 id 找下单对象）
     */
    JsonObject find(String key, String value, String... fields) {
        JsonObject[] found = new JsonObject[1];
        walk(mData, object -> {
            JsonElement own = object.get(key);
            if (found[0] != null || value == null || own == null || !own.isJsonPrimitive() || !own.getAsString().equals(value)) {
                return;
            }
            for (String field : fields) {
                if (object.has(field)) {
                    found[0] = object;
                    return;
                }
            }
        });
        return found[0] == null ? null : found[0].deepCopy();
    }

    private static JsonElement shape(JsonElement value, StandInServer.Call call) {
        if (!value.isJsonObject()) {
            return value;
        }
        JsonObject object = value.getAsJsonObject();
        if (object.has("@param")) {
            String key = call.str(object.get("@param").getAsString());
            JsonElement chosen = key != null && object.has(key) ? object.get(key) : object.get("*");
            return chosen == null ? JsonNull.INSTANCE : shape(chosen, call);
        }
        if (object.has("@page")) {
            return page(object, object.remove("@page").getAsJsonArray(), call);
        }
        return object;
    }

    /**
     * 把 all 的第 pageNo 页放进 data 的分页键里
     */
    static JsonObject page(JsonObject data, JsonArray all, StandInServer.Call call) {
        int pageNo = Math.max(1, Math.max(call.number("pageNo", 1), call.number("PageNo", 1)));
        int pageSize = Math.max(call.number("pageSize", 0), call.number("PageSize", 0));
        if (pageSize <= 0) {
            pageSize = 10;
        }
        JsonArray list = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(all.size(), pageNo * pageSize); i++) {
            list.add(all.get(i));
        }
        int pages = (all.size() + pageSize - 1) / pageSize;
        String style = data.has("@style") ? data.remove("@style").getAsString() : "";
        if (style.equals("activity") || style.equals("area")) {
            // 学分申报：activity.activity 与总页数 activity.data；直属团队：area.area 与 area.currentCount
            JsonObject page = new JsonObject();
            page.add(style, list);
            page.addProperty(style.equals("activity") ? "data" : "currentCount", pages);
            data.add(style, page);
            return data;
        }
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.add("records", list);
        page.addProperty("total", all.size());
        page.addProperty("count", all.size());
        page.addProperty("pages", pages);
        page.addProperty("totalPage", pages);
        page.addProperty("totalPages", pages);
        page.addProperty("pageNo", pageNo);
        page.addProperty("pageSize", pageSize);
        for (String key : PAGE_KEYS) {
            data.add(key, page);
        }
        return data;
    }

    /**
     * 依次访问 element 里的每个对象（含 element 自己）
     */
    static void walk(JsonElement element, Consumer<JsonObject> visitor) {
        if (element.isJsonObject()) {
            visitor.accept(element.getAsJsonObject());
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                walk(entry.getValue(), visitor);
            }
        } else if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                walk(item, visitor);
            }
        }
    }
}
