package app.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.hb.android.R;
import com.hb.android.ui.activity.ActRichTextActivity;
import com.hb.android.ui.activity.AlbumDetailsActivity;
import com.hb.android.ui.activity.BasicKnowledgeActivity;
import com.hb.android.ui.activity.BroadTopicActivity;
import com.hb.android.ui.activity.BrowserActivity;
import com.hb.android.ui.activity.CertificationOrderActivity;
import com.hb.android.ui.activity.ConsultationArticleActivity;
import com.hb.android.ui.activity.ConsultationArticleDetailsActivity;
import com.hb.android.ui.activity.CpdActivity;
import com.hb.android.ui.activity.ExamInfoActivity;
import com.hb.android.ui.activity.ExamResourcesAvailableActivity;
import com.hb.android.ui.activity.ExclusiveCustomerServiceActivity;
import com.hb.android.ui.activity.HomeActivity;
import com.hb.android.ui.activity.HomeSearchActivity;
import com.hb.android.ui.activity.HuaboThinkTankActivity;
import com.hb.android.ui.activity.ListenActRichTextActivity;
import com.hb.android.ui.activity.LiveActivity;
import com.hb.android.ui.activity.LiveDetailsActivity;
import com.hb.android.ui.activity.MessageActivity;
import com.hb.android.ui.activity.MyCertificateActivity;
import com.hb.android.ui.activity.MyHomeActivity;
import com.hb.android.ui.activity.MyIdentityActivity;
import com.hb.android.ui.activity.OfflineActivity;
import com.hb.android.ui.activity.OfflineOrderActivity;
import com.hb.android.ui.activity.OnlineStudyActivity;
import com.hb.android.ui.activity.PointsActivity;
import com.hb.android.ui.activity.ProductDetailsActivity;
import com.hb.android.ui.activity.ProductInfoActivity;
import com.hb.android.ui.activity.ProfessionalServiceActivity;
import com.hb.android.ui.activity.PromoteActivity;
import com.hb.android.ui.activity.ResearchInstituteRegistrationActivity;
import com.hb.android.ui.activity.RichTextActivity;
import com.hb.android.ui.activity.ScWelfareDetailsActivity;
import com.hb.android.ui.activity.ServiceOrderActivity;
import com.hb.android.ui.activity.SynthesisVipActivity;
import com.hb.android.ui.activity.ToolActRichTextActivity;
import com.hb.android.ui.activity.UseActRichTextActivity;
import com.hb.android.ui.activity.VideoDetailsActivity;
import com.hb.android.ui.activity.VipActRichTextActivity;
import com.hb.android.ui.activity.WelfareActivity;
import com.hb.android.ui.activity.WelfareDetailsActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hb.android.http.model.ApiResponse;
import com.hb.android.http.glide.ImageLoader;
import app.model.MallProductResult;
import app.model.MessageListBean;
import app.model.ModuleInfoResult;
import app.model.WelfareDetailResponse;
import app.model.WelfareResponse;
import app.api.request.CommonPopup;
import app.api.request.PopupInfoRequest;
import app.api.request.ProductDetailsRequest;
import app.api.request.PushNumRequest;
import app.api.request.PushUpdateRequest;
import app.api.request.RemindListRequest;
import app.api.request.WelfareInfoRequest;
import com.hb.android.app.BaseFragment;
import com.hb.android.config.ApiConfig;
import app.ui.callbacks.OneLoginHelper;
import app.util.AppUtils;
import com.hb.base.BaseDialog;
import com.hb.base.FragmentPagerAdapter;
import base.util.ClickGuard;
import com.hb.base.style.DialogStyles;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * This is the home screen, with two tabbed pages and a top bar for search, messages, customer
 * service and membership purchase. When logged in it loads the unread count and three kinds of
 * server-driven popups.
 */
public final class HomeFragment3 extends BaseFragment<HomeActivity>{

    private LinearLayout m_top;
    private ImageView kf; //客服
    private LinearLayoutCompat ll_tab;
    private TabLayout tab_layout;
    private ImageView search; //搜索
    private RelativeLayout rl_message;
    private TextView iv_tab_red;
    private ImageView hygm; //会员购买
    private ViewPager vp_pager;

    private FragmentPagerAdapter<BaseFragment<?>> mPagerAdapter;
    private MMKV kv;
    private String systemVersion;
    private String language;
    /**
     * This shared login query string is built in loadData, starts with "?", and is appended to the
     * in-app web page URLs.
     */
    private String queryParams;
    /**
     * This holds milliseconds from System.currentTimeMillis, set in loadData and added to some web
     * page URLs.
     */
    private long timeStamp;

