/*
 * Checks that a product's document screen, built from a title and an HTML "InfoUrl" extra, still
 * shows that HTML in its description fragment after the activity is recreated.
 */
package com.hb.android.ui.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.hb.android.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.home.fragment.DocumentFragment;

/** A product's document screen (a product list's row that is no video). */
@RunWith(RobolectricTestRunner.class)
public class ProductWordActivityTest {

    /** Turning the screen recreates the description tab; it still shows the product's description. */
    @Test
    public void descriptionIsKeptWhenRecreated() {
        StandIn.server();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductWordActivity.class)
                .putExtra("title", "产品说明").putExtra("InfoUrl", "<p>保障责任</p>");
        ActivityController<ProductWordActivity> screen = Robolectric.buildActivity(ProductWordActivity.class, intent).setup();

        screen.recreate();
        // The settle gives the restored fragments time to load their content.
        StandIn.settle(500);
        // Counts the DocumentFragments found so the test fails when recreation leaves none, while
        // every one that is found must show the text.
        int shown = 0;
        for (Fragment page : screen.get().getSupportFragmentManager().getFragments()) {
            if (page instanceof DocumentFragment) {
                WebView web = page.getView().findViewById(com.umeng.R.id.webView);
                // Robolectric's WebView shadow records the last loadDataWithBaseURL call;
                // String.valueOf turns null data into "null", which then fails the check.
                assertTrue(String.valueOf(shadowOf(web).getLastLoadDataWithBaseURL().data).contains("保障责任"));
                shown++;
            }
        }
        assertTrue(shown > 0);
    }
}
