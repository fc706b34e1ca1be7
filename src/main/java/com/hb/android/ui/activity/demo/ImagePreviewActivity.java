/*
 * Shows image URLs as swipeable full-screen pages with a "current/total" counter, starting at a
 * chosen page, and closes when an image is tapped. Both start methods lead to launchPreview, which
 * puts the list and the start index into the intent. initView builds the pager and adapter, and
 * initData then reads the extras back, fills the adapter and jumps to the start page. initData
 * depends on initView having run first, because it uses the pager and adapter created there.
 */
package com.hb.android.ui.activity.demo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.hb.android.R;
import com.hb.android.app.AppActivity;

import app.ui.adapter.ImagePreviewAdapter;

import org.aspectj.lang.JoinPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 *    desc   : 查看大图：左右滑动切换，点击图片关闭
 */
public final class ImagePreviewActivity extends AppActivity {

    private static final String INTENT_KEY_IN_IMAGE_LIST = "imageList";
    private static final String INTENT_KEY_IN_IMAGE_INDEX = "imageIndex";

    public static void start(Context context, String url) {
        // A single URL becomes a one-item list that opens at index 0.
        start(context, Collections.singletonList(url), 0);
    }

    public static void start(Context context, List<String> urls, int index) {
        launchPreview(context, urls, index, null);
    }

    /**
     * 打开预览页（joinPoint 只是切面传进来的连接点，这里不用）
     */
    public static void launchPreview(Context context, List<String> urls, int index, JoinPoint joinPoint) {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        // The list is copied into an ArrayList because putStringArrayListExtra only accepts that
        // type.
        intent.putStringArrayListExtra(INTENT_KEY_IN_IMAGE_LIST, new ArrayList<>(urls));
        intent.putExtra(INTENT_KEY_IN_IMAGE_INDEX, index);
        // Starting an activity from a non-Activity context, such as the application, requires
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private ViewPager2 viewPager;
    private TextView indicatorView;
    private ImagePreviewAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.image_preview_activity;
    }

    @Override
    public void initView() {
        viewPager = findViewById(R.id.vp_image_preview_pager);
        indicatorView = findViewById(R.id.tv_image_preview_indicator);
        adapter = new ImagePreviewAdapter(this);
        // A tap on any page closes the preview.
        adapter.setOnItemClickListener((recyclerView, itemView, position) -> finish());
        viewPager.setAdapter(adapter);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Positions start at zero, so the third of five pages shows "3/5".
                indicatorView.setText((position + 1) + "/" + adapter.getCount());
            }
        });
    }

    @Override
    public void initData() {
        ArrayList<String> images = getIntent().getStringArrayListExtra(INTENT_KEY_IN_IMAGE_LIST);
        int index = getIntent().getIntExtra(INTENT_KEY_IN_IMAGE_INDEX, 0);
        adapter.setData(images);
        // Jumps without animation, and the counter is then set by hand. It reads getCurrentItem
        // rather than index, so it shows the page the pager actually landed on.
        viewPager.setCurrentItem(index, false);
        indicatorView.setText((viewPager.getCurrentItem() + 1) + "/" + adapter.getCount());
    }
}
