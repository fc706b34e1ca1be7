/*
 * Walks the home shell the way a signed-in user does to reach the newcomer strip, then checks
 * which course each offer opens. After sign-in it launches HomeActivity and searches the decor
 * view depth-first for the outer TabLayout and then the feed's TabLayout, each identified by the
 * text of its second tab. It finds the offer list by its WelfareAdapter, taps two rows and follows
 * each started intent into the course screen. Intents left by earlier screens are drained first,
 * so each nextStarted call returns the intent from the tap just made.
 */
package app.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.hb.android.Device;
import com.hb.android.Learning;
import com.hb.android.StandIn;
import com.hb.android.ui.activity.HomeActivity;
import com.hb.android.ui.activity.HomeVideoDetailsActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.ui.adapter.WelfareAdapter;

@RunWith(RobolectricTestRunner.class)
public class NewComerFragmentTest {

    /** The home feed's newcomer tab (dynamic content type 3) lists the timed course discounts; a tap opens the course. */
    @Test
    public void newcomerTabOpensTheDiscountedCourse() {
        // Adds an external storage dir and gives every media source a length of 180000 ms, so the
        // course screens opened later can load their players.
        Device.prepare();
        // Snapshot of the stored value before sign-in; the wait below ends once the stored value
        // no longer equals it, or after 5000 ms.
        String before = MMKV.defaultMMKV().decodeString("key");
        StandIn.signIn();
        StandIn.idleUntil(() -> !String.valueOf(MMKV.defaultMMKV().decodeString("key")).equals(before), 5000);
        Activity home = StandIn.launch(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        // the home tab's second page (会员) holds the feed, whose second tab is the newcomer strip
        TabLayout[] tabs = new TabLayout[1];
        // The one-element array lets the lambda hand its search result out; the search repeats
        // until a TabLayout whose second tab reads "会员" is on screen.
        StandIn.idleUntil(() -> (tabs[0] = tabs(home.getWindow().getDecorView(), "会员")) != null, 10000);
        // Index 1 is the second tab, the page that holds the feed.
        tabs[0].getTabAt(1).select();
        // The feed's own tabs are created only after the second page is selected, so this search
        // must come after the select above.
        StandIn.idleUntil(() -> (tabs[0] = tabs(home.getWindow().getDecorView(), "新人专享")) != null, 10000);
        tabs[0].getTabAt(1).select();
        RecyclerView[] strip = new RecyclerView[1];
        // Waits for the list and for its three rows together, because the adapter can be attached
        // before its data arrives; the short-circuit && keeps the count check off a null list.
        StandIn.idleUntil(() -> (strip[0] = find(home.getWindow().getDecorView())) != null
                && strip[0].getAdapter().getItemCount() == 3, 10000);
        // The result of idleUntil is not checked, so these asserts are what fail the test on a
        // timeout.
        assertNotNull(strip[0]);
        assertEquals(3, strip[0].getAdapter().getItemCount());
        // Drains the intents queued while the home screen started, so the nextStarted after the
        // click below returns the click's own intent.
        while (StandIn.nextStarted() != null) {
            // earlier screens
        }

        // measure(0, 0) passes UNSPECIFIED specs; a layout of 1000 by 400 is what creates child
        // views, without which getChildAt(0) would be null.
        strip[0].measure(0, 0);
        strip[0].layout(0, 0, 1000, 400);
        strip[0].getChildAt(0).performClick();
        // The first offer must start the course details screen with id 951 and flag OnlineStudy.
        Intent course = StandIn.nextStarted();
        assertEquals(HomeVideoDetailsActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("951", course.getStringExtra("id"));
        assertEquals("OnlineStudy", course.getStringExtra("flag"));
        assertTrue(StandIn.texts(Learning.open(course)).contains("保险基础入门"));

        // the second offer opens its own course
        Learning.shown(strip[0], 1).performClick();
        // Learning.shown scrolls to row 1 and lays the list out at least 2000 high, so the second
        // row has a view holder to click.
        Intent other = StandIn.nextStarted();
        assertEquals("953", other.getStringExtra("id"));
        List<String> texts = StandIn.texts(Learning.open(other));
        // The second course screen must show its own title and not the first course's, so nothing
        // carries over from the first course.
        assertTrue(texts.toString(), texts.contains("家庭资产配置") && !texts.contains("保险基础入门"));
    }

    /** The tabs whose second tab shows the given text. */
    private static TabLayout tabs(View view, String second) {
        // The getTabCount check guards getTabAt(1); String.valueOf turns a null tab text into
        // "null", so such a tab never matches.
        if (view instanceof TabLayout && ((TabLayout) view).getTabCount() > 1
                && second.equals(String.valueOf(((TabLayout) view).getTabAt(1).getText()))) {
            return (TabLayout) view;
        }
        // Depth-first pre-order: the first matching TabLayout in child order wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TabLayout found = tabs(((ViewGroup) view).getChildAt(i), second);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static RecyclerView find(View view) {
        // Matched by adapter type rather than by id, so any RecyclerView backed by a
        // WelfareAdapter is accepted, and the first one found is returned.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof WelfareAdapter) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
