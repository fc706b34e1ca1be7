/*
 * Screen that looks up a head image, name, upgrade text, banner and list view, but fills only the
 * banner, with the default banner items. initView must run before initData, since initBanner works
 * on the banner field that initView finds.
 */
package com.hb.android.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hb.android.R;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import com.hb.android.app.BaseActivity;
import app.model.HomeBannerItem;

public final class AppVipActivity extends BaseActivity {

    private Banner banner;
    private ImageView headImage;
    private TextView nameText;
    private AppCompatTextView updateVipText;
    private RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.app_vip_activity;
    }

    @Override
    public void initView() {
        headImage = findViewById(R.id.iv_head);
        nameText = findViewById(R.id.tv_name);
        updateVipText = findViewById(R.id.tv_update_vip);
        banner = findViewById(R.id.banner);
        recyclerView = findViewById(R.id.mRecyclerView);
    }

    @Override
    public void initData() {
        initBanner();
    }

    private void initBanner() {
        // Each item's imageUrl is loaded with Glide into an image stretched by FIT_XY to fill the
        // slot. setBannerGalleryMZ(10) switches the banner to its gallery style with a value of
        // 10, and the lifecycle observer ties the banner to this activity's lifecycle.
        banner.setAdapter(new BannerImageAdapter<HomeBannerItem>(HomeBannerItem.createDefaultItems()) {
            @Override
            public void onBindView(BannerImageHolder holder, HomeBannerItem data, int position, int size) {
                holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(holder.itemView)
                        .load(data.imageUrl)
                        .into(holder.imageView);
            }
        }, false)
                .setBannerGalleryMZ(10)
                .addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(this), false);

        // A tap only shows the slide position as a toast; the item data passed in is not used.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                toast(position);
            }
        });
    }
}
