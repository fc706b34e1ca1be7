/*
 * Builds a share sheet. ShareDialog fills a five-column grid with eight ShareItem entries and
 * shows them through ShareAdapter; each entry pairs an icon and label with a SharePlatform. The
 * dialog's chained setters fill a ShareContent builder, which is read only when an item is tapped.
 * Tapping a platform entry hands that builder and the optional listener to ShareHelper, then posts
 * a share record for the page id. The one entry with no platform copies the share URL to the
 * clipboard instead, and either way the dialog then closes.
 */
package app.ui.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;

import com.hb.android.http.model.ApiResponse;
import app.api.request.UpdateShareTypeRequest;
import app.common.AppAdapter;

import com.hb.base.BaseDialog;
import com.hb.base.BaseRecyclerAdapter;

import com.google.gson.JsonObject;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;

import com.hb.share.ShareContent;
import com.hb.share.ShareHelper;
import com.hb.share.SharePlatform;

import java.util.ArrayList;
import java.util.List;

public final class ShareDialogs {

    /**
     * Builder for the share sheet; it listens for grid taps itself, so the adapter's click
     * callback lands in onItemClick below.
     */
    public static final class ShareDialog extends BaseDialog.DialogBuilder<ShareDialog>
            implements BaseRecyclerAdapter.ItemClickListener {

        private final ShareAdapter mAdapter;
        /**
         * Collects title, text, image and URLs from the setters below; ShareHelper and the
         * clipboard branch read it at tap time, so the setters must run before the user taps.
         */
        private final ShareContent.ShareContentBuilder mShareContent;
        /**
         * Stays null unless setListener is called, and is passed on as is.
         */
        private ShareContent.ShareListener mListener;
        /**
         * Handed to the report request as its id, exactly as the constructor received it.
         */
        private String sharePageId;

        public ShareDialog(Context context,String sharePageId) {
            super(context);
            this.sharePageId=sharePageId;
            setContentView(R.layout.share_dialog);

            // Order matters: reportShare derives the share type from the list position, so
            // inserting or reordering entries changes the code sent for every later entry.
            List<ShareItem> items = new ArrayList<>();
            items.add(new ShareItem(getDrawable(R.drawable.share_wechat_ic), getString(R.string.share_platform_wechat), SharePlatform.WECHAT));
            items.add(new ShareItem(getDrawable(R.drawable.share_moment_ic), getString(R.string.share_platform_moment), SharePlatform.CIRCLE));
            items.add(new ShareItem(getDrawable(R.drawable.share_qq_ic), getString(R.string.share_platform_qq), SharePlatform.QQ));
            items.add(new ShareItem(getDrawable(R.drawable.share_qzone_ic), getString(R.string.share_platform_qzone), SharePlatform.QZONE));
            items.add(new ShareItem(getDrawable(R.drawable.share_wb_ic), getString(R.string.share_platform_wb), SharePlatform.WEIBO));
            // The only entry with a null platform; onItemClick treats null as copy-link rather
            // than as a share target.
            items.add(new ShareItem(getDrawable(R.drawable.share_link_ic), getString(R.string.share_platform_link), null));
            items.add(new ShareItem(getDrawable(R.drawable.dd), context.getString(R.string.dingd), SharePlatform.DINGTALK));
            items.add(new ShareItem(getDrawable(R.drawable.qywx), context.getString(R.string.qywx), SharePlatform.WXWORK));

            mAdapter = new ShareAdapter(context);
            mAdapter.setData(items);
            mAdapter.setOnItemClickListener(this);

            RecyclerView shareList = findViewById(R.id.rv_share_list);
            // Five columns, so the eight entries lay out as a full row of five and a second row of
            // three.
            shareList.setLayoutManager(new GridLayoutManager(context, 5));
            shareList.setAdapter(mAdapter);

            mShareContent = new ShareContent.ShareContentBuilder(context);
        }

        /**
         * {@link BaseRecyclerAdapter.ItemClickListener}
         */

        @Override
        public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
            // Looks up the tapped entry; a null platform marks the copy-link entry.
            SharePlatform platform = ShareItem.platformOf(mAdapter.getItem(position));
            if (platform != null) {
                ShareHelper.share(getActivity(), platform, mShareContent, mListener);
                // Reported only for real platforms, so the copy-link entry at position 5 never
                // produces a record and type 6 is never sent.
                reportShare(position);
            }
            else {
                // Copies the URL set through setShareUrl under the label "url", then confirms with
                // a toast.
                ClipboardManager manager = getSystemService(ClipboardManager.class);
                manager.setPrimaryClip(ClipData.newPlainText("url", mShareContent.getShareUrl()));
                ToastUtils.show(R.string.share_platform_copy_hint);
            }
            // Runs on both branches, so every tap closes the sheet.
            dismiss();
        }

