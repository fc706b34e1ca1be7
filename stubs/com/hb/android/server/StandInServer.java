/*
 * Stand-in for the app's server (the real one can't be had): a plain HTTP server on 127.0.0.1 that
 * answers every endpoint the app calls in the app's envelope {"code":200,"msg":..,"message":..,"data":..},
 * from the sample records in data.json next to this class, and keeps what the app writes in memory
 * (StandInApi) so that a later read shows it. Runs and tests set the system property "hb.api.url"
 * to baseUrl(); ApiConfig reads it.
 *
 * Sample accounts (no membership: memberLevel "1" = 普通会员; no bought course; 100 points):
 *   13800138000 / hb123456 (张明), 13900139000 / hb654321 (李华);
 *   13700137000 / hb112233 (王芳) has an unverified phone: its login asks the app to bind a phone (mobileFlag "1").
 * A phone that logs in by SMS code and is not registered yet becomes a new account without a password (passFlag "1").
 * SMS code: every code the stand-in "sends" is the last 6 digits of the phone number.
 * WeChat pay is never paid here; an order is paid only with points (payType "6", enough points)
 * or by a test's own call of markPaid(orderId).
 */
package com.hb.android.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 服务器替身：启动、请求解析、静态资源（图片、H5 页面、文件）与统一的返回结构
 */
public final class StandInServer {

    /** 成功的返回码（RequestHandler 以 200 为成功） */
    static final int CODE_OK = 200;

