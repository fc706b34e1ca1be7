/*
 * Drives a home tab with an avatar, a top image, a poster banner and a row of shortcut entries.
 * initData fetches the banner posters once, while onResume fetches the avatar and the top image
 * again on every resume. Every shortcut and banner click first checks the login state and starts
 * the one-click login flow when the user is not logged in. Otherwise the click opens the matching
 * activity, and three entries send a statistics request first.
 */
package app.home.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hb.android.R;
import com.hb.android.ui.activity.CertificateListActivity;
import com.hb.android.ui.activity.CertificationCenterActivity;
import com.hb.android.ui.activity.CertificationMenuActivity;
import com.hb.android.ui.activity.CertificationRichTextActivity;
import com.hb.android.ui.activity.CertificationSearchActivity;
import com.hb.android.ui.activity.GetAuthenticationTextActivity;
import com.hb.android.ui.activity.HomeActivity;
import com.hb.android.ui.activity.RegistrationListActivity;
import com.hb.android.ui.activity.ResearchInsNewsActivity;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.DepthPageTransformer;

import app.base.BaseFragment2;
import com.hb.android.http.glide.ImageLoader;
import app.model.HomeData2;
import app.model.HomeMenuBean;
import app.api.request.ComPosterListRequest;
import app.api.request.HomeDataRequest;
import com.hb.android.http.model.ApiResponse;
import app.ui.callbacks.OneLoginHelper;
import app.util.AppUtils;
import app.util.HttpStatisticsRequestUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.util.List;

