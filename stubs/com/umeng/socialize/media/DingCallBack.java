/* Stand-in for the UMeng share SDK's DingTalk callback activity (com.umeng.socialize.media, not served by any
   registry). DingTalk opens it with the result of a share; UMeng share is not there to take that result, so the
   activity closes at once. */
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

/**
 *  钉钉分享回调
 */
public class DingCallBack extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
