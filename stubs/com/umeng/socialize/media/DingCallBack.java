/* Stand-in for the UMeng share SDK's DingTalk callback activity (com.umeng.socialize.media, not served by any
   registry). DingTalk opens it with the result of a share; as UMeng's does, it hands that result intent to the
   share in progress, which in this build is com.hb.share.ShareHelper over the served DingTalk share SDK
   (ShareHelper.handleResult has the SDK read the reply and reports it to the share's listener), then closes. */
package com.umeng.socialize.media;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.hb.share.ShareHelper;

/**
 *  钉钉分享回调
 */
public class DingCallBack extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShareHelper.handleResult(this, 0, RESULT_OK, getIntent());
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        ShareHelper.handleResult(this, 0, RESULT_OK, intent);
        finish();
    }
}
