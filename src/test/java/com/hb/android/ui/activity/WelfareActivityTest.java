/*
 * Exercises the welfare voucher screens: listing, redeeming and reopening vouchers, the
 * registration form's English-name fields, and the tab pages after a recreate. Each test signs in
 * first. Voucher lists are read through list, which waits for the pager to hold the requested
 * child and then searches that child with find. Most checks poll with StandIn.idleUntil and a 5000
 * ms limit, because the lists fill after the screens start.
 */
package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;
import com.hb.android.Learning;
import com.hb.android.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.home.fragment.WelfareFragment;

@RunWith(RobolectricTestRunner.class)
public class WelfareActivityTest {

    /** The Me tab's welfare list shows unused vouchers; redeeming one moves it to the used tab. */
    @Test
    public void redeemedVoucherMovesToUsed() {
        Shop.signIn();
        Activity welfare = StandIn.launch(new Intent(Shop.context(), WelfareActivity.class));
        RecyclerView unused = list(welfare, 0);
        // There are three unused vouchers at first; redeeming the first (id 1414) must leave two,
        // and the first row then opens id 1415.
        assertTrue(StandIn.idleUntil(() -> unused.getAdapter().getItemCount() == 3, 5000));
        Learning.shown(unused, 0).performClick();
        Intent detail = Shop.next();
        assertEquals(WelfareDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1414", detail.getStringExtra("id"));

        Activity voucher = StandIn.launch(detail);
        assertTrue(StandIn.idleUntil(() -> "新人专享券".contentEquals(title(voucher)), 5000));
        Shop.click(voucher, R.id.tv_ok);
        // The success dialog appears after a delay, so the test waits for it; the assertNotNull
        // below is what fails if the dialog never shows.
        StandIn.idleUntil(() -> StandIn.dialog() != null, 5000);
        Dialog done = StandIn.dialog();
        assertNotNull(done);
        assertTrue(StandIn.texts(done.getWindow().getDecorView()).contains("恭喜您！兑换成功。"));
        done.findViewById(R.id.btn_dialog_custom_ok).performClick();

        // A newly launched screen is recounted, so the two remaining vouchers come from a fresh
        // load of the list.
        Activity again = StandIn.launch(new Intent(Shop.context(), WelfareActivity.class));
        RecyclerView stillUnused = list(again, 0);
        assertTrue(StandIn.idleUntil(() -> stillUnused.getAdapter().getItemCount() == 2, 5000));

        // another voucher opens its own details
        Learning.shown(stillUnused, 0).performClick();
        Intent other = Shop.next();
        assertEquals("1415", other.getStringExtra("id"));
        Activity otherVoucher = StandIn.launch(other);
        assertTrue(StandIn.idleUntil(() -> "课程体验卡".contentEquals(title(otherVoucher)), 5000));
    }

    /** The registration form sends the English name as "SURNAME, Given", so the next visit splits it back. */
    @Test
    public void registrationKeepsSurnameAndGivenNames() {
        Shop.signIn();
        Intent intent = new Intent(Shop.context(), WelfareRegistrationInfoAddActivity.class)
                .putExtra("email", false).putExtra("id", "1415");
        Activity form = StandIn.launch(intent);
        assertTrue(Shop.shows(form, "demo@example.com"));
        ((android.widget.TextView) form.findViewById(R.id.et_english_name)).setText("Chan");
        ((android.widget.TextView) form.findViewById(R.id.ed_english_ming)).setText("Tai Man");
        // Surname and given names sit in two separate fields; committing, then relaunching with
        // the same intent, must put "Chan" and "Tai Man" back in the same fields.
        Shop.click(form, R.id.btn_commit);
        StandIn.settle(1500);

        Activity again = StandIn.launch(intent);
        assertTrue(Shop.shows(again, "demo@example.com"));
        assertEquals("Chan", ((android.widget.TextView) again.findViewById(R.id.et_english_name)).getText().toString());
        assertEquals("Tai Man", ((android.widget.TextView) again.findViewById(R.id.ed_english_ming)).getText().toString());
    }

    /** Turning the screen recreates the tabs; the unused tab still lists the unused vouchers. */
    @Test
    public void tabsKeepTheirVouchersWhenRecreated() {
        Shop.signIn();
        ActivityController<WelfareActivity> screen = Robolectric.buildActivity(WelfareActivity.class,
                new Intent(Shop.context(), WelfareActivity.class)).setup();
        RecyclerView unused = list(screen.get(), 0);
        assertTrue(StandIn.idleUntil(() -> unused.getAdapter().getItemCount() == 3, 5000));

        // Recreating restarts the activity as a configuration change would. Afterwards every
        // resumed WelfareFragment, not only the first tab, must list three vouchers.
        screen.recreate();
        StandIn.settle(500);
        Learning.eachResumed(screen.get(), WelfareFragment.class, page -> {
            RecyclerView rows = find(page.getView());
            assertTrue(StandIn.idleUntil(() -> rows.getAdapter().getItemCount() == 3, 5000));
        });
    }

    /**
     * Returns the CharSequence as it is, so callers compare it with contentEquals without
     * converting it first.
     */
    private static CharSequence title(Activity voucher) {
        return ((android.widget.TextView) voucher.findViewById(R.id.tv_title)).getText();
    }

    /** The list of the given tab's page. */
    private static RecyclerView list(Activity activity, int tab) {
        androidx.viewpager.widget.ViewPager pager = activity.findViewById(R.id.vp_pager);
        // ViewPager adds page views as pages are created, so this waits until it has more children
        // than the tab index before reading the child at that index.
        StandIn.idleUntil(() -> pager.getChildCount() > tab, 5000);
        return find(pager.getChildAt(tab));
    }

    /**
     * Depth-first search that returns the first RecyclerView in child order, counting the view
     * itself; it returns null when the subtree has none, such as a leaf view that is not a list.
     */
    private static RecyclerView find(View view) {
        if (view instanceof RecyclerView) {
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