public final class CredentialsFragment extends BaseFragment2<HomeActivity>
implements View.OnClickListener {

    private ImageView avatarView;
    private ImageView searchView;
    private ImageView menuView;
    private ImageView topImageView;

    private Banner bannerView;
    private TextView examView;
    private TextView prepView;
    private TextView exemptView;
    private TextView newsView;
    private TextView aboutView;
    private TextView problemView;

    /**
     * Fetches the home data and loads only the avatar and the top image from it; the banner
     * posters come from loadBannerItems.
     */
    private void loadBanners() {

        EasyHttp.get(this)
                .api(new HomeDataRequest())

                .request(new HttpCallback<ApiResponse<HomeData2>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<HomeData2> result) {

                            // 刷新头像
                        if (getContext() != null) {
                            // The response can arrive after the fragment has left its host, and
                            // getResources() throws on a detached fragment, so both images are
                            // skipped when getContext() is null.
                            ImageLoader.with(getHostContext())
                                    .load(result.getData().getHomeData().getAvatarUrl())
                                    .transform(new MultiTransformation<>(new CenterCrop(), new CircleCrop()))
                                    .into(avatarView);

                            // The corner radius is 10dp converted to pixels, so a screen density
                            // of 3.0 gives 30 pixels. CenterCrop runs before the rounding, so the
                            // corners are cut from the cropped image.
                            ImageLoader.with(getHostContext())
                                    .load(result.getData().getHomeData().getTopImageUrl())
                                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()))))
                                    .into(topImageView);
                        }
                    }
                });
    }

    /**
     * Fetches the posters for banner position "4" and passes the list to setupBanner; each
     * response builds a new banner adapter and click listener.
     */
    private void loadBannerItems() {

        EasyHttp.get(this)
                .api(new ComPosterListRequest()
                        .setPositionType("4")
                )

                .request(new HttpCallback<ApiResponse<HomeMenuBean>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<HomeMenuBean> result) {

                        setupBanner(result.getData().getList());
                    }
                });
    }

    public static CredentialsFragment newInstance() {
        return new CredentialsFragment();
    }

    /**
     * Binds the posters to the banner, stretching each image to fill its page with FIT_XY, and
     * ties the banner to this fragment's lifecycle. The click listener indexes the same items list
     * the adapter shows, so position maps straight to the clicked poster.
     */
    private void setupBanner(List<HomeMenuBean.MenuItem2> items) {
        bannerView.setAdapter(new BannerImageAdapter<HomeMenuBean.MenuItem2>(items) {

            @Override
            public void onBindView(BannerImageHolder holder, HomeMenuBean.MenuItem2 data, int position, int size) {
                holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(holder.itemView)
                        .load(data.getImg())
                        .into(holder.imageView);
            }
        }, false)
                .addPageTransformer(new DepthPageTransformer())
                .setBannerRound2(15)
                .addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(getHostContext()), true);
        bannerView.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {

                // Banner clicks need a logged-in user; otherwise the login flow starts and nothing
                // else opens.
                if(!AppUtils.isLoggedIn()){
                    OneLoginHelper.startOneLogin(getHostContext());
                    return;
                }

                // The "id" extra is the poster's classifyId when it is non-empty and its typeid
                // otherwise. typeId and classifyId are also sent separately, and classifyId is
                // sent unchanged even when it is empty or null.
                String id = items.get(position).getClassifyId();
                String setId = "";
                if(!TextUtils.isEmpty(id)){
                    setId = items.get(position).getClassifyId();
                } else {
                    setId = items.get(position).getTypeid();
                }

                Intent intent = new Intent(getHostContext(), CertificationRichTextActivity.class);
                intent.putExtra("id", setId);
                intent.putExtra("typeId", items.get(position).getTypeid());
                intent.putExtra("classifyId", id);//classifyId
                intent.putExtra("setType", "2");
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {

        loadBannerItems();
    }

    @Override
    public boolean isTitleBarHidden() {
        // Returns the opposite of the base class's answer for this fragment.
        return !super.isTitleBarHidden();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_credentials;
    }

    @Override
    public void initView() {

        avatarView = findViewById(R.id.iv_avatar);
        searchView = findViewById(R.id.iv_search);
        menuView = findViewById(R.id.iv_menu);
        topImageView = findViewById(R.id.tv_top_img);

        bannerView = findViewById(R.id.banner);
        examView = findViewById(R.id.tv_exam);
        prepView = findViewById(R.id.tv_prep);
        exemptView = findViewById(R.id.tv_exempt);
        newsView = findViewById(R.id.tv_news);
        aboutView = findViewById(R.id.tv_about);
        problemView = findViewById(R.id.tv_problem);

        // All ten views share onClick, which tells them apart by view id.
        setClickListeners(topImageView, avatarView, searchView, menuView, examView, prepView, exemptView, newsView, aboutView, problemView);

    }

    @Override
    public void onClick(View v) {
        // The login check runs before the switch, so it covers every clickable view, including the
        // avatar and the top image.
        if(!AppUtils.isLoggedIn()){
            OneLoginHelper.startOneLogin(getHostContext());
            return;
        }
        switch (v.getId()) {
            case R.id.iv_avatar:
                openActivity(CertificationCenterActivity.class);
                break;
            case R.id.iv_search:
                openActivity(CertificationSearchActivity.class);
                break;
            case R.id.iv_menu:
                openActivity(CertificationMenuActivity.class);
                break;
            case R.id.tv_exam://考试计划
                // The exam, prep and exempt entries each send a statistics request with their own
                // codes before opening their screen; the codes are passed on as they are.
                HttpStatisticsRequestUtils.start(getHostContext(), "03", "02", "01", "");
                openActivity(RegistrationListActivity.class);
                break;
            case R.id.tv_prep://考前辅导
                HttpStatisticsRequestUtils.start(getHostContext(), "03", "03", "01", "");
                openActivity(CertificateListActivity.class);
                break;
            case R.id.tv_exempt://申请免试
                HttpStatisticsRequestUtils.start(getHostContext(), "03", "01", "01", "");
                // Four entries open GetAuthenticationTextActivity and differ only in the title
                // string and the type extra: exempt "1", about "2", problem "3" and top image "4".
                Intent intent = new Intent(getHostContext(), GetAuthenticationTextActivity.class);
                intent.putExtra("title", getString(R.string.sqmsrz));
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.tv_news://认证动态
                openActivity(ResearchInsNewsActivity.class);
                break;
            case R.id.tv_top_img:
                Intent intent1 = new Intent(getHostContext(), GetAuthenticationTextActivity.class);
                intent1.putExtra("title", getString(R.string.yjy));
                intent1.putExtra("type", "4");
                startActivity(intent1);
                break;
            case R.id.tv_about://关于本院
                Intent intent2 = new Intent(getHostContext(), GetAuthenticationTextActivity.class);
                intent2.putExtra("title", getString(R.string.gyyjy));
                intent2.putExtra("type", "2");
                startActivity(intent2);
                break;
            case R.id.tv_problem: //常见问题
                Intent intent3 = new Intent(getHostContext(), GetAuthenticationTextActivity.class);
                intent3.putExtra("title", getString(R.string.cjwt));
                intent3.putExtra("type", "3");
                startActivity(intent3);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        // Because this runs on every resume, the avatar and the top image are fetched again
        // whenever the tab comes back into view, for example after returning from another
        // activity.
        super.onResume();
        // 刷新数据
        loadBanners();
    }
}
