/*
 * Tests saving share pictures. In the first test, a tool page's JavaScript bridge is invoked by
 * reflection with a goImageShare JSON. The share dialog's 保存图片 then opens SaveToolPictureActivity
 * with the member's name and phone, and saving writes share_hb.png and shows a success toast. In
 * the second test, SharePictureActivity gets a poster URL and an id; saving writes a non-empty
 * share_hb.png and opens a share dialog that lists 微信. open() launches a screen and settles for
 * 1000 before returning it.
 */
package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.hb.android.R;
import com.hb.android.StandIn;
import com.hb.android.ToolScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SaveToolPictureActivityTest {

    /**
     * A base64 image data URL, passed to the bridge as shareBaseImgSrc.
     */
    private static final String PNG = "data:image/png;base64,"
            + "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    private final Context context = RuntimeEnvironment.getApplication();

    /** A tool's web page shares its picture; 保存图片 opens the poster pages with the member's info, which save it. */
    @Test
    public void toolPictureIsSavedFromTheWebPagesShare() throws Exception {
        ToolScreens.signIn();
        File storage = ToolScreens.externalStorage();
        // a tool page as the tools tab opens a "communication" link; the page calls the app's bridge
        Activity page = open(new Intent(context, RightIconWebViewActivity.class)
                .putExtra("name", "沟通话术").putExtra("url", StandIn.server().baseUrl() + "page/communication/index.html"));
        // Robolectric's WebView shadow returns the object registered under the name "android", and
        // reflection calls its goImageShare as page script would.
        Object bridge = Shadows.shadowOf((WebView) page.findViewById(R.id.wv_browser_view)).getJavascriptInterface("android");
        // The JSON carries the share URL, an empty shareImg, the info and title texts, numberNo,
        // objectId and the image data URL.
        bridge.getClass().getMethod("goImageShare", String.class).invoke(bridge, "{\"shareUrl\":\"" + StandIn.server().baseUrl()
                + "page/communication/index.html\",\"shareImg\":\"\",\"shareInfo\":\"沟通话术\",\"shareTitle\":\"沟通话术\","
                + "\"numberNo\":\"01\",\"objectId\":\"1\",\"shareBaseImgSrc\":\"" + PNG + "\"}");
        StandIn.settle(300);
        ToolScreens.tap(ToolScreens.dialogShowing().getWindow().getDecorView(), "保存图片");

        Activity pictures = open(StandIn.nextStarted());
        assertEquals(SaveToolPictureActivity.class, pictures.getClass());
        List<String> texts = StandIn.texts(pictures);
        // On failure, the assertion message lists every text on the screen.
        assertTrue(texts.toString(), texts.contains("张明") && texts.contains("手机号：13800138000"));
        pictures.findViewById(R.id.tv_save).performClick();
        StandIn.settle(300);
        assertEquals("保存图片成功", ShadowToast.getTextOfLatestToast());
        // The first file in the external storage directory must be the saved share_hb.png.
        assertEquals("share_hb.png", ToolScreens.files(storage).get(0).getName());
    }

    /** A course's share sheet 生成海报: the poster with its QR code is saved as a PNG and offered to the platforms. */
    @Test
    public void coursePosterIsSavedAndShared() {
        ToolScreens.signIn();
        File storage = ToolScreens.externalStorage();
        // as ShareBuilder's 生成海报 starts it
        Activity poster = open(new Intent(context, SharePictureActivity.class)
                .putExtra("picture", StandIn.server().baseUrl() + "img/poster1.png").putExtra("id", "1643"));
        poster.findViewById(R.id.tv_save).performClick();
        StandIn.settle(300);
        Dialog share = ToolScreens.dialogShowing();
        // Saving opens a share dialog that offers 微信.
        assertTrue(StandIn.texts(share.getWindow().getDecorView()).contains("微信"));
        File png = ToolScreens.files(storage).get(0);
        assertEquals("share_hb.png", png.getName());
        // The saved file must be non-empty.
        assertTrue(png.length() > 0);
    }

    private static Activity open(Intent intent) {
        Activity screen = StandIn.launch(intent);
        // The settle of 1000 gives the screen's loads time to finish before callers read it.
        StandIn.settle(1000);
        return screen;
    }
}
