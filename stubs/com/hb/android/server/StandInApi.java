/* Stand-in for the app's server (the real one can't be had): the endpoints whose answers depend on what the app wrote before (accounts, sessions, notes, addresses, favourites, trials, orders, uploads), kept in memory. */
package com.hb.android.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.hb.android.config.ApiConfig;
import com.hb.android.server.StandInServer.Call;
import com.hb.android.server.StandInServer.Reply;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import app.util.AppUtils;

/**
 * 有状态的接口。其他接口直接返回 data.json 里的示例数据。
 * <p>
 * 会话：登录返回 key/time/uid，App 之后每个请求都带上它们；key 对应登录的账号。
 * 门槛：示例账号不是付费会员、没有买过课程；工具按类型有 3 次试用；微信支付永远是未支付，
 * 只有积分支付（积分足够时扣除）或测试调用 markPaid 才会让订单变成已支付。
 */
final class StandInApi {

    /** 每个请求都带的公共参数，不算作 App 写入的数据 */
    private static final Set<String> COMMON = new HashSet<>(Arrays.asList("key", "time", "uid", "version", "language"));

    /** 未登录或会话无效 */
    private static final int CODE_LOGIN = 1001;
    /** 请求的数据不对 */
    private static final int CODE_FAIL = 400;

    /** 每类工具的免费试用次数 */
    private static final int FREE_TRIALS = 3;

    /** 收藏的类型：1 基础知识、2 线上课程、3 资讯、4 精选文章、5 短视频 */
    private static final String[] FAVOURITE_TYPES = {"1", "2", "3", "4", "5"};

    private final StandInServer mServer;
    private final SampleData mSample;
    private final Map<String, Route> mRoutes = new HashMap<>();
    /** 账号，按手机号 */
    private final Map<String, Account> mAccounts = new LinkedHashMap<>();
    /** 会话，按 key */
    private final Map<String, Account> mSessions = new HashMap<>();
    private final Map<String, Order> mOrders = new LinkedHashMap<>();
    /** 上传的文件，按路径 */
    private final Map<String, byte[]> mUploads = new HashMap<>();
    /** 意见反馈（只保存，App 不再读取；测试用 StandInServer.feedback 查看） */
    private final List<JsonObject> mFeedback = new ArrayList<>();
    private int mNextId = 90001;
    /** 测试安排：这些订单的下一次微信预支付之后收到支付结果通知 */
    private final Set<String> mPaidAfterPrepay = new HashSet<>();

    interface Route {
        Reply answer(Call call, Account me);
    }

