/*
 * Provides a bottom share sheet with a five-column grid of platform entries and extra entries that
 * run their own actions, plus a course share built on that sheet. ShareSheet holds the share
 * content set through its chained setters. A tap on a platform entry builds the content, lets a
 * subclass adjust it in beforeShare, and passes it to ShareHelper; when a share page id is set, it
 * also posts the share type to the server. A tap on an added entry runs that entry's Runnable
 * instead. In both cases the sheet dismisses after the tap. The course Builder adds copy-link and
 * poster entries and, just before sharing, appends a title suffix and fills in a subtitle.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.hb.android.R;
import com.hb.android.http.model.ApiResponse;
import com.hb.android.ui.activity.SharePictureActivity;
import com.hb.base.BaseDialog;
import com.hb.share.ShareContent;
import com.hb.share.ShareHelper;
import com.hb.share.SharePlatform;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;

import app.api.request.UpdateShareTypeRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程分享：分享链接到各平台、复制链接，或打开课程海报页。
 */
public final class ShareBuilder {

    private ShareBuilder() {}

    public static final class Builder extends ShareSheet<Builder> {

        /**
         * The default is empty rather than null, so appending it to a title never adds the text
         * "null".
         */
        private String mTitleSuffix = "";
        private String mSubtitle;

        /**
         * @param posterImage 海报图片地址，海报页显示它
         * @param id          课程 id，海报页把它放进分享链接
         */
        public Builder(Context context, String posterImage, String id) {
            super(context);
            addLinkItem();
            addItem(getDrawable(R.drawable.ic_bctp), "生成海报", () -> {
                Intent intent = new Intent(getContext(), SharePictureActivity.class);
                // A null poster address is sent as an empty string, while the id is passed on
                // unchanged, even if it is null.
                intent.putExtra("picture", posterImage != null ? posterImage : "");
                intent.putExtra("id", id);
                // Starting an activity from a context that is not an activity requires
                // FLAG_ACTIVITY_NEW_TASK.
                if (!(getContext() instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                getContext().startActivity(intent);
            });
        }

        /**
         * 标题后缀，接在标题后面
         */
        public Builder setTitleSuffix(String suffix) {
            mTitleSuffix = suffix != null ? suffix : "";
            return this;
        }

        /**
         * 副标题：没有设置描述时作为分享描述
         */
        public Builder setSubtitle(String subtitle) {
            mSubtitle = subtitle;
            return this;
        }

        /**
         * 同 {@link #setImageUrl(String)}
         */
        public Builder setLogoUrl(String url) {
            return setImageUrl(url);
        }

        @Override
        protected void beforeShare(ShareContent.ShareContentBuilder content) {
            // A null title stays null instead of taking the suffix. For example, title T with
            // suffix S is shared as TS.
            content.setTitle(getShareTitle() != null ? getShareTitle() + mTitleSuffix : null);
            // The subtitle is used only when the description is null or empty. Otherwise the
            // description set on the sheet is kept.
            if (TextUtils.isEmpty(getShareDescription())) {
                content.setDescription(mSubtitle);
            }
        }
    }

    /**
     * 分享面板的公共部分：平台网格（微信、朋友圈、QQ、QQ 空间、微博、钉钉、企业微信）、分享内容的
     * 设置方法和结果监听。Sheets add their own entries (copy link, poster, save picture) with
     * {@link #addItem}; a sheet made for a share page reports each platform share with
     * {@link #setSharePageId(String)}.
     */
    @SuppressWarnings("unchecked")
    public static class ShareSheet<B extends ShareSheet<?>> extends BaseDialog.Builder<B> {

        /**
         * Entries in grid order: the seven platforms come first, then the entries added through
         * addItem in the order of the calls. An adapter position is an index into this list.
         */
        private final List<Item> mItems = new ArrayList<>();
        private final RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;

        private String mTitle;
        private String mDescription;
        private String mImageUrl;
        private Bitmap mBitmap;
        private String mLinkUrl;
        /**
         * This stays null unless a share-page sheet sets it. A non-null value turns on reporting
         * in onItemClick.
         */
        private String mSharePageId;

        /**
         * Passed unchanged to ShareHelper with each platform share.
         */
        private ShareContent.ShareListener mListener;

        public ShareSheet(Context context) {
            super(context);
            setContentView(R.layout.share_dialog);
            // Anchored at the bottom of the screen and as wide as the window, so the sheet appears
            // as a bottom panel.
            setGravity(Gravity.BOTTOM);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

            // Each platform entry carries a SharePlatform and no action. onItemClick separates
            // these from added entries by checking whether the platform is null.
            mItems.add(new Item(getDrawable(R.drawable.share_wechat_ic), getString(R.string.share_platform_wechat), SharePlatform.WECHAT, null));
            mItems.add(new Item(getDrawable(R.drawable.share_moment_ic), getString(R.string.share_platform_moment), SharePlatform.CIRCLE, null));
            mItems.add(new Item(getDrawable(R.drawable.share_qq_ic), getString(R.string.share_platform_qq), SharePlatform.QQ, null));
            mItems.add(new Item(getDrawable(R.drawable.share_qzone_ic), getString(R.string.share_platform_qzone), SharePlatform.QZONE, null));
            mItems.add(new Item(getDrawable(R.drawable.share_wb_ic), getString(R.string.share_platform_wb), SharePlatform.WEIBO, null));
            mItems.add(new Item(getDrawable(R.drawable.dd), getString(R.string.dingd), SharePlatform.DINGTALK, null));
            mItems.add(new Item(getDrawable(R.drawable.qywx), getString(R.string.qywx), SharePlatform.WXWORK, null));

            mAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {

                @NonNull
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.share_item, parent, false);
                    return new RecyclerView.ViewHolder(itemView) {};
                }

                @Override
                public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                    Item item = mItems.get(position);
                    ((ImageView) holder.itemView.findViewById(R.id.iv_share_image)).setImageDrawable(item.icon);
                    ((TextView) holder.itemView.findViewById(R.id.tv_share_text)).setText(item.name);
                    // The position is read when the row is clicked, so the lookup follows the row
                    // that the holder shows now.
                    holder.itemView.setOnClickListener(v -> onItemClick(holder.getBindingAdapterPosition()));
                }

                @Override
                public int getItemCount() {
                    return mItems.size();
                }
            };
            RecyclerView recyclerView = findViewById(R.id.rv_share_list);
            // Five columns, as in the app's other share sheets.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
            recyclerView.setAdapter(mAdapter);
        }

