/*
 * Drives a tools tab that shows a poster carousel above a paged grid of tools, and turns taps on
 * posters into navigation. initData reads login values from the default MMKV store into a shared
 * query string and timestamp, restores the tool list cached as JSON under the "tool" key, and
 * wires the pager; onResume then fetches tools and posters. The tool response is merged into the
 * cached list, saved back to MMKV and split into ToolListFragment pages whose arguments all carry
 * that list. A sorting screen started with request code 888 can replace the list and push it to
 * the live pages. Poster taps dispatch on goType and type to native screens, browser URLs built
 * from the shared query string, a WeChat mini program, or a second request whose result picks the
 * screen.
 */
package app.home.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentPagerAdapter;

import com.hb.android.R;
import com.hb.android.http.response.ToolBean;
import com.hb.android.ui.activity.ActRichTextActivity;
import com.hb.android.ui.activity.AlbumDetailsActivity;
import com.hb.android.ui.activity.BasicKnowledgeActivity;
import com.hb.android.ui.activity.BroadTopicActivity;
import com.hb.android.ui.activity.BrowserActivity;
import com.hb.android.ui.activity.CertificationRichTextActivity;
import com.hb.android.ui.activity.CompanyInfoActivity;
import com.hb.android.ui.activity.ConsultationArticleActivity;
import com.hb.android.ui.activity.ConsultationArticleDetailsActivity;
import com.hb.android.ui.activity.GetAuthenticationTextActivity;
import com.hb.android.ui.activity.HomeActivity;
import com.hb.android.ui.activity.InsuranceInfoActivity;
import com.hb.android.ui.activity.ListenActRichTextActivity;
import com.hb.android.ui.activity.LiveActivity;
import com.hb.android.ui.activity.LiveDetailsActivity;
import com.hb.android.ui.activity.MyNotepadActivity;
import com.hb.android.ui.activity.NcActRichTextActivity;
import com.hb.android.ui.activity.OfflineActivity;
import com.hb.android.ui.activity.OnlineStudyActivity;
import com.hb.android.ui.activity.ProductDetailsActivity;
import com.hb.android.ui.activity.ProductInfoActivity;
import com.hb.android.ui.activity.RichTextActivity;
import com.hb.android.ui.activity.ScWelfareDetailsActivity;
import com.hb.android.ui.activity.ToolActRichTextActivity;
import com.hb.android.ui.activity.ToolNewSearchActivity;
import com.hb.android.ui.activity.ToolSortingActivity;
import com.hb.android.ui.activity.UseActRichTextActivity;
import com.hb.android.ui.activity.VideoDetailsActivity;
import com.hb.android.ui.activity.VipActRichTextActivity;
import com.hb.android.widget.BannerIndicator;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.transformer.AlphaPageTransformer;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.gyf.immersionbar.ImmersionBar;
import app.base.BaseFragment2;
import com.hb.android.http.glide.ImageLoader;
import com.hb.android.http.model.ApiResponse;
import app.api.request.ComPosterListRequest;
import app.api.request.ProductDetailsRequest;
import app.api.request.ToolSortListRequest;
import app.api.request.WelfareInfoRequest;
import app.model.HomeMenuBean;
import app.model.MallProductResult;
import app.model.WelfareDetailResponse;
import app.ui.callbacks.OneLoginHelper;
import app.util.AppUtils;
import app.util.HttpStatisticsRequestUtils;
import com.hb.android.config.ApiConfig;
import com.hb.base.action.AnimAction;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import org.jetbrains.annotations.NotNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Hosted by HomeActivity through BaseFragment2, which supplies getAttachActivity, findViewById,
 * startActivity(Class) and postDelayed used throughout; the fields below are shared between
 * initData, the network callbacks and the click handlers.
 */
public final class ToolFragment extends BaseFragment2<HomeActivity> {

    /**
     * Title area handed to ImmersionBar in initView so it is laid out below the status bar.
     */
    private LinearLayoutCompat topLayout;
    /**
     * Poster carousel; its adapter and click listener are replaced on every successful
     * loadBanners.
     */
    private Banner banner;
    /**
     * Default MMKV store, assigned in initData before any read; it holds the login values and the
     * cached tool list under "tool".
     */
    private MMKV kv;
    /**
     * Login parameters beginning with "?", built only when initData finds the user logged in, so
     * later URL parts append to it with "&"; it stays null if the user was not logged in at that
     * moment.
     */
    private String queryString;
    /**
     * Captured once in initData and reused as the timeStamp parameter of every URL this fragment
     * builds.
     */
    private long timestamp;
    /**
     * Ordered tool list shared by all pages: it is cleared and refilled in place rather than
     * reassigned, so every holder of this instance sees the merged or re-sorted contents.
     */
    private List<ToolBean.ListBean> toolList = new ArrayList<>();
    private JsonObject jsonObject;
    private Drawable drawable;

    public static ToolFragment newInstance() {
        return new ToolFragment();
    }

    public void openToolSorting() {
        Intent intent = new Intent(getAttachActivity(), ToolSortingActivity.class);
        // Request code 888 is the only one onActivityResult reacts to, paired with result code
        // 999.
        startActivityForResult(intent, 888);
    }

