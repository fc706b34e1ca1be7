/*
 * Builds share sheets that start with the link item added in the base constructor. The other
 * constructors chain to it and then set a page id or add a poster entry.
 */
package com.hb.android.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.hb.android.R;
import com.hb.android.ui.activity.SaveHomePictureActivity;

import app.model.ContentList;
import app.ui.dialog.ShareBuilder;

/**
 * 分享对话框：分享链接到各平台或复制链接
 */
public final class ShareDialog {

    private ShareDialog() {}

    public static final class Builder extends ShareBuilder.ShareSheet<Builder> {

        public Builder(Context context) {
            super(context);
            // Every other constructor calls this one first, so the link item comes before any item
            // they add.
            addLinkItem();
        }

        /**
         * 分享页面：每次分享到平台后上报分享方式
         */
        public Builder(Context context, String sharePageId) {
            this(context);
            setSharePageId(sharePageId);
        }

        /**
         * 个人主页：另有“生成海报”，打开主页图片页
         */
        public Builder(Context context, String id, String type) {
            this(context);
            // The poster action opens SaveHomePictureActivity with id and type as extras. The
            // new-task flag is added when the sheet's context is not an activity, because
            // startActivity needs it then.
            addItem(getDrawable(R.drawable.ic_bctp), "生成海报", () -> {
                Intent intent = new Intent(getContext(), SaveHomePictureActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", type);
                if (!(getContext() instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                getContext().startActivity(intent);
            });
        }

        /**
         * 短视频：分享的内容由调用方设置（视频和收藏数控件只标明分享的是哪个视频）
         */
        public Builder(Context context, ContentList.ContentItem video, TextView collectView) {
            this(context);
        }
    }
}
