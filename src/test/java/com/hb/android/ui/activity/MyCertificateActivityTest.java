/*
 * Robolectric tests of the certificates screen and the screens it opens. One path goes from an
 * issued certificate's download page to the paper-copy address, a consignee edit and the payment
 * order. A pending request needs a work-history entry and its fee, and the advanced programme is
 * checked for missing photos and for the body of its request. certificates(programme) is the
 * shared entry: it launches MyCertificateActivity, waits for both programme groups and the two
 * items of the chosen one, and returns that inner list. addWorkEntry fills in the work-experience
 * form and hands its result back to the request screen through Robolectric's receiveResult.
 */
package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;
import com.hb.android.StandIn;
import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Type;

import okhttp3.Response;
import okio.Buffer;

/** My certificates: the issued one's paper copy to an address; requesting one; the ID photos a request needs. */
@RunWith(RobolectricTestRunner.class)
public class MyCertificateActivityTest {

    @Test
    public void issuedCertificatesPaperCopyGoesToTheAddressAndItsPayment() {
        Screens.signIn();
        RecyclerView first = certificates(0);
        // Item 0 of the first programme is the issued certificate, and its tap must open
        // CertificateDownloadActivity.
        first.getChildAt(0).performClick();
        Intent downloadIntent = StandIn.nextStarted();
        assertEquals(CertificateDownloadActivity.class.getName(), downloadIntent.getComponent().getClassName());
        Activity download = StandIn.launch(downloadIntent);
        assertTrue(StandIn.texts(download).contains("申请纸质版50.00元"));
        download.findViewById(R.id.tv_application).performClick();
        Intent addressIntent = StandIn.nextStarted();
        // The address screen receives typeId 766 from the download page's tv_application.
        assertEquals("766", addressIntent.getStringExtra("typeId"));

        Activity address = StandIn.launch(addressIntent);
        // The address loads asynchronously, so the test polls for up to 5000 ms for the phone line
        // before it checks the full address.
        assertTrue(StandIn.idleUntil(() -> StandIn.texts(address).contains("+86-13800138000"), 5000));
        assertTrue(StandIn.texts(address).contains("广东省深圳市南山区科技园路1号"));
        // a new consignee
        address.findViewById(R.id.iv_modify).performClick();
        Activity edit = StandIn.launch(StandIn.nextStarted());
        TextView name = edit.findViewById(R.id.et_name);
        // The edit form is prefilled with the current consignee, so the test waits for 张明 before
        // overwriting; text typed earlier could be replaced by the late fill.
        assertTrue(StandIn.idleUntil(() -> "张明".contentEquals(name.getText()), 5000));
        name.setText("李四");
        ((TextView) edit.findViewById(R.id.et_address)).setText("海天路2号");
        edit.findViewById(R.id.sb_ok).performClick();
        assertTrue(StandIn.idleUntil(edit::isFinishing, 5000));
        // Relaunching the same addressIntent loads the address again and shows what the save
        // stored.
        Activity again = StandIn.launch(addressIntent);
        assertTrue(StandIn.idleUntil(() -> StandIn.texts(again).contains("李四"), 5000));
        assertTrue(StandIn.texts(again).contains("+86-13800138000"));
        // The shown address joins the kept region 广东省深圳市南山区 with the typed street 海天路2号, and the
        // phone is unchanged.
        assertTrue(StandIn.texts(again).contains("广东省深圳市南山区海天路2号"));

        again.findViewById(R.id.tv_submit).performClick();
        // A one-element array lets the lambda store the Intent it found, because a lambda can only
        // capture effectively final locals.
        Intent[] pay = new Intent[1];
        assertTrue(StandIn.idleUntil(() -> (pay[0] = StandIn.nextStarted()) != null, 5000));
        assertEquals(PayCourseActivity.class.getName(), pay[0].getComponent().getClassName());
        // The submit hands the payment screen type "4" and a non-empty order number.
        assertEquals("4", pay[0].getStringExtra("type"));
        assertTrue(pay[0].getStringExtra("order").length() > 0);
    }