        /**
         * 添加一个不走分享平台的条目
         */
        protected void addItem(Drawable icon, String name, Runnable action) {
            mItems.add(new Item(icon, name, null, action));
            // Only the new row is announced, because entries are only ever appended to the end of
            // mItems.
            mAdapter.notifyItemInserted(mItems.size() - 1);
        }

        /**
         * 添加“复制链接”条目
         */
        protected void addLinkItem() {
            addItem(getDrawable(R.drawable.share_link_ic), getString(R.string.share_platform_link), () -> {
                // mLinkUrl is read at tap time, so a link set after the sheet was built is the one
                // that gets copied.
                ClipboardManager manager = getSystemService(ClipboardManager.class);
                manager.setPrimaryClip(ClipData.newPlainText("url", mLinkUrl));
                ToastUtils.show(R.string.share_platform_copy_hint);
            });
        }

        /**
         * 分享页面 id：每次分享到平台后向服务器上报分享方式
         */
        protected void setSharePageId(String sharePageId) {
            mSharePageId = sharePageId;
        }

        /**
         * 分享前调整分享内容（子类重写）
         */
        protected void beforeShare(ShareContent.ShareContentBuilder content) {}

        protected String getShareTitle() {
            return mTitle;
        }

        /**
         * The course builder's beforeShare reads these getters to decide on its suffix and
         * subtitle. They return the sheet's own fields, not the values held in the content
         * builder.
         */
        protected String getShareDescription() {
            return mDescription;
        }

        private void onItemClick(int position) {
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            Item item = mItems.get(position);
            if (item.platform != null) {
                // The content is built again from the current fields on every tap, so setter calls
                // made after construction still apply.
                ShareContent.ShareContentBuilder content = new ShareContent.ShareContentBuilder(getContext())
                        .setTitle(mTitle)
                        .setDescription(mDescription)
                        .setImage(mImageUrl)
                        .setImage(mBitmap)
                        .setLinkUrl(mLinkUrl);
                // Subclass changes run after the base fields are set, so they can override any of
                // them.
                beforeShare(content);
                ShareHelper.share(getActivity(), item.platform, content, mListener);
                // The report does not wait for, or depend on, the share listener's result.
                if (mSharePageId != null) {
                    reportShare(item.platform);
                }
            } else {
                item.action.run();
            }
            // Every tap that gets this far dismisses the sheet, including taps on copy-link and
            // other added entries.
            dismiss();
        }

