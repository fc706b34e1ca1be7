/*
 * Robolectric test that opens the home shell, switches its bottom navigation to the certification
 * tab and checks where each entry leads, first signed out and then signed in. Every check reads
 * the queue of started intents through StandIn.nextStarted(), so the queue is emptied before the
 * first click and each later read returns what that click started. The helpers tab, click and
 * started share that queue. tab confines view lookups to the CredentialsFragment's own view
 * because the home page has views with the same ids.
 */
package app.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hb.android.R;
import com.hb.android.StandIn;
import com.hb.android.ui.activity.CertificationCenterActivity;
import com.hb.android.ui.activity.CertificationRichTextActivity;
import com.hb.android.ui.activity.GetAuthenticationTextActivity;
import com.hb.android.ui.activity.HomeActivity;
import com.hb.android.ui.activity.LoginActivity;
import com.hb.android.ui.activity.RegistrationListActivity;
import com.hb.android.ui.activity.Screens;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The certification tab of the home shell; every entry needs a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class CredentialsFragmentTest {

    @Test
    public void certificationTabOpensItsEntriesOnceSignedIn() {
        Screens.consented();
        HomeActivity home = StandIn.launch(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        StandIn.settle(300);
        // Drains the intents the shell started while launching, so later reads see only intents
        // caused by the clicks below; nextStarted returning null marks the queue as empty.
        while (StandIn.nextStarted() != null) {
            // what the home shell itself starts
        }
        ((BottomNavigationView) home.findViewById(R.id.bv_home_navigation)).setSelectedItemId(R.id.home_credentials);
        // Waits up to 5000 ms until tv_exam both exists and is shown, meaning the tab has been
        // laid out before its texts are read.
        assertTrue(StandIn.idleUntil(() -> home.findViewById(R.id.tv_exam) != null
                && home.findViewById(R.id.tv_exam).isShown(), 5000));
        assertTrue(StandIn.texts(home).contains("考试计划"));

        // signed out: the one-tap login stand-in fails over to the login screen
        home.findViewById(R.id.tv_exam).performClick();
        // started() skips whatever else was queued in between until it finds LoginActivity, so
        // extra screens opened on the way do not fail the check.
        assertTrue(StandIn.idleUntil(() -> started(LoginActivity.class) != null, 5000));

        Screens.signIn();
        // After signing in, each click reads one intent; a click that starts nothing makes
        // getComponent() fail on null.
        assertEquals(RegistrationListActivity.class.getName(), click(home, R.id.tv_exam).getComponent().getClassName());
        assertEquals(CertificationCenterActivity.class.getName(), click(home, R.id.iv_avatar).getComponent().getClassName());
        Intent exempt = click(home, R.id.tv_exempt);
        assertEquals(GetAuthenticationTextActivity.class.getName(), exempt.getComponent().getClassName());
        assertEquals("1", exempt.getStringExtra("type"));
        assertEquals("申请免试认证", exempt.getStringExtra("title"));
        assertEquals("3", click(home, R.id.tv_problem).getStringExtra("type"));

        Banner banner = tab(home).findViewById(R.id.banner);
        assertTrue(StandIn.idleUntil(() -> banner.getAdapter() != null && banner.getAdapter().getItemCount() > 0, 5000));
        // The first child of the banner's ViewPager2 is its internal RecyclerView, whose children
        // are the bound pages; it is waited on separately because the adapter can have items
        // before any page view exists.
        androidx.recyclerview.widget.RecyclerView pages =
                (androidx.recyclerview.widget.RecyclerView) banner.getViewPager2().getChildAt(0);
        assertTrue(StandIn.idleUntil(() -> pages.getChildCount() > 0, 5000));
        pages.getChildAt(0).performClick();
        Intent intro = StandIn.nextStarted();
        assertEquals(CertificationRichTextActivity.class.getName(), intro.getComponent().getClassName());
        assertEquals("2", intro.getStringExtra("setType"));
        // Only a non-empty id is required, since its value comes from the served banner data
        // rather than from the test.
        assertTrue(intro.getStringExtra("id").length() > 0);
    }

    /** The tab's own views (the home page has views with the same ids). */
    private static View tab(HomeActivity home) {
        for (androidx.fragment.app.Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CredentialsFragment) {
                return fragment.getView();
            }
        }
        // Fails the test instead of returning null, so a missing tab shows up here and not as a
        // later NullPointerException.
        throw new AssertionError("no certification tab");
    }

    private static Intent click(HomeActivity home, int id) {
        View view = tab(home).findViewById(id);
        view.performClick();
        // settle(100) lets the click's work run before the queue is read; the result is null when
        // the click started nothing.
        StandIn.settle(100);
        return StandIn.nextStarted();
    }

    private static Intent started(Class<?> type) {
        // Consumes every intent it passes, matching or not, so a later read will not see them; it
        // returns null once the queue runs dry without a match.
        for (Intent next = StandIn.nextStarted(); next != null; next = StandIn.nextStarted()) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                return next;
            }
        }
        return null;
    }
}
