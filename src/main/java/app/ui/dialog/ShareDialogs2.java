/*
 * Builds a share dialog that shows eight fixed targets in a five-column grid and sends shared
 * content to the chosen platform. The constructor builds the item list and the adapter, and
 * registers itself as the adapter's click listener. Chained setters fill a ShareContentBuilder. On
 * a click, onItemClick looks up the item's SharePlatform and passes that builder and the optional
 * listener to ShareHelper.share, so content must be set before the user taps. ShareItem holds each
 * icon, label and platform, and ShareAdapter binds them into rows.
 */
package app.ui.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;

import app.common.DataAdapter;

import com.hb.base.BaseDialog;
import com.hb.base.BaseRecyclerAdapter;

import com.hb.share.ShareContent;
import com.hb.share.ShareHelper;
import com.hb.share.SharePlatform;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class ShareDialogs2
{
    /**
     * Dialog builder that owns the share grid and handles its clicks. Every click ends by
     * dismissing the dialog.
     */
    public static final class ShareDialogBuilder extends BaseDialog.DialogBuilder<ShareDialogBuilder>
            implements BaseRecyclerAdapter.ItemClickListener
    {
        /**
         * Collects title, URLs, image and file from the setters below. It is only read when an
         * item is clicked, so setter order does not matter.
         */
        private final ShareContent.ShareContentBuilder shareContentBuilder;
        private final ShareAdapter shareAdapter;


        /**
         * Stays null unless setListener is called, and is passed to ShareHelper.share as it is.
         */
        private ShareContent.ShareListener shareListener;

        public ShareDialogBuilder(Context context)
        {
            super(context);

            // Must come before findViewById below, which looks up the list inside this layout.
            setContentView(R.layout.share_dialog);

            List<ShareItem> shareItems = new ArrayList<>();
            shareItems.add(new ShareItem(getDrawable(R.drawable.share_wechat_ic), getString(R.string.share_platform_wechat), SharePlatform.WECHAT));
            shareItems.add(new ShareItem(getDrawable(R.drawable.share_moment_ic), getString(R.string.share_platform_moment), SharePlatform.CIRCLE));
            shareItems.add(new ShareItem(getDrawable(R.drawable.share_qq_ic), getString(R.string.share_platform_qq), SharePlatform.QQ));
            shareItems.add(new ShareItem(getDrawable(R.drawable.share_qzone_ic), getString(R.string.share_platform_qzone), SharePlatform.QZONE));
            shareItems.add(new ShareItem(getDrawable(R.drawable.share_wb_ic), getString(R.string.share_platform_wb), SharePlatform.WEIBO));
            shareItems.add(new ShareItem(getDrawable(R.drawable.dd), context.getString(R.string.dingd), SharePlatform.DINGTALK));
            shareItems.add(new ShareItem(getDrawable(R.drawable.qywx), context.getString(R.string.qywx), SharePlatform.WXWORK));
            // The save-image entry has a null platform. onItemClick recognises it by its index, 7,
            // so it must stay eighth in this list.
            shareItems.add(new ShareItem(getDrawable(R.drawable.ic_bctp), "保存图片", null));

            shareAdapter = new ShareAdapter(context);
            shareAdapter.setData(shareItems);
            shareAdapter.setOnItemClickListener(this);

            RecyclerView recyclerView = findViewById(R.id.rv_share_list);
            // With five columns the eight items fill two rows: five on the first and three on the
            // second.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
            recyclerView.setAdapter(shareAdapter);

            // Created after the grid is set up, so the setters only work once construction has
            // finished, which chained calls after new always satisfy.
            shareContentBuilder = new ShareContent.ShareContentBuilder(context);
        }

        @Override
        public void onItemClick(RecyclerView recyclerView, View itemView, int position)
        {

            // Resolves the tapped row to its platform. A non-null platform means a real share
            // target; null falls through to the index check.
            ShareItem item = shareAdapter.getItem(position);
            SharePlatform sharePlatform = ShareItem.getPlatform(item);
            if(sharePlatform != null)
            {
                ShareHelper.share(getActivity(),sharePlatform,shareContentBuilder,shareListener);
            }else if(position == 7)
            {
                Toast.makeText(getContext(),"保存成功",Toast.LENGTH_SHORT).show();
            }

            // Runs after every branch, so the dialog closes whether the tap shared, saved or
            // matched nothing.
            dismiss();
        }

        /**
         * Like the setters below, this forwards one value to shareContentBuilder and returns this
         * so calls can be chained before show.
         */
        public ShareDialogBuilder setImage(Bitmap image)
        {
            shareContentBuilder.setImage(image);
            return this;
        }

        public ShareDialogBuilder setFile(File file)
        {
            shareContentBuilder.setFile(file);
            return this;
        }

        public ShareDialogBuilder setListener(ShareContent.ShareListener shareListener)
        {
            this.shareListener = shareListener;
            return this;
        }

        public ShareDialogBuilder setDescription(String description)
        {
            shareContentBuilder.setDescription(description);
            return this;
        }

        public ShareDialogBuilder setImageUrl(String imageUrl)
        {
            shareContentBuilder.setImageUrl(imageUrl);
            return this;
        }

        public ShareDialogBuilder setImageRes(@DrawableRes int drawableRes)
        {
            shareContentBuilder.setImageRes(drawableRes);
            return this;
        }

        public ShareDialogBuilder setTargetUrl(String targetUrl)
        {
            shareContentBuilder.setTargetUrl(targetUrl);
            return this;
        }

        public ShareDialogBuilder setTitle(String title)
        {
            shareContentBuilder.setTitle(title);
            return this;
        }

        public ShareDialogBuilder setUrl(String url)
        {
            shareContentBuilder.setUrl(url);
            return this;
        }
    }

    /**
     * Immutable row model. Its private constructor means only code inside ShareDialogs2 can create
     * items.
     */
    public static class ShareItem
    {
        private final Drawable icon;
        private final String name;
        private final SharePlatform platform;

        private ShareItem(Drawable icon, String name, SharePlatform platform)
        {
            this.icon = icon;
            this.name = name;
            this.platform = platform;
        }

        private Drawable iconValue()
        {
            return icon;
        }

        private String labelValue()
        {
            return name;
        }

        private SharePlatform platformValue()
        {
            return platform;
        }

        /**
         * These static accessors call through the item, so passing null throws a
         * NullPointerException.
         */
        public static Drawable getIcon(ShareItem item)
        {
            return item.iconValue();
        }

        public static String getLabel(ShareItem item)
        {
            return item.labelValue();
        }

        public static SharePlatform getPlatform(ShareItem item)
        {
            return item.platformValue();
        }
    }

    /**
     * Grid adapter for ShareItem rows. Its private constructor limits creation to the dialog
     * builder above.
     */
    public static class ShareAdapter extends DataAdapter<ShareItem>
    {
        private ShareAdapter(Context context)
        {
            super(context);
        }

        @NonNull
        @Override
        public ShareViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
        {
            // Every view type gets the same holder, which inflates share_item.
            return new ShareViewHolder();
        }

        public final class ShareViewHolder extends BaseViewHolder
        {
            /**
             * Field initialisers run after the super constructor has loaded R.layout.share_item,
             * so these lookups find views in that layout.
             */
            private final ImageView iconView = findViewById(R.id.iv_share_image);
            private final TextView textView = findViewById(R.id.tv_share_text);

            private ShareViewHolder()
            {
                super(R.layout.share_item);
            }

            @Override
            public void bind(int position)
            {
                // Reads the row's item from the adapter's data and copies its icon and label into
                // the two views.
                ShareItem item = getItem(position);
                iconView.setImageDrawable(ShareItem.getIcon(item));
                textView.setText(ShareItem.getLabel(item));
            }
        }
    }
}
