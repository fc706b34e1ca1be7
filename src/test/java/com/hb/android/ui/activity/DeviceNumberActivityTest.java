/*
 * Tests the signed-in devices screen for an account. A fresh install comes before and after the
 * test. A new account is signed in on a second named phone and then on this one, and the account
 * page's device entry opens DeviceNumberActivity. The test waits for two listed devices, removes
 * the first and checks that only this phone is left.
 */
package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;
import com.hb.android.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DeviceNumberActivityTest {

    /**
     * Having both annotations resets the install around the test, so no account or sign-in leaks
     * in or out.
     */
    @Before
    @After
    public void freshInstall() {
        AccountSteps.freshInstall();
    }

    /** The account is signed in on another phone too; removing that phone leaves this one. */
    @Test
    public void listsTheSignedInDevicesAndRemovesOne() {
        String phone = AccountSteps.newAccount("abcd1234");
        AccountSteps.signInElsewhere(phone, "abcd1234", "HUAWEI P40");
        AccountSteps.signIn(phone, "abcd1234");
        AccountSteps.openAccount().findViewById(R.id.sb_device_number).performClick();
        DeviceNumberActivity screen = StandIn.launch(AccountSteps.next());
        RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        // The list loads asynchronously, so the test waits for the adapter to hold both sessions
        // before reading any text.
        assertTrue(StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 2, 5000));
        StandIn.settle(100);
        assertTrue(StandIn.texts(list).containsAll(Arrays.asList("设备一", "HUAWEI P40", "设备二", AccountSteps.model())));

        // Position 0 is the other phone; its row's tv_submit button removes it.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_submit).performClick();
        assertTrue(StandIn.idleUntil(() -> "删除成功".equals(AccountSteps.lastToast()), 5000));
        assertTrue(StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 1, 5000));
        StandIn.settle(100);
        // After the removal the remaining row is numbered 设备一 again, and its texts are exactly the
        // label, this phone's model and the delete button.
        assertEquals(Arrays.asList("设备一", AccountSteps.model(), "删除"), StandIn.texts(list));
    }
}
