/* Stand-in for the app's server (the real one can't be had): the home tab's endpoints whose answers depend on what the app wrote before (messages read, the chosen common-use apps) and the searches, which answer the sample records whose title or name holds the search word. */
package com.hb.android.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hb.android.server.StandInApi.Account;
import com.hb.android.server.StandInServer.Call;
import com.hb.android.server.StandInServer.Reply;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 消息中心、首页常用应用与搜索。
 * <p>
 * 消息：示例消息按类型 type 过滤，已读的（my/push/pushUpdate）unreadFlag 为 "0"，未读数是其余的条数。
 * 常用应用：全部应用是示例数据的 allList，常用的按 type 记在账号上（没有保存过时为示例的 commonUseList）；
 * 首页的常用列表（findHomeCommonUseList）是同样的应用，按首页读取的字段给出。
 */
final class StandInHome {

    private static final String MESSAGES = "my/push/findPushList";
    private static final String MODULES = "new/home/module/findHomeCommonUseAndAllList";

    /** 按关键字 name 搜索的接口 */
    private static final String[] SEARCHES = {"new/homeSearch/searchAllNew", "new/homeSearch/searchSchoolsList",
            "new/homeSearch/searchTools", "new/homeSearch/searchMallProductsListNew",
            "new/homeSearch/searchAuthenticationList", "new/homeSearch/searchProfessionalList",
            "school/search/search", "school/search/searchByType"};

    /** 记录上显示的名称 */
    private static final String[] NAMES = {"title", "name", "objectName", "productName"};

    private final SampleData mSample;
    /** 已读的消息 id，按账号 */
    private final Map<String, Set<String>> mRead = new HashMap<>();
    /** 常用应用的 type，按账号 */
    private final Map<String, List<String>> mCommonUse = new HashMap<>();

    StandInHome(SampleData sample) {
        mSample = sample;
    }

    void register(StandInApi api) {
        api.on(MESSAGES, StandInApi.mine(this::messages));
        api.on("my/push/findAllPushNum", StandInApi.mine((call, me) -> {
            JsonObject data = new JsonObject();
            data.addProperty("num", unread(me));
            return Reply.ok(data);
        }));
        api.on("my/push/pushUpdate", StandInApi.mine((call, me) -> {
            read(me).add(call.str("id"));
            return Reply.ok(null);
        }));

        api.on(MODULES, StandInApi.mine(this::modules));
        api.on("new/home/module/findHomeCommonUseList", StandInApi.mine(this::homeModules));
        api.on("new/home/module/saveHomeCommonUseModule", StandInApi.mine(this::saveModules));

        for (String path : SEARCHES) {
            api.on(path, (call, me) -> {
                String word = call.str("name");
                return Reply.ok(mSample.data(path, call, record -> matches(record, word)));
            });
        }
    }

    // ---- 消息 ----

    private Set<String> read(Account me) {
        return mRead.computeIfAbsent(me.uid, key -> new HashSet<>());
    }

    private Reply messages(Call call, Account me) {
        String type = call.str("type");
        JsonArray list = new JsonArray();
        for (JsonElement record : mSample.records(MESSAGES, null)) {
            JsonObject message = record.getAsJsonObject();
            if (type == null || type.isEmpty() || type.equals(message.get("type").getAsString())) {
                boolean isRead = read(me).contains(message.get("id").getAsString());
                message.addProperty("unreadFlag", isRead ? "0" : "1");
                message.addProperty("isLook", isRead ? "1" : "0");
                list.add(message);
            }
        }
        return Reply.ok(SampleData.page(new JsonObject(), list, call));
    }

    private int unread(Account me) {
        int count = 0;
        for (JsonElement record : mSample.records(MESSAGES, null)) {
            if (!read(me).contains(record.getAsJsonObject().get("id").getAsString())) {
                count++;
            }
        }
        return count;
    }

    // ---- 常用应用 ----

    private JsonObject sampleModules() {
        return mSample.data(MODULES, new Call("GET")).getAsJsonObject().getAsJsonObject("back");
    }

    private List<String> commonUse(Account me) {
        return mCommonUse.computeIfAbsent(me.uid, key -> {
            List<String> types = new ArrayList<>();
            for (JsonElement item : sampleModules().getAsJsonArray("commonUseList")) {
                types.add(item.getAsJsonObject().get("type").getAsString());
            }
            return types;
        });
    }

    /**
     * 账号的常用应用（全部应用里的那些，按保存的顺序）
     */
    private JsonArray chosen(Account me, JsonObject back) {
        Map<String, JsonObject> all = new HashMap<>();
        for (JsonElement group : back.getAsJsonArray("allList")) {
            for (JsonElement child : group.getAsJsonObject().getAsJsonArray("allChildList")) {
                all.put(child.getAsJsonObject().get("type").getAsString(), child.getAsJsonObject());
            }
        }
        JsonArray chosen = new JsonArray();
        for (String type : commonUse(me)) {
            if (all.containsKey(type)) {
                chosen.add(all.get(type).deepCopy());
            }
        }
        return chosen;
    }

    private Reply modules(Call call, Account me) {
        JsonObject back = sampleModules();
        back.add("commonUseList", chosen(me, back));
        JsonObject data = new JsonObject();
        data.add("back", back);
        return Reply.ok(data);
    }

    /**
     * 首页的常用列表：itemType "1" 为工具（linkType "1" 网页 url，否则工具类型 toolType），其他按模块编码 code
     */
    private Reply homeModules(Call call, Account me) {
        JsonArray list = new JsonArray();
        for (JsonElement element : chosen(me, sampleModules())) {
            JsonObject module = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("code", module.get("type"));
            item.add("icon", module.get("img"));
            item.add("itemType", module.get("classify"));
            item.add("linkType", module.get("jumpType"));
            item.add("name", module.get("name"));
            item.add("toolType", module.get("jumpInnerType"));
            item.add("url", module.get("link"));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok(data);
    }

    private Reply saveModules(Call call, Account me) {
        List<String> types = new ArrayList<>();
        for (JsonElement item : JsonParser.parseString(String.valueOf(call.str("list"))).getAsJsonArray()) {
            types.add(item.getAsJsonObject().get("type").getAsString());
        }
        mCommonUse.put(me.uid, types);
        return Reply.ok("保存成功", null);
    }

    // ---- 搜索 ----

    private static boolean matches(JsonObject record, String word) {
        if (word == null || word.isEmpty()) {
            return true;
        }
        for (String key : NAMES) {
            JsonElement value = record.get(key);
            if (value != null && value.isJsonPrimitive() && value.getAsString().contains(word)) {
                return true;
            }
        }
        return false;
    }
}
