/* Stand-in for the app's server (the real one can't be had): the sample records of data.json and how a reply's data is cut from them. */
package com.hb.android.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Predicate;

/**
 * 示例数据：data.json 里每个接口路径对应它返回的 data。
 * <ul>
 * <li>"{base}" 换成替身的地址，图片、H5 页面和文件都指回替身；</li>
 * <li>{"@param": "positionType", "1": .., "*": ..}：按请求参数的值选取（"*" 为其他值）；</li>
 * <li>{"@page": [..], ..}：分页列表，按 pageNo/pageSize 截取后放进调用方读取的各个分页键
 * （page、pageInfo、info、result、pageData），"@style" 为 "activity" 或 "area" 的接口用自己的结构；
 * "@filter" {参数: 字段} 只留字段值在参数值（逗号分隔）里的记录（{参数: [字段, 参数2, 值]}：参数2 为这个值时
 * 字段要有参数值的每一项），"@search" {参数: [字段..]} 只留有字段含有参数值的记录；
 * "@first": 参数：列表（@page 或 list）从 id 为参数值的记录开始；</li>
 * <li>"@接口路径"：那个接口的记录（它的 @page 或 list），几个接口用同一批记录；"{today}" 为今天的日期；</li>
 * <li>"@detail" [{"of": 列表接口, "param": 参数, "field": 字段, "into": 键, "fields": {详情字段: 记录字段}}]：详情接口返回
 * 参数（默认 id）所指的那条记录（字段 field，默认 id，等于参数值），记录的字段（或 fields 里的几个）写进 into 所指的对象（如 "a.b"，默认 data 本身）；
 * 同一参数、同一 into 的几条是字段名不同的几个来源，用第一个有这条记录的；
 * 列表里没有这条记录时为 Missing（"记录不存在"）；没有列表接口的，记录放在自己的 "@records" 里；</li>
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
            String text = new String(out.toByteArray(), StandardCharsets.UTF_8).replace("{base}", hostUrl)
                    .replace("{today}", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
            mData = JsonParser.parseString(text).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("data.json not readable", e);
        }
        Set<String> resolved = new HashSet<>();
        for (String path : new ArrayList<>(mData.keySet())) {
            resolve(path, resolved);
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
        return value == null ? JsonNull.INSTANCE : shape(detail(value.deepCopy(), call), call);
    }

    /**
     * 接口的 data（副本），只留下 keep 接受的记录（带标题或名称的对象），再按参数选取、分页
     */
    JsonElement data(String path, StandInServer.Call call, Predicate<JsonObject> keep) {
        JsonElement value = mData.get(path);
        if (value == null) {
            return JsonNull.INSTANCE;
        }
        value = detail(value.deepCopy(), call);
        filter(value, keep);
        return shape(value, call);
    }

    private static void filter(JsonElement element, Predicate<JsonObject> keep) {
        if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                filter(entry.getValue(), keep);
            }
            // 分组的条数（count）跟随筛选后的列表
            JsonElement list = object.get("list");
            if (list != null && list.isJsonArray() && object.has("count") && object.get("count").isJsonPrimitive()) {
                int count = list.getAsJsonArray().size();
                object.add("count", object.getAsJsonPrimitive("count").isNumber()
                        ? new JsonPrimitive(count) : new JsonPrimitive(String.valueOf(count)));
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
        return value == null ? null : find(mData, key, value, fields);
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
        if (object.has("@first")) {
            first(object.has("@page") ? object.getAsJsonArray("@page") : object.getAsJsonArray("list"),
                    call.str(object.remove("@first").getAsString()));
        }
        if (object.has("@page")) {
            return page(object, select(object, object.remove("@page").getAsJsonArray(), call), call);
        }
        return object;
    }

    /**
     * 从 id 为 id 的记录开始（排在它前面的移到最后）；没有这条记录时不变
     */
    private static void first(JsonArray list, String id) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAsJsonObject().get("id").getAsString().equals(id)) {
                for (int n = 0; n < i; n++) {
                    list.add(list.remove(0));
                }
                return;
            }
        }
    }

    /**
     * 按请求参数筛选列表的记录（"@filter"、"@search"；参数为空时不按它筛选）
     */
    private static JsonArray select(JsonObject data, JsonArray all, StandInServer.Call call) {
        JsonObject filters = data.has("@filter") ? data.remove("@filter").getAsJsonObject() : new JsonObject();
        JsonObject searches = data.has("@search") ? data.remove("@search").getAsJsonObject() : new JsonObject();
        JsonArray kept = new JsonArray();
        for (JsonElement item : all) {
            JsonObject record = item.getAsJsonObject();
            boolean keep = true;
            for (Map.Entry<String, JsonElement> filter : filters.entrySet()) {
                String value = call.str(filter.getKey());
                JsonArray spec = filter.getValue().isJsonArray() ? filter.getValue().getAsJsonArray() : null;
                String field = spec != null ? spec.get(0).getAsString() : filter.getValue().getAsString();
                // [字段, 参数, 值]：参数为这个值时记录要有参数值的每一项
                boolean every = spec != null && spec.get(2).getAsString().equals(call.str(spec.get(1).getAsString()));
                keep &= value == null || value.isEmpty() || (every ? holds(value, text(record, field)) : shares(value, text(record, field)));
            }
            for (Map.Entry<String, JsonElement> search : searches.entrySet()) {
                String word = call.str(search.getKey());
                boolean found = word == null || word.isEmpty();
                for (JsonElement field : search.getValue().getAsJsonArray()) {
                    found = found || text(record, field.getAsString()).contains(word);
                }
                keep &= found;
            }
            if (keep) {
                kept.add(record);
            }
        }
        return kept;
    }

    /** 两个逗号分隔的值有相同的一项 */
    private static boolean shares(String values, String recordValues) {
        Set<String> wanted = new HashSet<>();
        for (String value : values.split(",")) {
            wanted.add(value.trim());
        }
        for (String value : recordValues.split(",")) {
            if (wanted.contains(value.trim())) {
                return true;
            }
        }
        return false;
    }

    /** 记录的值（逗号分隔）有 values 的每一项 */
    private static boolean holds(String values, String recordValues) {
        for (String value : values.split(",")) {
            if (!shares(value, recordValues)) {
                return false;
            }
        }
        return true;
    }

    private static String text(JsonObject record, String field) {
        JsonElement value = record.get(field);
        return value != null && value.isJsonPrimitive() ? value.getAsString() : "";
    }

    /**
     * 详情接口（"@detail"）：把请求的那条记录写进 data
     */
    private JsonElement detail(JsonElement value, StandInServer.Call call) {
        if (!value.isJsonObject() || !value.getAsJsonObject().has("@detail")) {
            return value;
        }
        JsonObject data = value.getAsJsonObject();
        // 没有列表接口的详情，记录放在自己的 "@records" 里
        data.remove("@records");
        // 同一个参数、同一个 into 的几条规则是几个来源（字段名不同的列表），用第一个有这条记录的
        Set<String> written = new HashSet<>();
        Set<String> found = new HashSet<>();
        Map<String, String> wanted = new HashMap<>();
        for (JsonElement element : data.remove("@detail").getAsJsonArray()) {
            JsonObject spec = element.getAsJsonObject();
            String param = spec.has("param") ? spec.get("param").getAsString() : "id";
            String into = spec.has("into") ? spec.get("into").getAsString() : "";
            String id = call.str(param);
            if (id == null || id.isEmpty() || written.contains(param + " " + into)) {
                continue;
            }
            wanted.put(param, id);
            String match = spec.has("field") ? spec.get("field").getAsString() : "id";
            JsonObject record = null;
            for (String path : strings(spec.get("of"))) {
                record = record != null ? record : find(mData.get(path), match, id);
            }
            if (record == null) {
                continue;
            }
            written.add(param + " " + into);
            found.add(param);
            JsonObject target = data;
            for (String key : into.isEmpty() ? new String[0] : into.split("\\.")) {
                target = target.getAsJsonObject(key);
            }
            if (spec.has("fields")) {
                for (Map.Entry<String, JsonElement> field : spec.getAsJsonObject("fields").entrySet()) {
                    JsonElement from = record.get(field.getValue().getAsString());
                    if (from != null) {
                        target.add(field.getKey(), from.deepCopy());
                    }
                }
            } else {
                for (Map.Entry<String, JsonElement> field : record.entrySet()) {
                    target.add(field.getKey(), field.getValue().deepCopy());
                }
            }
        }
        for (Map.Entry<String, String> param : wanted.entrySet()) {
            if (!found.contains(param.getKey())) {
                throw new Missing(param.getValue());
            }
        }
        return data;
    }

    /** element 里 field 为 id、带有 fields 之一（没有 fields 时不限）的第一个对象（副本），没有时为 null */
    private static JsonObject find(JsonElement element, String field, String id, String... fields) {
        JsonObject[] found = new JsonObject[1];
        if (element != null) {
            walk(element, object -> {
                JsonElement value = object.get(field);
                if (found[0] == null && value != null && value.isJsonPrimitive() && value.getAsString().equals(id)
                        && (fields.length == 0 || java.util.Arrays.stream(fields).anyMatch(object::has))) {
                    found[0] = object;
                }
            });
        }
        return found[0] == null ? null : found[0].deepCopy();
    }

    private static String[] strings(JsonElement element) {
        if (element.isJsonPrimitive()) {
            return new String[]{element.getAsString()};
        }
        String[] values = new String[element.getAsJsonArray().size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = element.getAsJsonArray().get(i).getAsString();
        }
        return values;
    }

    /**
     * 把 path 的数据里的 "@接口路径" 换成那个接口的记录（先换好那个接口自己的）
     */
    private void resolve(String path, Set<String> resolved) {
        if (resolved.add(path)) {
            mData.add(path, resolve(mData.get(path), resolved));
        }
    }

    private JsonElement resolve(JsonElement element, Set<String> resolved) {
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                JsonArray records = records(entry.getValue(), resolved);
                entry.setValue(records != null ? records : resolve(entry.getValue(), resolved));
            }
        } else if (element.isJsonArray()) {
            // 数组里的 "@接口路径" 展开成那个接口的记录
            JsonArray array = new JsonArray();
            for (JsonElement item : element.getAsJsonArray()) {
                JsonArray records = records(item, resolved);
                if (records != null) {
                    array.addAll(records);
                } else {
                    array.add(resolve(item, resolved));
                }
            }
            return array;
        }
        return element;
    }

    /** "@接口路径" 所指接口的记录（副本），不是这样的字符串时为 null */
    private JsonArray records(JsonElement element, Set<String> resolved) {
        if (!element.isJsonPrimitive() || !element.getAsJsonPrimitive().isString()) {
            return null;
        }
        String text = element.getAsString();
        if (!text.startsWith("@") || !mData.has(text.substring(1))) {
            return null;
        }
        resolve(text.substring(1), resolved);
        JsonObject source = mData.getAsJsonObject(text.substring(1));
        return (source.has("@page") ? source.get("@page") : source.get("list")).getAsJsonArray().deepCopy();
    }

    /**
     * 详情接口的列表里没有请求的记录
     */
    static final class Missing extends RuntimeException {

        Missing(String id) {
            super("记录不存在：" + id);
        }
    }

    /**
     * 把 all 的第 pageNo 页放进 data 的分页键里
     */
    static JsonObject page(JsonObject data, JsonArray all, StandInServer.Call call) {
        int pageNo = Math.max(1, Math.max(call.number("pageNo", 1), Math.max(call.number("PageNo", 1), call.number("page", 1))));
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