    /** 1x1 的 PNG，/img/** 都返回它（上传的图片除外） */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    /** 只有一页空白页的 PDF，/file/**.pdf 都返回它（上传的文件除外） */
    private static final byte[] PDF = ("%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n"
            + "2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
            + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 200]>>endobj\n"
            + "trailer<</Root 1 0 R>>\n%%EOF\n").getBytes(StandardCharsets.ISO_8859_1);

    /** 字体包：/file/**.zip 都返回它，里面一个字体文件（内容只是占位，不是真正的字体） */
    private static final byte[] FONT_ZIP = zip("font.ttf", "stand-in font".getBytes(StandardCharsets.UTF_8));

    /** 升级检查返回的版本，null 为 App 自己的版本（不提示升级） */
    private static volatile String sOfferedVersion;
    private static volatile String sOfferedUpdateType = "1";
    /** 启动图标接口返回的图标代码，null 为示例数据里的代码 */
    private static volatile String sOfferedLogo;
    /** 测试指定的接口 data（JSON 文本），按路径 */
    private static final Map<String, String> sOfferedData = new ConcurrentHashMap<>();

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer mServer;
    private final ExecutorService mExecutor;
    private volatile StandInApi mApi;

    private StandInServer() throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // 单线程处理请求，内存里的状态不需要加锁
        mExecutor = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "stand-in-server");
            thread.setDaemon(true);
            return thread;
        });
        mServer.setExecutor(mExecutor);
        mServer.createContext("/", this::handle);
        mApi = new StandInApi(this, new SampleData(hostUrl()));
    }

    /**
     * 在 127.0.0.1 的空闲端口上启动
     */
    public static StandInServer start() {
        try {
            StandInServer server = new StandInServer();
            server.mServer.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server failed to start", e);
        }
    }

    /**
     * 接口地址，以 "/" 结尾，如 http://127.0.0.1:12345/
     */
    public String baseUrl() {
        return hostUrl() + "/";
    }

    String hostUrl() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort();
    }

    /**
     * 停止（HttpServer 的分发线程不是守护线程，用完必须停止）
     */
    public void stop() {
        mServer.stop(0);
        mExecutor.shutdownNow();
    }

    /**
     * 让升级检查返回一个更新的版本（测试用）；version 为 null 时恢复为 App 自己的版本
     *
     * @param updateType "2" 为强制升级，其他为可选升级
     */
    public static void offerVersion(String version, String updateType) {
        sOfferedVersion = version;
        sOfferedUpdateType = updateType;
    }

    /**
     * 让接口 path 返回给定的 data（测试用：服务器下发的弹窗、提醒这类示例数据里关着的内容，"{base}" 换成替身的地址）；
     * data 为 null 时恢复示例数据
     */
    public static void offerData(String path, String data) {
        if (data == null) {
            sOfferedData.remove(path);
        } else {
            sOfferedData.put(path, data);
        }
    }

    static String offeredVersion() {
        return sOfferedVersion;
    }

    static String offeredUpdateType() {
        return sOfferedUpdateType;
    }

    /**
     * 让启动图标接口返回这个图标代码（测试用，如 "101"、"T101"）；null 时恢复为示例数据里的代码
     */
    public static void offerLogo(String logoCode) {
        sOfferedLogo = logoCode;
    }

    static String offeredLogo() {
        return sOfferedLogo;
    }

    /**
     * 把订单标记为已支付（只有测试自己调用；微信支付在这里永远不会成功）
     */
    /**
     * Back to the state the sample data describes: what the app wrote is forgotten (what a test offered stays until it
     * takes it back). Runs and tests call it at each app start, so that every start meets the same server.
     */
    public void reset() {
        try {
            mExecutor.submit(() -> mApi = new StandInApi(this, new SampleData(hostUrl()))).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public void markPaid(String orderId) {
        try {
            // 在处理请求的线程上执行，与请求的顺序一致
            mExecutor.submit(() -> mApi.markPaid(orderId)).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 收到的意见反馈，每条是 App 提交的参数（测试用）
     */
    public List<JsonObject> feedback() {
        try {
            return mExecutor.submit(mApi::feedback).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 订单的下一次微信预支付之后，服务器收到支付结果通知（只有测试自己调用；App 随后查询到已支付）
     */
    public void markPaidAfterPrepay(String orderId) {
        try {
            mExecutor.submit(() -> mApi.markPaidAfterPrepay(orderId)).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 账号在活动的 H5 页面报名（H5 页面不在 App 里，由测试代为报名）：返回这张未支付的活动订单的 id，没有这个账号或活动时为 null
     */
    public String orderEvent(String mobile, String eventId) {
        try {
            return mExecutor.submit(() -> mApi.orderEvent(mobile, eventId)).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            // 路径不以 "/" 开头；个别请求带 "//"（URI 会把它当成主机名），按原文合并掉
            String path = URLDecoder.decode(exchange.getRequestURI().toString().replaceFirst("[?#].*", ""), "UTF-8")
                    .replaceAll("/{2,}", "/").replaceFirst("^/", "");
            if (path.startsWith("img/") || path.startsWith("file/")) {
                byte[] bytes = mApi.upload("/" + path);
                if (bytes == null) {
                    bytes = path.startsWith("img/") ? PNG : path.endsWith(".pdf") ? PDF
                            : path.endsWith(".zip") ? FONT_ZIP : new byte[0];
                }
                send(exchange, 200, contentType(path), bytes);
            } else if (path.startsWith("appother/") || path.startsWith("page/")) {
                String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + path
                        + "</title></head><body><h1>" + path + "</h1></body></html>";
                send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else {
                Call call = readCall(exchange);
                String offered = sOfferedData.get(path);
                Reply reply = offered != null ? Reply.ok(JsonParser.parseString(offered.replace("{base}", hostUrl())))
                        : mApi.answer(path, call);
                send(exchange, 200, "application/json; charset=utf-8", envelope(reply).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String envelope(Reply reply) {
        JsonObject json = new JsonObject();
        json.addProperty("code", reply.code);
        json.addProperty("msg", reply.message);
        json.addProperty("message", reply.message);
        json.add("data", reply.data);
        return GSON.toJson(json);
    }

    private static String contentType(String path) {
        if (path.startsWith("img/")) {
            return "image/png";
        }
        return path.endsWith(".pdf") ? "application/pdf" : path.endsWith(".mp4") ? "video/mp4"
                : path.endsWith(".zip") ? "application/zip" : "application/octet-stream";
    }

    private static byte[] zip(String name, byte[] content) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
                zip.putNextEntry(new java.util.zip.ZipEntry(name));
                zip.write(content);
                zip.closeEntry();
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * 参数统一取自查询串、表单、multipart 表单和 JSON 请求体
     */
    private static Call readCall(HttpExchange exchange) throws IOException {
        Call call = new Call(exchange.getRequestMethod());
        parseForm(exchange.getRequestURI().getRawQuery(), call);
        byte[] body = readAll(exchange.getRequestBody());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (body.length == 0) {
            return call;
        }
        if (type.startsWith("application/json")) {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                call.params.putAll(json.getAsJsonObject().asMap());
            }
        } else if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"), call);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), call);
        }
        return call;
    }

    private static void parseForm(String text, Call call) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int split = pair.indexOf('=');
            String name = URLDecoder.decode(split < 0 ? pair : pair.substring(0, split), "UTF-8");
            String value = split < 0 ? "" : URLDecoder.decode(pair.substring(split + 1), "UTF-8");
            call.params.put(name, new JsonPrimitive(value));
        }
    }

    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern PART_FILE = Pattern.compile("filename=\"([^\"]*)\"");

    private static void parseMultipart(byte[] body, String boundary, Call call) {
        // ISO-8859-1 keeps every byte as one char, so file parts survive the split unchanged
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote("--" + boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            Matcher name = PART_NAME.matcher(head);
            if (!name.find()) {
                continue;
            }
            byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
            Matcher file = PART_FILE.matcher(head);
            if (file.find()) {
                call.fileName = file.group(1);
                call.file = bytes;
            } else {
                call.params.put(name.group(1), new JsonPrimitive(new String(bytes, StandardCharsets.UTF_8)));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * 一次请求：方法、参数、上传的文件
     */
    static final class Call {

        final String method;
        final Map<String, JsonElement> params = new LinkedHashMap<>();
        String fileName;
        byte[] file;

        Call(String method) {
            this.method = method;
        }

        /**
         * 参数的文本值；没有这个参数时为 null
         */
        String str(String name) {
            JsonElement value = params.get(name);
            if (value == null || value.isJsonNull()) {
                return null;
            }
            return value.isJsonPrimitive() ? value.getAsString() : value.toString();
        }

        /**
         * 第一个非空的参数（调用方对同一个值用过不同的名字）
         */
        String first(String... names) {
            for (String name : names) {
                String value = str(name);
                if (value != null && !value.isEmpty()) {
                    return value;
                }
            }
            return null;
        }

        int number(String name, int fallback) {
            try {
                return Integer.parseInt(str(name));
            } catch (RuntimeException e) {
                return fallback;
            }
        }
    }

    /**
     * 返回结构里的 code、message 与 data
     */
    static final class Reply {

        final int code;
        final String message;
        final JsonElement data;

        Reply(int code, String message, JsonElement data) {
            this.code = code;
            this.message = message;
            this.data = data;
        }

        static Reply ok(String message, JsonElement data) {
            return new Reply(CODE_OK, message, data);
        }

        static Reply ok(JsonElement data) {
            return ok("操作成功", data);
        }

        static Reply fail(int code, String message) {
            return new Reply(code, message, null);
        }
    }
}