    StandInApi(StandInServer server, SampleData sample) {
        mServer = server;
        mSample = sample;
        addAccount("13800138000", "hb123456", "张明");
        addAccount("13900139000", "hb654321", "李华");
        // 手机号还没有验证的账号：登录返回 mobileFlag "1"，App 先让用户绑定手机号
        addAccount("13700137000", "hb112233", "王芳").mobileFlag = "1";
        contact(mAccounts.get("13800138000"), "demo@example.com", "Zhang Ming", "440300199001011238");
        contact(mAccounts.get("13900139000"), "lihua@example.com", "Li Hua", "110101199203154324");
        contact(mAccounts.get("13700137000"), "wangfang@example.com", "Wang Fang", "310101199506203450");
        // 李华是专家（身份 112 已加入）：专属服务里有接单开关
        mAccounts.get("13900139000").section("member").addProperty("isExpert", "1");
        mAccounts.get("13900139000").identities.put("112", "2");

        // 登录、注册、密码
        on("new/forlogin/login", this::login);
        on("new/forlogin/register_mobile", this::loginByCode);
        // 会话已经失效（设备被删除）时也能退出
        on("user/logout", (call, me) -> {
            mSessions.remove(String.valueOf(call.str("key")));
            return Reply.ok("已退出登录", null);
        });
        on("new/forlogin/register_verify", (call, me) -> Reply.fail(CODE_FAIL, "一键登录不可用，请使用密码登录"));
        on("new/forlogin/checkMobile", (call, me) -> Reply.ok(object("ifRegister", mAccounts.containsKey(call.str("mobile")))));
        on("new/forlogin/sendSms", this::sendSms);
        on("new/forlogin/register", this::register);
        on("new/forlogin/passFind", this::findPassword);
        on("new/forlogin/firstAddPassword", mine((call, me) -> {
            me.password = call.str("password");
            return Reply.ok("设置成功", null);
        }));
        on("new/forlogin/bindMobile", mine(this::bindMobile));
        // 登录过的设备
        on("new/memberClient/memberClientList", mine((call, me) -> {
            JsonObject data = new JsonObject();
            data.add("list", values(me.devices));
            return Reply.ok(data);
        }));
        on("new/memberClient/delete", mine(this::deleteClient));
        on("member/updatePass", mine(this::updatePassword));
        on("member/memberCancel", mine((call, me) -> {
            me.section("member").addProperty("cancelFlag", "2");
            return Reply.ok("注销申请已提交", null);
        }));
        on("member/returnMemberCancel", mine((call, me) -> {
            me.section("member").addProperty("cancelFlag", "1");
            return Reply.ok("已撤销注销申请", null);
        }));

        // 写入后再读取：写入的字段合并进读取结果里对应的对象
        section("member/memberBasicUpdate", "my/home/memberInforNew", "member");
        section("member/memberShareInfor/memberShareInforUpdate", "member/memberShareInfor/getInfor", "memberShareInforVO");
        on("member/memberHome/memberHomeUpdate", mine(this::updateHome));
        on("member/memberHome/myHomeInfor", this::homeInfo);
        section("mall/order/saveAddress", "mall/order/getAddress", "mallAddressVO");
        // 下单页（ProductOrderDetailsActivity）从 address 按它自己的字段名读取保存的收货地址
        Route address = mRoutes.get("mall/order/getAddress");
        on("mall/order/getAddress", (call, me) -> {
            Reply reply = address.answer(call, me);
            JsonObject saved = reply.data.getAsJsonObject().getAsJsonObject("mallAddressVO");
            JsonObject shipping = new JsonObject();
            for (String[] field : SHIPPING) {
                shipping.add(field[0], saved.get(field[1]));
            }
            reply.data.getAsJsonObject().add("address", shipping);
            return reply;
        });
        section("new/authentication/order/UpdateInfor", "new/authentication/order/getInfor", "signInforVO");
        section("new/authenticationCommon/updateRegisterInfor", "new/authenticationCommon/registerInfor", "authenticationRegisterVO", "info");
        section("new/authentication/order/useVoucherRegister", "new/authenticationCommon/registerInfor", "authenticationRegisterVO", "info");

        // 导师、学员的资料申请：提交的资料存进账号，资料接口读回
        application("school/teacher/applyForTeacherByData", "school/teacher/teacherInfor", "teacherInforVO");
        application("school/student/applyForStudentByData", "school/student/studentInfor", "studentInforVO");
        // 身份申请（填资料、发邮件、传文件）：导师、专家、讲师（type "1"、"2"、"3"，身份 code "11" + type）、学员（"121"），
        // 之后"我的身份"里是申请中（applyType "1"），已加入的（"2"）不变
        for (String path : new String[]{"school/teacher/applyForTeacherByData", "school/teacher/applyForTeacherByEmail",
                "school/teacher/applyForTeacherByFile", "school/student/applyForStudentByData",
                "school/student/applyForStudentByEmail", "school/student/applyForStudentByFile"}) {
            Route submit = mRoutes.getOrDefault(path, (call, me) -> Reply.ok("提交成功", null));
            on(path, mine((call, me) -> {
                Reply reply = submit.answer(call, me);
                if (reply.code == StandInServer.CODE_OK) {
                    me.identities.putIfAbsent(path.contains("Teacher") ? "11" + call.str("type") : "121", "1");
                }
                return reply;
            }));
        }
        on("my/identity/findMyIdentityList", mine((call, me) -> {
            JsonElement data = mSample.data("my/identity/findMyIdentityList", call);
            for (JsonElement row : data.getAsJsonObject().getAsJsonArray("list")) {
                JsonObject identity = row.getAsJsonObject();
                String state = me.identities.get(identity.get("code").getAsString());
                if (state != null && !"2".equals(identity.get("applyType").getAsString())) {
                    identity.addProperty("applyType", state);
                }
            }
            return Reply.ok(data);
        }));
        // 学员资料修改：替身里审核即时通过，之后读取的就是提交的内容
        section("my/identity/updateStudentUpdateInfor", "my/identity/getStudentUpdateInfor", "info");

        // 学员列表：一个调用方从 page 读分页（ApiResponse2），另一个从 data 读（HttpListData）
        on("school/student/studentList", (call, me) -> {
            JsonObject data = mSample.data("school/student/studentList", call).getAsJsonObject();
            data.add("data", data.get("page"));
            return Reply.ok(data);
        });

        // 记事本、意见反馈
        on("myinfo/notes/noteslist", mine(this::listNotes));
        on("myinfo/notes/editnotes", mine(this::editNote));
        on("myinfo/notes/notesdelete", mine(this::deleteNotes));
        on("myinfo/feedback/saveFeedBack", (call, me) -> {
            mFeedback.add(written(call));
            return Reply.ok("提交成功，感谢您的反馈", null);
        });

        // 收藏、点赞
        on("new/sys/collection", mine(this::toggleFavourite));
        on("my/student/findCollectionList", mine((call, me) -> Reply.ok(SampleData.page(new JsonObject(),
                values(me.favourites(call.str("type"))), call))));
        // 学员中心：各栏取自它们打开的列表（已购课程、已报名活动、相关课程、账号的收藏、学习历史），抬头见 OWN_PATHS
        on("my/student/myStudentHome", mine((call, me) -> {
            JsonElement data = mSample.data("my/student/myStudentHome", call);
            JsonObject home = data.getAsJsonObject().getAsJsonObject("myStudentHomeVO");
            home.add("buyList", courses(bought(me, null), null));
            home.add("offlineList", courses(mSample.records("my/student/findStudentSchoolOffline", null), null));
            home.add("onlineList", courses(mSample.records("my/student/findRecommendOnlineList", null), "2"));
            JsonArray favourites = new JsonArray();
            for (String type : FAVOURITE_TYPES) {
                favourites.addAll(courses(values(me.favourites(type)), type));
            }
            home.add("collectionList", favourites);
            home.add("studyList", courses(mSample.records("my/student/findStudyList", null), "2"));
            return Reply.ok(data);
        }));
        on("my/student/findBuyList", mine((call, me) -> Reply.ok(SampleData.page(new JsonObject(), bought(me, call.str("type")), call))));
        on("new/sys/studentLikes", mine((call, me) ->
                toggle(me.likes, call.str("id")) ? Reply.ok("点赞成功", null) : Reply.ok("取消点赞", null)));

        // 工具的试用次数
        on("new/toolsort/isUseByType", mine(this::isUse));
        on("new/toolsort/addUseNumByType", mine((call, me) -> {
            me.trials.merge(call.str("type"), 1, Integer::sum);
            return Reply.ok(new JsonObject());
        }));
        // 工具列表：按账号保存的排序，试用阶段的工具带剩余次数
        on("new/toolsort/appFindToolList", this::toolList);
        on("new/toolsort/saveToolSortByMember", mine(this::saveToolSort));
        // 收益测算：按提交的现金流算单利和复利（IRR）
        on("earning/earningRate/simpleToolIRR", (call, me) -> irr(call));

        // 版本、启动图标、上传
        on("new/common/getAppVersionByVersion", this::appVersion);
        on("new/sys/getLogo", this::logo);
        on("new/common/uploadImage", (call, me) -> upload(call, "/img/upload/"));
        on("new/common/uplodeFile", (call, me) -> upload(call, "/file/upload/"));

        // 下单：订单类型、下单对象的参数；订单的名称与金额按下单对象计算（ordered）
        order("member/saveMmemberOrderNew", "1", "type", "memberLevel");
        order("school/online/onlineOrder", "2", "id");
        order("school/teacher/saveSubjectOrder", "6", "id");
        order("tool/order/saveToolOrder", "8", "toolType");
        on("tool/order/getToolPrice", (call, me) -> {
            JsonElement data = mSample.data("tool/order/getToolPrice", call);
            data.getAsJsonObject().getAsJsonObject("toolPriceVO").addProperty("name", toolName(call.str("toolType")));
            return Reply.ok(data);
        });
        order("member/memberMall/memberMallOrder", "9", "mallId", "comboId");
        order("mall/order/saveMallProductOrder", "7", "productId", "id");
        order("mall/order/buyMall", "7", "productId");
        order("new/authentication/order/signUp", "4", "classifyId", "typeId");
        order("new/authentication/order/signUpByFailed", "4", "id");
        order("new/authentication/order/teachingMaterialOrder", "4", "id");
        order("new/classifyApply/certificateApply", "4", "typeId");
        order("new/classifyApply/classifyApply", "4", "typeId");
        order("new/authentication/exemption/applyForExemptionByData", "4", "classifyId", "typeId");
        // 积分商城兑换：下单即扣积分（payType "1"，福利兑换也是）或成长值（"2"），不够时不下单
        Route exchange = mRoutes.get("mall/order/saveMallProductOrder");
        on("mall/order/saveMallProductOrder", mine((call, me) -> {
            Reply reply = exchange.answer(call, me);
            Order order = reply.data != null ? mOrders.get(reply.data.getAsJsonObject().get("id").getAsString()) : null;
            if (order == null) {
                return reply;
            }
            boolean growth = "2".equals(call.str("payType"));
            if ((growth ? BigDecimal.valueOf(me.growth) : me.points).compareTo(order.price) < 0) {
                mOrders.remove(order.id);
                return Reply.fail(CODE_FAIL, growth ? "可用成长值不足" : "可用积分不足");
            }
            if (growth) {
                me.growth -= order.price.intValue();
            } else {
                me.points = me.points.subtract(order.price);
            }
            order.payType = growth ? "8" : "6";
            paid(order);
            return reply;
        }));
        // 订单详情：当前账号的这张订单
        for (String path : new String[]{"new/authentication/order/getOrderDetails", "my/order/myOrderDetailsByType",
                "new/professionalservices/appGetOrderDetail", "new/app/shopOrder/getOrder", "mall/order/getOrderDetailsNew"}) {
            on(path, (call, me) -> {
                Order order = findOrder(call, me);
                if (order == null) {
                    return Reply.fail(CODE_FAIL, "订单不存在");
                }
                JsonElement data = mSample.data(path, call);
                fillOrder(data, order);
                return Reply.ok(data);
            });
        }
        // 福利券：使用后记为已使用（列表 type "2" 未使用、"1" 已使用）
        on("new/voucher/useVoucher", mine((call, me) -> {
            me.usedVouchers.add(call.str("id"));
            return Reply.ok("兑换成功", null);
        }));
        on("new/voucher/getVoucherInfor", (call, me) -> {
            JsonElement data = mSample.data("new/voucher/getVoucherInfor", call);
            if (me != null && me.usedVouchers.contains(call.str("id"))) {
                data.getAsJsonObject().getAsJsonObject("voucherVO").addProperty("useFlag", "1");
            }
            return Reply.ok(data);
        });
        on("new/voucher/findMemberGetVoucherList", mine((call, me) -> {
            JsonArray vouchers = new JsonArray();
            for (JsonElement record : mSample.records("new/voucher/findMemberGetVoucherList", null)) {
                JsonObject voucher = record.getAsJsonObject();
                boolean used = me.usedVouchers.contains(voucher.get("id").getAsString());
                voucher.addProperty("useFlag", used ? "1" : "0");
                if ((used ? "1" : "2").equals(call.str("type"))) {
                    vouchers.add(voucher);
                }
            }
            return Reply.ok(SampleData.page(new JsonObject(), vouchers, call));
        }));
        // 每日答题签到：答对当天的题才算签到，得 10 成长值
        on("member/signIn/saveMemberSignIn", mine((call, me) -> {
            JsonObject question = mSample.data("member/signIn/findSignInQuestion", call).getAsJsonObject()
                    .getAsJsonObject("memberMallVO");
            boolean correct = question.get("answer").getAsString().equals(call.str("answer"));
            if (correct && !me.signedIn) {
                me.signedIn = true;
                me.growth += 10;
                me.growthLog.add(0, object("title", "每日签到", "depict", "答题签到", "growth", "10", "createDate", today(), "type", "1"));
            }
            JsonObject data = object("growth", correct ? "10" : "0");
            data.addProperty("answerFlag", correct);
            return Reply.ok(correct ? "签到成功" : "回答错误", data);
        }));
        on("member/signIn/MemberSignInInfor", mine((call, me) -> {
            JsonObject data = mSample.data("member/signIn/MemberSignInInfor", call).getAsJsonObject();
            JsonObject info = data.getAsJsonObject("info");
            info.addProperty("answerState", me.signedIn ? "1" : "0");
            info.addProperty("growth", String.valueOf(me.growth));
            return Reply.ok(data);
        }));
        // 成长值明细：type "1" 获得、"2" 消耗；账号得到的（答题签到）在示例记录之前
        on("my/growth/findGrowthList", mine((call, me) -> {
            JsonObject data = mSample.data("my/growth/findGrowthList", call).getAsJsonObject();
            JsonObject growth = data.getAsJsonObject("incomeGrowthListVO");
            JsonArray records = new JsonArray();
            me.growthLog.forEach(record -> records.add(record.deepCopy()));
            records.addAll(growth.remove("list").getAsJsonArray());
            JsonArray list = new JsonArray();
            for (JsonElement record : records) {
                if (record.getAsJsonObject().get("type").getAsString().equals(call.str("type"))) {
                    list.add(record);
                }
            }
            growth.addProperty("growthValue", String.valueOf(me.growth));
            SampleData.page(growth, list, call);
            return Reply.ok(data);
        }));
        // 发放推广券：按手机号查会员（查不到的 selectFlag 为 "0"）
        on("new/voucherGrant/checkMember", mine((call, me) -> {
            JsonArray members = new JsonArray();
            for (JsonElement mobile : JsonParser.parseString(String.valueOf(call.str("members"))).getAsJsonArray()) {
                Account account = mAccounts.get(mobile.getAsString());
                JsonObject member = object("id", account != null ? account.uid : "", "phone", mobile.getAsString(),
                        "nickName", account != null ? account.section("member").get("nickName").getAsString() : "",
                        "selectFlag", account != null ? "1" : "0", "status", account != null ? "1" : "2");
                members.add(member);
            }
            JsonObject data = new JsonObject();
            data.add("memberList", members);
            return Reply.ok(data);
        }));
        // 推广券：未发放（module "1"）是账号手里还有张数的券，发出的每一张记为一条发放记录，
        // 近 30 天的在近期发放（"2"），更早的在历史发放（"3"，示例的发放记录在这里）
        on("new/voucherGrant/voucherGrant", mine((call, me) -> {
            JsonObject voucher = grantVoucher(call.str("voucherId"));
            if (voucher == null) {
                return Reply.fail(CODE_FAIL, "推广券不存在");
            }
            JsonArray members = JsonParser.parseString(String.valueOf(call.str("members"))).getAsJsonArray();
            if (members.size() > voucher.get("num").getAsInt() - me.granted(voucher.get("id").getAsString())) {
                return Reply.fail(CODE_FAIL, "推广券剩余张数不足");
            }
            for (JsonElement member : members) {
                for (Account account : mAccounts.values()) {
                    if (account.uid.equals(member.getAsString())) {
                        JsonObject grant = voucher.deepCopy();
                        grant.addProperty("realName", account.section("member").get("realName").getAsString());
                        grant.addProperty("memberNo", "HB" + account.uid);
                        grant.addProperty("createDate", today());
                        grant.addProperty("num", "1");
                        grant.addProperty("numTotal", "1");
                        grant.addProperty("useFlag", "2");
                        me.grants.add(0, grant);
                    }
                }
            }
            return Reply.ok("发放成功", null);
        }));
        on("new/voucherGrant/findMemberGrantVoucherList", mine((call, me) -> {
            JsonArray list = new JsonArray();
            if ("1".equals(call.str("module"))) {
                for (JsonElement record : mSample.records("new/voucherGrant/findMemberGrantVoucherList", "1")) {
                    JsonObject voucher = record.getAsJsonObject();
                    int left = voucher.get("num").getAsInt() - me.granted(voucher.get("id").getAsString());
                    voucher.addProperty("num", String.valueOf(left));
                    if (left > 0) {
                        list.add(voucher);
                    }
                }
            } else {
                String recent = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(System.currentTimeMillis() - 30L * 86400000));
                List<JsonElement> grants = new ArrayList<>(me.grants);
                mSample.records("new/voucherGrant/findMemberGrantVoucherList", "3").forEach(grants::add);
                for (JsonElement grant : grants) {
                    boolean isRecent = grant.getAsJsonObject().get("createDate").getAsString().compareTo(recent) >= 0;
                    if (isRecent == "2".equals(call.str("module"))) {
                        list.add(grant.deepCopy());
                    }
                }
            }
            return Reply.ok(SampleData.page(new JsonObject(), list, call));
        }));
        // 推广券详情：同一 module 的列表里 id 为请求的 id 的那条（示例详情补上列表没有的字段）
        on("new/voucherGrant/getGrantVoucherInfor", mine((call, me) -> {
            JsonObject data = mSample.data("new/voucherGrant/getGrantVoucherInfor", call).getAsJsonObject();
            JsonObject page = mRoutes.get("new/voucherGrant/findMemberGrantVoucherList").answer(call, me).data
                    .getAsJsonObject().getAsJsonObject("page");
            for (JsonElement row : page.getAsJsonArray("list")) {
                if (row.getAsJsonObject().get("id").getAsString().equals(call.str("id"))) {
                    for (String key : new String[]{"voucherVO", "voucher"}) {
                        row.getAsJsonObject().entrySet().forEach(entry -> data.getAsJsonObject(key).add(entry.getKey(), entry.getValue()));
                    }
                    return Reply.ok(data);
                }
            }
            throw new SampleData.Missing(call.str("id"));
        }));
        on("commonpay/orderPayApp", mine(this::pay));
        on("commonpay/orderQuery", mine(this::queryOrder));
        // 我的订单、积分商城的兑换记录、专业服务订单的取消与确认完成
        on("my/order/myOrderListByType", mine(this::listOrders));
        on("mall/order/findOrderNewList", mine(this::listExchanges));
        on("new/professionalservices/cancelOrder", mine(this::cancelOrder));
        on("new/professionalservices/changeOrderOver", mine(this::finishServiceOrder));
        // 专属服务：服务商首页是账号自己的（姓名与联系方式见 OWN_PATHS），专家（isExpert "1"）的接单开关
        // （findState "0" 接单中）由 changeExpertStart 切换
        on("new/professionalservices/findServicesTypeList", mine((call, me) -> {
            JsonElement data = mSample.data("new/professionalservices/findServicesTypeList", call);
            JsonObject info = data.getAsJsonObject().getAsJsonObject("info");
            info.addProperty("expertId", me.uid);
            info.addProperty("expertState", expert(me) ? "1" : "0");
            info.addProperty("findState", me.findState);
            info.addProperty("vipType", me.level);
            return Reply.ok(data);
        }));
        on("new/professionalservices/changeExpertStart", mine((call, me) -> {
            if (!expert(me)) {
                return Reply.fail(CODE_FAIL, "您还不是专家");
            }
            me.findState = "0".equals(me.findState) ? "1" : "0";
            return Reply.ok("0".equals(me.findState) ? "已开启接单" : "已暂停接单",
                    mSample.data("new/professionalservices/changeExpertStart", call));
        }));
        // 商城订单详情：收货人与地址是下单时提交的（下单页的字段名见 SHIPPING）
        Route mallOrder = mRoutes.get("mall/order/getOrderDetailsNew");
        on("mall/order/getOrderDetailsNew", (call, me) -> {
            Reply reply = mallOrder.answer(call, me);
            Order order = findOrder(call, me);
            if (order != null && order.params != null && reply.data != null) {
                JsonObject detail = reply.data.getAsJsonObject().getAsJsonObject("order");
                for (String[] field : SHIPPING) {
                    if (order.params.has(field[0])) {
                        detail.add(field[2], order.params.get(field[0]));
                    }
                }
                // 快递（"1"）或自提（"2"），已支付时显示待发货或待自提
                if (order.params.has("deliveryType")) {
                    detail.add("deliveryType", order.params.get("deliveryType"));
                }
            }
            return reply;
        });

