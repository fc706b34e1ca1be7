/*
 * Sends share and authorization requests to WeChat and DingTalk through their SDKs, and routes the
 * apps' later answers back to the caller. share() builds the content and rejects platforms without
 * an SDK or whose app is missing. It then resolves an image, a local one first and otherwise a
 * Glide download, and send() builds the WeChat or DingTalk message. A request the SDK accepts is
 * remembered in the static pending fields. handleResult() gives the returned intent to both SDK
 * handlers, whose onResp calls dispatch() to notify that pending listener and clear it. Only one
 * request is tracked at a time, so a newly sent share or authorization replaces the earlier
 * listener.
 */
package com.hb.share;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.dingtalk.share.ddsharemodule.DDShareApiFactory;
import com.android.dingtalk.share.ddsharemodule.IDDAPIEventHandler;
import com.android.dingtalk.share.ddsharemodule.IDDShareApi;
import com.android.dingtalk.share.ddsharemodule.message.DDImageMessage;
import com.android.dingtalk.share.ddsharemodule.message.DDMediaMessage;
import com.android.dingtalk.share.ddsharemodule.message.DDWebpageMessage;
import com.android.dingtalk.share.ddsharemodule.message.SendMessageToDD;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.project.share.ShareCallback;

/**
 * 分享入口。WeChat friends and Moments (and the WeChat authorization) go through the WeChat open
 * SDK, DingTalk through the DingTalk share SDK. The other platforms have no SDK in this build, so
 * sharing to them reports an error.
 *
 * The platform answers asynchronously: the activity that receives its result intent
 * (wxapi.WXEntryActivity, ddshare.DDShareActivity) or an onActivityResult hands it to
 * {@link #handleResult}, which reports it to the listener of the share in progress.
 */
public final class ShareHelper {

    /** 微信开放平台 AppID */
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    /** 钉钉开放平台 AppID */
    private static final String DINGTALK_APP_ID = "YOUR_DINGTALK_APP_ID";

    /** 缩略图边长（微信限制缩略图大小） */
    private static final int THUMB_SIZE = 150;

    /**
     * Created lazily by weChat() and dingTalk() from the application context and reused for the
     * rest of the process; init() only creates them early.
     */
    private static IWXAPI sWeChatApi;
    private static IDDShareApi sDingTalkApi;

    /** The share waiting for the platform's answer (one at a time). */
    private static SharePlatform sPendingPlatform;
    /**
     * At most one of these two listeners is set. send() clears the auth listener and the
     * authorization request clears the share listener, so dispatch() knows which callback type to
     * call.
     */
    private static ShareContent.ShareListener sPendingListener;
    private static ShareCallback.Listener sPendingAuthListener;

    private ShareHelper() {}

    /**
     * 初始化分享（在 Application 中调用）
     */
    public static void init(Application application) {
        weChat(application);
        dingTalk(application);
    }

