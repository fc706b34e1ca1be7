/*
 * Covers the ways to apply as tutor, expert or lecturer for a signed-in account. The fill-in form
 * shows what the server holds, and an edited name comes back when the form is opened again. A
 * trainee's unchanged form keeps its two image URLs in their own fields, as read back from the
 * server. The think tank's roles lead to the same ways screen. There an empty email and an upload
 * with no image are refused with toasts, while a sent email puts the expert identity under review.
 */
package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hb.android.Learning;
import com.hb.android.R;
import com.hb.android.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import okhttp3.FormBody;

import app.home.fragment.HomeFragment;

@RunWith(RobolectricTestRunner.class)
public class TutorApplicationActivityTest {

    @Test
    public void aTutorsFilledInInformationIsStoredAndShownAgain() {
        StandIn.signIn();
        HomeFragment study = Learning.tab(Learning.home(), R.id.home_society, HomeFragment.class);
        View entry = study.getView().findViewById(R.id.tv_tutor_application);
        // The study tab must show the tutor application entry to this account before it is tapped.
        assertEquals(View.VISIBLE, entry.getVisibility());
        TutorApplicationActivity ways = Learning.open(Learning.tap(entry));
        Intent form = Learning.tap(ways.findViewById(R.id.ll_info));
        assertEquals(FillInfoActivity.class.getName(), form.getComponent().getClassName());

        FillInfoActivity fill = Learning.open(form);
        TextView name = fill.findViewById(R.id.et_name);
        assertEquals("张明", name.getText().toString());   // what the server holds
        name.setText("王建国");
        fill.findViewById(R.id.tv_submit).performClick();
        // Submitting starts the success screen. Reopening the same form intent must then show the
        // new name, so the change has to have been stored.
        assertEquals(InfoSubmitSuccessActivity.class.getName(), Learning.next().getComponent().getClassName());

        FillInfoActivity again = Learning.open(form);
        assertEquals("王建国", ((TextView) again.findViewById(R.id.et_name)).getText().toString());
    }

    /** A trainee's saved form sent back unchanged keeps its portrait (photo) and image photo (imagePhoto) apart. */
    @Test
    public void aTraineesImagesStayInTheirFieldsWhenSavedAgain() {
        StandIn.signIn();
        // as the trainee centre starts it
        TutorApplicationActivity ways = Learning.open(new Intent(RuntimeEnvironment.getApplication(), TutorApplicationActivity.class).putExtra("type", "2"));
        FillInfoActivity fill = Learning.open(Learning.tap(ways.findViewById(R.id.ll_info)));
        // The form is submitted as loaded, with nothing edited.
        fill.findViewById(R.id.tv_submit).performClick();
        assertEquals(InfoSubmitSuccessActivity.class.getName(), Learning.next().getComponent().getClassName());

        com.tencent.mmkv.MMKV kv = com.tencent.mmkv.MMKV.defaultMMKV();
        // The stored record is read back through AccountSteps.answer, with the session key and uid
        // taken from MMKV. Each image URL must end in its own file name, so swapped photo and
        // imagePhoto fields would fail.
        JsonObject saved = JsonParser.parseString(AccountSteps.answer("school/student/studentInfor", new FormBody.Builder()
                .add("key", kv.decodeString("key")).add("uid", kv.decodeString("uid")).build()))
                .getAsJsonObject().getAsJsonObject("data").getAsJsonObject("studentInforVO");
        assertTrue(saved.get("photo").getAsString().endsWith("/img/photo1.png"));
        assertTrue(saved.get("imagePhoto").getAsString().endsWith("/img/imagephoto1.png"));
    }

    @Test
    public void theThinkTanksRolesLeadToTheWaysAndAnEmailNeedsAnAddress() {
        StandIn.signIn();
        // as the professional services page and the server's pushes start it
        HuaboThinkTankActivity roles = Learning.open(new Intent(RuntimeEnvironment.getApplication(), HuaboThinkTankActivity.class));
        assertTrue(StandIn.texts(roles).containsAll(Arrays.asList("申请成为导师", "申请成为专家", "申请成为讲师")));
        TutorApplicationActivity ways = Learning.open(Learning.tap(roles.findViewById(R.id.ll_gw)));
        // Tapping this role gives the ways screen a teacherType of 2 in its intent.
        assertEquals("2", ways.getIntent().getStringExtra("teacherType"));

        SendEmailActivity email = Learning.open(Learning.tap(ways.findViewById(R.id.ll_mail)));
        email.findViewById(R.id.tv_submit).performClick();
        // With the email field empty, submitting shows a toast and starts nothing.
        assertEquals("邮箱不能为空", Learning.toast());
        ((TextView) email.findViewById(R.id.et_email)).setText("apply@example.com");
        email.findViewById(R.id.tv_submit).performClick();
        assertEquals(InfoSubmitSuccessActivity.class.getName(), Learning.next().getComponent().getClassName());
        // the expert identity is now under review
        MyIdentityActivity identities = Learning.open(new Intent(RuntimeEnvironment.getApplication(), MyIdentityActivity.class));
        // Row 3 of the identities list is expected to show the expert identity with its
        // under-review status.
        assertTrue(StandIn.texts(Learning.row(identities, R.id.recyclerView, 3)).containsAll(Arrays.asList("专家", "申请中")));

        FileUploadActivity upload = Learning.open(Learning.tap(ways.findViewById(R.id.ll_file)));
        upload.findViewById(R.id.tv_submit).performClick();
        // Submitting the upload with no image chosen is refused with a toast.
        assertEquals("请上传图片", Learning.toast());
    }
}
