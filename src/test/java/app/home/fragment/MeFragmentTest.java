package app.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.hb.android.MeTab;
import com.hb.android.R;
import com.hb.android.ShadowMMKV;
import com.hb.android.StandIn;
import com.hb.android.ui.activity.HomeActivity;
import com.hb.android.ui.activity.LoginActivity;
import com.tencent.mmkv.MMKV;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.model.MemberHolder;
import app.ui.callbacks.OneLoginHelper;

/**
 * The Me tab: the member header, the mall shortcut and the badge as the server reports them; the login gate.
 */
@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {

    @Test
    public void meTabShowsTheSignedInMember() {
        StandIn.signIn();
        View home = MeTab.open();

        List<String> texts = StandIn.texts(home);
        assertTrue(texts.toString(), texts.contains("张明"));
        // a free member is offered the upgrade, and the member mall (showMall "1") replaces the points mall
        assertTrue(texts.contains(home.getContext().getString(R.string.sj)));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_hysc).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.tv_dhsc).getVisibility());
        // the sample messages are unread: the badge shows once the count has come
        View badge = home.findViewById(R.id.iv_tab_red);
        assertTrue(MeTab.waitFor(() -> badge.getVisibility() == View.VISIBLE, 5000));
        assertEquals("1", MMKV.defaultMMKV().decodeString("memberLevel"));
        // the banner holds the server's three posters
        Banner<?, ?> banner = home.findViewById(R.id.banner);
        assertTrue(StandIn.idleUntil(() -> banner.getRealCount() == 3, 10000));
    }

    @Test
    public void loggedOutTapsLeadToLogin() {
        // MMKV's in-memory stores outlive a test in this JVM (Robolectric runs @Resetter only for generated shadows)
        ShadowMMKV.reset();
        StandIn.server();
        // done by the splash screen once the user has agreed to the privacy terms
        OneLoginHelper.init(RuntimeEnvironment.getApplication());
        HomeActivity home = StandIn.launch(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        StandIn.settle(500);
        while (StandIn.nextStarted() != null) {
            // the home tab's own starts
        }
        ((BottomNavigationView) home.findViewById(R.id.bv_home_navigation)).setSelectedItemId(R.id.home_me);
        StandIn.settle(500);
        assertTrue(StandIn.texts(home).toString(), StandIn.texts(home).contains(home.getString(R.string.me_login_hint)));

        home.findViewById(R.id.sb_order).performClick();
        Intent[] next = new Intent[1];
        assertTrue(StandIn.idleUntil(() -> (next[0] = StandIn.nextStarted()) != null, 5000));
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void memberTypeFollowsLevelAndTrial() {
        Gson gson = new Gson();
        String[][] cases = {{"1", "0", "1"}, {"2", "0", "2"}, {"2", "2", "4"}, {"3", "1", "3"}, {"3", "2", "5"}, {null, "2", "1"}};
        for (String[] c : cases) {
            MemberHolder.MemberInfo info = gson.fromJson(
                    "{\"memberLevel\":" + gson.toJson(c[0]) + ",\"trialStatus\":\"" + c[1] + "\"}", MemberHolder.MemberInfo.class);
            assertEquals(c[0] + "/" + c[1], c[2], MeFragment.resolveMemberType(info));
        }
    }
}
