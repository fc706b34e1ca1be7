/*
 * Drives the About screen under Robolectric. It opens the screen from the settings screen and
 * checks its version line. It runs the update check twice: once against the current version, then
 * after StandInServer.offerVersion has offered 99.0.0, when an update dialog must appear. Last, it
 * follows the privacy-policy link to BrowserActivity. AccountSteps supplies the shared steps: the
 * emptied MMKV store, the next started intent and the last toast.
 */
package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.hb.android.R;
import com.hb.android.StandIn;
import com.hb.android.config.ApiConfig;
import com.hb.android.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutAppActivityTest {

    /**
     * Carrying both annotations, the same reset runs before and after the test, so no stored
     * session reaches the next test.
     */
    @Before
    @After
    public void freshInstall() {
        AccountSteps.freshInstall();
    }

    @After
    public void tearDown() {
        // Undoes the test's 99.0.0 offer after it ends, so a later test in the same JVM does not
        // get the update dialog.
        StandInServer.offerVersion(null, "1");
    }

    /** About (from the settings) shows the version, checks for a newer one and opens the agreements. */
    @Test
    public void showsTheVersionAndChecksForUpdates() {
        StandIn.server();
        AccountSteps.openSettings().findViewById(R.id.sb_setting_about).performClick();
        AboutAppActivity about = StandIn.launch(AccountSteps.next());
        // The expected text is the name literal joined directly to ApiConfig.getVersionName(),
        // with no separator.
        assertEquals("精算助理" + ApiConfig.getVersionName(), ((TextView) about.findViewById(R.id.tv_version)).getText().toString());

        about.findViewById(R.id.tv_update).performClick();
        // idleUntil polls for up to 5000 ms, because the check's toast may not show at once.
        assertTrue(StandIn.idleUntil(() -> "当前已是最新版本".equals(AccountSteps.lastToast()), 5000));

        StandInServer.offerVersion("99.0.0", "1");
        // tapAgain waits 1100 ms first. @SingleClick would drop a plain second click on this view
        // made within a second.
        AccountSteps.tapAgain(about.findViewById(R.id.tv_update));
        assertTrue(StandIn.idleUntil(() -> StandIn.dialog() != null, 5000));
        assertNotNull(StandIn.dialog().findViewById(R.id.tv_update_update));
        assertTrue(StandIn.texts(StandIn.dialog().getWindow().getDecorView()).contains("发现新版本 99.0.0"));

        about.findViewById(R.id.tv_privacy_policy).performClick();
        Intent policy = AccountSteps.next();
        assertEquals(BrowserActivity.class.getName(), policy.getComponent().getClassName());
        assertTrue(policy.getStringExtra("url").contains("/appother/detailsH5/getProtocol.html?type=2"));
    }
}