        // 消息、常用应用、搜索
        new StandInHome(mSample).register(this);

        // 认证菜单的点击结果：我要考试（type 3）要有报名并支付、还没考的科目，否则 5102（无未考试科目，请前往报名）
        on("new/authenticationCommon/getClickResult", (call, me) ->
                Reply.ok(object("returnCode", "3".equals(call.str("type")) && !signedUp(call, me) ? "5102" : "1")));

        // 认证订单详情：科目、金额、状态跟随订单（PayCertificationActivity 读 data.data，CertificationOrderActivity 读 data.order）
        Route certificationOrder = mRoutes.get("new/authentication/order/getOrderDetails");
        on("new/authentication/order/getOrderDetails", (call, me) -> {
            Reply reply = certificationOrder.answer(call, me);
            Order order = findOrder(call, me);
            if (order != null) {
                certificationOrderDetails(reply.data.getAsJsonObject(), order);
            }
            return reply;
        });

        // 已购的认证资源：已支付的教材订单的教材、已购买的课程、有已支付的活动订单时的活动
        on("new/authenticationCommon/curriculumBuyList", mine((call, me) ->
                purchased(call, "new/authenticationCommon/curriculumBuyList", paidObjects(me, "new/authentication/order/teachingMaterialOrder"))));
        on("new/authenticationCommon/curriculumOnlineHaveList", mine((call, me) ->
                purchased(call, "new/authenticationCommon/curriculumOnlineHaveList", me.bought)));
        on("new/authenticationCommon/curriculumOfflineBuyList", mine((call, me) ->
                purchased(call, "new/authenticationCommon/curriculumOfflineBuyList", paidEvent(me) ? null : new HashSet<>())));

        // CPD 学分申报：申报的活动（审核中）列在示例记录之前；签到学习的学分记入账号
        on("new/authentication/cpd/cpdCreditDeclare", mine((call, me) -> {
            me.declarations.add(0, object("id", String.valueOf(mNextId++), "activity", call.str("name"),
                    "data", call.str("activityTime"), "examine", "1", "content", call.str("content"),
                    "province", call.str("province"), "city", call.str("city"), "region", call.str("area")));
            return Reply.ok("申报成功", null);
        }));
        on("new/authentication/cpd/cpdCreditDeclareList", mine((call, me) -> {
            JsonArray records = new JsonArray();
            me.declarations.forEach(declaration -> records.add(declaration.deepCopy()));
            records.addAll(mSample.records("new/authentication/cpd/cpdCreditDeclareList", null));
            JsonObject data = new JsonObject();
            data.addProperty("@style", "activity");
            return Reply.ok(SampleData.page(data, records, call));
        }));
        on("new/authentication/cpd/addCredit", mine((call, me) -> {
            me.credits.add(call.str("onlineId"));
            return Reply.ok(null);
        }));
        // CPD 首页：签到学习过的每门课记 1 学分，加进本年度已获学分（yh），够了要求的学分（yq）即达标
        on("new/authentication/cpd/cpdHome", (call, me) -> {
            JsonElement data = mSample.data("new/authentication/cpd/cpdHome", call);
            JsonObject home = data.getAsJsonObject().getAsJsonObject("cpdHome");
            BigDecimal got = new BigDecimal(home.get("yh").getAsString()).add(BigDecimal.valueOf(me != null ? me.credits.size() : 0));
            home.addProperty("yh", got.toPlainString());
            home.addProperty("isPass", got.compareTo(new BigDecimal(home.get("yq").getAsString())) >= 0 ? "1" : "0");
            return Reply.ok(data);
        });

        // 在线考试：报名并支付后才有待考的科目，交卷后成绩记入考试结果
        on("new/exam/examInfor", mine(this::examInfo));
        on("new/subject/getSubjectInfor", (call, me) -> {
            JsonElement data = mSample.data("new/subject/getSubjectInfor", call);
            // App 把科目的 title 当作科目 id 带进考试（ExamRichTextActivity → OnlineExamActivity 的 "id"）
            data.getAsJsonObject().getAsJsonObject("subjectVO").addProperty("title", call.str("id"));
            return Reply.ok(data);
        });
        on("new/exam/getExam", mine((call, me) -> pendingExam(call, me)
                ? Reply.ok(mSample.data("new/exam/getExam", call)) : Reply.fail(CODE_FAIL, "请先报名该科目的考试")));
        on("new/exam/finishExam", mine(this::finishExam));

