/*
 * Checks screens that mainly show a layout. The first test opens home, drains the intents the home
 * tab starts on its own, switches the bottom navigation to the credentials tab and taps its search
 * icon to reach the search page. The second launches five activities straight from intents,
 * expects each to have a content view and checks the about page's title. Then it attaches a
 * CopyFragment to CopyActivityLayout and checks that the fragment gets a view and that host.
 */
package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hb.android.MeTab;
import com.hb.android.R;
import com.hb.android.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.home.fragment.CopyFragment;
import app.home.fragment.CredentialsFragment;
import app.ui.callbacks.CopyActivityLayout;
import app.ui.callbacks.TsActivity;
import app.ui.media.tasks.BaseCopyActivity;

/**
 * The layout-only screens: the search page the certificates tab opens, and the ones nothing in the app starts
 * (they start from the manifest and show their layouts).
 */
@RunWith(RobolectricTestRunner.class)
public class CertificationSearchActivityTest {

    @Test
    public void certificatesTabOpensTheSearchPage() {
        StandIn.signIn();
        HomeActivity home = StandIn.launch(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        StandIn.settle(500);
        // The empty loop calls nextStarted until it returns null, so only intents started after
        // this point are left for the checks below.
        while (StandIn.nextStarted() != null) {
            // the home tab's own starts
        }
        ((BottomNavigationView) home.findViewById(R.id.bv_home_navigation)).setSelectedItemId(R.id.home_credentials);
        StandIn.settle(800);
        View tab = null;
        // The credentials fragment is picked by type from the support fragment manager's
        // fragments; if none matches, tab stays null.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CredentialsFragment) {
                tab = fragment.getView();
            }
        }
        // MeTab.tap returns an Activity, which must be the search page and show the search text.
        Activity search = MeTab.tap(tab, R.id.iv_search);
        assertTrue(search instanceof CertificationSearchActivity);
        assertTrue(StandIn.texts(search).contains("搜索"));
    }

    @Test
    public void otherLayoutOnlyScreensStartFromTheManifest() {
        Class<?>[] screens = {AboutActivity.class, MemberBenefitsActivity.class, TsActivity.class,
                CopyActivityLayout.class, BaseCopyActivity.class};
        for (Class<?> screen : screens) {
            Activity activity = StandIn.launch(new Intent(RuntimeEnvironment.getApplication(), screen));
            // android.R.id.content is the frame that holds a window's content, so a non-null
            // lookup shows the activity was created with its window; the class name labels a
            // failure.
            assertNotNull(screen.getName(), activity.getWindow().getDecorView().findViewById(android.R.id.content));
        }
        assertTrue(StandIn.texts(StandIn.launch(new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class)))
                .contains("关于我们"));

        // the copy fragment in its host
        CopyActivityLayout host = StandIn.launch(new Intent(RuntimeEnvironment.getApplication(), CopyActivityLayout.class));
        CopyFragment fragment = CopyFragment.newInstance();
        // commitNow runs the transaction at once, so the fragment's view and host can be checked
        // on the next lines.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertNotNull(fragment.getView());
        assertEquals(host, fragment.getActivity());
    }
}
