/*
 * Shows one category of push messages as a paged list with pull to refresh and load more, and
 * opens the screen a message points to when it is tapped. initView reads the type argument and
 * builds the shared queryParams string, and initData builds the adapter. onResume and onRefresh
 * restart from page 1 while onLoadMore moves forward, all through loadList, which drops late
 * answers by comparing listGeneration. A tap routes by the message's pushType to an activity or a
 * host web page carrying queryParams, with code 43 first fetching a record in openDetailTarget,
 * and then reports the message read through markRead.
 */
package app.home.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hb.android.R;
import com.hb.android.ui.activity.ActRichTextActivity;
import com.hb.android.ui.activity.AlbumDetailsActivity;
import com.hb.android.ui.activity.AnswerSignActivity;
import com.hb.android.ui.activity.BasicKnowledgeActivity;
import com.hb.android.ui.activity.BrowserActivity;
import com.hb.android.ui.activity.CertificationOrderActivity;
import com.hb.android.ui.activity.CompanyInfoActivity;
import com.hb.android.ui.activity.ConsultationArticleActivity;
import com.hb.android.ui.activity.ConsultationArticleDetailsActivity;
import com.hb.android.ui.activity.CpdActivity;
import com.hb.android.ui.activity.ExamInfoActivity;
import com.hb.android.ui.activity.ExamResourcesAvailableActivity;
import com.hb.android.ui.activity.ExclusiveCustomerServiceActivity;
import com.hb.android.ui.activity.HomeActivity;
import com.hb.android.ui.activity.HuaboThinkTankActivity;
import com.hb.android.ui.activity.InsuranceInfoActivity;
import com.hb.android.ui.activity.LiveActivity;
import com.hb.android.ui.activity.LiveDetailsActivity;
import com.hb.android.ui.activity.MyCertificateActivity;
import com.hb.android.ui.activity.MyHomeActivity;
import com.hb.android.ui.activity.MyIdentityActivity;
import com.hb.android.ui.activity.MyNotepadActivity;
import com.hb.android.ui.activity.NewDailyCheckActivity;
import com.hb.android.ui.activity.NewZxProductOrderActivity;
import com.hb.android.ui.activity.OfflineActivity;
import com.hb.android.ui.activity.OfflineOrderActivity;
import com.hb.android.ui.activity.OnlineStudyActivity;
import com.hb.android.ui.activity.PointsActivity;
import com.hb.android.ui.activity.ProductInfoActivity;
import com.hb.android.ui.activity.ProductOrderActivity;
import com.hb.android.ui.activity.ProfessionalServiceActivity;
import com.hb.android.ui.activity.PromoteActivity;
import com.hb.android.ui.activity.ResearchInstituteRegistrationActivity;
import com.hb.android.ui.activity.ScienceDailyActivity;
import com.hb.android.ui.activity.ServiceOrderActivity;
import com.hb.android.ui.activity.VideoDetailsActivity;
import com.hb.android.ui.activity.WelfareActivity;
import com.hb.android.ui.activity.WelfareDetailsActivity;
import com.hb.android.widget.StatusLayout;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;

import app.action.PageStateView;
import app.model.PushMessage;
import app.model.WelfareDetailResponse;
import app.api.request.PushListRequest;
import app.api.request.PushUpdateRequest;
import app.api.request.WelfareInfoRequest;
import com.hb.android.http.model.ApiResponse;
import com.hb.android.http.model.ApiResponse2;
import com.hb.android.app.BaseFragment;
import com.hb.android.config.ApiConfig;
import app.ui.adapter.MessageAdapter;
import com.hb.android.ui.activity.MessageActivity;
import app.ui.callbacks.OneLoginHelper;
import app.util.AppUtils;

import java.io.Serializable;

public final class MessageFragment extends BaseFragment<MessageActivity> implements OnRefreshLoadMoreListener, PageStateView {
    private RecyclerView recyclerView;
    /**
     * 1-based number of the page last requested; onLoadMore raises it before the request, and
     * onFail lowers it again for pages above 1 so the same page is requested next time.
     */
    private int page = 1;
    /**
     * Raised whenever the list restarts from page 1; responses of older list requests are ignored.
     */
    private int listGeneration;
    private MessageAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private StatusLayout statusLayout;

