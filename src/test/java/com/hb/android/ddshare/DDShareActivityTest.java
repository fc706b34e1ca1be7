/*
 * Two Robolectric tests of the DingTalk share path. The first builds a success reply, serializes
 * it into intent extras and launches the callback screen with it, expecting the screen to finish
 * during its launch. The second shares to DingTalk on a device without it installed and reads the
 * error the listener records, with no looper run in between.
 */
package com.hb.android.ddshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.android.dingtalk.share.ddsharemodule.message.BaseResp;
import com.android.dingtalk.share.ddsharemodule.message.SendMessageToDD;
import com.hb.android.StandIn;
import com.hb.share.ShareContent;
import com.hb.share.ShareHelper;
import com.hb.share.SharePlatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DDShareActivityTest {

    /** DingTalk answers a share by opening the callback with its reply; the reply goes to the SDK and the screen closes. */
    @Test
    public void dingTalkReplyIsTakenAndTheCallbackCloses() {
        SendMessageToDD.Resp reply = new SendMessageToDD.Resp();
        // ERR_OK marks the reply as a successful share.
        reply.mErrCode = BaseResp.ErrCode.ERR_OK;
        Bundle extras = new Bundle();
        // The reply's fields go into the bundle, so the callback receives them as ordinary intent
        // extras.
        reply.toBundle(extras);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DDShareActivity.class)
                .putExtras(extras)
                .putExtra("android.intent.ding.EXTRA_MESSAGE_APP_PACKAGE_NAME", "com.alibaba.android.rimet")
                .putExtra("android.intent.ding.EXTRA_COMMAND_TYPE", 1);
        DDShareActivity callback = StandIn.launch(intent);
        // The check comes straight after the launch, so the screen must call finish while it is
        // created, started or resumed.
        assertTrue(callback.isFinishing());
    }

    /** Without DingTalk on the phone a share to it fails at once, so no reply is waited for. */
    @Test
    public void shareWithoutDingTalkFails() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the anonymous listener store a value that the test reads
        // afterwards.
        String[] error = new String[1];
        ShareHelper.share(activity, SharePlatform.DINGTALK, new ShareContent.ShareContentBuilder(activity)
                        .setTitle("保险基础入门").setUrl("https://example.invalid/a"),
                new ShareContent.ShareListener() {
                    @Override
                    public void onError(SharePlatform platform, Throwable t) {
                        error[0] = t.getMessage();
                    }
                });
        // The assertion follows share directly, so the error must reach onError before share
        // returns.
        assertEquals("未安装钉钉", error[0]);
    }
}
