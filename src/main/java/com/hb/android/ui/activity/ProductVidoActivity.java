/*
 * Plays the video whose address arrives as the url extra in a Jzvd speed player, releasing or
 * continuing playback as the activity pauses, resumes and is destroyed.
 */
package com.hb.android.ui.activity;

import android.view.View;

import com.hb.android.R;
import com.hb.android.widget.JzvdStdSpeed;
import com.tencent.mmkv.MMKV;

import cn.jzvd.Jzvd;

import com.hb.android.app.BaseActivity;

public final class ProductVidoActivity extends BaseActivity implements View.OnClickListener {

    private JzvdStdSpeed videoPlayer;
    private MMKV kv;

    @Override
    public int getLayoutId() {
        return R.layout.product_video_activity;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        kv = MMKV.defaultMMKV();
        String url = getIntent().getStringExtra("url");

        videoPlayer = findViewById(R.id.jz_videoplayer_speed);
        videoPlayer.setUp(url, "");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The MMKV flag "play" is read as false when absent. Unset releases every Jzvd player on
        // pause; set keeps playback going. onResume resumes in either case.
        if (!kv.decodeBool("play",false)) {
            Jzvd.releaseAllVideos();
        }else {
            Jzvd.goOnPlayOnResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }
}
