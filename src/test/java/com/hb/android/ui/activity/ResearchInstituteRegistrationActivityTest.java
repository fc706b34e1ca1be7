/*
 * Checks the institute registration record. The document type is shown, a tap on the Chinese name
 * is refused with a toast, and the detailed address is edited through an input dialog and saved.
 * Reopening the record then shows the saved address. open() launches the record and waits for its
 * phone row to fill before returning it.
 */
package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.hb.android.R;
import com.hb.android.StandIn;
import com.hb.widget.layout.SettingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The institute registration record (from the certification centre) and its edits. */
@RunWith(RobolectricTestRunner.class)
public class ResearchInstituteRegistrationActivityTest {

    @Test
    public void recordEditsAreSavedButNamesNeedTheServiceDesk() {
        Screens.signIn();
        Activity record = open();
        assertEquals("内地身份证", ((SettingBar) record.findViewById(R.id.sb_certificate)).getRightText().toString());

        // modifyFlag "0": the names can't be changed here
        record.findViewById(R.id.sb_ch_name).performClick();
        // The name row refuses edits here and asks the user to contact the service desk.
        assertEquals("请联系客服修改姓名", Screens.toast());

        record.findViewById(R.id.sb_detailed_address).performClick();
        ((TextView) StandIn.dialog().findViewById(R.id.et_input_message)).setText("科技园路8号");
        // The dialog's confirm puts the typed address on the row, and tv_save then sends the
        // change.
        StandIn.dialog().findViewById(R.id.tv_ui_confirm).performClick();
        record.findViewById(R.id.tv_save).performClick();
        assertTrue(StandIn.idleUntil(() -> "修改成功".equals(Screens.toast()), 5000));
        // A freshly opened record must show the saved address.
        assertEquals("科技园路8号", ((SettingBar) open().findViewById(R.id.sb_detailed_address)).getRightText().toString());
    }

    private static Activity open() {
        Activity record = StandIn.launch(new Intent(RuntimeEnvironment.getApplication(), ResearchInstituteRegistrationActivity.class));
        SettingBar phone = record.findViewById(R.id.sb_phone);
        // The record is treated as loaded once the phone row's right text is non-null and
        // non-empty.
        assertTrue(StandIn.idleUntil(() -> phone.getRightText() != null && phone.getRightText().length() > 0, 5000));
        return record;
    }
}