    /**
     * This sends three independent requests: pending reminders, a welfare popup and a common
     * popup. Each response can open its own dialog, so several can be on screen at once.
     */
    private void getMessage() {
        EasyHttp.get(this)
                .api(new RemindListRequest())
                .request(new HttpCallback<ApiResponse<MessageListBean>>(this) {

                    /**
                     * 消息
                     */
                    private List<MessageListBean.Message2> messages;

                    @Override
                    public void onSucceed(ApiResponse<MessageListBean> data) {

                        messages = data.getData().getList();//消息
                        //消息逆向显示
                        Collections.reverse(messages);
                        //消息处理
                        for (int i=0;i<messages.size();i++){
                            String content = messages.get(i).getContent();
                            // Java lambdas may only capture effectively final locals, and i
                            // changes on every pass, so k fixes this dialog's index. Both button
                            // handlers read messages.get(k) when clicked, not when the dialog is
                            // built.
                            int k=i;
                            // One dialog is opened per reminder. With setCancelable(false) and the
                            // key listener below, only its buttons close it.
                            new BaseDialog.DialogBuilder<>(getAttachActivity())
                                    .setContentView(R.layout.tool_reminders_dialog)
                                    .setText(R.id.tv_info,content) //设置消息展示内容

                                    .setAnimStyle(DialogStyles.ANIM_STYLE)
                                    .setCancelable(false)
                                    .setOnClickListener(R.id.btn_dialog_custom_ok, (BaseDialog.DialogClickListener<Button>) (dialog, button) -> {
                                       //消息已读未读
                                        markRead(messages.get(k).getId(),messages.get(k).getIsAuto());
                                        // Only status "1" leads to another screen; any other
                                        // status just dismisses. markRead has already been sent in
                                        // both cases.
                                        if ("1" .equals(messages.get(k).getStatus())){
                                            String pushType = messages.get(k).getPushType();
                                            String typeId = messages.get(k).getTypeId();
                                            //跳转处理
                                            //基础知识
                                            if ("1" .equals(pushType)){
                                                Intent intent=new Intent(getAttachActivity(), VideoDetailsActivity.class);
                                                intent.putExtra("flag","BasicKnowledge");
                                                intent.putExtra("id",typeId);
                                                startActivity(intent);
                                            }
                                            //在线学习
                                            if ("2" .equals(pushType)){
                                                Intent intent=new Intent(getAttachActivity(), VideoDetailsActivity.class);
                                                intent.putExtra("flag","OnlineStudy");
                                                intent.putExtra("id",typeId);
                                                startActivity(intent);
                                            }
                                            if ("3" .equals(pushType)){
                                                // For typeId "42" this opens host +
                                                // "/appother/offlineCommunication/offlineChat.html?version=1&language=1&key=K&time=T&uid=U&isShare=no&id=42".
                                                BrowserActivity.start(getAttachActivity(), ApiConfig.getHostUrl()+"/appother/offlineCommunication/offlineChat.html"+ queryParams +"&isShare=no&id="+typeId);
                                            }
                                            //行业资讯
                                            if ("4" .equals(pushType)){
                                                Intent intent=new Intent(getAttachActivity(), ConsultationArticleDetailsActivity.class);
                                                intent.putExtra("id",typeId);
                                                intent.putExtra("type","行业资讯");
                                                startActivity(intent);
                                            }
                                            if ("5" .equals(pushType)){
                                                Intent intent=new Intent(getAttachActivity(), ConsultationArticleDetailsActivity.class);
                                                intent.putExtra("id",typeId);
                                                intent.putExtra("type","精品文章");
                                                startActivity(intent);
                                            }
                                            if ("6" .equals(pushType)){
                                                // Type "6" ignores typeId and always opens the live
                                                // list.
                                                startActivity(LiveActivity.class);
                                            }
                                            if ("7" .equals(pushType)){
                                                Intent intent=new Intent(getAttachActivity(), ProductInfoActivity.class);
                                                intent.putExtra("id",typeId);
                                                startActivity(intent);
                                            }
                                            //会员中心
                                            if ("8" .equals(pushType)){
                                                BrowserActivity.start(getAttachActivity(),ApiConfig.getHostUrl()+"/appother/member/indexNew.html"+ queryParams +"&type=look");
                                            }
                                            if ("9" .equals(pushType)){
                                                BrowserActivity.start(getAttachActivity(),ApiConfig.getHostUrl()+"/appother/promotion/index.html"+ queryParams);
                                            }
                                            if ("10" .equals(pushType)){
                                                Intent intent=new Intent(getAttachActivity(), OfflineOrderActivity.class);
                                                intent.putExtra("id",typeId);
                                                // Types "10" and "21" open the same order screen,
                                                // and only "10" adds the extra type "3".
                                                intent.putExtra("type","3");
                                                startActivity(intent);
                                            }

                                            //专辑
                                            if ("11" .equals(pushType)){
                                                Intent intent=new Intent(getAttachActivity(), AlbumDetailsActivity.class);
                                                intent.putExtra("id",typeId);
                                                startActivity(intent);
                                            }
                                            // Types "12" and "30" are handled the same way, as are
                                            // "13" and "26", "14" and "27", and "20" and "22".
                                            if ("12" .equals(pushType)){
                                                Intent intent=new Intent(getAttachActivity(), ServiceOrderActivity.class);
                                                intent.putExtra("id",typeId);
                                                startActivity(intent);
                                            }
                                            //认证服务订单
                                            if ("13" .equals(pushType)){
                                                Intent intent=new Intent(getAttachActivity(), CertificationOrderActivity.class);
                                                // The certification screen receives typeId under the
                                                // key "order", not "id".
                                                intent.putExtra("order",typeId);
                                                startActivity(intent);
                                            }
                                            if ("14" .equals(pushType)){
                                                Intent intent=new Intent(getAttachActivity(), ExamResourcesAvailableActivity.class);
                                                intent.putExtra("type","1");
                                                startActivity(intent);
                                            }
                                            //专家名录
                                            if ("15" .equals(pushType)){
                                                BrowserActivity.start(getAttachActivity(),ApiConfig.getHostUrl()+"/appother/service/expertOrderList.html"+ queryParams +"&expertId="+typeId);
                                            }
                                            if ("16" .equals(pushType)){
                                                BrowserActivity.start(getAttachActivity(),ApiConfig.getHostUrl()+"/appother/service/supportStaff.html"+ queryParams +"&orderId="+typeId);
                                            }
                                            //专业服务
                                            if ("17" .equals(pushType)){
                                                startActivity(ProfessionalServiceActivity.class);
                                            }
                                            if ("18" .equals(pushType)){
                                                HomeActivity.startWithFragment(getAttachActivity(),HomeFragment.class);
                                            }
                                            if ("19" .equals(pushType)){
                                                startActivity(HuaboThinkTankActivity.class);
                                            }
                                            //积分
                                            if ("20" .equals(pushType)){
                                                startActivity(PointsActivity.class);
                                            }
                                            if ("21" .equals(pushType)){
                                                Intent intent=new Intent(getAttachActivity(), OfflineOrderActivity.class);
                                                intent.putExtra("id",typeId);
                                                startActivity(intent);
                                            }
                                            //我的积分
                                            if ("22" .equals(pushType)){
                                                startActivity(PointsActivity.class);
                                            }
                                            //报名/行业研究所
                                            if ("23" .equals(pushType)){
                                                startActivity(ResearchInstituteRegistrationActivity.class);
                                            }
                                            if ("24" .equals(pushType)){
                                                BrowserActivity.start(getAttachActivity(),ApiConfig.getHostUrl()+"/appother/member/details.html"+ queryParams +"&id="+typeId+"&type=2");
                                            }
                                            if ("25" .equals(pushType)){
                                                startActivity(MyIdentityActivity.class);
                                            }
                                            //认证服务订单
                                            if ("26" .equals(pushType)){
                                                Intent intent=new Intent(getAttachActivity(),CertificationOrderActivity.class);
                                                intent.putExtra("order",typeId);
                                                startActivity(intent);
                                            }
                                            if ("27" .equals(pushType)){
                                                Intent intent=new Intent(getAttachActivity(),ExamResourcesAvailableActivity.class);
                                                intent.putExtra("type","1");
                                                startActivity(intent);
                                            }
                                            //我的证书
                                            if ("28" .equals(pushType)){
                                                startActivity(MyCertificateActivity.class);
                                            }
                                            //考试资讯
                                            if ("29" .equals(pushType)){
                                                Intent intent=new Intent(getAttachActivity(),ExamInfoActivity.class);
                                                // Exam info takes typeId under the key "typeId" and
                                                // also needs the reminder's classifyId.
                                                intent.putExtra("typeId",typeId);
                                                intent.putExtra("classifyId",messages.get(k).getClassifyId());
                                                startActivity(intent);
                                            }
                                            //服务订单
                                            if ("30" .equals(pushType)){
                                                Intent intent=new Intent(getAttachActivity(),ServiceOrderActivity.class);
                                                intent.putExtra("id",typeId);
                                                startActivity(intent);
                                            }
                                            //CPD中心
                                            if ("31" .equals(pushType)){
                                                startActivity(CpdActivity.class);
                                            }
                                            //福利中心详情
                                            if ("33" .equals(pushType)){
                                                Intent intent=new Intent(getAttachActivity(),WelfareDetailsActivity.class);
                                                intent.putExtra("id",typeId);
                                                startActivity(intent);
                                            }
                                            if ("34" .equals(pushType)){
                                                Intent intent=new Intent(getContext(),MyHomeActivity.class);
                                                intent.putExtra("type","1");
                                                startActivity(intent);
                                            }
                                            if ("35" .equals(pushType)){
                                                // Types "35" and "40" open the same promotion
                                                // screen, at positions 0 and 1.
                                                Intent intent=new Intent(getAttachActivity(),PromoteActivity.class);
                                                intent.putExtra("position",0);
                                                startActivity(intent);
                                            }
                                            if ("36" .equals(pushType)){
                                                // Types "36", "37" and "38" share one page and
                                                // differ only in honorListType 1, 2 and 3.
                                                BrowserActivity.start(getAttachActivity(), ApiConfig.getHostUrl()+"/appother/honor/honorList.html"+ queryParams +"&honorListType=1");
                                            }
                                            if ("37" .equals(pushType)){
                                                BrowserActivity.start(getAttachActivity(), ApiConfig.getHostUrl()+"/appother/honor/honorList.html"+ queryParams +"&honorListType=2");
                                            }
                                            if ("38" .equals(pushType)){
                                                BrowserActivity.start(getAttachActivity(), ApiConfig.getHostUrl()+"/appother/honor/honorList.html"+ queryParams +"&honorListType=3");
                                            }
                                            //专属客服
                                            if ("39" .equals(pushType)){
                                                startActivity(ExclusiveCustomerServiceActivity.class);
                                            }
                                            if ("40".equals(pushType)){
                                                Intent intent=new Intent(getAttachActivity(),PromoteActivity.class);
                                                intent.putExtra("position",1);
                                                startActivity(intent);
                                            }
                                            if ("41".equals(pushType)){
                                                startActivity(WelfareActivity.class);
                                            }
                                            if ("42".equals(pushType)){
                                                BrowserActivity.start(getAttachActivity(), ApiConfig.getHostUrl()+"/appother/honor/indexProfess.html"+ queryParams);
                                            }
                                        }else {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setOnClickListener(R.id.btn_dialog_custom_on, (BaseDialog.DialogClickListener<TextView>) (dialog, view) -> {
                                        //消息已读未读
                                        markRead(messages.get(k).getId(),messages.get(k).getIsAuto());
                                        // The secondary button always marks the reminder read and
                                        // closes it, whatever its status.
                                        dialog.dismiss();
                                    })
                                    .setOnKeyListener((dialog, event) -> {
                                        // Returning true consumes every key event, back included,
                                        // so the reminder closes only through its two buttons. The
                                        // cancel flags are set again on each key event.
                                        dialog.setCanceledOnTouchOutside(false);
                                        dialog.setCancelable(false);
                                        return true;
                                    })
                                    .show();
                        }

                    }
                });

        EasyHttp.get(this)
                .api(new PopupInfoRequest())
                .request(new HttpCallback<ApiResponse<WelfareResponse>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<WelfareResponse> data) {
                        // The welfare popup appears only when its status is "1"; any other status
                        // shows nothing.
                        if ("1" .equals(data.getData().getWelfareVO().getStatus())){

                            // moduleType and id are consulted only when the jump type is "3". For "1"
                            // and "2" the content and link fields are used, and for "4" the link
                            // field.
                            String jumpType = data.getData().getWelfareVO().getJumpType(); //动作
                            String id = data.getData().getWelfareVO().getTargetId(); //id
                            String moduleType = data.getData().getWelfareVO().getModuleType(); //跳转页面
                            // This dialog closes through tv_fq or after a tv_lj jump; tapping
                            // outside it does not close it.
                            new BaseDialog.DialogBuilder<>(getAttachActivity())
                                    .setContentView(R.layout.activity_dialog)
                                    .setText( R.id.tv_info,data.getData().getWelfareVO().getMessage())//设置消息展示内容
                                    .setText( R.id.tv_title,data.getData().getWelfareVO().getTitle())//设置消标题
                                    .setAnimStyle(DialogStyles.ANIM_STYLE)
                                    .setCanceledOnTouchOutside(false)
                                    .setOnClickListener( R.id.tv_fq, (BaseDialog.DialogClickListener<TextView>) (dialog, button) -> {
                                        dialog.dismiss();
                                    })
                                    .setOnClickListener( R.id.tv_lj, (BaseDialog.DialogClickListener<TextView>) (dialog, button) -> {
                                        /**
                                         * 跳转类型。1:富文本显示;2:跳转到外部连接地址;3:模块页面;4:小程序
                                         */
                                        if ("1" .equals(jumpType)){
                                            //跳转富文本
                                            Intent intent=new Intent(getAttachActivity(), RichTextActivity.class);
                                            intent.putExtra("title",data.getData().getWelfareVO().getTitle());
                                            intent.putExtra("Content",data.getData().getWelfareVO().getContent());
                                            startActivity(intent);
                                        }else if ("2" .equals(jumpType)){
                                            //跳转浏览器
                                            BrowserActivity.start(getAttachActivity(),data.getData().getWelfareVO().getLink());
                                        }else if ("3" .equals(jumpType)){
                                            if ("1" .equals(jumpType)){
                                                //跳转富文本
                                                Intent intent=new Intent(getAttachActivity(), RichTextActivity.class);
                                                intent.putExtra("title",data.getData().getWelfareVO().getTitle());
                                                intent.putExtra("Content",data.getData().getWelfareVO().getContent());
                                                startActivity(intent);
                                            }else if ("2" .equals(jumpType)){
                                                //跳转浏览器
                                                BrowserActivity.start(getAttachActivity(),data.getData().getWelfareVO().getLink());
                                            }else if ("3" .equals(jumpType)){
                                                /**
                                                 * 模块类型。1:基础知识;2:在线学习
                                                 */
                                                if ("1" .equals(moduleType)){
                                                    // TextUtils.isEmpty is true for both null and "", so
                                                    // a missing target id opens the module's list screen
                                                    // instead of a detail page.
                                                    if(TextUtils.isEmpty(id)){
                                                        startActivity(BasicKnowledgeActivity.class);
                                                        return;
                                                    }
                                                    Intent intent=new Intent(getAttachActivity(), VideoDetailsActivity.class);
                                                    intent.putExtra("flag","BasicKnowledge");
                                                    intent.putExtra("id",id);
                                                    startActivity(intent);
                                                }else if ("2" .equals(moduleType)){
                                                    if(TextUtils.isEmpty(id)){
                                                        startActivity(OnlineStudyActivity.class);
                                                        return;
                                                    }
                                                    Intent intent=new Intent(getAttachActivity(), VideoDetailsActivity.class);
                                                    intent.putExtra("flag","OnlineStudy");
                                                    intent.putExtra("id",id);
                                                    startActivity(intent);
                                                }else if ("3" .equals(moduleType)){
                                                    if (TextUtils.isEmpty(id)){
                                                        startActivity(OfflineActivity.class);
                                                        return;
                                                    }
                                                    // Unlike the reminder path for push type "3", this
                                                    // URL also carries timeStamp.
                                                    BrowserActivity.start(getAttachActivity(),ApiConfig.getHostUrl()+"/appother/offlineCommunication/offlineChat.html"+ queryParams +"&isShare=no&id="+id+"&timeStamp="+timeStamp);
                                                }else if ("4" .equals(moduleType)){
                                                    // checkAccess gates modules 4, 5 and 7; when it
                                                    // returns false nothing is opened.
                                                    if (AppUtils.checkAccess()){
                                                        if (TextUtils.isEmpty(id)){
                                                            Intent intent=new Intent(getAttachActivity(), ConsultationArticleActivity.class);
                                                            // With no id, module 4 opens the article list with
                                                            // type "2" and module 5 opens it with type "1".
                                                            intent.putExtra("type","2");
                                                            startActivity(intent);
                                                            return;
                                                        }
                                                        Intent intent=new Intent(getAttachActivity(), ConsultationArticleDetailsActivity.class);
                                                        intent.putExtra("id",id);
                                                        startActivity(intent);
                                                    }
                                                }else if ("5" .equals(moduleType)){
                                                    if (AppUtils.checkAccess()){
                                                        if (TextUtils.isEmpty(id)){
                                                            Intent intent=new Intent(getAttachActivity(), ConsultationArticleActivity.class);
                                                            intent.putExtra("type","1");
                                                            startActivity(intent);
                                                            return;
                                                        }
                                                        Intent intent=new Intent(getAttachActivity(), ConsultationArticleDetailsActivity.class);
                                                        intent.putExtra("id",id);
                                                        startActivity(intent);
                                                    }
                                                }else if ("6" .equals(moduleType)){
                                                    if (TextUtils.isEmpty(id)){
                                                        startActivity(LiveActivity.class);
                                                        return;
                                                    }
                                                    Intent intent=new Intent(getAttachActivity(),LiveDetailsActivity.class);
                                                    intent.putExtra("id",id);
                                                    startActivity(intent);
                                                }else if ("7" .equals(moduleType)){
                                                    if (AppUtils.checkAccess()){
                                                        Intent intent=new Intent(getAttachActivity(),ProductInfoActivity.class);
                                                        intent.putExtra("id",id);
                                                        startActivity(intent);
                                                    }
                                                }else if ("8" .equals(moduleType)){
                                                    // Members get type=look on the membership page, and
                                                    // everyone else gets type=up.
                                                    if(AppUtils.isMember()){
                                                        BrowserActivity.start(getAttachActivity(),ApiConfig.getHostUrl()+"/appother/member/indexNew.html"+ queryParams +"&type=look");
                                                    }else {
                                                        BrowserActivity.start(getAttachActivity(),ApiConfig.getHostUrl()+"/appother/member/indexNew.html"+ queryParams +"&type=up");
                                                    }
                                                }else if ("9" .equals(moduleType)){
                                                    BrowserActivity.start(getAttachActivity(),ApiConfig.getHostUrl()+"/appother/promotion/index.html"+ queryParams);
                                                }else if ("10" .equals(moduleType)){
                                                    Intent intent=new Intent(getAttachActivity(),AlbumDetailsActivity.class);
                                                    intent.putExtra("id",id);
                                                    startActivity(intent);
                                                }else if ("11" .equals(moduleType)){
                                                }else if ("12" .equals(moduleType)){

                                                }else if ("13" .equals(moduleType)){
                                                    //登录
                                                    OneLoginHelper.startOneLogin(getAttachActivity());
                                                }else if ("14" .equals(moduleType)){
                                                    // Module 14 loads the welfare entry by id and
                                                    // dispatches again on that entry's own goType; see
                                                    // jumpToTarget.
                                                    jumpToTarget(id);
                                                }else if ("15" .equals(moduleType)){
                                                    //积分商城
                                                    openExchangeDetail(id);
                                                }else if ("16" .equals(moduleType)){
                                                    //升级之家
                                                    BrowserActivity.start(getAttachActivity(),ApiConfig.getHostUrl()+"/appother/member/levelUpNew.html"+ queryParams);
                                                }else if ("17" .equals(moduleType)){
                                                    Intent intent=new Intent(getAttachActivity(),VipActRichTextActivity.class);
                                                    intent.putExtra("id",id);
                                                    startActivity(intent);
                                                }else if ("18" .equals(moduleType)){
                                                    // This URL starts its own query with "?timeStamp="
                                                    // and does not carry queryParams.
                                                    BrowserActivity.start(getHostContext(),ApiConfig.getHostUrl()+"/appother/selectMallFIle/selectMallDetailsAnother.html?timeStamp="+timeStamp+"&id="+id);
                                                }else if ("19" .equals(moduleType)){
                                                    Intent intent=new Intent(getHostContext(), BroadTopicActivity.class);
                                                    intent.putExtra("id",id);
                                                    startActivity(intent);
                                                }
                                            }else if ("4" .equals(jumpType)){
                                                //小程序内链
                                                JsonParser parser = new JsonParser();
                                                // For jump type "4" the link field holds a JSON
                                                // object rather than a URL. Its url value becomes
                                                // the mini-program page path, and startid becomes
                                                // its original id.
                                                JsonObject json = parser.parse(data.getData().getWelfareVO().getLink()).getAsJsonObject();
                                                String url = json.get("url").getAsString(); //路径
                                                json.get("appid").getAsString(); //appid
                                                String startid = json.get("startid").getAsString(); //原始id
                                                try {
                                                    IWXAPI api = WXAPIFactory.createWXAPI(getAttachActivity(), "YOUR_WECHAT_APP_ID");
                                                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                                    req.userName = startid; // 填小程序原始id
                                                    req.path = url; // 拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
                                                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;//// 可选打开 开发版，体验版和正式版
                                                    api.sendReq(req);
                                                    //跳转原生
                                                    Context context = getAttachActivity();
                                                    PackageManager packageManager = context.getPackageManager();
                                                    // getLaunchIntentForPackage returns null when WeChat
                                                    // is not installed. Anything this block throws is
                                                    // caught below and printed, and the dialog is still
                                                    // dismissed afterwards.
                                                    Intent intent = packageManager.getLaunchIntentForPackage("com.tencent.mm");
                                                    getAttachActivity().startActivity(intent);
                                                } catch (Throwable e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }else if ("4" .equals(jumpType)){
                                            //小程序内链
                                            JsonParser parser = new JsonParser();
                                            JsonObject json = parser.parse(data.getData().getWelfareVO().getLink()).getAsJsonObject();
                                            String url = json.get("url").getAsString(); //路径
                                            json.get("appid").getAsString(); //appid
                                            String startid = json.get("startid").getAsString(); //原始id
                                            try {
                                                IWXAPI api = WXAPIFactory.createWXAPI(getAttachActivity(), "YOUR_WECHAT_APP_ID");
                                                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                                req.userName = startid; // 填小程序原始id
                                                req.path = url; // 拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
                                                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;//// 可选打开 开发版，体验版和正式版
                                                api.sendReq(req);
                                                //跳转原生
                                                Context context = getAttachActivity();
                                                PackageManager packageManager = context.getPackageManager();
                                                Intent intent = packageManager.getLaunchIntentForPackage("com.tencent.mm");
                                                getAttachActivity().startActivity(intent);
                                            } catch (Throwable e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        // The dialog is dismissed for every jump type, including
                                        // unknown values and "0".
                                        dialog.dismiss();
                                    })
                                    .setOnKeyListener((dialog, event) -> false)
                                    .show();
                        }
                    }
                });

        EasyHttp.get(this)
                .api(new CommonPopup())
                .request(new HttpCallback<ApiResponse<ModuleInfoResult>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<ModuleInfoResult> data) {
                        // The common popup is shown only for status "1".
                        if ("1" .equals(data.getData().getInfo().getStatus())){
                            int layoutid;
                            // style picks the layout: "1" uses one_dialog when titleType is "0"
                            // and one_title_dialog otherwise, while "2" and "3" use their own
                            // layouts. titleType is read only for style "1".
                            if ("1" .equals(data.getData().getInfo().getStyle())){
                                if ("0" .equals(data.getData().getInfo().getTitleType())){
                                    layoutid =R.layout.one_dialog;
                                }else {
                                    layoutid = R.layout.one_title_dialog;
                                }
                            }else if ("2" .equals(data.getData().getInfo().getStyle())){
                                layoutid = R.layout.two_dialog;
                            }else if ("3" .equals(data.getData().getInfo().getStyle())){
                                layoutid = R.layout.three_dialog;
                            }else {
                                layoutid = 0;
                            }

                            String jumpType = data.getData().getInfo().getJumpType(); //动作
                            String moduleType = data.getData().getInfo().getModuleType(); //跳转页面
                            String id = data.getData().getInfo().getTargetId();

                            new BaseDialog.DialogBuilder<>(getAttachActivity())
                                    .setContentView(layoutid)
                                    .setText( R.id.tv_info,data.getData().getInfo().getMessage())//设置消息展示内容
                                    .setText( R.id.tv_title,data.getData().getInfo().getTitle())//设置消标题
                                    .setText( R.id.tv_remarks,data.getData().getInfo().getRemarks())//设置备注
                                    .setBackgroundDimAmount(0.8f)
                                    .setAnimStyle(DialogStyles.ANIM_STYLE)
                                    .setCanceledOnTouchOutside(false)
                                    .addOnShowListener(dialog -> {
                                        // This runs once the dialog is showing. The images and the
                                        // button change are applied here rather than through the
                                        // builder calls above.
                                        ImageView iv = dialog.findViewById(R.id.iv_top);
                                        ImageView iv_image = dialog.findViewById(R.id.iv_img);
                                        TextView tv_btn = dialog.findViewById(R.id.tv_lj);
                                        TextView tv_remarks = dialog.findViewById(R.id.tv_remarks);
                                        // Remarks are hidden only when the value is exactly ""; a
                                        // null value leaves the view visible.
                                        if ("" .equals(data.getData().getInfo().getRemarks())){
                                            tv_remarks.setVisibility(View.GONE);
                                        }
                                        // The same image URL is loaded into both iv_top and
                                        // iv_img.
                                        ImageLoader.with(getAttachActivity()).load(data.getData().getInfo().getImage()).into(iv);
                                        ImageLoader.with(getAttachActivity()).load(data.getData().getInfo().getImage()).placeholder((Drawable) null).into(iv_image);
                                        // Jump type "0" means the button only acknowledges. Its
                                        // text becomes "我知道了", and a click on it matches no branch
                                        // below, so it just dismisses.
                                        if ("0" .equals(jumpType)){
                                            tv_btn.setText("我知道了");
                                            tv_btn.setBackgroundResource(R.drawable.tool_share_bg);
                                        }
                                    })
                                    .setOnClickListener( R.id.tv_fq, (BaseDialog.DialogClickListener<TextView>) (dialog, button) -> {
                                        dialog.dismiss();
                                    })
                                    .setOnClickListener( R.id.iv_closer, (BaseDialog.DialogClickListener<ImageView>) (dialog, button) -> {
                                        dialog.dismiss();
                                    })

                                    .setOnClickListener( R.id.tv_lj, (BaseDialog.DialogClickListener<TextView>) (dialog, button) -> {
                                        /**
                                         * 跳转类型。1:富文本显示;2:跳转到外部连接地址;3:模块页面;4:小程序
                                         */
                                        if ("1" .equals(jumpType)){
                                            //跳转富文本
                                            Intent intent=new Intent(getAttachActivity(), RichTextActivity.class);
                                            intent.putExtra("title",data.getData().getInfo().getTitle());
                                            intent.putExtra("Content",data.getData().getInfo().getContent());
                                            startActivity(intent);
                                        }else if ("2" .equals(jumpType)){
                                            //跳转浏览器
                                            BrowserActivity.start(getAttachActivity(),data.getData().getInfo().getLink());
                                        }else if ("3" .equals(jumpType)){
                                            if ("1" .equals(jumpType)){
                                                //跳转富文本
                                                Intent intent=new Intent(getAttachActivity(), RichTextActivity.class);
                                                intent.putExtra("title",data.getData().getInfo().getTitle());
                                                intent.putExtra("Content",data.getData().getInfo().getContent());
                                                startActivity(intent);
                                            }else if ("2" .equals(jumpType)){
                                                //跳转浏览器
                                                BrowserActivity.start(getAttachActivity(),data.getData().getInfo().getLink());
                                            }else if ("3" .equals(jumpType)){
                                                /**
                                                 * 模块类型。1:基础知识;2:在线学习
                                                 */
                                                if ("1" .equals(moduleType)){
                                                    if(TextUtils.isEmpty(id)){
                                                        startActivity(BasicKnowledgeActivity.class);
                                                        return;
                                                    }
                                                    Intent intent=new Intent(getAttachActivity(), VideoDetailsActivity.class);
                                                    intent.putExtra("flag","BasicKnowledge");
                                                    intent.putExtra("id",id);
                                                    startActivity(intent);
                                                }else if ("2" .equals(moduleType)){
                                                    if(TextUtils.isEmpty(id)){
                                                        startActivity(OnlineStudyActivity.class);
                                                        return;
                                                    }
                                                    Intent intent=new Intent(getAttachActivity(), VideoDetailsActivity.class);
                                                    intent.putExtra("flag","OnlineStudy");
                                                    intent.putExtra("id",id);
                                                    startActivity(intent);
                                                }else if ("3" .equals(moduleType)){
                                                    if (TextUtils.isEmpty(id)){
                                                        startActivity(OfflineActivity.class);
                                                        return;
                                                    }
                                                    BrowserActivity.start(getAttachActivity(),ApiConfig.getHostUrl()+"/appother/offlineCommunication/offlineChat.html"+ queryParams +"&isShare=no&id="+id+"&timeStamp="+timeStamp);
                                                }else if ("4" .equals(moduleType)){
                                                    if (AppUtils.checkAccess()){
                                                        if (TextUtils.isEmpty(id)){
                                                            Intent intent=new Intent(getAttachActivity(), ConsultationArticleActivity.class);
                                                            intent.putExtra("type","2");
                                                            startActivity(intent);
                                                            return;
                                                        }
                                                        Intent intent=new Intent(getAttachActivity(), ConsultationArticleDetailsActivity.class);
                                                        intent.putExtra("id",id);
                                                        startActivity(intent);
                                                    }
                                                }else if ("5" .equals(moduleType)){
                                                    if (AppUtils.checkAccess()){
                                                        if (TextUtils.isEmpty(id)){
                                                            Intent intent=new Intent(getAttachActivity(), ConsultationArticleActivity.class);
                                                            intent.putExtra("type","1");
                                                            startActivity(intent);
                                                            return;
                                                        }
                                                        Intent intent=new Intent(getAttachActivity(), ConsultationArticleDetailsActivity.class);
                                                        intent.putExtra("id",id);
                                                        startActivity(intent);
                                                    }
                                                }else if ("6" .equals(moduleType)){
                                                    if (TextUtils.isEmpty(id)){
                                                        startActivity(LiveActivity.class);
                                                        return;
                                                    }
                                                    Intent intent=new Intent(getAttachActivity(),LiveDetailsActivity.class);
                                                    intent.putExtra("id",id);
                                                    startActivity(intent);
                                                }else if ("7" .equals(moduleType)){
                                                    if (AppUtils.checkAccess()){
                                                        Intent intent=new Intent(getAttachActivity(),ProductInfoActivity.class);
                                                        intent.putExtra("id",id);
                                                        startActivity(intent);
                                                    }
                                                }else if ("8" .equals(moduleType)){
                                                    if(AppUtils.isMember()){
                                                        BrowserActivity.start(getAttachActivity(),ApiConfig.getHostUrl()+"/appother/member/indexNew.html"+ queryParams +"&type=look");
                                                    }else {
                                                        BrowserActivity.start(getAttachActivity(),ApiConfig.getHostUrl()+"/appother/member/indexNew.html"+ queryParams +"&type=up");
                                                    }
                                                }else if ("9" .equals(moduleType)){
                                                    BrowserActivity.start(getAttachActivity(),ApiConfig.getHostUrl()+"/appother/promotion/index.html"+ queryParams);
                                                }else if ("10" .equals(moduleType)){
                                                    Intent intent=new Intent(getAttachActivity(),AlbumDetailsActivity.class);
                                                    intent.putExtra("id",id);
                                                    startActivity(intent);
                                                }else if ("11" .equals(moduleType)){
                                                }else if ("12" .equals(moduleType)){

                                                }else if ("13" .equals(moduleType)){
                                                    //登录
                                                    OneLoginHelper.startOneLogin(getAttachActivity());
                                                }else if ("14" .equals(moduleType)){
                                                    jumpToTarget(id);
                                                }else if ("15" .equals(moduleType)){
                                                    //积分商城
                                                    openExchangeDetail(id);
                                                }else if ("16" .equals(moduleType)){
                                                    //升级之家
                                                    BrowserActivity.start(getAttachActivity(),ApiConfig.getHostUrl()+"/appother/member/levelUpNew.html"+ queryParams);
                                                }else if ("17" .equals(moduleType)){
                                                    Intent intent=new Intent(getAttachActivity(),VipActRichTextActivity.class);
                                                    intent.putExtra("id",id);
                                                    startActivity(intent);
                                                }else if ("18" .equals(moduleType)){
                                                    BrowserActivity.start(getHostContext(),ApiConfig.getHostUrl()+"/appother/selectMallFIle/selectMallDetailsAnother.html?timeStamp="+timeStamp+"&id="+id);
                                                }else if ("19" .equals(moduleType)){
                                                    Intent intent=new Intent(getHostContext(), BroadTopicActivity.class);
                                                    intent.putExtra("id",id);
                                                    startActivity(intent);
                                                }
                                            }else if ("4" .equals(jumpType)){
                                                //小程序内链
                                                JsonParser parser = new JsonParser();
                                                JsonObject json = parser.parse(data.getData().getInfo().getLink()).getAsJsonObject();
                                                String url = json.get("url").getAsString(); //路径
                                                json.get("appid").getAsString(); //appid
                                                String startid = json.get("startid").getAsString(); //原始id
                                                try {
                                                    IWXAPI api = WXAPIFactory.createWXAPI(getAttachActivity(), "YOUR_WECHAT_APP_ID");
                                                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                                    req.userName = startid; // 填小程序原始id
                                                    req.path = url; // 拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
                                                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;//// 可选打开 开发版，体验版和正式版
                                                    api.sendReq(req);
                                                    //跳转原生
                                                    Context context = getAttachActivity();
                                                    PackageManager packageManager = context.getPackageManager();
                                                    Intent intent = packageManager.getLaunchIntentForPackage("com.tencent.mm");
                                                    getAttachActivity().startActivity(intent);
                                                } catch (Throwable e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }else if ("4" .equals(jumpType)){
                                            //小程序内链
                                            JsonParser parser = new JsonParser();
                                            JsonObject json = parser.parse(data.getData().getInfo().getLink()).getAsJsonObject();
                                            String url = json.get("url").getAsString(); //路径
                                            json.get("appid").getAsString(); //appid
                                            String startid = json.get("startid").getAsString(); //原始id
                                            try {
                                                IWXAPI api = WXAPIFactory.createWXAPI(getAttachActivity(), "YOUR_WECHAT_APP_ID");
                                                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                                req.userName = startid; // 填小程序原始id
                                                req.path = url; // 拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
                                                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;//// 可选打开 开发版，体验版和正式版
                                                api.sendReq(req);
                                                //跳转原生
                                                Context context = getAttachActivity();
                                                PackageManager packageManager = context.getPackageManager();
                                                Intent intent = packageManager.getLaunchIntentForPackage("com.tencent.mm");
                                                getAttachActivity().startActivity(intent);
                                            } catch (Throwable e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        dialog.dismiss();
                                    })
                                    .setOnClickListener( R.id.iv_img, (dialog, button) -> {
                                        /**
                                         * 跳转类型。1:富文本显示;2:跳转到外部连接地址;3:模块页面;4:小程序
                                         */
                                        if ("1" .equals(jumpType)){
                                            //跳转富文本
                                            Intent intent=new Intent(getAttachActivity(), RichTextActivity.class);
                                            intent.putExtra("title",data.getData().getInfo().getTitle());
                                            intent.putExtra("Content",data.getData().getInfo().getContent());
                                            startActivity(intent);
                                        }else if ("2" .equals(jumpType)){
                                            //跳转浏览器
                                            BrowserActivity.start(getAttachActivity(),data.getData().getInfo().getLink());
                                        }else if ("3" .equals(jumpType)){
                                            if ("1" .equals(jumpType)){
                                                //跳转富文本
                                                Intent intent=new Intent(getAttachActivity(), RichTextActivity.class);
                                                intent.putExtra("title",data.getData().getInfo().getTitle());
                                                intent.putExtra("Content",data.getData().getInfo().getContent());
                                                startActivity(intent);
                                            }else if ("2" .equals(jumpType)){
                                                //跳转浏览器
                                                BrowserActivity.start(getAttachActivity(),data.getData().getInfo().getLink());
                                            }else if ("3" .equals(jumpType)){
                                                /**
                                                 * 模块类型。1:基础知识;2:在线学习
                                                 */
                                                if ("1" .equals(moduleType)){
                                                    if(TextUtils.isEmpty(id)){
                                                        startActivity(BasicKnowledgeActivity.class);
                                                        return;
                                                    }
                                                    Intent intent=new Intent(getAttachActivity(), VideoDetailsActivity.class);
                                                    intent.putExtra("flag","BasicKnowledge");
                                                    intent.putExtra("id",id);
                                                    startActivity(intent);
                                                }else if ("2" .equals(moduleType)){
                                                    if(TextUtils.isEmpty(id)){
                                                        startActivity(OnlineStudyActivity.class);
                                                        return;
                                                    }
                                                    Intent intent=new Intent(getAttachActivity(), VideoDetailsActivity.class);
                                                    intent.putExtra("flag","OnlineStudy");
                                                    intent.putExtra("id",id);
                                                    startActivity(intent);
                                                }else if ("3" .equals(moduleType)){
                                                    if (TextUtils.isEmpty(id)){
                                                        startActivity(OfflineActivity.class);
                                                        return;
                                                    }
                                                    BrowserActivity.start(getAttachActivity(),ApiConfig.getHostUrl()+"/appother/offlineCommunication/offlineChat.html"+ queryParams +"&isShare=no&id="+id+"&timeStamp="+timeStamp);
                                                }else if ("4" .equals(moduleType)){
                                                    if (AppUtils.checkAccess()){
                                                        if (TextUtils.isEmpty(id)){
                                                            Intent intent=new Intent(getAttachActivity(), ConsultationArticleActivity.class);
                                                            intent.putExtra("type","2");
                                                            startActivity(intent);
                                                            return;
                                                        }
                                                        Intent intent=new Intent(getAttachActivity(), ConsultationArticleDetailsActivity.class);
                                                        intent.putExtra("id",id);
                                                        startActivity(intent);
                                                    }
                                                }else if ("5" .equals(moduleType)){
                                                    if (AppUtils.checkAccess()){
                                                        if (TextUtils.isEmpty(id)){
                                                            Intent intent=new Intent(getAttachActivity(), ConsultationArticleActivity.class);
                                                            intent.putExtra("type","1");
                                                            startActivity(intent);
                                                            return;
                                                        }
                                                        Intent intent=new Intent(getAttachActivity(), ConsultationArticleDetailsActivity.class);
                                                        intent.putExtra("id",id);
                                                        startActivity(intent);
                                                    }
                                                }else if ("6" .equals(moduleType)){
                                                    if (TextUtils.isEmpty(id)){
                                                        startActivity(LiveActivity.class);
                                                        return;
                                                    }
                                                    Intent intent=new Intent(getAttachActivity(),LiveDetailsActivity.class);
                                                    intent.putExtra("id",id);
                                                    startActivity(intent);
                                                }else if ("7" .equals(moduleType)){
                                                    if (AppUtils.checkAccess()){
                                                        Intent intent=new Intent(getAttachActivity(),ProductInfoActivity.class);
                                                        intent.putExtra("id",id);
                                                        startActivity(intent);
                                                    }
                                                }else if ("8" .equals(moduleType)){
                                                    if(AppUtils.isMember()){
                                                        BrowserActivity.start(getAttachActivity(),ApiConfig.getHostUrl()+"/appother/member/indexNew.html"+ queryParams +"&type=look");
                                                    }else {
                                                        BrowserActivity.start(getAttachActivity(),ApiConfig.getHostUrl()+"/appother/member/indexNew.html"+ queryParams +"&type=up");
                                                    }
                                                }else if ("9" .equals(moduleType)){
                                                    BrowserActivity.start(getAttachActivity(),ApiConfig.getHostUrl()+"/appother/promotion/index.html"+ queryParams);
                                                }else if ("10" .equals(moduleType)){
                                                    Intent intent=new Intent(getAttachActivity(),AlbumDetailsActivity.class);
                                                    intent.putExtra("id",id);
                                                    startActivity(intent);
                                                }else if ("11" .equals(moduleType)){
                                                }else if ("12" .equals(moduleType)){

                                                }else if ("13" .equals(moduleType)){
                                                    //登录
                                                    OneLoginHelper.startOneLogin(getAttachActivity());
                                                }else if ("14" .equals(moduleType)){
                                                    jumpToTarget(id);
                                                }else if ("15" .equals(moduleType)){
                                                    //积分商城
                                                    openExchangeDetail(id);
                                                }else if ("16" .equals(moduleType)){
                                                    //升级之家
                                                    BrowserActivity.start(getAttachActivity(),ApiConfig.getHostUrl()+"/appother/member/levelUpNew.html"+ queryParams);
                                                }else if ("17" .equals(moduleType)){
                                                    // activityType "1" or "2" opens
                                                    // VipActRichTextActivity, "3" opens
                                                    // UseActRichTextActivity, "4" opens
                                                    // ListenActRichTextActivity and "5" opens
                                                    // ToolActRichTextActivity. Any other value opens
                                                    // nothing. In the tv_lj handler, module 17 always
                                                    // opens VipActRichTextActivity.
                                                    String oneLoginVip= data.getData().getInfo().getActivityType();
                                                    if ("1" .equals(oneLoginVip)||"2" .equals(oneLoginVip)){
                                                        Intent intent=new Intent(getAttachActivity(),VipActRichTextActivity.class);
                                                        intent.putExtra("id",id);
                                                        startActivity(intent);
                                                    }else if ("3" .equals(oneLoginVip)){
                                                        Intent intent=new Intent(getAttachActivity(),UseActRichTextActivity.class);
                                                        intent.putExtra("id",id);
                                                        startActivity(intent);
                                                    }else if ("4" .equals(oneLoginVip)){
                                                        Intent intent=new Intent(getAttachActivity(),ListenActRichTextActivity.class);
                                                        intent.putExtra("id",id);
                                                        startActivity(intent);
                                                    }else if ("5" .equals(oneLoginVip)){
                                                        Intent intent=new Intent(getHostContext(),ToolActRichTextActivity.class);
                                                        intent.putExtra("id",id);
                                                        startActivity(intent);
                                                    }
                                                }else if ("18" .equals(moduleType)){
                                                    BrowserActivity.start(getHostContext(),ApiConfig.getHostUrl()+"/appother/selectMallFIle/selectMallDetailsAnother.html?timeStamp="+timeStamp+"&id="+id);
                                                }else if ("19" .equals(moduleType)){
                                                    Intent intent=new Intent(getHostContext(), BroadTopicActivity.class);
                                                    intent.putExtra("id",id);
                                                    startActivity(intent);
                                                }
                                            }else if ("4" .equals(jumpType)){
                                                //小程序内链
                                                JsonParser parser = new JsonParser();
                                                JsonObject json = parser.parse(data.getData().getInfo().getLink()).getAsJsonObject();
                                                String url = json.get("url").getAsString(); //路径
                                                json.get("appid").getAsString(); //appid
                                                String startid = json.get("startid").getAsString(); //原始id
                                                try {
                                                    IWXAPI api = WXAPIFactory.createWXAPI(getAttachActivity(), "YOUR_WECHAT_APP_ID");
                                                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                                    req.userName = startid; // 填小程序原始id
                                                    req.path = url; // 拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
                                                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;//// 可选打开 开发版，体验版和正式版
                                                    api.sendReq(req);
                                                    //跳转原生
                                                    Context context = getAttachActivity();
                                                    PackageManager packageManager = context.getPackageManager();
                                                    Intent intent = packageManager.getLaunchIntentForPackage("com.tencent.mm");
                                                    getAttachActivity().startActivity(intent);
                                                } catch (Throwable e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }else if ("4" .equals(jumpType)){
                                            //小程序内链
                                            JsonParser parser = new JsonParser();
                                            JsonObject json = parser.parse(data.getData().getInfo().getLink()).getAsJsonObject();
                                            String url = json.get("url").getAsString(); //路径
                                            json.get("appid").getAsString(); //appid
                                            String startid = json.get("startid").getAsString(); //原始id
                                            try {
                                                IWXAPI api = WXAPIFactory.createWXAPI(getAttachActivity(), "YOUR_WECHAT_APP_ID");
                                                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                                req.userName = startid; // 填小程序原始id
                                                req.path = url; // 拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
                                                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;//// 可选打开 开发版，体验版和正式版
                                                api.sendReq(req);
                                                //跳转原生
                                                Context context = getAttachActivity();
                                                PackageManager packageManager = context.getPackageManager();
                                                Intent intent = packageManager.getLaunchIntentForPackage("com.tencent.mm");
                                                getAttachActivity().startActivity(intent);
                                            } catch (Throwable e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        dialog.dismiss();
                                    })
                                    .setOnKeyListener((dialog, event) -> false)
                                    .show();
                        }
                    }
                });
    }
    /**
     * This marks one reminder read. Its response is ignored, and nothing in the dialogs depends on
     * its result.
     */
    private void markRead(String id,String ison) {
        EasyHttp.post(this)
                .api(new PushUpdateRequest()
                        .setId(id)
                        .setIsAuto(ison))
                .request(new HttpCallback<ApiResponse<Void>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<Void> data) {

                    }
                });
    }


    /**
     * 消息
     */
    private void setMsm(){
        // This fetches the unread count for the red badge. It is called from loadData and again on
        // every resume while logged in.
        EasyHttp.get(this)
                .api(new PushNumRequest())
                .request(new HttpCallback<ApiResponse<JsonObject>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<JsonObject> data) {
                        // Only the exact text "0" hides the badge. Any other text, including an
                        // empty one, is shown as the count.
                        String num = data.getData().get("num").toString();
                        if ("0" .equals(num)){
                            iv_tab_red.setVisibility(View.GONE);
                        }else {
                            iv_tab_red.setVisibility(View.VISIBLE);
                            iv_tab_red.setText(num);
                        }
                    }
                });
    }




    private void initPager(){
        //设置共用Pager适配器
        mPagerAdapter = new FragmentPagerAdapter<>(this);
        // Page order matters here: the default-tab selection at the end of this method picks pages
        // by index.
        mPagerAdapter.addFragment(ExploreOfflineFragment.newInstance(),getString(R.string.ts));
        mPagerAdapter.addFragment(HomeFragment2.newInstance(),getString(R.string.hy));
        vp_pager.setAdapter(mPagerAdapter);

        // 将 ViewPager 和 TabLayout 进行绑定
        tab_layout.setupWithViewPager(vp_pager);
        if (tab_layout != null){
            // setupWithViewPager has already created and selected a tab, and the listener below is
            // not attached yet, so nothing would style that tab. It is set to 18sp bold by hand
            // here.
            String s = tab_layout.getTabAt(tab_layout.getSelectedTabPosition()).getText().toString().trim();
            SpannableString  not_selected = new SpannableString(s);
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            int size_b = 18;  //文字大小
            // applyDimension turns 18sp into pixels using the display's scaled density, and the
            // cast truncates. At a scaled density of 2.75 this gives 49.5, stored as 49.
            // TextAppearanceSpan takes its size in pixels, and the null family and colors leave
            // those properties as they are.
            int px = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size_b, this.getAppResources().getDisplayMetrics());
            not_selected.setSpan(new TextAppearanceSpan(null, Typeface.NORMAL, px, null, null), 0, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            not_selected.setSpan(boldSpan, 0, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tab_layout.getTabAt(tab_layout.getSelectedTabPosition()).setText(not_selected);

            tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Tabs without text are left unchanged.
                    if (tab == null || tab.getText() == null) return;
                    // toString drops the spans left by an earlier styling pass, so the new size
                    // and weight replace the old ones instead of stacking.
                    String text = tab.getText().toString().trim();
                    SpannableString  not_selected = new SpannableString(text);
                    StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                    int size_b = 18;  //文字大小
                    int px = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size_b, getAppResources().getDisplayMetrics());
                    not_selected.setSpan(new TextAppearanceSpan(null, Typeface.NORMAL, px, null, null), 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    not_selected.setSpan(boldSpan, 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tab.setText(not_selected);

                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                    if (tab == null || tab.getText() == null) return;
                    String text = tab.getText().toString().trim();
                    SpannableString  not_selected = new SpannableString(text);
                    // The unselected tab returns to normal weight at 16sp, against 18sp bold for
                    // the selected one.
                    StyleSpan boldSpan = new StyleSpan(Typeface.NORMAL);
                    int size_b = 16;  //文字大小
                    int px = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size_b, getAppResources().getDisplayMetrics());
                    not_selected.setSpan(new TextAppearanceSpan(null, Typeface.NORMAL, px, null, null), 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    not_selected.setSpan(boldSpan, 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tab.setText(not_selected);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

            // Index 0 is the ExploreOfflineFragment page and index 1 the HomeFragment2 page,
            // following the addFragment order. Selecting the tab that is already selected reports
            // a reselect, not a select, so that case relies on the manual styling above. Selecting
            // index 1 fires onTabUnselected for tab 0 and onTabSelected for tab 1.
            if (AppUtils.isSecondTabDefault()) {
                tab_layout.getTabAt(1).select();
            }else {
                tab_layout.getTabAt(0).select();
            }
        }

    }

    public static HomeFragment3 newInstance() {
        return new HomeFragment3();
    }
    /**
     * 打开积分兑换详情
     */
    private void openExchangeDetail(String id){
        // This loads the mall product by id and opens one of two detail screens depending on its
        // exchangeType.
        EasyHttp.get(getAttachActivity())
                .api(new ProductDetailsRequest()
                        .setId(id))
                .request(new HttpCallback<ApiResponse<MallProductResult>>(this) {
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);

                    }

                    @Override
                    public void onSucceed(ApiResponse<MallProductResult> data) {
                        //产品消费类型
                        String exchangeType = data.getData().getMallProductVO().getExchangeType();
                        // Exchange types "1", "3" and "4" open ProductDetailsActivity. Every other
                        // value, null included, opens ScWelfareDetailsActivity with extra fields.
                        if ("1" .equals(exchangeType)||"3" .equals(exchangeType)||"4" .equals(exchangeType)){
                            Intent intent=new Intent(getContext(), ProductDetailsActivity.class);
                            intent.putExtra("id",id);
                            // Thousands separators are stripped from the jf and czz values, so
                            // "1,200" is passed on as "1200".
                            intent.putExtra("jf",data.getData().getMallProductVO().getJf().replace(",",""));
                            intent.putExtra("czz",data.getData().getMallProductVO().getCzz().replace(",",""));
                            intent.putExtra("exchangeType",exchangeType);
                            intent.putExtra("rate",data.getData().getMallProductVO().getRate());
                            startActivity(intent);
                        }else {
                            Intent intent=new Intent(getContext(),ScWelfareDetailsActivity.class);
                            intent.putExtra("id",id);
                            intent.putExtra("objectId",data.getData().getMallProductVO().getObjectId());
                            intent.putExtra("jf",data.getData().getMallProductVO().getJf().replace(",",""));
                            intent.putExtra("czz",data.getData().getMallProductVO().getCzz().replace(",",""));
                            intent.putExtra("exchangeType",exchangeType);
                            intent.putExtra("jfXy",data.getData().getMallProductVO().getJfXy());
                            intent.putExtra("czzXy",data.getData().getMallProductVO().getCzzXy());
                            intent.putExtra("type",data.getData().getMallProductVO().getType());
                            intent.putExtra("picture",data.getData().getMallProductVO().getPicture());
                            intent.putExtra("rate",data.getData().getMallProductVO().getRate());
                            startActivity(intent);
                        }
                    }
                });
    }



    /**
     * This loads a welfare entry by id and routes on its goType, using the same jump codes as the
     * popups, with module types up to "13".
     */
    private void jumpToTarget(String id) {
        EasyHttp.get(getAttachActivity())
                .api(new WelfareInfoRequest().setId(id))
                .request(new HttpCallback<ApiResponse<WelfareDetailResponse>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<WelfareDetailResponse> data) {
                        String typeid = data.getData().getWelfareVO().getTypeid() == null ? "" : String.valueOf(data.getData().getWelfareVO().getTypeid());
                        String type = data.getData().getWelfareVO().getType();
                        String goType = data.getData().getWelfareVO().getGoType();
                        /**
                         * 跳转类型 goType。1:富文本 content;2:外链 link;3:模块 typeid;4:小程序
                         */
                        if ("1".equals(goType)){
                            //跳转富文本
                            Intent intent=new Intent(getAttachActivity(), ActRichTextActivity.class);
                            // Rich-text entries pass the voucher member id, the start flag and the
                            // jackpot notes list. The cast to Serializable throws if the list's
                            // runtime class does not implement it.
                            intent.putExtra("id",data.getData().getWelfareVO().getVoucherMemberId());
                            intent.putExtra("title",data.getData().getWelfareVO().getTitle());
                            intent.putExtra("flag",data.getData().getWelfareVO().getStartflag());
                            intent.putExtra("text",(Serializable) data.getData().getWelfareVO().getJackpotNotesVOList());
                            intent.putExtra("Content",data.getData().getWelfareVO().getContent());
                            startActivity(intent);
                        }else if ("2" .equals(goType)){
                            //跳转外链
                            BrowserActivity.start(getAttachActivity(), data.getData().getWelfareVO().getLink());
                        }else if ("3" .equals(goType)){
                            if ("1" .equals(type)){
                                if(TextUtils.isEmpty(typeid)){
                                    startActivity(BasicKnowledgeActivity.class);
                                    return;
                                }
                                Intent intent=new Intent(getAttachActivity(), VideoDetailsActivity.class);
                                intent.putExtra("flag","BasicKnowledge");
                                intent.putExtra("id",typeid);
                                startActivity(intent);
                            }else if ("2" .equals(type)){
                                if(TextUtils.isEmpty(typeid)){
                                    startActivity(OnlineStudyActivity.class);
                                    return;
                                }
                                Intent intent=new Intent(getAttachActivity(), VideoDetailsActivity.class);
                                intent.putExtra("flag","OnlineStudy");
                                intent.putExtra("id",typeid);
                                startActivity(intent);
                            }else if ("3" .equals(type)){
                                if (TextUtils.isEmpty(typeid)){
                                    startActivity(OfflineActivity.class);
                                    return;
                                }
                                BrowserActivity.start(getAttachActivity(),ApiConfig.getHostUrl()+"/appother/offlineCommunication/offlineChat.html"+ queryParams +"&isShare=no&id="+typeid+"&timeStamp="+timeStamp);

                            }else if ("4" .equals(type)){
                                if (TextUtils.isEmpty(typeid)){
                                    Intent intent=new Intent(getAttachActivity(), ConsultationArticleActivity.class);
                                    intent.putExtra("type","2");
                                    startActivity(intent);
                                    return;
                                }
                                Intent intent=new Intent(getAttachActivity(), ConsultationArticleDetailsActivity.class);
                                intent.putExtra("id",typeid);
                                // Unlike the popup handlers, the article branches here skip
                                // checkAccess and pass the category text as "type". Module 7 also
                                // opens without checkAccess.
                                intent.putExtra("type","行业资讯");
                                startActivity(intent);
                            }else if ("5" .equals(type)){
                                if (TextUtils.isEmpty(typeid)){
                                    Intent intent=new Intent(getAttachActivity(), ConsultationArticleActivity.class);
                                    intent.putExtra("type","1");
                                    startActivity(intent);
                                    return;
                                }
                                Intent intent=new Intent(getAttachActivity(), ConsultationArticleDetailsActivity.class);
                                intent.putExtra("id",typeid);
                                intent.putExtra("type","精品文章");
                                startActivity(intent);
                            }else if ("6" .equals(type)){
                                if (TextUtils.isEmpty(typeid)){
                                    startActivity(LiveActivity.class);
                                    return;
                                }
                                Intent intent=new Intent(getAttachActivity(),LiveDetailsActivity.class);
                                intent.putExtra("id",typeid);
                                startActivity(intent);
                            }else if ("7" .equals(type)){
                                Intent intent=new Intent(getAttachActivity(),ProductInfoActivity.class);
                                intent.putExtra("id",typeid);
                                startActivity(intent);
                            }else if ("8" .equals(type)){
                                if(AppUtils.isMember()){
                                    BrowserActivity.start(getAttachActivity(),ApiConfig.getHostUrl()+"/appother/member/indexNew.html"+ queryParams +"&type=look");
                                }else {
                                    BrowserActivity.start(getAttachActivity(),ApiConfig.getHostUrl()+"/appother/member/indexNew.html"+ queryParams +"&type=up");
                                }
                            }else if ("9" .equals(type)){
                                BrowserActivity.start(getAttachActivity(),ApiConfig.getHostUrl()+"/appother/promotion/index.html"+ queryParams);
                            }else if ("10" .equals(type)){
                                Intent intent=new Intent(getAttachActivity(),AlbumDetailsActivity.class);
                                intent.putExtra("id",typeid);
                                startActivity(intent);
                            }else if ("11" .equals(type)){
                            }else if ("12" .equals(type)){

                            }else if ("13" .equals(type)){
                                //登录
                                OneLoginHelper.startOneLogin(getAttachActivity());
                            }
                        }if ("4".equals(goType)){
                            //小程序内链
                            JsonParser parser = new JsonParser();
                            JsonObject json = parser.parse(data.getData().getWelfareVO().getLink()).getAsJsonObject();
                            String url = json.get("url").getAsString(); //路径
                            json.get("appid").getAsString(); //appid
                            String startid = json.get("startid").getAsString(); //原始id
                            try {
                                IWXAPI api = WXAPIFactory.createWXAPI(getAttachActivity(), "YOUR_WECHAT_APP_ID");
                                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                req.userName = startid; // 填小程序原始id
                                req.path = url; // 拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
                                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;//// 可选打开 开发版，体验版和正式版
                                api.sendReq(req);
                                //跳转原生
                                Context context = getAttachActivity();
                                PackageManager packageManager = context.getPackageManager();
                                Intent intent = packageManager.getLaunchIntentForPackage("com.tencent.mm");
                                getAttachActivity().startActivity(intent);
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }


    @Override
    public int getLayoutId() {
        return R.layout.new_home_fragment;
    }



    @Override
    public void initData() {
        // Nothing is requested while logged out, so queryParams and timeStamp stay unset until a
        // logged-in loadData runs. Every URL that uses them is reached only through dialogs
        // created after that point.
        if (AppUtils.isLoggedIn()) {
            systemVersion = "1";
            // language defaults to "1" when nothing is stored, and systemVersion is always "1".
            language = kv.decodeString("language", "1");
            String skey = kv.decodeString("key");
            String time = kv.decodeString("time");
            String uid = kv.decodeString("uid");
            // This is captured once per loadData call, so every URL built afterwards carries the
            // same value until loadData runs again.
            timeStamp = System.currentTimeMillis();
            // queryParams always starts with "?", so every URL that appends it must add further
            // parameters with "&". With language "1", key K, time T and uid U it reads
            // "?version=1&language=1&key=K&time=T&uid=U".
            queryParams = "?version=" + systemVersion +
                    "&language=" + language +
                    "&key=" + skey +
                    "&time=" + time +
                    "&uid=" + uid;
            //设置消息数
            setMsm();
            /**
             * 消息
             */
            getMessage();
        }
    }

    @Override
    public void initViews() {
        // kv must be assigned here, before loadData reads from it.
        kv = MMKV.defaultMMKV();
        hygm = findViewById(R.id.iv_hygm);
        m_top = findViewById(R.id.ll_top);
        kf = findViewById(R.id.iv_kf);
        ll_tab = findViewById(R.id.ll_tab);
        tab_layout = findViewById(R.id.tl_tab);
        search = findViewById(R.id.iv_search);
        rl_message = findViewById(R.id.rl_message);
        iv_tab_red = findViewById(R.id.iv_tab_red);
        vp_pager = findViewById(R.id.vp_pager);


        // All four clickable views share this fragment's onClick.
        search.setOnClickListener(this);
        /**
         * 消息
         */
        rl_message.setOnClickListener(this);
        kf.setOnClickListener(this);
        hygm.setOnClickListener(this);
        ImmersionBar.setTitleBar(getAttachActivity(), m_top);
        //初始化界面
        initPager();
    }
    @Override
    public void onClick(View view) {
        ClickGuard.handle(this,view);
        // Logged-out users get the one-tap login for any of the four views instead of the screen
        // they tapped.
        if (AppUtils.isLoggedIn()) {
            if (view==search){
                //搜索
                startActivity(HomeSearchActivity.class);
            }
            /**
             * 消息
             */
            if (view==rl_message){
                startActivity(MessageActivity.class);
            }
            /**
             * 客服
             */
            if (view==kf){
                startActivity(ExclusiveCustomerServiceActivity.class);
            }

            if (view==hygm){
                startActivity(SynthesisVipActivity.class);
            }
        }else {
            OneLoginHelper.startOneLogin(getAttachActivity());
        }
    }


    @Override
    public void onResumeRefresh() {
        super.onResumeRefresh();
        if (AppUtils.isLoggedIn()) {
            // Only the unread count is refreshed on resume. The popup requests in getMessage run
            // only from loadData.
            setMsm();
        }
    }
}