    /**
     * Creates the WeChat API on first use and registers the app id with it; later calls return the
     * same instance whatever context they pass.
     */
    private static IWXAPI weChat(Context context) {
        if (sWeChatApi == null) {
            // The application context is passed rather than the activity, because the instance is
            // kept in a static field for the life of the process.
            sWeChatApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), WECHAT_APP_ID, true);
            sWeChatApi.registerApp(WECHAT_APP_ID);
        }
        return sWeChatApi;
    }

    private static IDDShareApi dingTalk(Context context) {
        if (sDingTalkApi == null) {
            sDingTalkApi = DDShareApiFactory.createDDShareApi(context.getApplicationContext(), DINGTALK_APP_ID, true);
        }
        return sDingTalkApi;
    }

    /**
     * 判断分享平台的应用是否已安装
     */
    public static boolean isInstalled(Context context, SharePlatform platform) {
        // WECHAT and CIRCLE share one WeChat installation check. The SDK instance is created here
        // if init() was never called.
        switch (platform) {
            case WECHAT:
            case CIRCLE:
                return weChat(context).isWXAppInstalled();
            case DINGTALK:
                return dingTalk(context).isDDAppInstalled();
            default:
                // No SDK for this platform in the app, so it counts as unavailable.
                return false;
        }
    }

    /**
     * 分享内容到指定平台
     */
    public static void share(Activity activity, SharePlatform platform,
                             ShareContent.ShareContentBuilder builder, @Nullable ShareContent.ShareListener listener) {
        // The content is built once, and this same object is captured by the Glide callbacks
        // below.
        ShareContent content = builder.build();
        // Only these three platforms have an SDK. Errors go through notifyError, so with a null
        // listener they are dropped.
        if (platform != SharePlatform.WECHAT && platform != SharePlatform.CIRCLE && platform != SharePlatform.DINGTALK) {
            notifyError(platform, listener, new UnsupportedOperationException("暂不支持分享到该平台"));
            return;
        }
        if (!isInstalled(activity, platform)) {
            notifyError(platform, listener, new IllegalStateException(
                    platform == SharePlatform.DINGTALK ? "未安装钉钉" : "未安装微信"));
            return;
        }

        // A bitmap, file or resource image on the content takes precedence over imageUrl; any
        // decoding happens here on the calling thread.
        Bitmap bitmap = localImage(content);
        // Sends at once when a local image exists, when there is no image URL at all, or for a
        // DingTalk web page. Example: a WeChat web page with only imageUrl set falls through to
        // the download, while the same content sent to DingTalk does not.
        if (bitmap != null || content.getImageUrl() == null || content.getImageUrl().isEmpty()
                || platform == SharePlatform.DINGTALK && content.isWebPage()) {
            // DingTalk takes the thumbnail of a web page as a URL, so nothing is downloaded for it.
            send(activity, platform, content, bitmap, listener);
            return;
        }

        // Only a network image: fetch it first. A web page is still shared without a thumbnail
        // if the download fails; an image share cannot be.
        Glide.with(activity.getApplicationContext())
                .asBitmap()
                .load(content.getImageUrl())
                .into(new CustomTarget<Bitmap>() {

                    // Glide delivers the decoded bitmap here on the main thread. The full image is
                    // passed on, and send() scales the thumbnail itself.
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        send(activity, platform, content, resource, listener);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if (content.isWebPage()) {
                            send(activity, platform, content, null, listener);
                        } else {
                            notifyError(platform, listener, new IllegalStateException("分享图片加载失败"));
                        }
                    }

                    // Nothing to release, because the bitmap was handed on in onResourceReady and
                    // is not stored by this class.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {}
                });
    }

    /**
     * 微信授权（获取授权码）
     */
    public static void share(Activity activity, SharePlatform platform, ShareCallback.Listener listener) {
        // Authorization exists only for WECHAT. Unlike share(), the listener is called directly
        // here, so it must not be null.
        if (platform != SharePlatform.WECHAT) {
            listener.onError(platform, new UnsupportedOperationException("暂不支持该平台授权"));
            return;
        }
        IWXAPI api = weChat(activity);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = String.valueOf(System.currentTimeMillis());
        // Fails early when WeChat is missing or the SDK refuses the request. Pending state is
        // recorded only after sendReq succeeds, so a failed attempt leaves an earlier pending
        // request in place.
        if (!api.isWXAppInstalled() || !api.sendReq(req)) {
            listener.onError(platform, new IllegalStateException("微信授权失败"));
            return;
        }
        sPendingPlatform = platform;
        sPendingListener = null;
        sPendingAuthListener = listener;
    }

    /**
     * 处理分享平台返回的结果
     */
    public static void handleResult(Activity activity, int requestCode, int resultCode, @Nullable Intent data) {
        // Without an intent there is nothing for either SDK to parse; requestCode and resultCode
        // are not used.
        if (data == null) {
            return;
        }
        // The intent is offered to both SDKs in turn, since nothing here tells which platform sent
        // it. dispatch() clears the pending state on its first call, so a second answer finds no
        // platform and returns.
        weChat(activity).handleIntent(data, WECHAT_HANDLER);
        dingTalk(activity).handleIntent(data, DINGTALK_HANDLER);
    }

    /**
     * Precedence is bitmap, then file, then resource id. Returns null when none is set, or when
     * BitmapFactory cannot decode the file or resource.
     */
    private static Bitmap localImage(ShareContent content) {
        if (content.getImageBitmap() != null) {
            return content.getImageBitmap();
        }
        if (content.getImageFile() != null) {
            return BitmapFactory.decodeFile(content.getImageFile().getPath());
        }
        if (content.getImageRes() != 0) {
            return BitmapFactory.decodeResource(content.getContext().getResources(), content.getImageRes());
        }
        return null;
    }

    /**
     * sent is false when the message cannot be built (an image share with no image) or when
     * sendReq returns false. Only a sent request becomes the pending one, and its share listener
     * replaces any pending authorization.
     */
    private static void send(Activity activity, SharePlatform platform, ShareContent content,
                             @Nullable Bitmap image, @Nullable ShareContent.ShareListener listener) {
        boolean sent;
        if (platform == SharePlatform.DINGTALK) {
            sent = sendDingTalk(activity, content, image);
        } else {
            sent = sendWeChat(activity, platform, content, image);
        }
        if (!sent) {
            notifyError(platform, listener, new IllegalStateException("分享失败"));
            return;
        }
        sPendingPlatform = platform;
        sPendingListener = listener;
        sPendingAuthListener = null;
    }

    /**
     * A web page takes precedence over an image: when isWebPage() is true, any image only becomes
     * the thumbnail.
     */
    private static boolean sendWeChat(Context context, SharePlatform platform, ShareContent content, @Nullable Bitmap image) {
        WXMediaMessage message;
        if (content.isWebPage()) {
            message = new WXMediaMessage(new WXWebpageObject(content.getLinkUrl()));
        } else if (image != null) {
            message = new WXMediaMessage(new WXImageObject(image));
        } else {
            return false;
        }
        message.title = content.getTitle();
        message.description = content.getDescription();
        if (image != null) {
            message.setThumbImage(thumb(image));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag is "webpage" or "img" followed by the millisecond clock, so two
        // requests get distinct tags unless they are sent in the same millisecond.
        req.transaction = (content.isWebPage() ? "webpage" : "img") + System.currentTimeMillis();
        req.message = message;
        // CIRCLE posts to Moments (the timeline); the only other platform that reaches this point
        // is WECHAT, which goes to a chat.
        req.scene = platform == SharePlatform.CIRCLE ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        return weChat(context).sendReq(req);
    }

    /**
     * For a web page, mThumbUrl comes from imageUrl. If a local bitmap also exists, the scaled
     * bitmap is set as the thumbnail below as well.
     */
    private static boolean sendDingTalk(Context context, ShareContent content, @Nullable Bitmap image) {
        DDMediaMessage message;
        if (content.isWebPage()) {
            DDWebpageMessage webpage = new DDWebpageMessage();
            webpage.mUrl = content.getLinkUrl();
            message = new DDMediaMessage(webpage);
            message.mThumbUrl = content.getImageUrl();
        } else if (image != null) {
            message = new DDMediaMessage(new DDImageMessage(image));
        } else {
            return false;
        }
        message.mTitle = content.getTitle();
        message.mContent = content.getDescription();
        if (image != null) {
            message.setThumbImage(thumb(image));
        }
        SendMessageToDD.Req req = new SendMessageToDD.Req();
        req.mMediaMessage = message;
        return dingTalk(context).sendReq(req);
    }

    /**
     * Scales the image so its longer side is at most THUMB_SIZE, keeping the aspect ratio and
     * never enlarging. Example: 600x300 gives a scale of 0.25 and a 150x75 thumbnail, while 100x80
     * keeps scale 1. For 3000x5 the height rounds to 0 and Math.max lifts it to 1.
     */
    private static Bitmap thumb(Bitmap image) {
        float scale = Math.min(1f, (float) THUMB_SIZE / Math.max(image.getWidth(), image.getHeight()));
        return Bitmap.createScaledBitmap(image, Math.max(1, Math.round(image.getWidth() * scale)),
                Math.max(1, Math.round(image.getHeight() * scale)), true);
    }

    private static void notifyError(SharePlatform platform, @Nullable ShareContent.ShareListener listener, Throwable t) {
        if (listener != null) {
            listener.onError(platform, t);
        }
    }

    /**
     * Reports a platform answer (BaseResp.ErrCode values are the same in both SDKs) to the
     * pending listener, then forgets the pending share.
     */
    private static void dispatch(int errCode, String errStr, @Nullable String authCode) {
        // All three fields are read and cleared before any callback runs. A listener that starts a
        // new share therefore sets fresh pending state that this call will not wipe, and a
        // repeated answer finds nothing.
        SharePlatform platform = sPendingPlatform;
        ShareContent.ShareListener listener = sPendingListener;
        ShareCallback.Listener authListener = sPendingAuthListener;
        sPendingPlatform = null;
        sPendingListener = null;
        sPendingAuthListener = null;
        if (platform == null) {
            return;
        }
        // ERR_OK maps to success and ERR_USER_CANCEL to cancel. Any other code becomes an error
        // carrying errStr, or a default message when errStr is null.
        if (errCode == BaseResp.ErrCode.ERR_OK) {
            if (authListener != null) {
                authListener.onSucceed(platform, new ShareCallback.ShareResult(authCode));
            } else if (listener != null) {
                listener.onSucceed(platform);
            }
        } else if (errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            if (authListener != null) {
                authListener.onCancel(platform);
            } else if (listener != null) {
                listener.onCancel(platform);
            }
        } else {
            Throwable t = new IllegalStateException(errStr != null ? errStr : "分享失败");
            if (authListener != null) {
                authListener.onError(platform, t);
            } else if (listener != null) {
                listener.onError(platform, t);
            }
        }
    }

    /**
     * handleResult uses these handlers. Requests that arrive from the platform through onReq are
     * ignored.
     */
    private static final IWXAPIEventHandler WECHAT_HANDLER = new IWXAPIEventHandler() {

        @Override
        public void onReq(BaseReq req) {}

        @Override
        public void onResp(BaseResp resp) {
            // Only an authorization response carries a code; share responses pass null.
            dispatch(resp.errCode, resp.errStr, resp instanceof SendAuth.Resp ? ((SendAuth.Resp) resp).code : null);
        }
    };

    private static final IDDAPIEventHandler DINGTALK_HANDLER = new IDDAPIEventHandler() {

        @Override
        public void onReq(com.android.dingtalk.share.ddsharemodule.message.BaseReq req) {}

        @Override
        public void onResp(com.android.dingtalk.share.ddsharemodule.message.BaseResp resp) {
            // DingTalk answers never carry an authorization code, so dispatch() gets null for it.
            dispatch(resp.mErrCode, resp.mErrStr, null);
        }
    };

    /**
     * 分享监听（与 {@link ShareContent.ShareListener} 相同）
     */
    public interface ShareListener extends ShareContent.ShareListener {}
}