    @Test
    public void requestsNeedTheirWorkHistoryAndIdPhotos() {
        Screens.signIn();
        // 待申请: the request with its work history, then its fee
        RecyclerView first = certificates(0);
        // Item 1 of the first programme is the certificate still to request (待申请), and its screen
        // shows the 199.00 fee once loaded.
        first.getChildAt(1).performClick();
        Intent requestIntent = StandIn.nextStarted();
        assertEquals(CertificateRequestActivity.class.getName(), requestIntent.getComponent().getClassName());
        Activity request = StandIn.launch(requestIntent);
        assertTrue(StandIn.idleUntil(() -> StandIn.texts(request).contains("199.00"), 5000));
        addWorkEntry(request);
        StandIn.settle(200);
        assertTrue(StandIn.texts(request).contains("平安保险"));
        // Every Intent started so far, the work-history form included, is drained here, so
        // whatever the wait below finds was started by tv_pay.
        while (StandIn.nextStarted() != null) {
            // the work history form
        }
        request.findViewById(R.id.tv_pay).performClick();
        Intent[] pay = new Intent[1];
        assertTrue(StandIn.idleUntil(() -> (pay[0] = StandIn.nextStarted()) != null, 5000));
        assertEquals(PayCourseActivity.class.getName(), pay[0].getComponent().getClassName());

        // the advanced certificate and the ID upload refuse to go on without photos
        RecyclerView second = certificates(1);
        second.getChildAt(0).performClick();
        Activity awm = StandIn.launch(StandIn.nextStarted());
        awm.findViewById(R.id.tv_pay).performClick();
        // The advanced request needs both a work history and ID photos, while the upload screen
        // below checks only the photos.
        assertEquals("工作经历和身份证明图片不能为空", Screens.toast());
        second.getChildAt(1).performClick();
        Activity upload = StandIn.launch(StandIn.nextStarted());
        upload.findViewById(R.id.tv_submit).performClick();
        assertEquals("身份证明图片不能为空", Screens.toast());
    }

    @Test
    public void advancedRequestSendsItsSavedWorkHistoryWithTheEntryAdded() {
        Screens.signIn();
        certificates(1).getChildAt(0).performClick();
        Activity awm = StandIn.launch(StandIn.nextStarted());
        RecyclerView entries = awm.findViewById(R.id.recyclerView);
        // Three saved entries load before the new one is added, so the request should carry four.
        assertTrue(StandIn.idleUntil(() -> entries.getAdapter().getItemCount() == 3, 5000));
        addWorkEntry(awm);

        // what the request sends: the three saved entries and the new one
        IRequestHandler handler = EasyConfig.getInstance().getHandler();
        String[] sent = new String[1];
        EasyConfig.getInstance().setHandler(new IRequestHandler() {
            @Override
            public Object requestSucceed(Response response, Type type) throws Exception {
                if (response.request().url().encodedPath().endsWith("/classifyApplySimple")) {
                    Buffer body = new Buffer();
                    // The request body is written into an okio Buffer and read back as UTF-8 text.
                    response.request().body().writeTo(body);
                    sent[0] = body.readUtf8();
                }
                return handler.requestSucceed(response, type);
            }

            @Override
            public Exception requestFail(Exception e) {
                return handler.requestFail(e);
            }
        });
        awm.findViewById(R.id.tv_pay).performClick();
        assertTrue(StandIn.idleUntil(awm::isFinishing, 5000));
        // split with limit -1 keeps trailing empty parts, so the number of pieces minus one counts
        // each occurrence: a body with the name three times splits into 4 pieces, giving 3, one
        // per saved entry.
        assertEquals(3, sent[0].split("示例保险公司", -1).length - 1);
        // The added entry's company, 平安保险, must be in the same body.
        assertTrue(sent[0].contains("平安保险"));
    }

    /** The request screen's 添加 (tv_add_info): a work history entry filled in, handed back to the screen. */
    private static void addWorkEntry(Activity request) {
        // tv_add_info starts the form for a result, so it is read with
        // getNextStartedActivityForResult.
        request.findViewById(R.id.tv_add_info).performClick();
        ShadowActivity.IntentForResult work = shadowOf(request).getNextStartedActivityForResult();
        Activity experience = StandIn.launch(work.intent);
        ((TextView) experience.findViewById(R.id.et_company_name)).setText("平安保险");
        ((TextView) experience.findViewById(R.id.et_job_title)).setText("理财顾问");
        ((TextView) experience.findViewById(R.id.tv_working_time)).setText("2015-3-1");
        ((TextView) experience.findViewById(R.id.tv_resignation_time)).setText("2020-3-1");
        ((TextView) experience.findViewById(R.id.et_job_description)).setText("家庭理财规划");
        experience.findViewById(R.id.btn_submit).performClick();
        // The form sets result code 999 on submit, and the same code is passed back below.
        assertEquals(999, shadowOf(experience).getResultCode());
        // receiveResult hands the request screen the form's intent, code and data, as
        // onActivityResult would receive them.
        shadowOf(request).receiveResult(work.intent, 999, shadowOf(experience).getResultIntent());
    }

    /** My certificates as the certification centre opens it; the certificates of one programme. */
    private static RecyclerView certificates(int programme) {
        Activity mine = StandIn.launch(new Intent(RuntimeEnvironment.getApplication(), MyCertificateActivity.class));
        RecyclerView groups = mine.findViewById(R.id.recyclerView);
        // Both programme groups must be bound, and the advanced programme's title must be among
        // them.
        assertTrue(StandIn.idleUntil(() -> groups.getChildCount() == 2, 5000));
        assertTrue(StandIn.texts(groups).contains("AWM高级财富管理师"));
        RecyclerView items = groups.getChildAt(programme).findViewById(R.id.recyclerView);
        // The chosen programme's inner list must bind both its items before a caller clicks
        // getChildAt(0) or getChildAt(1).
        assertTrue(StandIn.idleUntil(() -> items.getChildCount() == 2, 5000));
        return items;
    }
}