    /**
     * One ToolListFragment per page; rebuilt on each tool response and read by index by the pager
     * adapter.
     */
    private List<ToolListFragment> fragments = new ArrayList<>();
    private ViewPager viewPager;
    private FragmentPagerAdapter pagerAdapter;
    /**
     * Page dots shown only while the pager is being dragged or settling; the search icon takes its
     * place when idle.
     */
    private BannerIndicator bannerIndicator;
    /**
     * Number of tools per page, computed from the pager size in loadTools' layout listener; it
     * stays 0 until the first layout pass has run.
     */
    private int totalCount;
    /**
     * Holds the currently selected page index (set in onPageSelected), not a size; loadTools uses
     * it to return to the same page after rebuilding the pages.
     */
    private int pageSize;
    /**
     * Search entry that swaps visibility with bannerIndicator while the pager scrolls.
     */
    private ImageView searchIcon;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 888 && resultCode == 999 && data != null) {
            // The "tool" extra is parsed with the same element type as the MMKV cache, a JSON
            // array of ListBean.
            String tool = data.getStringExtra("tool");
            // Clearing and refilling the existing list keeps the same object, so the pages that
            // received it through their arguments stay in step.
            toolList.clear();
            List<ToolBean.ListBean> tools = parseTools(tool);
            toolList.addAll(tools);

            for (ToolListFragment fragment : fragments) {
                // The cast holds because the field is initialised with an ArrayList and never
                // reassigned; each existing page gets the new order without the pager being
                // rebuilt.
                fragment.setToolList((ArrayList<ToolBean.ListBean>) toolList);
            }
        }
    }

    /**
     * The anonymous TypeToken subclass keeps the generic element type, so Gson builds ListBean
     * objects rather than generic maps.
     */
    private List<ToolBean.ListBean> parseTools(String tool) {
        Gson gson = new Gson();
        List<ToolBean.ListBean> tools = gson.fromJson(tool, new TypeToken<List<ToolBean.ListBean>>() {
        }.getType());
        return tools;
    }

    /**
     * Looks up one welfare item by id and opens the screen its goType and type call for; reached
     * from a poster of type 14. The dispatch mirrors onBannerClick, with fewer types and no
     * position extra.
     */
    private void openContentById(String id) {
        EasyHttp.get(this)
                .api(new WelfareInfoRequest().setId(id))
                .request(new HttpCallback<ApiResponse<WelfareDetailResponse>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<WelfareDetailResponse> result) {

                        // A null typeid becomes "" so TextUtils.isEmpty selects the list screen
                        // instead of a detail screen, e.g. type "1" with no typeid opens
                        // BasicKnowledgeActivity, while typeid 42 opens VideoDetailsActivity with
                        // id "42".
                        String typeId = result.getData().getWelfareVO().getTypeid() == null ? "" : String.valueOf(result.getData().getWelfareVO().getTypeid());
                        String type = result.getData().getWelfareVO().getType();
                        String goType = result.getData().getWelfareVO().getGoType();
                        // 1：内容，2：跳转地址，3：跳转功能，4：小程序
                        if ("1".equals(goType)) {
                            Intent intent = new Intent(getAttachActivity(), ActRichTextActivity.class);
                            // The voucher member id is sent as "id", and the jackpot notes list
                            // travels as a Serializable extra alongside the title, start flag and
                            // HTML content.
                            intent.putExtra("id", result.getData().getWelfareVO().getVoucherMemberId());
                            intent.putExtra("title", result.getData().getWelfareVO().getTitle());
                            intent.putExtra("flag", result.getData().getWelfareVO().getStartflag());
                            intent.putExtra("text", (Serializable) result.getData().getWelfareVO().getJackpotNotesVOList());
                            intent.putExtra("Content", result.getData().getWelfareVO().getContent());
                            startActivity(intent);

                        } else if ("2".equals(goType)) {
                            // goType 2 opens the item's link unchanged in the in-app browser.
                            BrowserActivity.start(getAttachActivity(), result.getData().getWelfareVO().getLink());
                        } else if ("3".equals(goType)) {
                            // For goType 3, type chooses the feature; types 1 to 6 open a list
                            // screen when typeId is empty and a detail screen otherwise.
                            if ("1".equals(type)) {
                                if (TextUtils.isEmpty(typeId)) {
                                    startActivity(BasicKnowledgeActivity.class);
                                } else {
                                    Intent intent0 = new Intent(getAttachActivity(), VideoDetailsActivity.class);
                                    intent0.putExtra("flag", "BasicKnowledge");
                                    intent0.putExtra("id", typeId);
                                    startActivity(intent0);
                                }
                            } else if ("2".equals(type)) {
                                if (TextUtils.isEmpty(typeId)) {
                                    startActivity(OnlineStudyActivity.class);
                                } else {
                                    Intent intent0 = new Intent(getAttachActivity(), VideoDetailsActivity.class);
                                    intent0.putExtra("id", typeId);
                                    intent0.putExtra("flag", "OnlineStudy");
                                    startActivity(intent0);
                                }
                            } else if ("3".equals(type)) {
                                if (TextUtils.isEmpty(typeId)) {
                                    startActivity(OfflineActivity.class);
                                } else {
                                    // Offline chat page: host, fixed path, the login query string,
                                    // then extra parameters, giving the shape
                                    // <host>/appother/offlineCommunication/offlineChat.html?version=1&language=…&uid=…&isShare=no&id=<typeId>&timeStamp=<timestamp>.
                                    StringBuilder sb = new StringBuilder();
                                    sb.append(ApiConfig.getHostUrl())
                                            .append("/appother/offlineCommunication/offlineChat.html")
                                            .append(queryString)
                                            .append("&isShare=no")
                                            .append("&id=")
                                            .append(typeId)
                                            .append("&timeStamp=")
                                            .append(timestamp);
                                    BrowserActivity.start(getAttachActivity(), sb.toString());
                                }
                            } else if ("4".equals(type)) {
                                if (TextUtils.isEmpty(typeId)) {
                                    Intent intent = new Intent(getAttachActivity(), ConsultationArticleActivity.class);
                                    // Article list mode "2" for type 4; type 5 below opens the
                                    // same list in mode "1", while both share the details screen.
                                    intent.putExtra("type", "2");
                                    startActivity(intent);
                                } else {
                                    Intent intent0 = new Intent(getAttachActivity(), ConsultationArticleDetailsActivity.class);
                                    intent0.putExtra("id", typeId);
                                    startActivity(intent0);
                                }
                            } else if ("5".equals(type)) {
                                if (TextUtils.isEmpty(typeId)) {
                                    Intent intent = new Intent(getAttachActivity(), ConsultationArticleActivity.class);
                                    intent.putExtra("type", "1");
                                    startActivity(intent);
                                } else {
                                    Intent intent0 = new Intent(getAttachActivity(), ConsultationArticleDetailsActivity.class);
                                    intent0.putExtra("id", typeId);
                                    startActivity(intent0);
                                }
                            } else if ("6".equals(type)) {
                                if (TextUtils.isEmpty(typeId)) {
                                    startActivity(LiveActivity.class);
                                } else {
                                    Intent intent0 = new Intent(getAttachActivity(), LiveDetailsActivity.class);
                                    intent0.putExtra("id", typeId);
                                    startActivity(intent0);
                                }
                            } else if ("7".equals(type)) {
                                // Types 7 and 10 always open a details screen, even when typeId is
                                // empty.
                                Intent intent = new Intent(getAttachActivity(), ProductInfoActivity.class);
                                intent.putExtra("id", typeId);
                                startActivity(intent);
                            } else if ("8".equals(type)) {
                                // Member page opens in "look" mode for top members and "up" mode
                                // for everyone else.
                                if (AppUtils.isTopMember()) {
                                    StringBuilder sb = new StringBuilder();
                                    sb.append(ApiConfig.getHostUrl())
                                            .append("/appother/member/indexNew.html")
                                            .append(queryString)
                                            .append("&type=look");
                                    BrowserActivity.start(getAttachActivity(), sb.toString());
                                } else {
                                    StringBuilder sb = new StringBuilder();
                                    sb.append(ApiConfig.getHostUrl())
                                            .append("/appother/member/indexNew.html")
                                            .append(queryString)
                                            .append("&type=up");
                                    BrowserActivity.start(getAttachActivity(), sb.toString());
                                }
                            } else if ("9".equals(type)) {

                                StringBuilder sb = new StringBuilder();
                                sb.append(ApiConfig.getHostUrl())
                                        .append("/appother/promotion/index.html")
                                        .append(queryString);
                                BrowserActivity.start(getAttachActivity(), sb.toString());
                            } else if ("10".equals(type)) {
                                Intent intent = new Intent(getAttachActivity(), AlbumDetailsActivity.class);
                                intent.putExtra("id", typeId);
                                startActivity(intent);
                            } else if ("11".equals(type)) {

                            } else if ("12".equals(type)) {

                            } else if ("13".equals(type)) {
                                OneLoginHelper.startOneLogin(getAttachActivity());
                            }

                        } else if ("4".equals(goType)) {
                            //调起微信小程序;
                            JsonParser parser = new JsonParser();
                            // The link holds a JSON object with url, appid and startid members;
                            // this parsing runs before the try block, so only the SDK calls and
                            // the app launch below are guarded.
                            JsonObject json = parser.parse(result.getData().getWelfareVO().getLink()).getAsJsonObject();
                            String url = json.get("url").getAsString();
                            json.get("appid").getAsString();
                            String startid = json.get("startid").getAsString();
                            try {
                                // Sends a release-type mini program launch request with startid as
                                // the program's original id and url as its path, then brings the
                                // WeChat app to the front through its launcher Intent; any failure
                                // in these steps is only logged.
                                IWXAPI iwxapi = WXAPIFactory.createWXAPI(getAttachActivity(), "YOUR_WECHAT_APP_ID");
                                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                req.userName = startid; // 填小程序原始id
                                req.path = url;
                                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                                iwxapi.sendReq(req);
                                PackageManager packageManager = getAttachActivity().getPackageManager();
                                Intent intent = packageManager.getLaunchIntentForPackage("com.tencent.mm");
                                getAttachActivity().startActivity(intent);
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }


                    }

                });
    }

    /**
     * Binds the poster list to the carousel: each image is scaled to fill, loaded through
     * ImageLoader with a placeholder and 30 px rounded corners, pages fade with an alpha
     * transformer, and the banner observes the host activity's lifecycle.
     */
    private void setupBanner(List<HomeMenuBean.MenuItem2> list) {
        try {
            banner.setAdapter(new BannerImageAdapter<HomeMenuBean.MenuItem2>(list) {
                @Override
                public void onBindView(BannerImageHolder holder, HomeMenuBean.MenuItem2 data, int position, int size) {
                    //image圆角
                    holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    ImageLoader.with(holder.itemView)
                            .load(data.getImg())
                            .placeholder(R.drawable.banner_place)
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                            .into(holder.imageView);
                }
            }).addPageTransformer(new AlphaPageTransformer())
                    .addBannerLifecycleObserver(getAttachActivity()) //添加生命周期观察者
                    .setBannerRound2(30)
                    .setIndicator(new CircleIndicator(getAttachActivity()));
        } catch (Throwable e) {
            // A failure while configuring the adapter is only logged; the click listener below is
            // still attached.
            e.printStackTrace();
        }
        // The listener captures this response's list and looks items up by position, so it always
        // matches the adapter it was set with.
        banner.setOnBannerListener((data, position) -> {
            onBannerClick(list, data, position);
        });

    }

    /**
     * Handles a poster tap: without login it only starts one-tap login; otherwise it records a
     * statistic and dispatches on goType (1 content, 2 link, 3 feature by type, 4 mini program).
     */
    private void onBannerClick(List<HomeMenuBean.MenuItem2> list, Object data, int position) {
        if (!AppUtils.isLoggedIn()) {
            OneLoginHelper.startOneLogin(getAttachActivity());
        } else {
            // String.valueOf turns a null reference into the text "null", so the TextUtils.isEmpty
            // checks below are true only for an empty typeid.
            String typeId = String.valueOf(list.get(position).getTypeid());
            String type = list.get(position).getType();
            //1：文字，2：跳转地址，3：跳转功能，4：小程序
            String goType = list.get(position).getGoType();
            // The statistic is sent with fixed codes and the item's typeId before any navigation,
            // so it is recorded even when the branch below opens nothing.
            HttpStatisticsRequestUtils.start(getAttachActivity(), "06","00","01", typeId);
            if ("1".equals(goType)) {
                // contentGoType picks the screen for text content: "1" plain rich text, "2" the
                // variant that also receives the item id as a string, and "3" opens nothing.
                if ("1".equals(list.get(position).getContentGoType())) {
                    Intent intent = new Intent(getAttachActivity(), RichTextActivity.class);
                    intent.putExtra("title", list.get(position).getTitle());
                    intent.putExtra("Content", list.get(position).getContent());
                    startActivity(intent);
                } else if ("2".equals(list.get(position).getContentGoType())) {
                    Intent intent = new Intent(getAttachActivity(), NcActRichTextActivity.class);
                    intent.putExtra("title", list.get(position).getTitle());
                    intent.putExtra("Content", list.get(position).getContent());
                    intent.putExtra("id", "" + list.get(position).getId());
                    startActivity(intent);

                } else if ("3".equals(list.get(position).getContentGoType())) {

                }
            } else if ("2".equals(goType)) {
                BrowserActivity.start(getAttachActivity(), list.get(position).getLink());
            } else if ("3".equals(goType)) {
                if ("1".equals(type)) {
                    if (TextUtils.isEmpty(typeId)) {
                        startActivity(BasicKnowledgeActivity.class);
                    } else {
                        Intent intent0 = new Intent(getAttachActivity(), VideoDetailsActivity.class);
                        intent0.putExtra("flag", "BasicKnowledge");
                        intent0.putExtra("id", typeId);
                        // Unlike openContentById, the banner path also passes the tapped poster's
                        // position to the video screen.
                        intent0.putExtra("position", position);
                        startActivity(intent0);
                    }
                } else if ("2".equals(type)) {
                    if (TextUtils.isEmpty(typeId)) {
                        startActivity(OnlineStudyActivity.class);
                    } else {
                        Intent intent0 = new Intent(getAttachActivity(), VideoDetailsActivity.class);
                        intent0.putExtra("flag", "OnlineStudy");
                        intent0.putExtra("id", typeId);
                        intent0.putExtra("position", position);
                        startActivity(intent0);
                    }
                } else if ("3".equals(type)) {
                    if (TextUtils.isEmpty(typeId)) {
                        startActivity(OfflineActivity.class);
                    } else {
                        StringBuilder sb = new StringBuilder();
                        sb.append(ApiConfig.getHostUrl())
                                .append("/appother/offlineCommunication/offlineChat.html")
                                .append(queryString)
                                .append("&isShare=no")
                                .append("&id=")
                                .append(typeId)
                                .append("&timeStamp=")
                                .append(timestamp);
                        BrowserActivity.start(getAttachActivity(), sb.toString());
                    }
                } else if ("4".equals(type)) {
                    if (TextUtils.isEmpty(typeId)) {
                        Intent intent = new Intent(getAttachActivity(), ConsultationArticleActivity.class);
                        intent.putExtra("type", "2");
                        startActivity(intent);
                    } else {
                        Intent intent0 = new Intent(getAttachActivity(), ConsultationArticleDetailsActivity.class);
                        intent0.putExtra("id", typeId);
                        startActivity(intent0);
                    }
                } else if ("5".equals(type)) {
                    if (TextUtils.isEmpty(typeId)) {
                        Intent intent = new Intent(getAttachActivity(), ConsultationArticleActivity.class);
                        intent.putExtra("type", "1");
                        startActivity(intent);
                    } else {
                        Intent intent0 = new Intent(getAttachActivity(), ConsultationArticleDetailsActivity.class);
                        intent0.putExtra("id", typeId);
                        startActivity(intent0);
                    }
                } else if ("6".equals(type)) {
                    if (TextUtils.isEmpty(typeId)) {
                        startActivity(LiveActivity.class);
                    } else {
                        Intent intent0 = new Intent(getAttachActivity(), LiveDetailsActivity.class);
                        intent0.putExtra("id", typeId);
                        startActivity(intent0);
                    }
                } else if ("7".equals(type)) {
                    Intent intent = new Intent(getAttachActivity(), ProductInfoActivity.class);
                    intent.putExtra("id", typeId);
                    startActivity(intent);
                } else if ("8".equals(type)) {
                    if (AppUtils.isTopMember()) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(ApiConfig.getHostUrl())
                                .append("/appother/member/indexNew.html")
                                .append(queryString)
                                .append("&type=look");
                        BrowserActivity.start(getAttachActivity(), sb.toString());
                    } else {
                        StringBuilder sb = new StringBuilder();
                        sb.append(ApiConfig.getHostUrl())
                                .append("/appother/member/indexNew.html")
                                .append(queryString)
                                .append("&type=up");
                        BrowserActivity.start(getAttachActivity(), sb.toString());
                    }
                } else if ("9".equals(type)) {

                    StringBuilder sb = new StringBuilder();
                    sb.append(ApiConfig.getHostUrl())
                            .append("/appother/promotion/index.html")
                            .append(queryString);
                    BrowserActivity.start(getAttachActivity(), sb.toString());
                } else if ("10".equals(type)) {
                    Intent intent = new Intent(getAttachActivity(), AlbumDetailsActivity.class);
                    intent.putExtra("id", typeId);
                    startActivity(intent);
                } else if ("11".equals(type)) {
                    // 申请认证或者免试认证
                    if ("1".equals(list.get(position).getAuthenticationType())) {
                        Intent intent = new Intent(getAttachActivity(), CertificationRichTextActivity.class);
                        intent.putExtra("id", list.get(position).getTypeid());
                        intent.putExtra("typeId", list.get(position).getTypeid());
                        intent.putExtra("setType", "2");
                        startActivity(intent);
                    } else if ("2".equals(list.get(position).getAuthenticationType())) {
                        Intent intent = new Intent(getAttachActivity(), GetAuthenticationTextActivity.class);
                        intent.putExtra("title", "申请免试认证");
                        intent.putExtra("type", "1");
                        intent.putExtra("Name", list.get(position).getTypeName());
                        intent.putExtra("exName", list.get(position).getClassName());
                        intent.putExtra("typeId", list.get(position).getTypeid());
                        intent.putExtra("classifyId", list.get(position).getClassifyId());
                        startActivity(intent);
                    }

                } else if ("12".equals(type)) {
                    // jumpType "1" appends the login query string directly to the link, so the
                    // link must not already carry a query; jumpType "2" opens an inner screen only
                    // for paying members and shows the VIP dialog otherwise.
                    if ("1".equals(list.get(position).getJumpType())) {  // 跳转地址
                        BrowserActivity.start(getAttachActivity(), list.get(position).getLink() + queryString);
                    } else if ("2".equals(list.get(position).getJumpType())) {
                        if (AppUtils.isNotFreeMember()) {
                            if ("1".equals(list.get(position).getJumpInnerType())) {
                                startActivity(CompanyInfoActivity.class);
                            } else if ("2".equals(list.get(position).getJumpInnerType())) {
                                startActivity(InsuranceInfoActivity.class);
                            } else if ("3".equals(list.get(position).getJumpInnerType())) {  // 记事本
                                startActivity(MyNotepadActivity.class);
                            }
                        } else {
                            showVipDialog();
                        }
                    }
                } else if ("13".equals(type)) {
                    OneLoginHelper.startOneLogin(getAttachActivity());
                } else if ("14".equals(type)) {
                    // Types 14 and 15 cannot navigate yet: they first fetch the welfare item or
                    // product by typeId and decide the screen in the response callback.
                    openContentById(typeId);
                } else if ("15".equals(type)) {
                    openGoodsDetails(typeId);
                } else if ("16".equals(type)) { // 等级晋升
                    // Level-up page reached with the same login query string as the other member
                    // pages.
                    String url = ApiConfig.getHostUrl() + "/appother/member/levelUpNew.html" + queryString;
                    BrowserActivity.start(getAttachActivity(), url);
                } else if ("17".equals(type)) {
                    // typeChild selects the activity page variant: "1" and "2" share one screen,
                    // "3", "4" and "5" each have their own, and any other value opens nothing.
                    String typeChild = list.get(position).getTypeChild();
                    if ("1".equals(typeChild) || "2".equals(typeChild)) {
                        Intent intent = new Intent(getAttachActivity(), VipActRichTextActivity.class);
                        intent.putExtra("id", typeId);
                        startActivity(intent);
                    } else if ("3".equals(typeChild)) {
                        Intent intent = new Intent(getAttachActivity(), UseActRichTextActivity.class);
                        intent.putExtra("id", typeId);
                        startActivity(intent);
                    } else if ("4".equals(typeChild)) {
                        Intent intent = new Intent(getAttachActivity(), ListenActRichTextActivity.class);
                        intent.putExtra("id", typeId);
                        startActivity(intent);
                    } else if ("5".equals(typeChild)) {
                        // requireContext throws if the fragment is no longer attached, where
                        // getAttachActivity is used by the sibling branches.
                        Intent intent = new Intent(requireContext(), ToolActRichTextActivity.class);
                        intent.putExtra("id", typeId);
                        startActivity(intent);
                    }
                } else if ("18".equals(type)) {
                    // The mall details URL starts its own query with "?timeStamp" and carries no
                    // login parameters, unlike the other built URLs.
                    StringBuilder sb = new StringBuilder();
                    sb.append(ApiConfig.getHostUrl())
                            .append("/appother/selectMallFIle/selectMallDetailsAnother.html")
                            .append("?timeStamp=")
                            .append(timestamp)
                            .append("&id=")
                            .append(typeId);
                    BrowserActivity.start(requireContext(), sb.toString());
                } else if ("19".equals(type)) {
                    startActivity(BroadTopicActivity.class);
                }

            } else if ("4".equals(goType)) {
                //调起微信小程序;
                JsonParser parser = new JsonParser();
                // Same mini program launch as in openContentById, reading the JSON from the
                // poster's link.
                JsonObject json = parser.parse(list.get(position).getLink()).getAsJsonObject();
                String url = json.get("url").getAsString();
                json.get("appid").getAsString();
                String startid = json.get("startid").getAsString();
                try {
                    IWXAPI iwxapi = WXAPIFactory.createWXAPI(getAttachActivity(), "YOUR_WECHAT_APP_ID");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = startid; // 填小程序原始id
                    req.path = url;
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                    iwxapi.sendReq(req);
                    PackageManager packageManager = getAttachActivity().getPackageManager();
                    Intent intent = packageManager.getLaunchIntentForPackage("com.tencent.mm");
                    getAttachActivity().startActivity(intent);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Requests posters for position type "1"; the request and callback are bound to this fragment,
     * and a successful response rebinds the whole carousel. It runs from both initData and
     * onResume.
     */
    private void loadBanners() {
        EasyHttp.get(ToolFragment.this)
                .api(new ComPosterListRequest().setPositionType("1"))
                .request(new HttpCallback<ApiResponse<HomeMenuBean>>(ToolFragment.this) {
                    @Override
                    public void onSucceed(ApiResponse<HomeMenuBean> result) {
                        setupBanner(result.getData().getList());
                    }
                });
    }

    private void loadTools() {
        // The listener removes itself on first call, so it measures once per loadTools call, on
        // the next layout pass after registration.
        viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                viewPager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int width = viewPager.getWidth();
                int height = viewPager.getHeight();
                // Example: a 1080×600 pager gives itemWidth 385.7, spanCount 386, ceil 600,
                // itemHeight round(600/386) = 2, so totalCount = 8 tools per page.
                double itemWidth = width / 2.8f;
                int spanCount = (int) Math.ceil(itemWidth);
                double dy = height / 1.0f;
                int ceil = (int) Math.ceil(dy);
                int itemHeight = Math.round(ceil / (float) spanCount);
                totalCount = itemHeight * 4;
            }
        });
        try {
            // If this response arrives before the layout pass above, page math uses the previous
            // totalCount, which is 0 on the first load.
            EasyHttp.get(ToolFragment.this)
                    .api(new ToolSortListRequest())
                    .request(new HttpCallback<ApiResponse<ToolBean>>(this) {
                        @Override
                        public void onSucceed(ApiResponse<ToolBean> result) {
                            // count is the server list size taken before merging and is what the
                            // page math and pages receive, even when toolList ends with a
                            // different length.
                            int count = result.getData().getList().size();
                            // With a cached list, server data is merged into it so the user's
                            // cached order survives; with no cache the server order is taken as
                            // is.
                            if (toolList.size() != 0) {
                                List<ToolBean.ListBean> freshList = result.getData().getList();
                                int freshListSize = freshList.size();
                                int oldListSize = toolList.size();
                                for (ToolBean.ListBean bean : toolList) {
                                    // Every cached tool starts marked 0; a match below marks it 1,
                                    // and whatever is still 0 afterwards is removed.
                                    bean.setIsNeedDelete(0);
                                }
                                // Update matching cached tools, append new ones; unmatched cached ones stay marked for removal
                                for (int i = 0; i < freshListSize; i++) {
                                    // The inner bound is the size before appending, so fresh items
                                    // added during this pass are never compared again. Example:
                                    // cached [A, B], server [B, C]: B gets the server fields, C is
                                    // appended, A stays 0 and is removed, leaving [B, C].
                                    for (int j = 0; j < oldListSize; j++) {
                                        // Matching is by id only and requires a non-null id on
                                        // each server item; all other fields are copied from the
                                        // server copy.
                                        if (freshList.get(i).getId().equals(toolList.get(j).getId())) {
                                            toolList.get(j).setIcon(freshList.get(i).getIcon());
                                            toolList.get(j).setName(freshList.get(i).getName());
                                            toolList.get(j).setIsLock(freshList.get(i).getIsLock());
                                            toolList.get(j).setType(freshList.get(i).getType());
                                            toolList.get(j).setJumpInnerType(freshList.get(i).getJumpInnerType());
                                            toolList.get(j).setJumpType(freshList.get(i).getJumpType());
                                            toolList.get(j).setLink(freshList.get(i).getLink());
                                            toolList.get(j).setIsFree(freshList.get(i).getIsFree());
                                            toolList.get(j).setUseNum(freshList.get(i).getUseNum());
                                            toolList.get(j).setEndTime(freshList.get(i).getEndTime());
                                            toolList.get(j).setInforCount(freshList.get(i).getInforCount());
                                            toolList.get(j).setIsNeedDelete(1);
                                            break;
                                        } else {
                                            // A server tool is appended only after it failed to
                                            // match the last cached entry, i.e. none of the cached
                                            // entries.
                                            if (j == oldListSize - 1) {
                                                freshList.get(i).setIsNeedDelete(1);
                                                toolList.add(freshList.get(i));
                                            }
                                        }
                                    }
                                }
                                // Removal goes through the Iterator because removing from the list
                                // during a for-each loop would throw
                                // ConcurrentModificationException.
                                Iterator<ToolBean.ListBean> temp = toolList.iterator();
                                while (temp.hasNext()) {
                                    ToolBean.ListBean bean = temp.next();
                                    if (bean.getIsNeedDelete() == 0) temp.remove();
                                }
                            } else {
                                toolList.addAll(result.getData().getList());
                            }

                            // Example: count 20 with totalCount 8 gives 20 / 9 + 1 = 3 pages;
                            // count 8 gives 1 page, count 9 gives 2.
                            int pageCount = count / (totalCount + 1) + 1;

                            // The pages are rebuilt from scratch on every response, and each
                            // receives its index, the per-page count, the server count, the page
                            // count under the key "pageSize", the whole list and the query string.
                            fragments.clear();
                            for (int i = 0; i < pageCount; i++) {
                                ToolListFragment fragment = new ToolListFragment();
                                Bundle bundle = new Bundle();
                                bundle.putInt("page", i);
                                bundle.putInt("totalCount", totalCount);
                                bundle.putInt("count", count);
                                bundle.putInt("pageSize", pageCount);
                                // The cast relies on toolList being an ArrayList and on ListBean
                                // being Parcelable.
                                bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) toolList);
                                bundle.putString("value", queryString);
                                fragment.setArguments(bundle);
                                fragments.add(fragment);
                            }
                            if (pageCount > 0) {
                                // A new adapter over the child fragment manager is installed on
                                // each response, and the indicator is re-attached so its dots
                                // match the new page count.
                                pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
                                    @NotNull
                                    @Override
                                    public Fragment getItem(int i) {
                                        return fragments.get(i);
                                    }

                                    @Override
                                    public int getCount() {
                                        return fragments.size();
                                    }
                                };
                                viewPager.setAdapter(pagerAdapter);
                                bannerIndicator.setViewPager(viewPager);
                            }
                            Gson gson = new Gson();
                            String json = gson.toJson(toolList);
                            // The merged list is written back as JSON under "tool", which initData
                            // restores on the next start and the next merge builds on.
                            kv.encode("tool", json);
                            // Returns to the page last selected; ViewPager clamps the index when
                            // there are now fewer pages.
                            viewPager.setCurrentItem(pageSize);
                        }
                    });

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tool;
    }

    @Override
    public void initView() {
        // View lookups must run before initData, which registers a listener on viewPager.
        topLayout = findViewById(R.id.ll_top);
        banner = findViewById(R.id.tool_banner);
        viewPager = findViewById(R.id.viewpager);
        bannerIndicator = findViewById(R.id.indicator);
        searchIcon = findViewById(R.id.iv_search);
        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ToolNewSearchActivity.class);
            }
        });
        // Pads the top layout for the status bar under the immersive theme.
        ImmersionBar.setTitleBar(getAttachActivity(), topLayout);
    }

    @Override
    public void initData() {
        // The store must be assigned before both the login read below and the cache read further
        // down.
        kv = MMKV.defaultMMKV();

        // The query string and timestamp are built only here, so a login made after this point is
        // not reflected until initData runs again.
        if (AppUtils.isLoggedIn()) {
            String language = kv.decodeString("language", "1");
            String key = kv.decodeString("key");
            String time = kv.decodeString("time");
            String uid = kv.decodeString("uid");

            timestamp = System.currentTimeMillis();
            // Language defaults to "1" when none is stored; key, time and uid are inserted as
            // stored.
            queryString = "?version=1&language=" + language + "&key=" + key + "&time=" + time + "&uid=" + uid;
        }

        loadBanners();
        toolList.clear();
        // The "" default makes an absent key skip parsing; a stored list that parses to null or
        // empty leaves toolList empty, so loadTools takes the no-cache path.
        if (!("".equals(kv.decodeString("tool", "")))) {
            String tool = kv.decodeString("tool");
            Gson gson = new Gson();
            List<ToolBean.ListBean> tools = gson.fromJson(tool, new TypeToken<List<ToolBean.ListBean>>() {
            }.getType());
            if (tools != null && tools.size() > 0) {
                toolList.addAll(tools);
            }
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The selected index is kept so loadTools can restore it after the pages are
                // rebuilt.
                pageSize = position;
            }

            private void resetIndicators() {
                searchIcon.setVisibility(View.VISIBLE);
                bannerIndicator.setVisibility(View.GONE);
            }

            /**
             * 滑动状态改变回调
             *
             * @param state 滑动状态
             */
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // ViewPager没有滑动
                    postDelayed(() -> resetIndicators(), 500);
                } else if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    // ViewPager被拖动或者被点击
                    searchIcon.setVisibility(View.GONE);
                    // During dragging and settling the dots replace the search icon so the user
                    // sees which page is coming.
                    bannerIndicator.setVisibility(View.VISIBLE);
                } else if (state == ViewPager.SCROLL_STATE_SETTLING) {
                    // ViewPager正在进行手势或者动画并且正走向最终位置
                    searchIcon.setVisibility(View.GONE);
                    bannerIndicator.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @Override
    public void onResume() {
        // Each resume refetches both tools and posters, so returning from another screen refreshes
        // the grid and re-merges the cache.
        super.onResume();
        loadTools();
        loadBanners();
    }


    @Override
    public boolean isTitleBarHidden() {
        // Inverts the base class's answer for this fragment.
        return !super.isTitleBarHidden();
    }

    public void refresh() {
    }

    /**
     * Fetches a product by id and opens the product screen for exchange types "1", "3" and "4", or
     * the welfare details screen for any other type.
     */
    private void openGoodsDetails(String id) {
        EasyHttp.get(this)
                .api(new ProductDetailsRequest().setId(id))
                .request(new HttpCallback<ApiResponse<MallProductResult>>(this) {
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }

                    @Override
                    public void onSucceed(ApiResponse<MallProductResult> result) {
                        String exchangeType = result.getData().getMallProductVO().getExchangeType();
                        if ("1".equals(exchangeType) || "3".equals(exchangeType) || "4".equals(exchangeType)) {
                            Intent intent = new Intent(getContext(), ProductDetailsActivity.class);  // 商品
                            intent.putExtra("id", id);
                            // Thousands separators are stripped from the point values before
                            // passing them, e.g. "1,200" becomes "1200".
                            intent.putExtra("jf", result.getData().getMallProductVO().getJf().replace(",", ""));
                            intent.putExtra("czz", result.getData().getMallProductVO().getCzz().replace(",", ""));
                            intent.putExtra("exchangeType", exchangeType);
                            intent.putExtra("rate", result.getData().getMallProductVO().getRate());
                            intent.putExtra("flag", result.getData().getMallProductVO().getFlag());
                            intent.putExtra("cashFlag", result.getData().getMallProductVO().getCashFlag());
                            intent.putExtra("money", result.getData().getMallProductVO().getMoney());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getContext(), ScWelfareDetailsActivity.class);
                            // This branch identifies the item by objectId rather than the
                            // requested id and also sends the xy values, type and picture.
                            intent.putExtra("objectId", result.getData().getMallProductVO().getObjectId());
                            intent.putExtra("jf", result.getData().getMallProductVO().getJf().replace(",", ""));
                            intent.putExtra("czz", result.getData().getMallProductVO().getCzz().replace(",", ""));
                            intent.putExtra("exchangeType", exchangeType);
                            intent.putExtra("jfXy", result.getData().getMallProductVO().getJfXy());
                            intent.putExtra("czzXy", result.getData().getMallProductVO().getCzzXy());
                            intent.putExtra("type", result.getData().getMallProductVO().getType());
                            intent.putExtra("picture", result.getData().getMallProductVO().getPicture());
                            intent.putExtra("rate", result.getData().getMallProductVO().getRate());
                            intent.putExtra("cashFlag", result.getData().getMallProductVO().getCashFlag());
                            intent.putExtra("money", result.getData().getMallProductVO().getMoney());
                            startActivity(intent);
                        }

                    }
                });
    }

    /**
     * VIP upsell dialog: the close button only dismisses it, the confirm button opens the member
     * page in "up" mode and then dismisses.
     */
    private void showVipDialog() {
        new com.hb.base.BaseDialog.Builder<>(getAttachActivity())
                .setContentView(R.layout.vip_dialog)
                .setAnimStyle(AnimAction.ANIM_DIALOG)
                .setOnClickListener(R.id.vip_close, (dialog, view) -> dialog.dismiss())
                .setOnClickListener(R.id.btn_dialog_custom_ok, (dialog, button) -> {
                    String url = ApiConfig.getHostUrl() + "/appother/member/indexNew.html" + queryString + "&type=up";
                    BrowserActivity.start(getAttachActivity(), url);
                    dialog.dismiss();
                })
                .setOnKeyListener((dialog, event) -> {
                    // Returning false leaves key events, such as back, to the dialog's default
                    // handling.
                    return false;
                })
                .show();
    }

}