        // 线下活动订单（订单类型 3）：详情、取消、报名人员、退款
        Route details = mRoutes.get("my/order/myOrderDetailsByType");
        on("my/order/myOrderDetailsByType", (call, me) ->
                me != null && "3".equals(call.str("type")) ? eventOrderDetails(call, me) : details.answer(call, me));
        on("my/order/cancelOfflineOrder", mine(this::cancelOrder));
        on("my/order/offlineOrderRefund", mine((call, me) -> {
            Order order = findOrder(call, me);
            if (order == null || !order.paid) {
                return Reply.fail(CODE_FAIL, order == null ? "订单不存在" : "订单未支付，不能退款");
            }
            order.refund = true;
            return Reply.ok("退款申请已提交", null);
        }));
    }

    /**
     * 一个接口的返回；没有这个接口时 code 为 404
     */
    Reply answer(String path, Call call) {
        Account me = mSessions.get(String.valueOf(call.str("key")));
        // 新免试申请把上传图片的地址放在 uid 参数里（盖住了公共参数 uid），这个接口只按 key 认人
        if (me != null && !me.uid.equals(call.str("uid")) && !path.equals("new/authentication/exemption/applyForExemptionByData")) {
            me = null;
        }
        Route route = mRoutes.get(path);
        Reply reply;
        try {
            if (route != null) {
                reply = route.answer(call, me);
            } else if (mSample.has(path)) {
                reply = Reply.ok(mSample.data(path, call));
            } else {
                return Reply.fail(404, "接口不存在：" + path);
            }
        } catch (SampleData.Missing e) {
            // 详情接口：列表里没有请求的那条记录
            return Reply.fail(CODE_FAIL, e.getMessage());
        }
        if (reply.data != null) {
            patch(reply.data, call, me);
            if (me != null && OWN_PATHS.contains(path)) {
                own(reply.data, me);
            }
        }
        withholdCourseware(reply.data);
        return reply;
    }

    byte[] upload(String path) {
        return mUploads.get(path);
    }

    List<JsonObject> feedback() {
        return new ArrayList<>(mFeedback);
    }

    void markPaidAfterPrepay(String orderId) {
        mPaidAfterPrepay.add(orderId);
    }

    void markPaid(String orderId) {
        Order order = mOrders.get(orderId);
        if (order == null) {
            throw new IllegalArgumentException("no order " + orderId);
        }
        // 微信支付结果通知
        order.payType = "2";
        paid(order);
    }

    void on(String path, Route route) {
        mRoutes.put(path, route);
    }

    /**
     * 需要登录的接口
     */
    static Route mine(Route route) {
        return (call, me) -> me == null ? Reply.fail(CODE_LOGIN, "请先登录") : route.answer(call, me);
    }

    /**
     * 示例数据里的标记跟随当前账号：详情接口返回请求的那一条，收藏、点赞、是否已购买、会员等级、可用积分
     */
    private void patch(JsonElement data, Call call, Account me) {
        String id = call.str("id");
        if ("GET".equals(call.method) && id != null && !id.isEmpty() && data.isJsonObject()) {
            JsonObject object = data.getAsJsonObject();
            if (object.has("id")) {
                object.addProperty("id", id);
            }
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                if (entry.getValue().isJsonObject() && entry.getValue().getAsJsonObject().has("id")) {
                    entry.getValue().getAsJsonObject().addProperty("id", id);
                }
            }
        }
        // 点赞数：示例的点赞数加上点了赞的账号数
        SampleData.walk(data, object -> {
            if (object.has("likesNum") && object.has("id") && object.get("likesNum").isJsonPrimitive()) {
                int likes = object.get("likesNum").getAsInt();
                for (Account account : mAccounts.values()) {
                    likes += account.likes.contains(object.get("id").getAsString()) ? 1 : 0;
                }
                object.addProperty("likesNum", String.valueOf(likes));
            }
        });
        if (me == null) {
            return;
        }
        // 会员等级在 data 或它下一层的对象里（member、info…）
        if (data.isJsonObject()) {
            JsonObject object = data.getAsJsonObject();
            if (object.has("memberLevel")) {
                object.addProperty("memberLevel", me.level);
            }
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                if (entry.getValue().isJsonObject() && entry.getValue().getAsJsonObject().has("memberLevel")) {
                    entry.getValue().getAsJsonObject().addProperty("memberLevel", me.level);
                }
            }
        }
        SampleData.walk(data, object -> {
            if (object.has("availablePoints")) {
                object.addProperty("availablePoints", me.points.toPlainString());
            }
            // 积分商城抬头：账号的积分（jfValue、score）与成长值（czzValue、growth）
            if (object.has("jfValue")) {
                set(object, me.points.stripTrailingZeros().toPlainString(), "jfValue", "score");
                set(object, String.valueOf(me.growth), "czzValue", "growth");
            }
            JsonElement idValue = object.get("id");
            if (idValue == null || !idValue.isJsonPrimitive()) {
                return;
            }
            String objectId = idValue.getAsString();
            for (String key : new String[]{"isCollection", "collectFlag", "collectStatus", "collectState"}) {
                if (object.has(key)) {
                    object.addProperty(key, me.isFavourite(objectId) ? "1" : "0");
                }
            }
            if (object.has("isLike")) {
                object.addProperty("isLike", me.likes.contains(objectId) ? "1" : "0");
            }
            if (object.has("viewFlag") && me.bought.contains(objectId)) {
                object.addProperty("viewFlag", "1");
            }
        });
    }

    /**
     * 课件（PDF）地址只给买了这门课的账号：对象的 viewFlag（已按账号改过）不是 "1" 时不给
     */
    private static void withholdCourseware(JsonElement data) {
        if (data == null) {
            return;
        }
        SampleData.walk(data, object -> {
            JsonElement viewFlag = object.get("viewFlag");
            if (object.has("courseware") && (viewFlag == null || !viewFlag.isJsonPrimitive() || !"1".equals(viewFlag.getAsString()))) {
                object.addProperty("courseware", "");
            }
        });
    }

    // ---- 账号 ----

    private Account addAccount(String mobile, String password, String name) {
        Account account = new Account(String.valueOf(10001 + mAccounts.size()), mobile, AppUtils.md5Salted(password));
        account.section("member").addProperty("realName", name);
        account.section("member").addProperty("nickName", name);
        account.addNote("客户回访记录", "周三回访王先生，确认年金险方案。", "1");
        account.addNote("本周工作计划", "整理客户清单，准备周五的产品说明会。", "0");
        for (String type : FAVOURITE_TYPES) {
            for (JsonElement record : mSample.records("my/student/findCollectionList", type)) {
                JsonObject item = record.getAsJsonObject();
                account.favourites(type).put(item.get("id").getAsString(), item);
            }
        }
        // 每个账号开始时有两张待支付的专业服务订单、一张商城订单（在 H5 页面、小程序里下单，App 里只看、付、取消、确认完成）：
        // orderType 为订单类型（默认 "5" 专业服务），type 为服务类型或商品
        for (JsonElement record : mSample.data("@orders", null).getAsJsonArray()) {
            JsonObject item = record.getAsJsonObject();
            Order order = new Order("8" + (mNextId++), item.has("orderType") ? item.get("orderType").getAsString() : "5",
                    item.get("type").getAsString(), account, new BigDecimal(item.get("price").getAsString()));
            order.title = item.get("title").getAsString();
            order.record = item;
            mOrders.put(order.id, order);
        }
        mAccounts.put(mobile, account);
        return account;
    }

    private Reply login(Call call, Account me) {
        Account account = mAccounts.get(call.str("mobile"));
        if (account == null) {
            return Reply.fail(CODE_FAIL, "该手机号未注册");
        }
        if (account.password == null || !account.password.equals(call.str("password"))) {
            return Reply.fail(CODE_FAIL, "账号或密码错误");
        }
        return signIn(account, call);
    }

    /**
     * 验证码登录：未注册的手机号同时注册（还没有密码，passFlag 为 "1"）
     */
    private Reply loginByCode(Call call, Account me) {
        String mobile = call.str("mobile");
        if (!codeMatches(call)) {
            return Reply.fail(CODE_FAIL, "验证码错误");
        }
        Account account = mAccounts.get(mobile);
        if (account == null) {
            account = new Account(String.valueOf(10001 + mAccounts.size()), mobile, null);
            account.section("member").addProperty("realName", "");
            account.section("member").addProperty("nickName", mobile);
            account.area = areaCode(call);
            mAccounts.put(mobile, account);
        }
        return signIn(account, call);
    }

    /**
     * 新会话：key 对应账号，登录的设备记进账号的设备列表
     */
    private Reply signIn(Account account, Call call) {
        String key = UUID.randomUUID().toString().replace("-", "");
        mSessions.put(key, account);
        // 同一台设备再次登录，替换它原来的记录
        account.devices.values().removeIf(device -> String.valueOf(call.str("deviceUid")).equals(device.get("deviceId").getAsString()));
        account.devices.put(key, object("id", String.valueOf(mNextId++), "client", call.str("client"),
                "deviceId", call.str("deviceUid"), "deviceType", call.str("deviceType")));
        JsonObject data = object("key", key, "time", String.valueOf(System.currentTimeMillis()), "uid", account.uid,
                "memberLevel", account.level, "mobileFlag", account.mobileFlag,
                "passFlag", account.password == null ? "1" : "0",
                "goStatus", "0", "goType", "", "goTypeId", "", "jumpFlag", "0", "jumpType", "", "jumpId", "");
        return Reply.ok("登录成功", data);
    }

    /**
     * 删除一台登录过的设备，它的会话随之失效
     */
    private Reply deleteClient(Call call, Account me) {
        for (Map.Entry<String, JsonObject> device : me.devices.entrySet()) {
            if (device.getValue().get("id").getAsString().equals(call.str("id"))) {
                String key = device.getKey();
                me.devices.remove(key);
                mSessions.remove(key);
                return Reply.ok("删除成功", null);
            }
        }
        return Reply.fail(CODE_FAIL, "设备不存在");
    }

    /** 区号不带 "+"（App 显示时自己加） */
    private static String areaCode(Call call) {
        return call.str("area") == null ? "86" : call.str("area").replace("+", "");
    }

    /**
     * 短信验证码：替身不发短信，验证码固定为手机号的后 6 位
     */
    private static boolean codeMatches(Call call) {
        String mobile = String.valueOf(call.str("mobile"));
        return mobile.length() >= 6 && mobile.substring(mobile.length() - 6).equals(call.str("code"));
    }

    private Reply sendSms(Call call, Account me) {
        String mobile = call.str("mobile");
        if (mobile == null || mobile.isEmpty()) {
            return Reply.fail(CODE_FAIL, "请输入手机号");
        }
        return Reply.ok("验证码已发送", null);
    }

    private Reply register(Call call, Account me) {
        String mobile = call.str("mobile");
        if (mAccounts.containsKey(mobile)) {
            return Reply.fail(CODE_FAIL, "该手机号已注册");
        }
        if (!codeMatches(call)) {
            return Reply.fail(CODE_FAIL, "验证码错误");
        }
        Account account = new Account(String.valueOf(10001 + mAccounts.size()), mobile, call.str("password"));
        account.section("member").addProperty("realName", "");
        account.section("member").addProperty("nickName", mobile);
        account.area = areaCode(call);
        mAccounts.put(mobile, account);
        return Reply.ok("注册成功", new JsonObject());
    }

    private Reply findPassword(Call call, Account me) {
        Account account = mAccounts.get(call.str("mobile"));
        if (account == null) {
            return Reply.fail(CODE_FAIL, "该手机号未注册");
        }
        if (!codeMatches(call)) {
            return Reply.fail(CODE_FAIL, "验证码错误");
        }
        account.password = call.str("password");
        return Reply.ok("密码已重置", null);
    }

    private Reply bindMobile(Call call, Account me) {
        String mobile = call.str("mobile");
        if (!codeMatches(call)) {
            return Reply.fail(CODE_FAIL, "验证码错误");
        }
        if (mAccounts.containsKey(mobile) && mAccounts.get(mobile) != me) {
            return Reply.fail(CODE_FAIL, "该手机号已绑定其他账号");
        }
        mAccounts.remove(me.mobile);
        me.mobile = mobile;
        me.area = areaCode(call);
        me.mobileFlag = "0";
        mAccounts.put(mobile, me);
        return Reply.ok("绑定成功", null);
    }

    private Reply updatePassword(Call call, Account me) {
        if (!me.password.equals(call.str("oldPass"))) {
            return Reply.fail(CODE_FAIL, "原密码错误");
        }
        me.password = call.str("newPass");
        return Reply.ok("修改成功", null);
    }

    // ---- 写入后再读取 ----

    /**
     * 写入接口的参数存进账号的一个分区；读取接口把分区合并进 data 里的 keys 对象
     */
    private void section(String writePath, String readPath, String... keys) {
        on(writePath, mine((call, me) -> {
            JsonObject section = me.section(keys[0]);
            JsonObject written = written(call);
            if (written.has("areaCode") && written.has("area")) {
                // AddAddressActivity 把区号放在 areaCode、区放在 area，其他页面的 area 是区号
                written.add("region", written.remove("area"));
                written.add("area", written.get("areaCode"));
                alias(written, "phone", "mobile");
                alias(written, "address", "site");
            }
            for (Map.Entry<String, JsonElement> entry : written.entrySet()) {
                // 基本资料：调用方对不修改的字段传空串
                if (writePath.equals("member/memberBasicUpdate") && entry.getValue().isJsonPrimitive()
                        && entry.getValue().getAsString().isEmpty()) {
                    continue;
                }
                section.add(entry.getKey(), entry.getValue());
            }
            // 地址类接口：写入与读取用的字段名不同
            alias(section, "mobile", "phone");
            alias(section, "region", "district");
            alias(section, "site", "detailAddress");
            alias(section, "site", "address");
            if (section.has("area")) {
                section.addProperty("areaCode", section.get("area").getAsString().replace("+", ""));
            }
            return Reply.ok("保存成功", null);
        }));
        on(readPath, (call, me) -> {
            JsonElement data = mSample.data(readPath, call);
            if (me != null && data.isJsonObject()) {
                for (String key : keys) {
                    JsonObject target = data.getAsJsonObject().getAsJsonObject(key);
                    if (target == null) {
                        continue;
                    }
                    for (Map.Entry<String, JsonElement> entry : me.section(keys[0]).entrySet()) {
                        target.add(entry.getKey(), entry.getValue());
                    }
                    if (readPath.equals("my/home/memberInforNew")) {
                        target.addProperty("mobile", me.mobile);
                        target.addProperty("area", me.area);
                        target.addProperty("memberNo", "HB" + me.uid);
                        target.addProperty("useScore", me.points.toPlainString());
                    }
                }
            }
            return Reply.ok(data);
        });
    }

    /**
     * 资料申请：表单里的经历、证书等列表是 JSON 文本，存成列表，读取时合并进 data 里的 key 对象
     */
    private void application(String writePath, String readPath, String key) {
        on(writePath, mine((call, me) -> {
            JsonObject section = me.section(key);
            for (Map.Entry<String, JsonElement> entry : written(call).entrySet()) {
                JsonElement value = entry.getValue();
                boolean list = value.isJsonPrimitive() && value.getAsString().startsWith("[");
                section.add(entry.getKey(), list ? JsonParser.parseString(value.getAsString()) : value);
            }
            return Reply.ok("提交成功", null);
        }));
        on(readPath, (call, me) -> {
            JsonElement data = mSample.data(readPath, call);
            if (me != null && data.isJsonObject() && data.getAsJsonObject().has(key)) {
                JsonObject target = data.getAsJsonObject().getAsJsonObject(key);
                for (Map.Entry<String, JsonElement> entry : me.section(key).entrySet()) {
                    target.add(entry.getKey(), entry.getValue());
                }
            }
            return Reply.ok(data);
        });
    }

    private static void alias(JsonObject section, String from, String to) {
        if (section.has(from)) {
            section.add(to, section.get(from));
        }
    }

    /**
     * App 写入的参数（不含公共参数）
     */
    private static JsonObject written(Call call) {
        JsonObject object = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : call.params.entrySet()) {
            if (!COMMON.contains(entry.getKey()) && !entry.getValue().isJsonNull()) {
                object.add(entry.getKey(), entry.getValue());
            }
        }
        return object;
    }

    // ---- 记事本 ----

    private Reply listNotes(Call call, Account me) {
        String search = call.str("strparam");
        JsonArray notes = new JsonArray();
        for (String top : new String[]{"1", "0"}) {
            for (int i = me.notes.size() - 1; i >= 0; i--) {
                JsonObject note = me.notes.get(i);
                boolean found = search == null || search.isEmpty() || note.get("title").getAsString().contains(search)
                        || note.get("content").getAsString().contains(search);
                if (top.equals(note.get("isTop").getAsString()) && found) {
                    notes.add(note.deepCopy());
                }
            }
        }
        return Reply.ok(SampleData.page(new JsonObject(), notes, call));
    }

    private Reply editNote(Call call, Account me) {
        String id = call.str("id");
        JsonObject note;
        if (id == null || id.isEmpty()) {
            note = me.addNote(call.str("title"), call.str("content"), call.str("isTop"));
        } else {
            note = me.note(id);
            if (note == null) {
                return Reply.fail(CODE_FAIL, "笔记不存在");
            }
            note.addProperty("title", call.str("title"));
            note.addProperty("content", call.str("content"));
            note.addProperty("isTop", "1".equals(call.str("isTop")) ? "1" : "0");
        }
        return Reply.ok("保存成功", object("id", note.get("id").getAsString()));
    }

    private Reply deleteNotes(Call call, Account me) {
        for (String id : String.valueOf(call.str("ids")).split(",")) {
            me.notes.remove(me.note(id));
        }
        return Reply.ok("删除成功", null);
    }

    // ---- 收藏、试用 ----

    private Reply toggleFavourite(Call call, Account me) {
        String id = call.str("collectionId");
        Map<String, JsonObject> favourites = me.favourites(call.str("type"));
        if (favourites.remove(id) != null) {
            return Reply.ok("取消收藏", null);
        }
        // 收藏列表的一条：这个类型示例收藏的字段，换上被收藏的那条记录（示例数据里有时）的字段
        JsonArray samples = mSample.records("my/student/findCollectionList", call.str("type"));
        JsonObject record = samples.size() > 0 ? samples.get(0).getAsJsonObject() : new JsonObject();
        JsonObject collected = mSample.record(id);
        if (collected != null) {
            for (Map.Entry<String, JsonElement> entry : collected.entrySet()) {
                record.add(entry.getKey(), entry.getValue());
            }
            // 标题也是这条记录自己的（没有 title 的记录用它的 name）
            record.add("title", collected.has("title") ? collected.get("title") : collected.get("name"));
        }
        record.addProperty("id", id);
        favourites.put(id, record);
        return Reply.ok("收藏成功", null);
    }

    /**
     * "1" 可以直接使用（买了工具套餐），"2" 还有试用次数（先记一次使用），"0" 需要购买
     */
    private Reply isUse(Call call, Account me) {
        String type = call.str("type");
        String isUse = me.toolPackages.contains(type) ? "1" : me.trials.getOrDefault(type, 0) < FREE_TRIALS ? "2" : "0";
        return Reply.ok(object("isUse", isUse));
    }

    /**
     * 工具分组与工具按账号保存的顺序排列；试用阶段（useStatus "1"）的工具 useNum 为剩余次数，
     * 用完后 useStatus 为 "2"（需要购买）；买了工具套餐的为 "3"（直接使用）
     */
    private Reply toolList(Call call, Account me) {
        JsonElement data = mSample.data("new/toolsort/appFindToolList", call);
        if (me == null) {
            return Reply.ok(data);
        }
        JsonArray groups = data.getAsJsonObject().getAsJsonArray("list");
        sort(groups, me.groupOrder, "toolGroup");
        for (JsonElement group : groups) {
            JsonArray tools = group.getAsJsonObject().getAsJsonArray("groupList");
            sort(tools, me.toolOrder.get(group.getAsJsonObject().get("toolGroup").getAsString()), "jumpInnerType");
            for (JsonElement element : tools) {
                JsonObject tool = element.getAsJsonObject();
                String type = tool.get("jumpInnerType").getAsString();
                if (me.toolPackages.contains(type)) {
                    tool.addProperty("useStatus", "3");
                } else if ("1".equals(tool.get("useStatus").getAsString())) {
                    int left = Math.max(0, FREE_TRIALS - me.trials.getOrDefault(type, 0));
                    tool.addProperty("useNum", String.valueOf(left));
                    tool.addProperty("useStatus", left > 0 ? "1" : "2");
                }
            }
        }
        return Reply.ok(data);
    }

    /**
     * type "1" 分组的顺序（分组 id），"2" 一个分组里工具的顺序（工具类型）
     */
    private Reply saveToolSort(Call call, Account me) {
        List<String> order = Arrays.asList(String.valueOf(call.str("sort")).split(","));
        if ("1".equals(call.str("type"))) {
            me.groupOrder = order;
        } else {
            me.toolOrder.put(call.str("group"), order);
        }
        return Reply.ok("排序已保存", null);
    }

    private static void sort(JsonArray items, List<String> order, String key) {
        if (order == null) {
            return;
        }
        List<JsonElement> sorted = new ArrayList<>();
        items.forEach(sorted::add);
        sorted.sort((a, b) -> Integer.compare(rank(order, a, key), rank(order, b, key)));
        while (items.size() > 0) {
            items.remove(0);
        }
        sorted.forEach(items::add);
    }

    private static int rank(List<String> order, JsonElement item, String key) {
        int index = order.indexOf(item.getAsJsonObject().get(key).getAsString());
        return index < 0 ? order.size() : index;
    }

    /**
     * 收益测算的现金流：第 1~payTrem 年每年年初交 yearPrice，cashList 每行第 start~end 年每年年初取 annualAmount，
     * 第 payYear 年年末的现金价值 money。复利（IRR）是让各笔按复利折到第 0 年合计为 0 的年利率；
     * 单利是让各笔按单利计到第 payYear 年年末合计为 0 的年利率。都是百分数，两位小数。
     */
    private static Reply irr(Call call) {
        List<double[]> flows = new ArrayList<>();
        double year;
        try {
            int payTerm = Integer.parseInt(call.str("payTrem").trim());
            double premium = amount(call.str("yearPrice"));
            year = Integer.parseInt(call.str("payYear").trim());
            if (payTerm < 1 || premium <= 0 || year < 1) {
                throw new NumberFormatException();
            }
            for (int i = 0; i < payTerm; i++) {
                flows.add(new double[]{i, -premium});
            }
            JsonElement cashList = call.params.get("cashList");
            if (cashList != null && cashList.isJsonPrimitive()) {
                cashList = JsonParser.parseString(cashList.getAsString());
            }
            for (JsonElement element : cashList == null || cashList.isJsonNull() ? new JsonArray() : cashList.getAsJsonArray()) {
                JsonObject row = element.getAsJsonObject();
                // 没填的提取行不算
                if (!row.has("start") || !row.has("end") || !row.has("annualAmount") || row.get("start").getAsString().isEmpty()) {
                    continue;
                }
                int end = Integer.parseInt(row.get("end").getAsString().trim());
                for (int y = Integer.parseInt(row.get("start").getAsString().trim()); y <= end; y++) {
                    flows.add(new double[]{y - 1, amount(row.get("annualAmount").getAsString())});
                }
            }
            flows.add(new double[]{year, amount(call.str("money"))});
        } catch (RuntimeException e) {
            return Reply.fail(CODE_FAIL, "请填写正确的保费、提取和现金价值");
        }
        // 单利：Σ a(1 + r(T - t)) = 0
        double sum = 0;
        double weighted = 0;
        for (double[] flow : flows) {
            sum += flow[1];
            weighted += flow[1] * (year - flow[0]);
        }
        // 复利：Σ a / (1 + r)^t = 0，二分求根（-99% ~ 1000%）
        double low = -0.99;
        double high = 10;
        if (weighted >= 0 || npv(flows, low) <= 0 || npv(flows, high) >= 0) {
            return Reply.fail(CODE_FAIL, "这组数据算不出收益率");
        }
        for (int i = 0; i < 200; i++) {
            double middle = (low + high) / 2;
            if (npv(flows, middle) > 0) {
                low = middle;
            } else {
                high = middle;
            }
        }
        JsonObject data = new JsonObject();
        data.add("irr", object("compoundInterest", percent(low), "simpleInterest", percent(-sum / weighted)));
        return Reply.ok(data);
    }

    private static double npv(List<double[]> flows, double rate) {
        double value = 0;
        for (double[] flow : flows) {
            value += flow[1] / Math.pow(1 + rate, flow[0]);
        }
        return value;
    }

    /** 金额文本（可带千分位逗号） */
    private static double amount(String text) {
        return Double.parseDouble(text.replace(",", "").trim());
    }

    private static String percent(double rate) {
        return BigDecimal.valueOf(rate * 100).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    private static boolean toggle(Set<String> set, String id) {
        if (set.remove(id)) {
            return false;
        }
        set.add(id);
        return true;
    }

    private static JsonArray values(Map<String, JsonObject> map) {
        JsonArray array = new JsonArray();
        for (JsonObject value : map.values()) {
            array.add(value.deepCopy());
        }
        return array;
    }

    // ---- 版本、上传 ----

    private Reply appVersion(Call call, Account me) {
        JsonObject data = mSample.data("new/common/getAppVersionByVersion", call).getAsJsonObject();
        JsonObject version = data.getAsJsonObject("appVersion");
        String offered = StandInServer.offeredVersion();
        version.addProperty("version", offered != null ? offered : ApiConfig.getVersionName());
        version.addProperty("updateType", offered != null ? StandInServer.offeredUpdateType() : "1");
        return Reply.ok(data);
    }

    private Reply logo(Call call, Account me) {
        JsonObject data = mSample.data("new/sys/getLogo", call).getAsJsonObject();
        String offered = StandInServer.offeredLogo();
        if (offered != null) {
            data.getAsJsonObject("comAppLogo").addProperty("logoCode", offered);
        }
        return Reply.ok(data);
    }

    private Reply upload(Call call, String folder) {
        if (call.file == null) {
            return Reply.fail(CODE_FAIL, "请选择文件");
        }
        String name = String.valueOf(call.fileName);
        String path = folder + (mNextId++) + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
        mUploads.put(path, call.file);
        return Reply.ok("上传成功", object("url", mServer.hostUrl() + path));
    }

    // ---- 订单与支付 ----

    /** 下单对象的名称字段、价格字段（依次取第一个有的） */
    private static final String[] NAME_KEYS = {"title", "name", "actName", "classifyName", "typeName", "course", "info"};
    private static final String[] PRICE_KEYS = {"price", "discountPrice", "priceCh", "currentPrice"};
    /** 周期参数（timeType、packageType："1" 月、"2" 季、"3" 半年、"4" 年）的名称与价格字段 */
    private static final String[] PERIODS = {"月度", "季度", "半年", "年度"};
    private static final String[][] PERIOD_PRICE_KEYS = {{"priceMonth", "monthPrice"}, {"priceQuarter", "quarterPrice"},
            {"priceHalfYear", "halfYearPrice"}, {"priceYear", "yearPrice", "price"}};
    /** 教材的纸质版、电子版价格字段 */
    private static final String[] PAPER_PRICE_KEYS = {"coursePrice", "paperPrice"};
    private static final String[] EBOOK_PRICE_KEYS = {"ebookPrice", "editPrice", "electronicPrice"};

    /**
     * 下单接口：返回示例数据，其中的订单号、名称、金额等换成新订单的；下单对象不存在时不下单
     *
     * @param objectParams 下单对象（会员等级、课程、工具…）所在的参数，取第一个有值的
     */
    private void order(String path, String orderType, String... objectParams) {
        on(path, mine((call, me) -> {
            String object = call.first(objectParams);
            JsonObject item = ordered(path, call, object);
            if (item == null) {
                return Reply.fail(CODE_FAIL, "下单对象不存在");
            }
            if (call.first("timeType", "packageType") != null) {
                item.addProperty("period", String.valueOf(period(call) + 1));
            }
            JsonElement data = mSample.data(path, call);
            Order order = new Order("8" + (mNextId++), orderType, object, me, new BigDecimal(item.remove("price").getAsString()));
            order.title = item.remove("title").getAsString();
            order.record = item;
            mOrders.put(order.id, order);
            order.path = path;
            order.params = written(call);
            fillOrder(data, order);
            return Reply.ok("下单成功", data);
        }));
    }

    /**
     * 订单的名称（title）、金额（price）与详情里的其他字段，按 App 发来的下单对象计算；没有这个下单对象时为 null。
     * 优惠活动（activityId）为活动价；会员为会员价格里升级后的等级；工具套餐为工具与周期；考试报名为勾选的科目与教材之和；
     * 其他为 id 所指的示例记录（课程、专题、会员商城套餐、科目、教材、证书、积分商城的商品与规格），有周期时取那个周期的价格
     */
    private JsonObject ordered(String path, Call call, String object) {
        JsonObject record;
        String activity = call.str("activityId");
        if (activity != null && !activity.isEmpty()) {
            record = record(activity, PRICE_KEYS);
            return item(record, record, PRICE_KEYS, 1);
        }
        switch (path) {
            case "member/saveMmemberOrderNew":
                // 等级代码 "1" 高级会员、"2" 超级会员；会员价格（memberBuyTypeNew）的 type 为升级后的等级
                record = object == null || !object.matches("\\d+") ? null
                        : mSample.find("type", String.valueOf(Integer.parseInt(object) + 1), "currentPrice");
                return item(record, record, PRICE_KEYS, 1);
            case "tool/order/saveToolOrder":
                String tool = toolName(object);
                return tool.isEmpty() ? null : object("title", tool + "·" + PERIODS[period(call)] + "套餐", "price", toolPrice(call));
            case "new/authentication/order/signUp":
                // 勾选的科目与教材（纸质版、电子版）之和，名称为报名的认证
                BigDecimal sum = BigDecimal.ZERO;
                for (JsonElement subject : array(call, "subjectList")) {
                    BigDecimal price = price(record(id(subject), "price"), PRICE_KEYS);
                    sum = price == null ? sum : sum.add(price);
                }
                for (JsonElement textbook : array(call, "curriculumList")) {
                    sum = sum.add(textbookPrice(record(id(textbook), "paperPrice", "coursePrice"), textbook.getAsJsonObject()));
                }
                record = record(object, NAME_KEYS);
                return record == null ? null : object("title", name(record), "price", sum.toPlainString());
            case "new/authentication/order/teachingMaterialOrder":
                // 教材详情页（findCurriculumDetail）上这本教材的纸质书、电子书价格；没有这本教材时为"记录不存在"
                record = mSample.data("new/authenticationCommon/findCurriculumDetail", call).getAsJsonObject().getAsJsonObject("detail");
                return object("title", name(record), "price", textbookPrice(record, written(call)).toPlainString());
            case "new/classifyApply/certificateApply":
                // 纸质证书：证书列表里这一类证书的价格
                record = record(object, "price");
                return item(record, record, PRICE_KEYS, 1);
            case "new/classifyApply/classifyApply":
            case "new/authentication/exemption/applyForExemptionByData":
                // 证书申请费为申请说明里的价格，免试申请费见 "@prices"
                record = record(object, NAME_KEYS);
                String fee = path.contains("exemption") ? mSample.price(path) : mSample.data("new/classifyApply/getApplyIntroduction",
                        call).getAsJsonObject().getAsJsonObject("applyIntroduction").get("price").getAsString();
                return record == null ? null : object("title", name(record), "price", fee);
            case "mall/order/saveMallProductOrder":
            case "mall/order/buyMall":
                return product(path, call);
            default:
                String[] keys = call.first("timeType", "packageType") != null ? PERIOD_PRICE_KEYS[period(call)] : PRICE_KEYS;
                record = record(object, keys);
                return item(record, record, keys, 1);
        }
    }

    /**
     * 积分商城：规格（没有时为商品）的单价乘以数量。兑换（saveMallProductOrder）按积分（payType "1"）或成长值（"2"）计价，
     * 福利兑换只带福利 id 与数量；购买（buyMall，微信支付）按现金
     */
    private JsonObject product(String path, Call call) {
        boolean cash = path.equals("mall/order/buyMall");
        String key = cash ? "money" : "2".equals(call.str("payType")) ? "growth" : "price";
        String productId = call.first("productId", "id");
        JsonObject product = record(productId, NAME_KEYS);
        JsonObject spec = record(call.str("productSpecId"), key);
        JsonObject item = item(product, spec != null ? spec : record(productId, key), new String[]{key},
                Math.max(1, call.number("quantity", call.number("num", 1))));
        if (item == null) {
            return null;
        }
        String price = item.get("price").getAsString();
        item.addProperty("number", String.valueOf(Math.max(1, call.number("quantity", call.number("num", 1)))));
        item.addProperty("model", spec != null ? name(spec) : "");
        // 详情里的支付方式："1" 积分、"2" 成长值、"4" 微信
        item.addProperty("payType", cash ? "4" : "2".equals(call.str("payType")) ? "2" : "1");
        item.addProperty("points", key.equals("price") ? price : "0");
        item.addProperty("growthValue", key.equals("growth") ? price : "0");
        return item;
    }

    /**
     * 名称取自 named，金额为 priced 的价格字段乘以数量；找不到时为 null
     */
    private static JsonObject item(JsonObject named, JsonObject priced, String[] priceKeys, int quantity) {
        BigDecimal price = named == null ? null : price(priced, priceKeys);
        return price == null ? null
                : object("title", name(named), "price", price.multiply(BigDecimal.valueOf(quantity)).toPlainString());
    }

    /** 记录的第一个有值的价格字段，没有时为 null */
    private static BigDecimal price(JsonObject record, String... keys) {
        for (String key : record == null ? new String[0] : keys) {
            JsonElement price = record.get(key);
            if (price != null && price.isJsonPrimitive() && !price.getAsString().isEmpty()) {
                return new BigDecimal(price.getAsString());
            }
        }
        return null;
    }

    /**
     * App 发来的 id 所指的示例记录（带 fields 之一）：记录自己的 id，或商城福利的 objectId、认证的 classifyId、typeId
     */
    private JsonObject record(String id, String... fields) {
        for (String key : new String[]{"id", "objectId", "classifyId", "typeId"}) {
            JsonObject record = mSample.find(key, id, fields);
            if (record != null) {
                return record;
            }
        }
        return null;
    }

    private static String name(JsonObject record) {
        for (String key : NAME_KEYS) {
            if (record.has(key) && record.get(key).isJsonPrimitive()) {
                return record.get(key).getAsString();
            }
        }
        return "";
    }

    /**
     * 教材的价格：选了纸质版（isSelectPaper "1"）、电子版（isSelectElectronic "1"）的价格之和
     */
    private static BigDecimal textbookPrice(JsonObject record, JsonObject chosen) {
        BigDecimal sum = BigDecimal.ZERO;
        String[] choices = {"isSelectPaper", "isSelectElectronic"};
        for (int i = 0; i < choices.length; i++) {
            JsonElement choice = chosen.get(choices[i]);
            BigDecimal price = choice != null && "1".equals(choice.getAsString())
                    ? price(record, i == 0 ? PAPER_PRICE_KEYS : EBOOK_PRICE_KEYS) : null;
            sum = price == null ? sum : sum.add(price);
        }
        return sum;
    }

    /** 列表参数里的对象（没有时为空） */
    private static JsonArray array(Call call, String key) {
        JsonElement value = call.params.get(key);
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
    }

    private static String id(JsonElement item) {
        JsonElement id = item.isJsonObject() ? item.getAsJsonObject().get("id") : null;
        return id == null ? null : id.getAsString();
    }

    /** 周期参数的下标：0 月 … 3 年 */
    private static int period(Call call) {
        String value = call.first("timeType", "packageType");
        return Math.max(0, Math.min(3, (value != null && value.matches("\\d") ? Integer.parseInt(value) : 1) - 1));
    }

    /**
     * 工具套餐的价格：timeType "1" 包月、"2" 包季、"3" 包半年、"4" 包年
     */
    private String toolPrice(Call call) {
        JsonObject prices = mSample.data("tool/order/getToolPrice", call).getAsJsonObject().getAsJsonObject("toolPriceVO");
        return prices.get(new String[]{"priceMonth", "priceQuarter", "priceHalfYear", "priceYear"}[period(call)]).getAsString();
    }

    /**
     * 工具列表里这一类工具的名称
     */
    private String toolName(String type) {
        String[] name = {""};
        SampleData.walk(mSample.data("new/toolsort/appFindToolList", new Call("GET")), object -> {
            if (object.has("jumpInnerType") && object.get("jumpInnerType").getAsString().equals(type)) {
                name[0] = object.get("name").getAsString();
            }
        });
        return name[0];
    }

    /**
     * 把订单写进 data 里的订单对象（带订单号、可用积分或支付商品 id 的对象；只有 id 的返回写 id）：订单的记录（详情字段），
     * 编号、名称、金额，状态（orderStatus、payStatus、商城订单的 status："0" 已支付、"1" 待支付、"3" 已取消、"4" 申请售后）、支付方式与时间，
     * 客户确认服务完成（"0"）与完成时间，下单的账号
     */
    private static void fillOrder(JsonElement data, Order order) {
        if (!data.isJsonObject()) {
            return;
        }
        JsonObject top = data.getAsJsonObject();
        for (String key : new String[]{"id", "orderId"}) {
            if (top.has(key) && !top.has("orderNo")) {
                top.addProperty(key, order.id);
            }
        }
        JsonObject member = order.owner.section("member");
        String owner = member.has("realName") && !member.get("realName").getAsString().isEmpty()
                ? member.get("realName").getAsString() : order.owner.mobile;
        SampleData.walk(data, object -> {
            if (!object.has("orderNo") && !object.has("orderNumber") && !object.has("payProductId")
                    && !object.has("availablePoints")) {
                return;
            }
            if (order.record != null) {
                for (Map.Entry<String, JsonElement> entry : order.record.entrySet()) {
                    object.add(entry.getKey(), entry.getValue().deepCopy());
                }
            }
            set(object, order.id, "id", "orderId", "payProductId");
            set(object, order.number, "orderNo", "orderNumber");
            set(object, order.price.toPlainString(), "totalPrice", "orderPrice", "totalAmount", "amount", "price", "payAmount");
            set(object, order.title, "title");
            set(object, order.paid ? "1" : "0", "ifPay");
            set(object, order.status(), "orderStatus", "payStatus", "status");
            set(object, order.paid ? order.payType : "", "payWay", "payMethod");
            set(object, order.paidDate, "payDate", "payTime");
            set(object, order.over ? "0" : "1", "customerOver");
            set(object, order.overDate, "orderOverDate");
            set(object, owner, "realName", "memberName", "receiver");
            set(object, order.owner.mobile, "mobile");
        });
    }

    private static void set(JsonObject object, String value, String... keys) {
        for (String key : keys) {
            if (object.has(key)) {
                object.addProperty(key, value);
            }
        }
    }

    /**
     * 当前账号的订单：调用方对订单号、订单 id 用过不同的参数名
     */
    private Order findOrder(Call call, Account me) {
        Order order = mOrders.get(String.valueOf(call.first("id", "orderId", "order", "payProductId")));
        if (order == null) {
            String number = call.first("orderNo", "orderSn");
            for (Order candidate : mOrders.values()) {
                if (candidate.number.equals(number)) {
                    order = candidate;
                }
            }
        }
        return order != null && order.owner == me ? order : null;
    }

    /**
     * 报名订单里的科目：考试报名带科目列表，报名重考带一个科目
     */
    private static List<String> examSubjects(Order order) {
        List<String> subjects = new ArrayList<>();
        if (order.params == null) {
            return subjects;
        }
        if ("new/authentication/order/signUp".equals(order.path) && order.params.has("subjectList")) {
            for (JsonElement subject : order.params.getAsJsonArray("subjectList")) {
                subjects.add(subject.getAsJsonObject().get("id").getAsString());
            }
        } else if ("new/authentication/order/signUpByFailed".equals(order.path) && order.params.has("id")) {
            subjects.add(order.params.get("id").getAsString());
        }
        return subjects;
    }

    private String subjectName(String subject) {
        JsonElement subjects = mSample.data("new/subject/getSignUpData", new Call("GET"))
                .getAsJsonObject().getAsJsonObject("subjectList").get("subjects");
        for (JsonElement item : subjects.getAsJsonArray()) {
            if (subject.equals(item.getAsJsonObject().get("id").getAsString())) {
                return item.getAsJsonObject().get("name").getAsString();
            }
        }
        return subject;
    }

    /**
     * 认证订单详情：报名的科目（各自的价格）、联系人（下单时填的，没有时为下单的账号）、编号与状态
     */
    private void certificationOrderDetails(JsonObject data, Order order) {
        JsonArray subjects = new JsonArray();
        for (String subject : examSubjects(order)) {
            BigDecimal price = price(record(subject, "price"), PRICE_KEYS);
            subjects.add(object("goodsId", subject, "name", subjectName(subject), "price", price != null ? price.toPlainString() : null,
                    "typeId", order.params.has("typeId") ? order.params.get("typeId").getAsString() : null,
                    "classifyId", order.params.has("classifyId") ? order.params.get("classifyId").getAsString() : null));
        }
        JsonObject pay = data.getAsJsonObject("data");
        pay.getAsJsonObject("order").addProperty("orderSn", order.number);
        pay.add("examList", subjects);
        JsonObject detail = data.getAsJsonObject("order");
        detail.add("subjectList", subjects.deepCopy());
        JsonObject info = detail.getAsJsonObject("orderInfo");
        info.addProperty("serialNumber", order.number);
        info.addProperty("orderStatus", order.paid ? "0" : "1");
        info.addProperty("payType", order.paid ? order.payType != null ? order.payType : "2" : "");
        JsonElement signInfo = order.params.get("signInfor");
        JsonObject sent = signInfo != null && signInfo.isJsonObject() ? signInfo.getAsJsonObject() : order.params;
        JsonObject member = order.owner.section("member");
        String name = text(sent, "name", text(member, "realName", ""));
        String area = text(sent, "area", order.owner.area).replace("+", "");
        String mobile = text(sent, "mobile", order.owner.mobile);
        String email = text(sent, "email", text(member, "email", ""));
        info.addProperty("name", name);
        info.addProperty("contact", "+" + area + "-" + mobile);
        info.addProperty("email", email);
        JsonObject contact = pay.getAsJsonObject("order");
        contact.addProperty("name", name);
        contact.addProperty("areaCode", area);
        contact.addProperty("phone", mobile);
        contact.addProperty("email", email);
    }

    private static String text(JsonObject object, String key, String otherwise) {
        JsonElement value = object.get(key);
        return value != null && value.isJsonPrimitive() && !value.getAsString().isEmpty() ? value.getAsString() : otherwise;
    }

    /**
     * 分页列表里 id 在 ids 中的记录（ids 为 null 时为全部）
     */
    private Reply purchased(Call call, String path, Set<String> ids) {
        JsonArray records = new JsonArray();
        for (JsonElement record : mSample.records(path, null)) {
            if (ids == null || ids.contains(record.getAsJsonObject().get("id").getAsString())) {
                records.add(record);
            }
        }
        return Reply.ok(SampleData.page(new JsonObject(), records, call));
    }

    /**
     * 这个下单接口生成、已支付的订单的下单对象
     */
    private Set<String> paidObjects(Account me, String path) {
        Set<String> objects = new HashSet<>();
        for (Order order : mOrders.values()) {
            if (order.owner == me && order.paid && path.equals(order.path) && order.object != null) {
                objects.add(order.object);
            }
        }
        return objects;
    }

    private boolean paidEvent(Account me) {
        for (Order order : mOrders.values()) {
            if (order.owner == me && order.paid && "3".equals(order.type)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 考试信息：上方为已报名并支付、还没考的科目（id 为报名订单，sort 为科目），下方为考试结果
     */
    private Reply examInfo(Call call, Account me) {
        JsonArray pending = new JsonArray();
        for (Order order : mOrders.values()) {
            if (order.owner != me || !order.paid) {
                continue;
            }
            for (String subject : examSubjects(order)) {
                if (!me.examsTaken.contains(order.id + ":" + subject)) {
                    pending.add(object("id", order.id, "sort", subject, "name", subjectName(subject),
                            "isExempt", "1", "examType", "1", "time", "60分钟"));
                }
            }
        }
        JsonObject result = new JsonObject();
        result.add("list", pending);
        result.add("bottomList", me.examResults.deepCopy());
        JsonObject data = new JsonObject();
        data.add("examResult", result);
        return Reply.ok(data);
    }

    /**
     * 考试的科目（id）在这张报名订单（order）里，订单已支付且还没考
     */
    private boolean pendingExam(Call call, Account me) {
        Order order = mOrders.get(String.valueOf(call.str("order")));
        return order != null && order.owner == me && order.paid && examSubjects(order).contains(call.str("id"))
                && !me.examsTaken.contains(order.id + ":" + call.str("id"));
    }

    /**
     * 交卷：按试题的答案判分，答对七成（60 题答对 42 题）通过
     */
    private Reply finishExam(Call call, Account me) {
        if (!pendingExam(call, me)) {
            return Reply.fail(CODE_FAIL, "请先报名该科目的考试");
        }
        Map<String, String> answers = new HashMap<>();
        for (JsonElement question : mSample.data("new/exam/getExam", call).getAsJsonObject().getAsJsonArray("list")) {
            answers.put(question.getAsJsonObject().get("id").getAsString(), question.getAsJsonObject().get("answer").getAsString());
        }
        int right = 0;
        JsonElement answerList = call.params.get("answerList");
        if (answerList != null && answerList.isJsonArray()) {
            for (JsonElement answer : answerList.getAsJsonArray()) {
                JsonObject item = answer.getAsJsonObject();
                if (item.get("answerSelect").getAsString().equals(answers.get(item.get("examId").getAsString()))) {
                    right++;
                }
            }
        }
        boolean passed = right * 10 >= answers.size() * 7;
        String subject = call.str("id");
        me.examsTaken.add(call.str("order") + ":" + subject);
        me.examResults.add(object("id", String.valueOf(mNextId++), "name", subjectName(subject),
                "isEligible", passed ? "2" : "1", "fraction", String.valueOf(right),
                "examFinishTime", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date())));
        JsonObject data = new JsonObject();
        data.add("result", object("passStatus", passed ? "1" : "2", "rightCount", String.valueOf(right)));
        data.add("examAnswerResult", object("isQualified", passed ? "1" : "0", "score", String.valueOf(right)));
        return Reply.ok("交卷成功", data);
    }

    /**
     * 当前账号在这个认证（classifyId 或 typeId）下有报名并已支付、还没考的科目
     */
    private boolean signedUp(Call call, Account me) {
        for (Order order : mOrders.values()) {
            if (order.owner != me || !order.paid || order.object == null
                    || !(order.object.equals(call.str("classifyId")) || order.object.equals(call.str("typeId")))) {
                continue;
            }
            for (String subject : examSubjects(order)) {
                if (!me.examsTaken.contains(order.id + ":" + subject)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 活动在它的 H5 页面报名：账号的一张未支付的活动订单，名称、金额取自活动；没有这个账号或活动时为 null
     */
    String orderEvent(String mobile, String eventId) {
        Account account = mAccounts.get(mobile);
        JsonObject event = record(eventId, "actName");
        JsonObject item = item(event, record(eventId, "price"), PRICE_KEYS, 1);
        if (account == null || item == null) {
            return null;
        }
        Order order = new Order("8" + (mNextId++), "3", eventId, account, new BigDecimal(item.get("price").getAsString()));
        order.title = item.get("title").getAsString();
        mOrders.put(order.id, order);
        return order.id;
    }

    /**
     * 活动订单详情：OfflineOrderActivity 与 PayOfflineActivity 读取 data.object 的不同字段
     * （OfflineOrderActivity：houseId 订单 id、mobile 订单号、orderId 金额、name 状态码、payType 支付方式、select 支付时间）
     */
    private Reply eventOrderDetails(Call call, Account me) {
        Order order = findOrder(call, me);
        if (order == null) {
            return Reply.fail(CODE_FAIL, "订单不存在");
        }
        JsonObject data = mSample.data("my/order/myOrderDetailsByType", call).getAsJsonObject();
        fillOrder(data, order);
        JsonObject object = data.getAsJsonObject("object");
        set(object, order.id, "id", "houseId");
        set(object, order.number, "orderNo", "mobile");
        set(object, order.price.toPlainString(), "orderId", "totalAmount");
        set(object, order.status(), "name");
        set(object, order.paid ? order.payType : "", "payType");
        set(object, order.paidDate, "select");
        return Reply.ok(data);
    }

    /**
     * payType "6" 积分支付：积分足够时扣除并完成订单；"2" 微信支付：返回预支付参数，订单仍未支付
     */
    private Reply pay(Call call, Account me) {
        Order order = findOrder(call, me);
        if (order == null) {
            return Reply.fail(CODE_FAIL, "订单不存在");
        }
        if (order.paid) {
            return Reply.fail(CODE_FAIL, "订单已支付");
        }
        if (order.cancelled) {
            return Reply.fail(CODE_FAIL, "订单已取消");
        }
        order.payType = call.str("payType");
        if ("6".equals(call.str("payType"))) {
            if (me.points.compareTo(order.price) < 0) {
                return Reply.fail(CODE_FAIL, "可用积分不足");
            }
            me.points = me.points.subtract(order.price);
            order.payType = "6";
            paid(order);
            return Reply.ok("支付成功", payState(order));
        }
        JsonObject data = payState(order);
        data.add("body", object("noncestr", UUID.randomUUID().toString().replace("-", ""), "partnerid", "1900000109",
                "prepayid", "wx" + order.number, "package", "Sign=WXPay",
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "orderNo", order.number));
        if (mPaidAfterPrepay.remove(order.id)) {
            // 测试安排的微信支付结果通知：预支付之后订单记为已支付
            paid(order);
        }
        return Reply.ok("下单成功", data);
    }

    private Reply queryOrder(Call call, Account me) {
        Order order = findOrder(call, me);
        if (order == null) {
            return Reply.fail(CODE_FAIL, "订单不存在");
        }
        return Reply.ok(order.paid ? "支付成功" : "订单未支付", payState(order));
    }

    private static JsonObject payState(Order order) {
        JsonObject data = object("state", order.paid);
        data.add("member", object("memberLevel", order.owner.level));
        return data;
    }

    /**
     * 订单完成：会员订单升级会员等级，课程、专题订单记为已购买，工具套餐订单可以直接使用该工具
     */
    private static void paid(Order order) {
        order.paid = true;
        order.paidDate = today();
        Account owner = order.owner;
        if (order.object == null) {
            return;
        }
        switch (order.type) {
            case "1":
                // 下单时的等级代码 "1" 高级会员、"2" 超级会员，对应会员等级 "2"、"3"
                owner.level = String.valueOf(Integer.parseInt(order.object) + 1);
                break;
            case "2":
            case "6":
                owner.bought.add(order.object);
                break;
            case "8":
                owner.toolPackages.add(order.object);
                break;
            default:
                break;
        }
    }

    // ---- 我的订单、专业服务订单 ----

    /** 订单类型所在的"我的订单"分类：1 会员、会员商城与商城，6 工具，2 课程与专题，3 活动，4 认证，5 专业服务 */
    private static final Map<String, String> ORDER_TABS = new HashMap<>();

    static {
        for (String[] pair : new String[][]{{"1", "1"}, {"9", "1"}, {"10", "1"}, {"8", "6"}, {"2", "2"}, {"6", "2"}, {"3", "3"},
                {"4", "4"}, {"5", "5"}}) {
            ORDER_TABS.put(pair[0], pair[1]);
        }
    }

    /**
     * 一个分类里账号自己的订单，新的在前
     */
    private Reply listOrders(Call call, Account me) {
        JsonArray all = new JsonArray();
        List<Order> orders = new ArrayList<>(mOrders.values());
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order order = orders.get(i);
            if (order.owner == me && String.valueOf(call.str("type")).equals(ORDER_TABS.get(order.type))) {
                all.add(object("id", order.id, "title", order.title, "price", order.price.toPlainString(),
                        "orderDate", order.date, "status", order.status(), "customerOver", order.over ? "0" : "1",
                        "type", order.type, "productType", order.type, "refundPrice", "0"));
            }
        }
        return Reply.ok(SampleData.page(new JsonObject(), all, call));
    }

    /**
     * 兑换记录：账号在积分商城的订单，新的在前（payWay 为支付方式："1" 积分、"2" 成长值、"4" 现金）
     */
    private Reply listExchanges(Call call, Account me) {
        JsonArray all = new JsonArray();
        List<Order> orders = new ArrayList<>(mOrders.values());
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order order = orders.get(i);
            if (order.owner == me && "7".equals(order.type)) {
                all.add(object("id", order.id, "orderNo", order.number, "productName", order.title,
                        "productSpecName", order.record.get("model").getAsString(), "num", order.record.get("number").getAsString(),
                        "payWay", order.record.get("payType").getAsString(), "price", order.record.get("points").getAsString(),
                        "growth", order.record.get("growthValue").getAsString(),
                        "money", "4".equals(order.record.get("payType").getAsString()) ? order.price.toPlainString() : "0",
                        "createDate", order.date));
            }
        }
        return Reply.ok(SampleData.page(new JsonObject(), all, call));
    }

    /**
     * 取消未支付的订单（专业服务、活动订单）
     */
    private Reply cancelOrder(Call call, Account me) {
        Order order = findOrder(call, me);
        if (order == null) {
            return Reply.fail(CODE_FAIL, "订单不存在");
        }
        if (order.paid) {
            return Reply.fail(CODE_FAIL, "订单已支付，不能取消");
        }
        order.cancelled = true;
        return Reply.ok("订单已取消", null);
    }

    /**
     * 客户确认服务完成（只有已支付的订单）
     */
    private Reply finishServiceOrder(Call call, Account me) {
        Order order = findOrder(call, me);
        if (order == null) {
            return Reply.fail(CODE_FAIL, "订单不存在");
        }
        if (!order.paid) {
            return Reply.fail(CODE_FAIL, "订单未支付");
        }
        order.over = true;
        order.overDate = today();
        return Reply.ok("已确认服务完成", null);
    }

    // ---- 个人主页 ----

    /** 提交的字段与它在主页（MyHomeActivity）、编辑页（MyHomeEditActivity）读取时的字段名 */
    private static final String[][] HOME_FIELDS = {{"name", "name"}, {"inShort", "inShort", "introduction", "jdTitle"},
            {"introduction", "personalProfile", "title"}, {"content", "content", "honor"}, {"photo", "photo", "avatar"},
            {"imagePhoto", "imagePhoto", "backgroundImg", "backgroundImage", "background"}};

    /**
     * 提交主页资料：替身里审核即时通过，之后读取的就是提交的内容
     */
    private Reply updateHome(Call call, Account me) {
        JsonObject home = me.section("memberHomeVO");
        for (String[] field : HOME_FIELDS) {
            String value = call.str(field[0]);
            if (value == null) {
                continue;
            }
            for (int i = 1; i < field.length; i++) {
                home.addProperty(field[i], value);
            }
        }
        home.addProperty("noData", "0");
        home.addProperty("auditStatus", "0");
        return Reply.ok("提交成功", null);
    }

    /**
     * 主页资料：自己的主页（id 为空或是自己）合并提交过的内容，别人的主页为示例数据
     */
    private Reply homeInfo(Call call, Account me) {
        JsonElement data = mSample.data("member/memberHome/myHomeInfor", call);
        String id = call.str("id");
        if (me != null && (id == null || id.isEmpty() || id.equals(me.uid))) {
            JsonObject target = data.getAsJsonObject().getAsJsonObject("MemberHomeVO");
            for (Map.Entry<String, JsonElement> entry : me.section("memberHomeVO").entrySet()) {
                target.add(entry.getKey(), entry.getValue());
            }
        }
        return Reply.ok(data);
    }

    // ---- 账号自己的数据 ----

    /** 示例数据里的联系信息是第一个示例账号（张明）的：姓名、手机号、邮箱、英文名（两种写法）、证件号 */
    private static final String[] SAMPLE_CONTACT = {"张明", "13800138000", "demo@example.com", "Zhang Ming", "Ming,ZHANG",
            "440300199001011238"};

    /** 账号的邮箱、英文名与证件号（身份证号能通过 App 的 IdCardUtils 校验） */
    private static void contact(Account account, String email, String nameEn, String idCode) {
        JsonObject member = account.section("member");
        member.addProperty("email", email);
        member.addProperty("nameEn", nameEn);
        member.addProperty("idCode", idCode);
    }

    /** 示例数据描述的是当前账号自己的记录的接口：报名、缴费页的联系信息，分享信息，服务商首页，资料申请，学员中心，收货地址 */
    private static final Set<String> OWN_PATHS = new HashSet<>(Arrays.asList("new/authenticationCommon/registerInfor",
            "new/authentication/order/getRegister", "new/subject/getSignUpData", "new/authentication/order/getInfor",
            "new/authentication/order/getOrderDetails", "new/classifyApply/getApply", "member/memberShareInfor/getInfor",
            "new/professionalservices/findServicesTypeList", "new/professionalservices/changeExpertStart",
            "school/teacher/teacherInfor", "school/student/studentInfor", "my/student/myStudentHome",
            "my/authentication/getAuthenticationHome", "mall/order/getAddress"));

    /**
     * 收货地址的字段：下单页（ProductOrderDetailsActivity）读取与下单提交的、保存的地址（mallAddressVO）里的、
     * 商城订单详情（ProductOrderActivity）里的
     */
    private static final String[][] SHIPPING = {{"priceText", "name", "receiver"}, {"shopId", "areaCode", "areaCode"},
            {"unitText", "mobile", "mobile"}, {"baseUrl", "province", "province"}, {"imageDomain", "city", "city"},
            {"imagePath", "region", "area"}, {"boundPhone", "site", "address"}};

    /**
     * 示例的联系信息换成当前账号的
     */
    private static void own(JsonElement data, Account me) {
        JsonObject member = me.section("member");
        String nameEn = member.has("nameEn") ? member.get("nameEn").getAsString() : "";
        String[] names = nameEn.split(" ");
        String[] mine = {member.get("realName").getAsString(), me.mobile,
                member.has("email") ? member.get("email").getAsString() : "", nameEn,
                names.length == 2 ? names[1] + "," + names[0].toUpperCase(Locale.ROOT) : nameEn,
                member.has("idCode") ? member.get("idCode").getAsString() : ""};
        SampleData.walk(data, object -> {
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                if (!entry.getValue().isJsonPrimitive()) {
                    continue;
                }
                String text = entry.getValue().getAsString();
                for (int i = 0; i < mine.length; i++) {
                    text = text.replace(SAMPLE_CONTACT[i], mine[i]);
                }
                if (!text.equals(entry.getValue().getAsString())) {
                    entry.setValue(new JsonPrimitive(text));
                }
            }
        });
    }

    private static boolean expert(Account me) {
        JsonElement isExpert = me.section("member").get("isExpert");
        return isExpert != null && "1".equals(isExpert.getAsString());
    }

    /**
     * 已购买的专题（type "1"，专题订单）与课程（"2"，课程订单）：下单对象的示例记录；type 为 null 时两种都要
     */
    private JsonArray bought(Account me, String type) {
        JsonArray list = new JsonArray();
        for (Order order : mOrders.values()) {
            String kind = "6".equals(order.type) ? "1" : "2".equals(order.type) ? "2" : null;
            JsonObject record = order.object == null ? null : mSample.record(order.object);
            if (order.owner == me && order.paid && kind != null && (type == null || type.equals(kind)) && record != null) {
                record.addProperty("type", kind);
                record.addProperty("viewFlag", "1");
                list.add(record);
            }
        }
        return list;
    }

    /**
     * 学员中心一栏里的条目：id、标题（课程的 title、活动的 actName，其他的 name）、图片、类型、日期
     */
    private static JsonArray courses(JsonArray records, String type) {
        JsonArray list = new JsonArray();
        for (JsonElement element : records) {
            JsonObject record = element.getAsJsonObject();
            JsonObject course = new JsonObject();
            for (String key : new String[]{"title", "actName", "name"}) {
                if (!course.has("name") && record.has(key)) {
                    course.add("name", record.get(key));
                }
            }
            for (String key : new String[]{"id", "img", "type", "viewFlag", "createDate", "startDate"}) {
                if (record.has(key)) {
                    course.add(key.equals("startDate") ? "createDate" : key, record.get(key));
                }
            }
            if (type != null) {
                course.addProperty("type", type);
            }
            list.add(course);
        }
        return list;
    }

    /**
     * 账号手里的一种推广券（未发放列表里的那条），没有时为 null
     */
    private JsonObject grantVoucher(String id) {
        for (JsonElement record : mSample.records("new/voucherGrant/findMemberGrantVoucherList", "1")) {
            if (record.getAsJsonObject().get("id").getAsString().equals(id)) {
                return record.getAsJsonObject();
            }
        }
        return null;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    private static JsonObject object(Object... pairs) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object value = pairs[i + 1];
            object.add((String) pairs[i], value == null ? JsonNull.INSTANCE : value instanceof Boolean
                    ? new JsonPrimitive((Boolean) value) : new JsonPrimitive(String.valueOf(value)));
        }
        return object;
    }

    /**
     * 账号与它的数据
     */
    final class Account {

        final String uid;
        String mobile;
        /** 密码的散列（App 用 AppUtils.md5Salted 计算后上传） */
        String password;
        /** 会员等级："1" 普通会员（免费），"2" 高级会员，"3" 至尊会员 */
        String level = "1";
        BigDecimal points = new BigDecimal("100");
        final Map<String, JsonObject> sections = new HashMap<>();
        final List<JsonObject> notes = new ArrayList<>();
        /** 收藏，按类型，再按 id */
        final Map<String, Map<String, JsonObject>> favourites = new HashMap<>();
        final Set<String> likes = new HashSet<>();
        /** 已购买的课程、专题 */
        final Set<String> bought = new HashSet<>();
        /** 买了套餐的工具类型 */
        final Set<String> toolPackages = new HashSet<>();
        /** 今天已答题签到 */
        boolean signedIn;
        /** 成长值 */
        int growth = 100;
        /** 已使用的福利券 */
        final Set<String> usedVouchers = new HashSet<>();
        /** 每类工具已用的试用次数 */
        final Map<String, Integer> trials = new HashMap<>();
        /** 区号（不带 "+"） */
        String area = "86";
        /** "1"：手机号还没有验证，登录后要先绑定 */
        String mobileFlag = "0";
        /** 登录过的设备，按会话的 key */
        final Map<String, JsonObject> devices = new LinkedHashMap<>();
        /** 工具分组的顺序，每个分组里工具的顺序（按分组） */
        List<String> groupOrder;
        final Map<String, List<String>> toolOrder = new HashMap<>();
        /** CPD：学分申报、签到学习得到学分的课程 */
        final List<JsonObject> declarations = new ArrayList<>();
        final Set<String> credits = new HashSet<>();
        /** 身份申请的状态，按身份 code（"1" 申请中，"2" 已加入） */
        final Map<String, String> identities = new HashMap<>();
        /** 专家的接单状态："0" 接单中，"1" 暂停 */
        String findState = "0";
        /** 答题签到得到的成长值记录（新的在前） */
        final List<JsonObject> growthLog = new ArrayList<>();
        /** 发出的推广券（新的在前），每张一条 */
        final List<JsonObject> grants = new ArrayList<>();
        /** 考过的科目（报名订单 id:科目 id）与成绩 */
        final Set<String> examsTaken = new HashSet<>();
        final JsonArray examResults = new JsonArray();

        Account(String uid, String mobile, String password) {
            this.uid = uid;
            this.mobile = mobile;
            this.password = password;
            // cancelFlag："1" 正常，"2" 已申请注销
            section("member").addProperty("cancelFlag", "1");
        }

        JsonObject section(String name) {
            return sections.computeIfAbsent(name, key -> new JsonObject());
        }

        /** 这种推广券已发出的张数 */
        int granted(String voucherId) {
            int count = 0;
            for (JsonObject grant : grants) {
                count += grant.get("id").getAsString().equals(voucherId) ? 1 : 0;
            }
            return count;
        }

        Map<String, JsonObject> favourites(String type) {
            return favourites.computeIfAbsent(String.valueOf(type), key -> new LinkedHashMap<>());
        }

        boolean isFavourite(String id) {
            for (Map<String, JsonObject> map : favourites.values()) {
                if (map.containsKey(id)) {
                    return true;
                }
            }
            return false;
        }

        JsonObject addNote(String title, String content, String isTop) {
            JsonObject note = object("id", String.valueOf(mNextId++), "title", title, "content", content,
                    "isTop", "1".equals(isTop) ? "1" : "0",
                    "createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
            notes.add(note);
            return note;
        }

        JsonObject note(String id) {
            for (JsonObject note : notes) {
                if (note.get("id").getAsString().equals(id)) {
                    return note;
                }
            }
            return null;
        }
    }

    /**
     * 订单：类型为 App 的 orderType（1 会员、2 线上课程、3 线下活动、4 认证、5 专业服务、6 专题、7 积分商城、8 工具套餐、
     * 9 会员商城、10 商城）
     */
    private static final class Order {

        final String id;
        final String number;
        final String type;
        /** 下单对象：会员等级、课程 id、工具类型… */
        final String object;
        final Account owner;
        final BigDecimal price;
        /** 订单的名称（列表、详情里显示） */
        String title;
        final String date = today();
        boolean paid;
        /** 支付方式（App 的 payType："2" 微信、"6" 积分）与支付日期 */
        String payType;
        String paidDate;
        boolean cancelled;
        /** 客户确认服务完成（专业服务订单）与确认日期 */
        boolean over;
        String overDate;
        /** 订单的记录（下单时算出的详情字段、data.json 的 "@orders"），详情里覆盖示例数据 */
        JsonObject record;
        /** 已申请退款（售后） */
        boolean refund;
        /** 下单的接口与参数（考试报名：报了哪些科目） */
        String path;
        JsonObject params;

        Order(String id, String type, String object, Account owner, BigDecimal price) {
            this.id = id;
            this.number = "HB" + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()) + id;
            this.type = type;
            this.object = object;
            this.owner = owner;
            this.price = price;
        }

        /** "0" 已支付，"1" 待支付，"3" 已取消，"4" 申请售后 */
        String status() {
            return cancelled ? "3" : refund ? "4" : paid ? "0" : "1";
        }
    }
}
