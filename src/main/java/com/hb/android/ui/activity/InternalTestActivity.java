/*
 * Shows one promotion page, picked by the "id" extra, with a 16:9 video, a top image, a tool card
 * and an action button whose text and behaviour depend on a status code. fetchCouponDetail is the
 * one path that fills the page. Its argument "1" also sets up the video, and initData passes it
 * only on the first load. Claiming a coupon or confirming the draw dialog refetches with "2",
 * which updates the texts and layouts but leaves the video alone. Each successful fetch writes the
 * status, couponId and title fields, and the button's click handler reads them, so taps before the
 * first response do nothing. The lifecycle callbacks pause, resume and finally release the shared
 * Jzvd player.
 */
package com.hb.android.ui.activity;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hb.android.R;
import com.hb.android.widget.JzvdStdSpeed;

import cn.jzvd.Jzvd;

import com.hb.android.app.BaseActivity;
import app.model.OnlineActivityBean;
import app.model.SchoolOnlineActivityNote;
import com.hb.android.http.glide.ImageLoader;
import com.hb.android.http.model.ApiResponse;
import app.api.request.LuckDrawRequest;
import app.api.request.PopularizeInfoRequest;
import app.api.request.UseVoucherRequest;
import app.home.fragment.MeFragment;
import com.hb.base.BaseDialog;
import com.hb.base.style.DialogStyles;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

public final class InternalTestActivity extends BaseActivity {

    private ImageView topImage;
    private TextView intText;
    private RelativeLayout videoLayout, jdLayout;
    private JzvdStdSpeed videoPlayer;
    private ImageView jdImage, toolImage;
    private TextView goText, nameText, zsText, anText;
    private LinearLayout toolLayout;
    /**
     * Written only by a successful fetch. status holds "1" (usable), "2" (claimable) or "3"
     * (expired), couponId is the voucher id sent when claiming, and title holds the page URL that
     * the use-now button opens.
     */
    private String status, couponId, title;

    @Override
    public int getLayoutId() {
        return R.layout.internal_test_activity;
    }

