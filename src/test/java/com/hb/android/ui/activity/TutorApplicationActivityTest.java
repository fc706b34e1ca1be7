package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.hb.android.Learning;
import com.hb.android.R;
import com.hb.android.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.home.fragment.HomeFragment;

@RunWith(RobolectricTestRunner.class)
public class TutorApplicationActivityTest {

    @Test
    public void aTutorsFilledInInformationIsStoredAndShownAgain() {
        StandIn.signIn();
        HomeFragment study = Learning.tab(Learning.home(), R.id.home_society, HomeFragment.class);
        View entry = study.getView().findViewById(R.id.tv_tutor_application);
        assertEquals(View.VISIBLE, entry.getVisibility());
        TutorApplicationActivity ways = Learning.open(Learning.tap(entry));
        Intent form = Learning.tap(ways.findViewById(R.id.ll_info));
        assertEquals(FillInfoActivity.class.getName(), form.getComponent().getClassName());

        FillInfoActivity fill = Learning.open(form);
        TextView name = fill.findViewById(R.id.et_name);
        assertEquals("张明", name.getText().toString());   // what the server holds
        name.setText("王建国");
        fill.findViewById(R.id.tv_submit).performClick();
        assertEquals(InfoSubmitSuccessActivity.class.getName(), Learning.next().getComponent().getClassName());

        FillInfoActivity again = Learning.open(form);
        assertEquals("王建国", ((TextView) again.findViewById(R.id.et_name)).getText().toString());
    }

    @Test
    public void theThinkTanksRolesLeadToTheWaysAndAnEmailNeedsAnAddress() {
        StandIn.signIn();
        // as the professional services page and the server's pushes start it
        HuaboThinkTankActivity roles = Learning.open(new Intent(RuntimeEnvironment.getApplication(), HuaboThinkTankActivity.class));
        assertTrue(StandIn.texts(roles).containsAll(Arrays.asList("申请成为导师", "申请成为专家", "申请成为讲师")));
        TutorApplicationActivity ways = Learning.open(Learning.tap(roles.findViewById(R.id.ll_gw)));
        assertEquals("2", ways.getIntent().getStringExtra("teacherType"));

        SendEmailActivity email = Learning.open(Learning.tap(ways.findViewById(R.id.ll_mail)));
        email.findViewById(R.id.tv_submit).performClick();
        assertEquals("邮箱不能为空", Learning.toast());
        ((TextView) email.findViewById(R.id.et_email)).setText("apply@example.com");
        email.findViewById(R.id.tv_submit).performClick();
        assertEquals(InfoSubmitSuccessActivity.class.getName(), Learning.next().getComponent().getClassName());
        // the expert identity is now under review
        MyIdentityActivity identities = Learning.open(new Intent(RuntimeEnvironment.getApplication(), MyIdentityActivity.class));
        assertTrue(StandIn.texts(Learning.row(identities, R.id.recyclerView, 3)).containsAll(Arrays.asList("专家", "申请中")));

        FileUploadActivity upload = Learning.open(Learning.tap(ways.findViewById(R.id.ll_file)));
        upload.findViewById(R.id.tv_submit).performClick();
        assertEquals("请上传图片", Learning.toast());
    }
}