        /**
         * 上报分享记录。The share type codes are those of the app's share page sheet
         * (ShareDialogs): 1 WeChat, 2 Moments, 3 QQ, 4 QQ zone, 5 Weibo, 7 DingTalk, 8 WeChat Work.
         * The host activity must be a LifecycleOwner and an OnHttpListener.
         */
        private void reportShare(SharePlatform platform) {
            String shareType;
            // For example, a tap on the QQ zone entry sends "4". Any platform without its own
            // case, including WXWORK, gets the default code.
            switch (platform) {
                case WECHAT: shareType = "1"; break;
                case CIRCLE: shareType = "2"; break;
                case QQ: shareType = "3"; break;
                case QZONE: shareType = "4"; break;
                case WEIBO: shareType = "5"; break;
                case DINGTALK: shareType = "7"; break;
                default: shareType = "8"; break;
            }
            // Both casts are applied to the host activity, so an activity that is not both a
            // LifecycleOwner and an OnHttpListener causes a ClassCastException here. The success
            // callback is empty, so the response body is ignored.
            EasyHttp.post((LifecycleOwner) getActivity())
                    .api(new UpdateShareTypeRequest().setShareType(shareType).setId(mSharePageId))
                    .request(new HttpCallback<ApiResponse<JsonObject>>((OnHttpListener) getActivity()) {

                        @Override
                        public void onSucceed(ApiResponse<JsonObject> data) {}
                    });
        }

        public B setTitle(String title) {
            mTitle = title;
            // The unchecked cast returns the concrete builder type, so chained calls keep access
            // to subclass methods. This is what the class-level warning suppression covers.
            return (B) this;
        }

        /** 同 {@link #setTitle(String)} */
        public B setShareTitle(String title) {
            return setTitle(title);
        }

        public B setDescription(String description) {
            mDescription = description;
            return (B) this;
        }

        /** 同 {@link #setDescription(String)} */
        public B setShareDescription(String description) {
            return setDescription(description);
        }

        /** 同 {@link #setDescription(String)} */
        public B setContent(String content) {
            return setDescription(content);
        }

        /** 同 {@link #setDescription(String)} */
        public B setSummary(String summary) {
            return setDescription(summary);
        }

        /**
         * 分享图片（网页分享时为缩略图）的地址
         */
        public B setImageUrl(String url) {
            mImageUrl = url;
            return (B) this;
        }

        /** 同 {@link #setImageUrl(String)} */
        public B setImage(String url) {
            return setImageUrl(url);
        }

        /** 同 {@link #setImageUrl(String)} */
        public B setShareImage(String url) {
            return setImageUrl(url);
        }

        /** 同 {@link #setImageUrl(String)} */
        public B setShareThumb(String url) {
            return setImageUrl(url);
        }

        /** 同 {@link #setImageUrl(String)} */
        public B setShareThumbnail(String url) {
            return setImageUrl(url);
        }

        /** 同 {@link #setImageUrl(String)} */
        public B setShareLogo(String url) {
            return setImageUrl(url);
        }

        /** 同 {@link #setImageUrl(String)} */
        public B setThumbUrl(String url) {
            return setImageUrl(url);
        }

        /**
         * 分享的图片（网页分享时为缩略图）
         */
        public B setBitmap(Bitmap bitmap) {
            mBitmap = bitmap;
            return (B) this;
        }

        /** 同 {@link #setBitmap(Bitmap)} */
        public B setShareBitmap(Bitmap bitmap) {
            return setBitmap(bitmap);
        }

        /** 同 {@link #setBitmap(Bitmap)} */
        public B setImage(Bitmap bitmap) {
            return setBitmap(bitmap);
        }

        /**
         * 分享的网页链接（没有链接时分享图片）
         */
        public B setLinkUrl(String url) {
            // This one field feeds both the platform share content and the copy-link entry.
            mLinkUrl = url;
            return (B) this;
        }

        /** 同 {@link #setLinkUrl(String)} */
        public B setShareUrl(String url) {
            return setLinkUrl(url);
        }

        /** 同 {@link #setLinkUrl(String)} */
        public B setUrl(String url) {
            return setLinkUrl(url);
        }

        public B setListener(ShareContent.ShareListener listener) {
            mListener = listener;
            return (B) this;
        }

        /** 同 {@link #setListener(ShareContent.ShareListener)} */
        public B setShareListener(ShareContent.ShareListener listener) {
            return setListener(listener);
        }

        /**
         * A row of the grid. It is either a platform entry, whose action is null, or an added
         * entry, whose platform is null.
         */
        private static final class Item {

            private final Drawable icon;
            private final String name;
            private final SharePlatform platform;
            private final Runnable action;

            private Item(Drawable icon, String name, SharePlatform platform, Runnable action) {
                this.icon = icon;
                this.name = name;
                this.platform = platform;
                this.action = action;
            }
        }
    }
}
