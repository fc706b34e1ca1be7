/*
 * Packs what one share sends into an immutable value made through ShareContentBuilder and defines
 * the listener for the outcome. The builder keeps two link fields, and the constructor merges them
 * into one, so isWebPage only tests that field. An image may be a URL, Bitmap, drawable resource
 * or file; all four are carried through unchanged, and this code does not choose between them.
 */
package com.hb.share;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.DrawableRes;

import java.io.File;

/**
 * What one share sends: a title, a description, a web page link and an image. With a link the
 * platform receives a web page card (the image is its thumbnail); without one it receives the
 * image itself.
 */
public final class ShareContent {

    private final Context context;
    private final String title;
    private final String description;
    private final String linkUrl;
    private final String imageUrl;
    private final Bitmap imageBitmap;
    /**
     * Zero when no resource was set, the default of the builder's int field.
     */
    private final int imageRes;
    private final File imageFile;

    /**
     * Example: setLinkUrl("") with setShareUrl(u) gives linkUrl u, since an empty link counts as
     * unset; with both null, linkUrl is null and isWebPage is false.
     */
    private ShareContent(ShareContentBuilder builder) {
        context = builder.context;
        title = builder.title;
        description = builder.description;
        // The link set through setLinkUrl/setTargetUrl/setUrl wins; setShareUrl is the fallback.
        linkUrl = builder.linkUrl != null && !builder.linkUrl.isEmpty() ? builder.linkUrl : builder.shareUrl;
        imageUrl = builder.imageUrl;
        imageBitmap = builder.imageBitmap;
        imageRes = builder.imageRes;
        imageFile = builder.imageFile;
    }

    public Context getContext() {
        return context;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Bitmap getImageBitmap() {
        return imageBitmap;
    }

    @DrawableRes
    public int getImageRes() {
        return imageRes;
    }

    public File getImageFile() {
        return imageFile;
    }

    /**
     * 是否为网页分享（有链接时分享网页，否则分享图片）
     */
    public boolean isWebPage() {
        // Null and empty both mean no link; after the constructor's fallback this also covers
        // shareUrl.
        return linkUrl != null && !linkUrl.isEmpty();
    }

    /**
     * 分享内容构建器
     */
    public static final class ShareContentBuilder {

        private final Context context;
        private String title;
        private String description;
        private String shareUrl;
        /**
         * setLinkUrl, setTargetUrl and setUrl all write here, so the last call among them wins.
         */
        private String linkUrl;
        private String imageUrl;
        private Bitmap imageBitmap;
        private int imageRes;
        private File imageFile;

        /**
         * Only the context is needed up front; build succeeds with every other field unset.
         */
        public ShareContentBuilder(Context context) {
            this.context = context;
        }

        public ShareContentBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public ShareContentBuilder setDescription(String description) {
            this.description = description;
            return this;
        }

        /**
         * 分享的链接；没有另外设置 link 时，网页分享使用这个地址
         */
        public ShareContentBuilder setShareUrl(String url) {
            shareUrl = url;
            return this;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        /**
         * 网页链接
         */
        public ShareContentBuilder setLinkUrl(String url) {
            linkUrl = url;
            return this;
        }

        public ShareContentBuilder setTargetUrl(String url) {
            return setLinkUrl(url);
        }

        public ShareContentBuilder setUrl(String url) {
            return setLinkUrl(url);
        }

        /**
         * 网络图片
         */
        public ShareContentBuilder setImage(String url) {
            // URL, Bitmap, resource and file images use separate fields, so setting one kind
            // leaves the others as they were.
            imageUrl = url;
            return this;
        }

        public ShareContentBuilder setImageUrl(String url) {
            return setImage(url);
        }

        public ShareContentBuilder setImage(Bitmap bitmap) {
            imageBitmap = bitmap;
            return this;
        }

        public ShareContentBuilder setImageRes(@DrawableRes int id) {
            imageRes = id;
            return this;
        }

        public ShareContentBuilder setImageFile(File file) {
            imageFile = file;
            return this;
        }

        public ShareContentBuilder setFile(File file) {
            return setImageFile(file);
        }

        /**
         * Each call copies the builder's current values into a new ShareContent, so later setter
         * calls leave contents already built unchanged.
         */
        public ShareContent build() {
            return new ShareContent(this);
        }
    }

    /**
     * 分享结果监听。
     *
     * ShareHelper reports through onSucceed, onCancel and onError. Their defaults hand on to the
     * other names the screens override (onSuccess, onShareSuccess, onShareCancel, onShareError),
     * so a listener implements whichever set it prefers.
     */
    public interface ShareListener {

        /**
         * 分享成功
         */
        default void onSucceed(SharePlatform platform) {
            // Overriding onSucceed itself ends the chain, so onSuccess and onShareSuccess then run
            // only if the override calls them.
            onSuccess(platform);
        }

        default void onSuccess(SharePlatform platform) {
            onShareSuccess(platform);
        }

        default void onShareSuccess(SharePlatform platform) {}

        /**
         * 分享取消
         */
        default void onCancel(SharePlatform platform) {
            onShareCancel(platform);
        }

        default void onShareCancel(SharePlatform platform) {}

        /**
         * 分享出错
         */
        default void onError(SharePlatform platform, Throwable t) {
            onShareError(platform, t);
        }

        default void onShareError(SharePlatform platform, Throwable t) {}
    }
}