        public ShareDialog setListener(ShareContent.ShareListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * Share type is position + 1: WeChat at 0 sends "1" and DingTalk at 6 sends "7". The host
         * activity must be both a LifecycleOwner and an OnHttpListener, or the casts throw
         * ClassCastException.
         */
        public void reportShare(int position){
            //上报分享记录
            EasyHttp.post((LifecycleOwner) getActivity()).
                    api(new UpdateShareTypeRequest().setShareType( String.valueOf(position+1)).
                            setId(sharePageId))
                    .request(new HttpCallback<ApiResponse<JsonObject>>((OnHttpListener) getActivity()) {

                        // The success result is ignored; nothing in the dialog depends on the
                        // report's outcome.
                        @Override
                        public void onSucceed(ApiResponse<JsonObject> data) {

                        }

                        @Override
                        public void onFail(Exception e) {
                            // Leaves failure handling to the base HttpCallback.
                            super.onFail(e);
                        }
                    });
        }

        /**
         * {@link ShareContent.ShareContentBuilder}
         */

        public ShareDialog setDescription(String description) {
            // Each setter below writes into the builder and returns this so calls chain; values
            // take effect only when an item is tapped.
            mShareContent.setDescription(description);
            return this;
        }

        public ShareDialog setImage(String image) {
            mShareContent.setImage(image);
            return this;
        }

        public ShareDialog setImageRes(@DrawableRes int id) {
            mShareContent.setImageRes(id);
            return this;
        }

        /**
         * Also the value the copy-link entry puts on the clipboard.
         */
        public ShareDialog setShareUrl(String url) {
            mShareContent.setShareUrl(url);
            return this;
        }

        public ShareDialog setTitle(String title) {
            mShareContent.setTitle(title);
            return this;
        }

        /**
         * Kept apart from the share URL; the clipboard branch reads only getShareUrl, not this.
         */
        public ShareDialog setLinkUrl(String linkUrl) {
            mShareContent.setLinkUrl(linkUrl);
            return this;
        }

        /** 同 {@link #setTitle(String)} */
        public ShareDialog setShareTitle(String title) {
            // Pure alias: the setShare* methods forward to the plain setters and add no logic.
            return setTitle(title);
        }

        /** 同 {@link #setDescription(String)} */
        public ShareDialog setShareDescription(String description) {
            return setDescription(description);
        }

        /** 同 {@link #setImage(String)} */
        public ShareDialog setShareImage(String image) {
            return setImage(image);
        }

        /**
         * 链接分享的缩略图，就是分享的图片，同 {@link #setImage(String)}
         */
        public ShareDialog setShareThumb(String thumb) {
            // Thumbnail and logo land in the same image slot, so whichever of setImage,
            // setShareImage, setShareThumb or setShareLogo runs last wins.
            return setImage(thumb);
        }

        /**
         * 链接分享的 logo，就是分享的图片，同 {@link #setImage(String)}
         */
        public ShareDialog setShareLogo(String logo) {
            return setImage(logo);
        }
    }

    /**
     * Grid adapter for the share entries; its constructor is private, so only code inside
     * ShareDialogs creates it.
     */
    public static class ShareAdapter extends AppAdapter<ShareItem> {

        private ShareAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public ShareViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Ignores viewType because every cell uses the same share_item layout.
            return new ShareViewHolder();
        }

        public final class ShareViewHolder extends BaseViewHolder {

            /**
             * Field initializers run after super(R.layout.share_item) returns, so the item view
             * already exists when these lookups happen.
             */
            private final ImageView icon = findViewById(R.id.iv_share_image);

            private final TextView text = findViewById(R.id.tv_share_text);

            private ShareViewHolder() {
                super(R.layout.share_item);
            }

            @Override
            public void bind(int position) {
                // Binds icon and label only; the platform stays in the item and is read on click
                // through mAdapter.getItem.
                ShareItem item = getItem(position);
                icon.setImageDrawable(ShareItem.iconOf(item));
                text.setText(ShareItem.nameOf(item));
            }
        }
    }

    /**
     * 分享的选择数据
     */
    public static class ShareItem {

        private final Drawable icon;

        private final String name;

        /**
         * Null for the copy-link entry, which onItemClick relies on to choose the clipboard
         * branch.
         */
        private final SharePlatform platform;

        private ShareItem(Drawable icon, String name, SharePlatform platform) {
            this.icon = icon;
            this.name = name;
            this.platform = platform;
        }

        private Drawable getIcon() {
            return icon;
        }

        private String getName() {
            return name;
        }

        private SharePlatform getPlatform() {
            return platform;
        }

        /**
         * Static accessors expose the private getters to the dialog and adapter; each dereferences
         * item, so a null item throws NullPointerException.
         */
        public static Drawable iconOf(ShareItem item) {
            return item.getIcon();
        }


        public static SharePlatform platformOf(ShareItem item) {
            return item.getPlatform();
        }


        public static String nameOf(ShareItem item) {
            return item.getName();
        }
    }
}