    @Override
    public void initView() {
        topImage = findViewById(R.id.iv_top_img);
        intText = findViewById(R.id.tv_int);
        videoLayout = findViewById(R.id.rl_video);
        videoPlayer = findViewById(R.id.jz_videoplayer_speed);
        jdLayout = findViewById(R.id.rl_jd);
        jdImage = findViewById(R.id.iv_jd);
        goText = findViewById(R.id.tv_go);
        toolLayout = findViewById(R.id.rl_tool);
        toolImage = findViewById(R.id.iv_tool);
        nameText = findViewById(R.id.tv_name);
        zsText = findViewById(R.id.tv_zs);
        anText = findViewById(R.id.tv_an);

        //此处监听是为了让视频的播放能根据屏幕宽来实例高
        videoLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed before resizing because setting new layout params triggers another
                // layout pass, which would otherwise run this listener again and again.
                videoLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int width = videoLayout.getWidth();
                ViewGroup.LayoutParams layoutParams = videoLayout.getLayoutParams();
                // Height follows width at 16:9, truncated by the int cast; a 1080 px wide
                // container gets 1080 * 9 / 16 = 607.5, so 607 px.
                layoutParams.height = (int) (width * 9f / 16);
                videoLayout.setLayoutParams(layoutParams);
            }
        });
        //设置视频宽高比为 16:9
        videoPlayer.widthRatio = 16;
        videoPlayer.heightRatio = 9;

        goText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog appears only after the draw request succeeds, so a failed request
                // shows no dialog.
                showConfirmDialog();
            }
        });

        //去使用或者领取
        anText.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  // Comparing from the constant side keeps a null status, before any data arrives,
                  // from throwing; it simply matches no branch.
                  if ("1".equals(status)) {
                      //立即使用,跳转到对应的网址去
                      BrowserActivity.start(InternalTestActivity.this, title);
                  } else if ("2".equals(status)) {
                      //领取，然后本地重新加载刷新
                      receiveCoupon();
                  } else if ("3".equals(status)) {
                      //过期，没有交互，已过期
                  }
              }
          });


        intText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeActivity.startWithFragment(getContext(), MeFragment.class);
            }
        });

    }

    @Override
    public void initData() {
        // "1" makes this first load also set up the video URL and poster, which later refreshes
        // with "2" skip so the player is not reset.
        fetchCouponDetail("1");
    }

    //获取优惠券信息
    private void fetchCouponDetail(String type){
        EasyHttp.get(this)
                .api(new PopularizeInfoRequest().setId(getString("id")))
                .request(new HttpCallback<ApiResponse<OnlineActivityBean>>(this) {

                    @Override
                    public void onSucceed(ApiResponse<OnlineActivityBean> result) {
                        if (type.equals("1")) {
                            videoPlayer.setUp(result.getData().getInfo().getVideoUrl(),"");
                            videoPlayer.posterImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            ImageLoader.with(getContext())
                                    .load(result.getData().getInfo().getCoverUrl())
                                    .into(videoPlayer.posterImageView);
                        }

                        // The info URL is kept in title and later passed to BrowserActivity when
                        // status is "1".
                        title = result.getData().getInfo().getUrl();

                        couponId = result.getData().getInfo().getVoucherId();
                        // An empty voucher id shows the rl_jd layout and hides the tool card. Any
                        // other value, including null, shows the tool card, since "".equals(null)
                        // is false.
                        if ("".equals(couponId)){
                            jdLayout.setVisibility(View.VISIBLE);
                            toolLayout.setVisibility(View.GONE);
                        }else {
                            jdLayout.setVisibility(View.GONE);
                            toolLayout.setVisibility(View.VISIBLE);
                        }

                        //展示图片的加载
                        ImageLoader.with(getActivity()).load(result.getData().getInfo().getTopImageUrl()).into(topImage);
                        // CenterCrop runs before the corners are rounded, and the 5 dp radius is
                        // converted to pixels for the screen; at density 3 that is 15 px.
                        ImageLoader.with(getActivity()).load(result.getData().getInfo().getToolImageUrl()).transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics())))).into(toolImage);

                        nameText.setText(result.getData().getInfo().getToolName());

                        //设置状态
                        status = result.getData().getInfo().getStatus();

                        //根据状态设置文字
                        if ("1".equals(status)){
                            anText.setText("立即使用");
                            zsText.setText("免费使用("+result.getData().getInfo().getExpireDate()+"前有效)");
                        }else if ("2".equals(status)){
                            anText.setText("立即领取");
                            zsText.setText("免费使用("+result.getData().getInfo().getDays()+"天)");
                        }else if ("3".equals(status)){
                            anText.setText("已过期");
                        }


                    }
                });
    }

    //领取优惠券
    private void receiveCoupon(){
        // Uses the couponId from the most recent fetch. On success it refetches with "2" so the
        // button and texts show the new status without touching the video.
        EasyHttp.post(this)
                .api(new UseVoucherRequest().setId(couponId))
                .request(new HttpCallback<ApiResponse<Void>>(this) {
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }

                    @Override
                    public void onSucceed(ApiResponse<Void> result) {
                        //刷新数据
                        fetchCouponDetail("2");
                    }
                });
    }

    //显示确认弹窗
    private void showConfirmDialog(){
        // Sends the same "id" extra as the detail request; the dialog is built from this
        // response's note data.
        EasyHttp.get(this)
                .api(new LuckDrawRequest().setId(getString("id")))
                .request(new HttpCallback<ApiResponse<SchoolOnlineActivityNote>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<SchoolOnlineActivityNote> response) {
                        // The dialog is not cancelable, so tapping tv_ok, which refreshes the page
                        // and then dismisses it, is the way out.
                        new BaseDialog.DialogBuilder<>(InternalTestActivity.this)
                                .setContentView(R.layout.nca_act_dialog) // 设置弹窗布局
                                .setAnimStyle(DialogStyles.DIALOG_ANIM) // 设置弹窗动画
                                .setCancelable(false) // 设置屏幕空白的按钮是否能够取消弹窗
                                .setText(R.id.tv_name, response.getData().getSchoolOnlineActivityNoteVO().getName() + "("+ response.getData().getSchoolOnlineActivityNoteVO().getDays() + "天)")
                                .setOnClickListener(R.id.tv_ok, (dialog, button) -> {
                                    // 刷新页面
                                    fetchCouponDetail("2");
                                    dialog.dismiss();
                                })
                                .addOnShowListener(dialog -> {
                                    // The image view only exists once the dialog content is
                                    // inflated, so the image is loaded when the dialog shows
                                    // rather than while building it.
                                    ImageView imageHead = dialog.findViewById(R.id.iv_img);

                                    ImageLoader.with(getContext())
                                            .load(response.getData().getSchoolOnlineActivityNoteVO().getImageUrl())
                                            .into(imageHead);
                                })
                                .setOnKeyListener((dialog, event) -> false) // 监听键盘事件
                                .show();
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // onPause only pauses playback, so the player is fully released here when the screen is
        // destroyed.
        Jzvd.releaseAllVideos(); // 释放所有
    }

    @Override
    public void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause(); // 暂停播放
    }

    @Override
    public void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume(); // 恢复播放
    }


}
