/*
 * Follows the product look-up tools from choosing filters to a product's materials. Screens are
 * opened with the local open helper. The next screen's intent is read from StandIn.nextStarted and
 * its extras checked before it is opened. Tool 1 chooses companies, tool 2 chooses a type, sub
 * type and company, and the last test counts a free member's product openings up to the fourth.
 * ToolScreens supplies sign-in, storage and taps by text, and the session is forgotten after each
 * test.
 */
package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.hb.android.R;
import com.hb.android.StandIn;
import com.hb.android.ToolScreens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CompanyInfoActivityTest {

    /**
     * The application context that builds the intent for the first screen of the tests that use
     * it.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** Companies chosen, their products listed, one product's materials opened (video, document). */
    @Test
    public void lookUpByCompanyOpensAProductsMaterials() throws Exception {
        ToolScreens.signIn();
        File storage = ToolScreens.externalStorage();
        // as the tools tab opens tool 1
        Activity companies = open(new Intent(context, CompanyInfoActivity.class).putExtra("type", "1"));
        // Choosing 信诚人寿 and submitting sends its id, 1197, as the id extra.
        ToolScreens.tap(companies, "信诚人寿");
        ToolScreens.tap(companies, "提交");
        Intent details = StandIn.nextStarted();
        assertEquals("1197", details.getStringExtra("id"));

        Activity products = open(details);
        // the company's life insurance (the first type) alone
        List<String> texts = StandIn.texts(products);
        // Only the first insurance type's products are listed at first, and 平安福终身寿险, a product the
        // last test opens under company 1196, is absent.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("人寿保险", "少儿", "信诚祥瑞定期寿险")));
        assertTrue(texts.toString(), !texts.contains("平安福终身寿险"));
        // two tags: by default a product must carry both, after the filter icon either
        ToolScreens.tap(products, "成人");
        ToolScreens.tap(products, "老年");
        StandIn.settle(500);
        // With two tags chosen the product no longer matches, since by default it must carry both;
        // after iv_filter it matches on either tag and shows again, which the tap below needs.
        assertTrue(!StandIn.texts(products).contains("信诚祥瑞定期寿险"));
        products.findViewById(R.id.iv_filter).performClick();
        StandIn.settle(500);
        ToolScreens.tap(products, "信诚祥瑞定期寿险");
        // A one-element array lets the lambda store the intent it finds, since a lambda can only
        // use effectively final locals.
        Intent[] product = new Intent[1];
        assertTrue(StandIn.idleUntil(() -> (product[0] = StandIn.nextStarted()) != null, 5000));
        assertEquals(ProductInfoActivity.class.getName(), product[0].getComponent().getClassName());
        assertEquals("1209", product[0].getStringExtra("id"));

        Activity materials = open(product[0]);
        assertEquals("信诚祥瑞定期寿险", String.valueOf(((TextView) materials.findViewById(R.id.tv_title)).getText()));
        ToolScreens.tap(materials, "产品视频");
        Intent video = StandIn.nextStarted();
        assertEquals(ProductVidoActivity.class.getName(), video.getComponent().getClassName());
        // The video is passed as a url extra ending in the server's file path, and the video
        // screen is then opened.
        assertTrue(video.getStringExtra("url").endsWith("/file/video1.mp4"));
        open(video);

        ToolScreens.tap(materials, "产品条款");
        Activity document = open(StandIn.nextStarted());
        assertTrue(StandIn.texts(document).containsAll(Arrays.asList("产品条款", "详细描述", "产品文档")));
        // the document page downloads the PDF from the server
        File pdf = new File(storage, "file.pdf");
        assertTrue(StandIn.idleUntil(pdf::exists, 5000));
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF"));
    }

    /** A company chosen before a search hides it is still sent with the one chosen after. */
    @Test
    public void companiesHiddenBySearchStayChosen() {
        ToolScreens.signIn();
        Activity companies = open(new Intent(context, CompanyInfoActivity.class).putExtra("type", "1"));
        ToolScreens.tap(companies, "信诚人寿");
        ((TextView) companies.findViewById(R.id.et_study_search)).setText("康泰");
        StandIn.settle(500);
        ToolScreens.tap(companies, "康泰健康");
        ToolScreens.tap(companies, "提交");
        // 1197, chosen before the search hid it, is still sent, followed by 1198, chosen after it,
        // joined with a comma.
        assertEquals("1197,1198", StandIn.nextStarted().getStringExtra("id"));
    }

    /** Tool 2: a type, a sub type and companies chosen; the products matching those labels. */
    @Test
    public void lookUpByLabelsListsTheChosenFilters() {
        ToolScreens.signIn();
        Activity filters = open(new Intent(context, InsuranceInfoActivity.class).putExtra("type", "2"));
        ToolScreens.tap(filters, "健康保险");
        StandIn.settle(300);
        ToolScreens.tap(filters, "定期寿险");
        ToolScreens.tap(filters, "康泰健康保险");
        ToolScreens.tap(filters, "提交");
        // Each choice becomes one extra: the type 902, the sub type 898 and the company 1198.
        Intent chosen = StandIn.nextStarted();
        assertEquals("902", chosen.getStringExtra("typeId"));
        assertEquals("898", chosen.getStringExtra("subId"));
        assertEquals("1198", chosen.getStringExtra("companyId"));

        Activity products = open(chosen);
        List<String> texts = StandIn.texts(products);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("健康保险", "定期寿险", "康泰健康保险", "康泰安心重疾险")));
        assertTrue(texts.toString(), !texts.contains("平安福终身寿险"));
        ToolScreens.tap(products, "康泰安心重疾险");
        Intent[] product = new Intent[1];
        assertTrue(StandIn.idleUntil(() -> (product[0] = StandIn.nextStarted()) != null, 5000));
        assertEquals(ProductInfoActivity.class.getName(), product[0].getComponent().getClassName());
        Activity info = open(product[0]);
        assertEquals("康泰安心重疾险", String.valueOf(((TextView) info.findViewById(R.id.tv_title)).getText()));
    }

    /** A free member opens products of a tool three times; then the tool's package is offered instead. */
    @Test
    public void afterThreeTrialsThePackageIsOffered() {
        // The second account is the free member here; its products are opened directly on
        // CompanyDetailsActivity for company 1196 under tool 1.
        ToolScreens.signInSecond();
        Activity products = open(new Intent(context, CompanyDetailsActivity.class)
                .putExtra("id", "1196").putExtra("fatherId", "").putExtra("type", "1"));
        for (int use = 1; use <= 4; use++) {
            ToolScreens.tap(products, "平安福终身寿险");
            Intent[] next = new Intent[1];
            assertTrue(StandIn.idleUntil(() -> (next[0] = StandIn.nextStarted()) != null, 5000));
            // Uses 1 to 3 open product details, and use 4 opens the package payment instead, with
            // id 1. Each round waits for its own started intent, so a round that starts nothing
            // fails.
            Class<?> expected = use <= 3 ? ProductInfoActivity.class : NewToolPackagePayActivity.class;
            assertEquals("use " + use, expected.getName(), next[0].getComponent().getClassName());
            if (use == 4) {
                assertEquals("1", next[0].getStringExtra("id"));
            }
        }
    }

    @After
    public void forgetSession() {
        ToolScreens.forgetSession();
    }

    /**
     * Every screen in this file is opened this way: a launch followed by 1000 ms of settling
     * before its texts are read.
     */
    private static Activity open(Intent intent) {
        Activity screen = StandIn.launch(intent);
        StandIn.settle(1000);
        return screen;
    }
}
