/*
 * Checks that the contact details on the wealth-management sign-up screen survive a round trip
 * through the modify screen, which the sign-up opens for a result. signUpScreen signs in another
 * account, launches the sign-up with fixed "typeId" and "classifyId" extras, and waits until the
 * name has loaded. Each test then edits on the modify screen and passes its result back to the
 * sign-up by hand through receiveResult. The After hook signs out, so one test's account does not
 * carry into the next.
 */
package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.hb.android.R;
import com.hb.android.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The sign-up's contact details, changed on their own screen, come back to the sign-up. */
@RunWith(RobolectricTestRunner.class)
public class WealthManagementActivityTest {

    @org.junit.After
    public void signOut() {
        Screens.signOut();
    }

    @Test
    public void contactDetailsChangedForTheSignUpComeBack() {
        WealthManagementActivity signUp = signUpScreen();
        TextView name = signUp.findViewById(R.id.tv_name);
        // The contact line is the area code and the mobile joined by a hyphen, starting from
        // "+86".
        assertEquals("+86-13900139000", ((TextView) signUp.findViewById(R.id.tv_contact)).getText().toString());

        signUp.findViewById(R.id.iv_modify).performClick();
        Intent modifyIntent = shadowOf(signUp).getNextStartedActivityForResult().intent;
        assertEquals(RegisterInfoModifyAcitivty.class.getName(), modifyIntent.getComponent().getClassName());
        Activity modify = StandIn.launch(modifyIntent);
        assertEquals("+86", ((TextView) modify.findViewById(R.id.tv_area_code)).getText().toString());
        ((TextView) modify.findViewById(R.id.et_name)).setText("李小华");
        // Tapping the area code switches it, here from "+86" to "+852", as the contact line
        // checked later shows.
        modify.findViewById(R.id.tv_area_code).performClick();
        modify.findViewById(R.id.sb_ok).performClick();
        assertTrue(StandIn.idleUntil(modify::isFinishing, 5000));
        // The modify screen finishes with result code 999. The two activities are launched
        // separately, so the result is handed back below with that same code.
        assertEquals(999, shadowOf(modify).getResultCode());

        shadowOf(signUp).receiveResult(modifyIntent, 999, shadowOf(modify).getResultIntent());
        assertEquals("李小华", name.getText().toString());
        assertEquals("+852-13900139000", ((TextView) signUp.findViewById(R.id.tv_contact)).getText().toString());
    }

    @Test
    public void theNextChangeStartsFromTheChangedMobile() {
        WealthManagementActivity signUp = signUpScreen();

        signUp.findViewById(R.id.iv_modify).performClick();
        Intent modifyIntent = shadowOf(signUp).getNextStartedActivityForResult().intent;
        Activity modify = StandIn.launch(modifyIntent);
        ((TextView) modify.findViewById(R.id.et_phone)).setText("13900139001");
        modify.findViewById(R.id.sb_ok).performClick();
        assertTrue(StandIn.idleUntil(modify::isFinishing, 5000));
        shadowOf(signUp).receiveResult(modifyIntent, 999, shadowOf(modify).getResultIntent());
        assertEquals("+86-13900139001", ((TextView) signUp.findViewById(R.id.tv_contact)).getText().toString());

        signUp.findViewById(R.id.iv_modify).performClick();
        // The next modify intent carries the changed mobile as "infoMobile", so a second edit
        // starts from the new number and not from the account's stored one.
        assertEquals("13900139001", shadowOf(signUp).getNextStartedActivityForResult().intent.getStringExtra("infoMobile"));
    }

    /** The sign-up screen as the introduction starts it for a registered holder, showing the account's own contact details. */
    private static WealthManagementActivity signUpScreen() {
        Screens.signInOther();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WealthManagementActivity.class);
        intent.putExtra("typeId", "770");
        intent.putExtra("classifyId", "766");
        WealthManagementActivity signUp = StandIn.launch(intent);
        TextView name = signUp.findViewById(R.id.tv_name);
        // The name arrives asynchronously; waiting up to 5000 ms for it keeps the tests from
        // reading the screen before the account's details are filled in.
        assertTrue(StandIn.idleUntil(() -> "李华".contentEquals(name.getText()), 5000));
        return signUp;
    }
}