    /**
     * Message category sent with every list request; it is also passed on as an extra when a code
     * 10 message opens OfflineOrderActivity.
     */
    private String type;

    /**
     * Session query string set in initView, appended to host web page URLs and, for links on the
     * API host, by withSessionParams.
     */
    private String queryParams;

    /** The system recreates the fragment with this one; initView reads type back from the arguments. */
    public MessageFragment() {
    }

    /**
     * Stores type both in the field and in the arguments bundle, so the value is still there when
     * the system recreates the fragment through the no-argument constructor.
     */
    public MessageFragment(String type) {
        this.type = type;
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        setArguments(bundle);
    }

    public static MessageFragment newInstance(String type) {
        return new MessageFragment(type);
    }


    /**
     * Dereferences recyclerView, which is assigned in initView.
     */
    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        adapter = new MessageAdapter(getHostActivity());
        // Clicks go to onItemClick, which reads the tapped message back from this adapter by
        // position.
        adapter.setOnItemClickListener((recyclerView1, view, position) -> onItemClick(recyclerView1, view, position));
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The adapter is emptied before the request so page 1 results replace the list instead of
        // extending it; finishRefresh runs right after the request is sent, so the indicator
        // closes before the response arrives.
        page = 1;
        adapter.clearData();
        loadList();
        this.refreshLayout.finishRefresh();
    }


    @Override
    public void initData() {
        // Only sets up the adapter; the first list load comes from onResume, not from here.
        initAdapter();
    }

    @Override
    public void initView() {
        // Replaces whatever the constructor set with the value from the arguments, which is the
        // only source after recreation.
        type = getArgument("type");
        MMKV instance = MMKV.defaultMMKV();
        // Built once per initView, so timeStamp records when the view was set up, not when a page
        // is opened. It begins with "?", and every URL below adds its own parameters after it with
        // "&". language falls back to "1" when nothing is stored.
        queryParams = "?version=1" +
                "&language=" + instance.decodeString("language", "1") +
                "&key=" + instance.decodeString("key") +
                "&time=" + instance.decodeString("time") +
                "&uid=" + instance.decodeString("uid") +
                "&timeStamp=" + System.currentTimeMillis();

        refreshLayout = findViewById(R.id.rl_refresh);
        recyclerView = findViewById(R.id.recyclerView);
        statusLayout = findViewById(R.id.sl_status_hint);
        // Both pull to refresh and load more are handled by this fragment's own onRefresh and
        // onLoadMore.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
    }

    private void onItemClick(RecyclerView recyclerView, View view, int position) {
        // pushType selects the destination and typeId is the record id or sub-code it needs; the
        // local type shadows the field, so this.type is written where the fragment's own category
        // is meant.
        String type = adapter.getItem(position).getPushType();
        String typeId = adapter.getItem(position).getTypeId();
        // Only messages whose status is "1" react to a tap, with both navigation and markRead; a
        // tap on any other status has no effect.
        if ("1".equals(adapter.getItem(position).getStatus())) {
            // The chain compares pushType with string codes, and several codes share a
            // destination: 13 and 26 both open CertificationOrderActivity with the order extra, 14
            // and 27 the exam resources screen, 20 and 22 PointsActivity.
            if ("1".equals(type)) {
                //基础知识
                Intent intent = new Intent(getHostActivity(), VideoDetailsActivity.class);
                intent.putExtra("flag", "BasicKnowledge");
                intent.putExtra("id", typeId);    //id
                startActivity(intent);
            } else if ("2".equals(type)) {
                //在线学习
                Intent intent = new Intent(getHostActivity(), VideoDetailsActivity.class);
                intent.putExtra("flag", "OnlineStudy");
                intent.putExtra("id", typeId);    //id
                startActivity(intent);
            } else if ("3".equals(type)) {
                //线下交流
                BrowserActivity.start(getHostActivity(), ApiConfig.getHostUrl() + "/appother/offlineCommunication/offlineChat.html" + queryParams + "&isShare=no&id=" + adapter.getItem(position).getTypeId());
            } else if ("4".equals(type)) {
                //行业资讯
                Intent intent = new Intent(getHostActivity(), ConsultationArticleDetailsActivity.class);
                intent.putExtra("id", typeId);    //id
                intent.putExtra("type", "行业资讯");
                startActivity(intent);
            } else if ("5".equals(type)) {
                //精品文章
                Intent intent = new Intent(getHostActivity(), ConsultationArticleDetailsActivity.class);
                intent.putExtra("id", typeId);    //id
                intent.putExtra("type", "精品文章");
                startActivity(intent);
            } else if ("6".equals(type)) {
                //视频直播
                openActivity(LiveActivity.class);
            } else if ("7".equals(type)) {
                Intent intent = new Intent(getHostActivity(), ProductInfoActivity.class);
                intent.putExtra("id", typeId);
                startActivity(intent);

            } else if ("8".equals(type)) {
                //会员中心
                BrowserActivity.start(getHostActivity(), ApiConfig.getHostUrl() + "/appother/member/indexNew.html" + queryParams + "&type=look");
            } else if ("9".equals(type)) {
                //推广
                BrowserActivity.start(getHostActivity(), ApiConfig.getHostUrl() + "/appother/promotion/index.html" + queryParams);
            } else if ("10".equals(type)) {
                Intent intent = new Intent(getHostActivity(), OfflineOrderActivity.class);
                intent.putExtra("id", typeId);    //id
                // this.type is the fragment's list category, not the message's pushType held in
                // the local type.
                intent.putExtra("type", this.type);
                startActivity(intent);
            } else if ("11".equals(type)) {
                //专辑详情
                Intent intent = new Intent(getHostActivity(), AlbumDetailsActivity.class);
                intent.putExtra("id", typeId);
                startActivity(intent);
            } else if ("12".equals(type)) {
                //服务订单详情
                Intent intent = new Intent(getHostActivity(), ServiceOrderActivity.class);
                intent.putExtra("id", typeId);
                startActivity(intent);
            } else if ("13".equals(type)) {
                //认证订单详情
                Intent intent = new Intent(getHostActivity(), CertificationOrderActivity.class);
                intent.putExtra("order", typeId);
                startActivity(intent);
            } else if ("14".equals(type)) {
                //考试资料
                Intent certification = new Intent(getHostActivity(), ExamResourcesAvailableActivity.class);
                certification.putExtra("type", "1");
                startActivity(certification);
            } else if ("15".equals(type)) {
                BrowserActivity.start(getHostActivity(), ApiConfig.getHostUrl() + "/appother/service/expertOrderList.html" + queryParams + "&expertId=" + typeId);
            } else if ("16".equals(type)) {
                BrowserActivity.start(getHostActivity(), ApiConfig.getHostUrl() + "/appother/service/supportStaff.html" + queryParams + "&orderId=" + typeId);
            } else if ("17".equals(type)) {
                //专业服务
                openActivity(ProfessionalServiceActivity.class);
            } else if ("18".equals(type)) {
                // Code 18 switches the home screen to HomeFragment instead of opening a detail
                // page.
                HomeActivity.startWithFragment(MessageFragment.this.getHostActivity(), HomeFragment.class);
            } else if ("19".equals(type)) {
                //智库
                openActivity(HuaboThinkTankActivity.class);
            } else if ("20".equals(type)) {
                //我的积分
                openActivity(PointsActivity.class);
            } else if ("21".equals(type)) {
                Intent intent = new Intent(getHostActivity(), OfflineOrderActivity.class);
                intent.putExtra("id", typeId);
                startActivity(intent);
            } else if ("22".equals(type)) {
                openActivity(PointsActivity.class);
            } else if ("23".equals(type)) {
                //研究院开通
                openActivity(ResearchInstituteRegistrationActivity.class);
            } else if ("24".equals(type)) {
                //服务详情
                BrowserActivity.start(getHostActivity(), ApiConfig.getHostUrl() + "/appother/member/details.html" + queryParams + "&id=" + typeId + "&type=2");
            } else if ("25".equals(type)) {
                openActivity(MyIdentityActivity.class);
            } else if ("26".equals(type)) {
                //报考订单详情
                Intent intent = new Intent(getHostActivity(), CertificationOrderActivity.class);
                intent.putExtra("order", typeId);
                startActivity(intent);
            } else if ("27".equals(type)) {
                Intent certification = new Intent(getHostActivity(), ExamResourcesAvailableActivity.class);
                certification.putExtra("type", "1");
                startActivity(certification);
            } else if ("28".equals(type)) {
                //我的证书
                openActivity(MyCertificateActivity.class);
            } else if ("29".equals(type)) {
                //考试资讯
                Intent intent = new Intent(getHostActivity(), ExamInfoActivity.class);
                intent.putExtra("typeId", typeId);
                intent.putExtra("classifyId", adapter.getItem(position).getClassifyId());
                startActivity(intent);
            } else if ("30".equals(type)) {
                Intent intent = new Intent(getHostActivity(), ServiceOrderActivity.class);
                intent.putExtra("id", typeId);
                startActivity(intent);
            } else if ("31".equals(type)) {
                openActivity(CpdActivity.class);
            } else if ("33".equals(type)) {
                Intent intent = new Intent(getHostActivity(), WelfareDetailsActivity.class);
                intent.putExtra("id", typeId);
                startActivity(intent);
            } else if ("34".equals(type)) {
                //主页
                Intent intent = new Intent(getContext(), MyHomeActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
            } else if ("35".equals(type)) {
                //推广
                Intent intent = new Intent(getHostActivity(), PromoteActivity.class);
                intent.putExtra("position", 0);
                startActivity(intent);
            } else if ("36".equals(type)) {
                BrowserActivity.start(getHostActivity(), ApiConfig.getHostUrl() + "/appother/honor/honorList.html" + queryParams + "&honorListType=1");
            } else if ("37".equals(type)) {
                BrowserActivity.start(getHostActivity(), ApiConfig.getHostUrl() + "/appother/honor/honorList.html" + queryParams + "&honorListType=2");
            } else if ("38".equals(type)) {
                BrowserActivity.start(getHostActivity(), ApiConfig.getHostUrl() + "/appother/honor/honorList.html" + queryParams + "&honorListType=3");
            } else if ("39".equals(type)) {
                //专属客服
                openActivity(ExclusiveCustomerServiceActivity.class);
            } else if ("40".equals(type)) {
                Intent intent = new Intent(getHostActivity(), PromoteActivity.class);
                intent.putExtra("position", 1);
                startActivity(intent);
            } else if ("41".equals(type)) {
                openActivity(WelfareActivity.class);
            } else if ("42".equals(type)) {
                BrowserActivity.start(getHostActivity(), ApiConfig.getHostUrl() + "/appother/honor/indexProfess.html" + queryParams);
            }else if ("43".equals(type)) {
                // Code 43 needs a server lookup first; the destination is chosen later, inside the
                // response callback of openDetailTarget.
                openDetailTarget(typeId);
            } else if ("44".equals(type)) {
                //我的订单
                Intent intent = new Intent(getHostActivity(), ProductOrderActivity.class);
                intent.putExtra("id", typeId);
                startActivity(intent);
            }else if ("45".equals(type)) {
                //我的订单
                Intent intent = new Intent(getHostActivity(), NewZxProductOrderActivity.class);
                intent.putExtra("id", typeId);
                startActivity(intent);
            } else if ("46".equals(type)) {
                // Code 46 splits on jumpType: "1" opens the message link in the browser, with
                // session parameters added only when withSessionParams finds it on the API host,
                // and "2" picks a native screen by typeId; any other jumpType opens nothing.
                if ("1".equals(adapter.getData().get(position).getJumpType())) {
                    BrowserActivity.start(getHostActivity(), withSessionParams(adapter.getData().get(position).getLink()));
                } else if ("2".equals(adapter.getData().get(position).getJumpType())) {
                    // Here typeId names a screen rather than a record, and it is forwarded as the
                    // type extra.
                    if ("1".equals(typeId)) {
                        Intent intent = new Intent(getHostActivity(), CompanyInfoActivity.class);
                        intent.putExtra("type", typeId);
                        startActivity(intent);
                    } else if ("2".equals(typeId)) {
                        Intent intent = new Intent(getHostActivity(), InsuranceInfoActivity.class);
                        intent.putExtra("type", typeId);
                        startActivity(intent);
                    } else if ("3".equals(typeId)) {
                        Intent intent = new Intent(getHostActivity(), MyNotepadActivity.class);
                        intent.putExtra("type", typeId);
                        startActivity(intent);

                    } else if ("37".equals(typeId)) {
                        Intent intent = new Intent(getHostActivity(), NewDailyCheckActivity.class);
                        intent.putExtra("type", typeId);
                        startActivity(intent);
                    } else if ("38".equals(typeId)) {
                        Intent intent = new Intent(getHostActivity(), ScienceDailyActivity.class);
                        intent.putExtra("type", typeId);
                        startActivity(intent);
                    } else if ("39".equals(typeId)) {
                        openActivity(AnswerSignActivity.class);
                    }
                }
            }
            //更新阅读状态
            markRead(adapter.getItem(position).getId(), adapter.getItem(position).getIsAuto());
        }

    }

    private String withSessionParams(String link) {
        if (link == null) {
            return null;
        }
        Uri target = Uri.parse(link);
        Uri base = Uri.parse(ApiConfig.getHostUrl());
        if (target.getHost() != null && target.getHost().equalsIgnoreCase(base.getHost())
                && target.getScheme() != null && target.getScheme().equalsIgnoreCase(base.getScheme())) {
            return link.contains("?") ? link + "&" + queryParams.substring(1) : link + queryParams;
        }
        return link;
    }

    /**
     * Fetches the record for id with WelfareInfoRequest and, in the callback, branches on goType:
     * "1" opens the rich text screen with the record's fields, "2" opens its link, "3" opens a
     * native or host page chosen by the record's type, and "4" reads the link as JSON and launches
     * a mini program. Any other goType does nothing.
     */
    private void openDetailTarget(String id) {
        EasyHttp.get(this)
                .api(new WelfareInfoRequest()
                        .setId(id)).request(new HttpCallback<ApiResponse<WelfareDetailResponse>>(this) {

            @Override
            public void onSucceed(ApiResponse<WelfareDetailResponse> data) {

                // A missing typeid becomes empty text, so the empty checks below open the list
                // page when typeid is missing or is itself empty text.
                String type = data.getData().getDetail().getTypeid() == null ? "" : String.valueOf(data.getData().getDetail().getTypeid());
                // webviewType picks the inner page for goType "3", and type, derived above, is the
                // record id that page opens.
                String webviewType = data.getData().getDetail().getType();
                String goType = data.getData().getDetail().getGoType();
                if ("1".equals(goType)) {
                    //文本
                    Intent intent = new Intent(MessageFragment.this.getHostActivity(), ActRichTextActivity.class);
                    intent.putExtra("id", data.getData().getDetail().getVoucherMemberId());
                    intent.putExtra("title", data.getData().getDetail().getTitle());
                    intent.putExtra("flag", data.getData().getDetail().getStartflag());
                    // The cast selects the Serializable putExtra overload; it throws
                    // ClassCastException if the returned list object is not Serializable.
                    intent.putExtra("text", (Serializable) data.getData().getDetail().getJackpotNotesVOList());
                    intent.putExtra("Content", data.getData().getDetail().getContent());
                    startActivity(intent);
                } else if ("2".equals(goType)) {
                    //网页
                    BrowserActivity.start(MessageFragment.this.getHostActivity(), data.getData().getDetail().getLink());
                } else if ("3".equals(goType)) {
                    //内页
                    if ("1".equals(webviewType)) {
                        //基础知识
                        if (TextUtils.isEmpty(type)) {
                            // For inner codes 1 to 6 an empty type opens the list page and returns
                            // early, while a non-empty one opens that record, e.g. code 1 with
                            // type "15" opens VideoDetailsActivity with id "15". Codes 7 and 10
                            // have no such fallback and pass type on even when it is empty.
                            openActivity(BasicKnowledgeActivity.class);
                            return;
                        }
                        Intent intent = new Intent(MessageFragment.this.getHostActivity(), VideoDetailsActivity.class);
                        intent.putExtra("flag", "BasicKnowledge");
                        intent.putExtra("id", type);    //id
                        startActivity(intent);

                    } else if ("2".equals(webviewType)) {
                        //在线学习
                        if (TextUtils.isEmpty(type)) {
                            openActivity(OnlineStudyActivity.class);
                            return;
                        }

                        Intent intent = new Intent(MessageFragment.this.getHostActivity(), VideoDetailsActivity.class);
                        intent.putExtra("flag", "OnlineStudy");
                        intent.putExtra("id", type);    //id
                        startActivity(intent);
                    } else if ("3".equals(webviewType)) {
                        //线下交流
                        if (TextUtils.isEmpty(type)) {
                            openActivity(OfflineActivity.class);
                            return;
                        }

                        BrowserActivity.start(MessageFragment.this.getHostActivity(), ApiConfig.getHostUrl() + "/appother/offlineCommunication/offlineChat.html" + queryParams + "&isShare=no&id=" + type);
                    } else if ("4".equals(webviewType)) {
                        //行业资讯
                        if (TextUtils.isEmpty(type)) {
                            Intent intent = new Intent(MessageFragment.this.getHostActivity(), ConsultationArticleActivity.class);
                            intent.putExtra("type", "2");
                            startActivity(intent);
                            return;
                        }

                        Intent intent = new Intent(MessageFragment.this.getHostActivity(), ConsultationArticleDetailsActivity.class);
                        intent.putExtra("id", type);    //id
                        intent.putExtra("type", "行业资讯");
                        startActivity(intent);
                    } else if ("5".equals(webviewType)) {
                        //精品文章
                        if (TextUtils.isEmpty(type)) {
                            Intent intent = new Intent(MessageFragment.this.getHostActivity(), ConsultationArticleActivity.class);
                            intent.putExtra("type", "1");
                            startActivity(intent);
                            return;
                        }

                        Intent intent = new Intent(MessageFragment.this.getHostActivity(), ConsultationArticleDetailsActivity.class);
                        intent.putExtra("id", type);    //id
                        intent.putExtra("type", "精品文章");
                        startActivity(intent);
                    } else if ("6".equals(webviewType)) {
                        //视频直播
                        if (TextUtils.isEmpty(type)) {
                            openActivity(LiveActivity.class);
                            return;
                        }

                        Intent intent = new Intent(MessageFragment.this.getHostActivity(), LiveDetailsActivity.class);
                        intent.putExtra("id", type);
                        startActivity(intent);
                    } else if ("7".equals(webviewType)) {
                        Intent intent = new Intent(MessageFragment.this.getHostActivity(), ProductInfoActivity.class);
                        intent.putExtra("id", type);
                        startActivity(intent);
                    } else if ("8".equals(webviewType)) {
                        //会员中心
                        if (AppUtils.isTopMember()) {
                            // Unlike code 8 in onItemClick, which always sends type=look, this
                            // branch sends look only when AppUtils.isTopMember() is true and up
                            // otherwise.
                            BrowserActivity.start(MessageFragment.this.getHostActivity(), ApiConfig.getHostUrl() + "/appother/member/indexNew.html" + queryParams + "&type=look");
                        } else {
                            BrowserActivity.start(MessageFragment.this.getHostActivity(), ApiConfig.getHostUrl() + "/appother/member/indexNew.html" + queryParams + "&type=up");
                        }
                    } else if ("9".equals(webviewType)) {
                        //推广
                        BrowserActivity.start(MessageFragment.this.getHostActivity(), ApiConfig.getHostUrl() + "/appother/promotion/index.html" + queryParams);
                    } else if ("10".equals(webviewType)) {
                        //专辑
                        Intent intent = new Intent(MessageFragment.this.getHostActivity(), AlbumDetailsActivity.class);
                        intent.putExtra("id", type);
                        startActivity(intent);
                    }else if ("11".equals(webviewType)) {
                        //不处理

                    }else if ("12".equals(webviewType)) {
                        //不处理

                    } else if ("13".equals(webviewType)) {
                        // Code 13 starts the one-tap login flow instead of opening a page.
                        OneLoginHelper.startOneLogin(getHostActivity());
                    }
                } else if ("4".equals(goType)) {
                    //小程序
                    JsonObject jsonObject = new JsonParser().parse(data.getData().getDetail().getLink()).getAsJsonObject();
                    String url = jsonObject.get("url").getAsString();
                    jsonObject.get("appid").getAsString();
                    String startId = jsonObject.get("startid").getAsString();
                    IWXAPI api;
                    try {
                        // Any Throwable from creating the API object, sending the request or
                        // starting the app is caught, its stack trace printed, and the callback
                        // ends.
                        api = WXAPIFactory.createWXAPI(MessageFragment.this.getHostActivity(), "YOUR_WECHAT_APP_ID");
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = startId;// 开发者小程序原始ID
                        req.path = url;
                        req.miniprogramType = 0;// 打开微信小程序版本类型，可选0代表正式版；1代表测试版；2代表体验版。
                        api.sendReq(req);
                        // After the mini program request is sent, the app with package
                        // com.tencent.mm is brought to the front through its launch intent from
                        // the package manager.
                        Intent intent = MessageFragment.this.getHostActivity().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                        MessageFragment.this.getHostActivity().startActivity(intent);
                    } catch (Throwable e) {
                        e.printStackTrace();

                    }
                }

            }
        });
    }

    /**
     * Sends one request for page with page size 10, filtered by type. A page 1 load raises
     * listGeneration, and each callback compares its captured generation with the current one, so
     * a response that arrives after a newer restart is dropped. E.g. onResume starts generation 3
     * and a pull to refresh starts 4; when the generation 3 answer comes late it is ignored and
     * cannot add duplicate rows.
     */
    private void loadList() {
        if (page == 1) {
            listGeneration++;
        }
        final int generation = listGeneration;
        // The host activity is used as the HTTP listener here, so it must implement OnHttpListener
        // or the cast throws ClassCastException.
        EasyHttp.get(this).api(new PushListRequest().setPageNo(page).setPageSize(10).setType(type)).request(new HttpCallback<ApiResponse2<PushMessage>>((OnHttpListener) getHostActivity()) {

            @Override
            public void onSucceed(ApiResponse2<PushMessage> result) {
                if (generation != listGeneration) {
                    return;
                }
                // The empty state is shown only when this page has no records and nothing is
                // listed yet; an empty page 2 below ten listed rows keeps the list visible.
                if (result.getData().getPageInfo().getRecords().isEmpty() && adapter.getItemCount() == 0) {
                    showEmpty();
                } else {
                    restoreStatus();
                }

                // Records are added only while page is within totalPages; the first request past
                // the end marks the last page and stops load more. With totalPages 3, pages 1 to 3
                // add rows and the page 4 answer switches to no more data; with totalPages 0, the
                // page 1 answer already does.
                if (page > result.getData().getPageInfo().getTotalPages()) {
                    adapter.setLastPage(true);
                    refreshLayout.setNoMoreData(true);
                } else {
                    adapter.addData(result.getData().getPageInfo().getRecords());
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // A failed load more of the current generation steps page back, so the next
                // onLoadMore asks for the same page: page 3 fails, page returns to 2, the next
                // pull requests 3 again. Page 1 failures and answers from older generations leave
                // page alone.
                if (generation == listGeneration && page > 1) {
                    page--;
                }
            }
        });
    }

    /**
     * Posts the read update for one message with its id and isAuto value; the success callback is
     * empty, so the list rows are not changed here, and a later page 1 reload such as the one in
     * onResume fetches fresh rows.
     */
    private void markRead(String messageId, String isAuto) {
        EasyHttp.post(this).api(new PushUpdateRequest()
                .setId(messageId).
                        setIsAuto(isAuto))
                .request(new HttpCallback<ApiResponse<Void>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<Void> data) {

                    }
                });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is raised before the request and lowered again by onFail in loadList if it fails;
        // finishLoadMore runs right away, not when the data arrives.
        page++;
        loadList();
        this.refreshLayout.finishLoadMore();
    }

    @Override
    public StatusLayout getStatusLayout() {
        return this.statusLayout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.message_fragment;
    }

    @Override
    public void onResume() {
        // Each resume, including the return from a screen opened by a tap, clears the list and
        // reloads page 1 as a new generation; adapter and refreshLayout are dereferenced here, so
        // initView and initData must have run before.
        super.onResume();
        adapter.clearData();
        page = 1;
        refreshLayout.finishRefresh();
        loadList();
    }
}
