/*
 * Shows a carousel of live sessions fetched from the server, with a header row that describes the
 * session on the current page. initView binds the views and the past-sessions button, and initData
 * then requests the list. On success the response's index string is stored in currentIndex, and
 * the banner is built from the returned items, starting at that index. Scrolling rewrites the
 * header from the live type of the item under the pager. Taps require login, then open either the
 * session details or a replay and record a statistics event.
 */
package app.home.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.hb.android.R;
import com.hb.android.ui.activity.HomeActivity;
import com.hb.android.ui.activity.LiveDetailsActivity;
import com.hb.android.ui.activity.OnlineStudyActivity;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import app.api.request.HomeLiveListRequest;
import app.model.LiveHomeResult;
import app.ui.callbacks.OneLoginHelper;
import app.util.AppUtils;
import app.util.HttpStatisticsRequestUtils;
import app.base.BaseFragment2;
import com.hb.android.http.model.ApiResponse;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.util.List;

public final class LiveForetellFragment extends BaseFragment2<HomeActivity> {
    /*
    * 直播banner
    * */


    private TextView tv_title, tv_past, tv_time, tv_yy;
    private Banner nb;
    private LinearLayoutCompat ll_linear;
    /**
     * Index string from the response. It is set in onSucceed before setupBanner, which parses it
     * to choose the starting page; an empty value stops the banner from being built at all.
     */
    private String currentIndex;

    public static LiveForetellFragment newInstance() {
        return new LiveForetellFragment();
    }


    @Override
    public void initData() {
        requestData();
    }

    @Override
    public void initView() {
        tv_title = findViewById(R.id.tv_title);
        tv_past = findViewById(R.id.tv_past);
        nb = findViewById(R.id.banner);
        ll_linear = findViewById(R.id.linear_layout);
        tv_time = findViewById(R.id.tv_time);
        tv_yy = findViewById(R.id.tv_yy);
        // Needs a login first. Opens the study screen with id "20", the same extra the replay
        // branch of the banner click uses.
        tv_past.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppUtils.isLoggedIn()) {
                    OneLoginHelper.startOneLogin(getHostActivity());
                    return;
                }
                Intent intent = new Intent(getContext(), OnlineStudyActivity.class);
                intent.putExtra("id", "20");
                getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_foretell_fragment;
    }


    private void setupBanner(List<LiveHomeResult.LiveHomeSection.LiveItem> data) {
        // Each item's image is stretched to fill with FIT_XY and drawn with corners of radius 10
        // through Glide.
        nb.setAdapter(new BannerImageAdapter<LiveHomeResult.LiveHomeSection.LiveItem>(data) {
            @Override
            public void onBindView(BannerImageHolder holder, LiveHomeResult.LiveHomeSection.LiveItem data, int position, int size) {
                holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(holder.itemView)
                        .load(data.getImg())
                        .transform(new RoundedCorners(10))
                        .into(holder.imageView);
            }
        }, false).addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Runs on every scroll callback for the item at position. Types "1" and "2" differ
                // only in the title text. Any other type leaves the header as the previous page
                // set it.
                String liveVideoType = data.get(position).getLiveType();
                if ("1".equals(liveVideoType)) {//直播预告
                    tv_title.setText(R.string.xqyg);
                    tv_time.setText(getString(R.string.kssj)+data.get(position).getStartDate());
                    tv_yy.setText(R.string.ljyy);
                    tv_yy.setVisibility(View.VISIBLE);
                } else if ("2".equals(liveVideoType)) {//正在直播
                    tv_title.setText(R.string.zzzb);
                    tv_time.setText(getString(R.string.kssj)+data.get(position).getStartDate());
                    tv_yy.setText(R.string.ljyy);
                    tv_yy.setVisibility(View.VISIBLE);
                } else if ("3".equals(liveVideoType)) { //点播
                    tv_title.setText(R.string.wqzb);
                    tv_time.setText(R.string.zbjs);
                    // Only the value "2" hides the button, and any other value shows it. The click
                    // handler, however, opens a replay only for "1".
                    if("2".equals(data.get(position).getIsHaveVideo())){//没有视频
                        tv_yy.setVisibility(View.GONE);
                    }else {
                        tv_yy.setVisibility(View.VISIBLE);
                    }
                    tv_yy.setText(R.string.gkhf);
                }

            }

            @Override
            public void onPageSelected(int position) {


            }


            @Override
            public void onPageScrollStateChanged(int state) {
                // ViewPager2 reports 1 for dragging and 0 for idle. The settling state 2 changes
                // nothing, so the info row stays hidden from the start of a drag until the pager
                // comes to rest.
                if (state == 1) {
                    ll_linear.setVisibility(View.GONE);
                } else if (state == 0) {
                    ll_linear.setVisibility(View.VISIBLE);
                }
            }
        }).setOnBannerListener((data1, position) -> {
            // Without a login, the click neither navigates nor records statistics.
            if (!AppUtils.isLoggedIn()) {
                OneLoginHelper.startOneLogin(getHostActivity());
                return;
            }
            String liveVideoType = data.get(position).getLiveType();
            // Types "1" and "2" open the details screen with the item id. Type "3" opens the
            // replay only when the item has video "1".
            if ("1".equals(liveVideoType) || "2".equals(liveVideoType)) {
                Intent intent = new Intent(getHostActivity(), LiveDetailsActivity.class);
                intent.putExtra("id", data.get(position).getId());
                startActivity(intent);

            } else if ("3".equals(liveVideoType) && "1".equals(data.get(position).getIsHaveVideo())) {//往期直播
                Intent intent = new Intent(getContext(), OnlineStudyActivity.class);
                intent.putExtra("id", "20");
                intent.putExtra("liveId", data.get(position).getId());
                getContext().startActivity(intent);
            }
            // Runs after any logged-in click, even when nothing was opened, for example a type "3"
            // item without video. The banner then gets a gallery effect of 8 and 8, starts at the
            // parsed currentIndex, and is tied to the host activity's lifecycle.
            HttpStatisticsRequestUtils.start(getHostActivity(), "02", "07", "01", data.get(position).getId(), "1");
        }).setBannerGalleryEffect(8, 8).setCurrentItem(Integer.parseInt(currentIndex)).addBannerLifecycleObserver(getHostActivity()).setIndicator(new CircleIndicator(getHostActivity()), false);


    }


    private void requestData() {
        // GET request for the home live list. The result is handled only in onSucceed, so a failed
        // request leaves the banner empty.
        EasyHttp.get(this)
                .api(new HomeLiveListRequest())
                .request(new HttpCallback<ApiResponse<LiveHomeResult>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<LiveHomeResult> result) {
                        // The index count also acts as a gate: an empty string skips setupBanner
                        // entirely.
                        currentIndex = result.getData().getSection().getIndexCount();
                        if (!currentIndex.isEmpty()) {
                            setupBanner(result.getData().getSection().getList());
                        }
                    }
                });
    }

}
