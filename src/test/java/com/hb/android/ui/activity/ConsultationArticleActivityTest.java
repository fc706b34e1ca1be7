/*
 * Covers the article screens reached from the study tab. These are the featured and news
 * categories shown as tabs, an article with a description tab and a document tab, and the PDF the
 * document opens. Two tests recreate an activity through its Robolectric controller and check that
 * each resumed fragment still holds its data. The last test checks that a locked article shows the
 * membership dialog instead of starting a screen, and that a sub-category label filters the list
 * and sets a badge on the tab. Learning opens screens, taps rows and finds fragments for all four
 * tests.
 */
package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.donkingliang.labels.LabelsView;
import com.google.android.material.tabs.TabLayout;
import com.hb.android.Device;
import com.hb.android.Learning;
import com.hb.android.R;
import com.hb.android.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import app.home.fragment.ArticleDetailsFragment;
import app.home.fragment.ConsultationArticleFragment;
import app.home.fragment.HomeFragment;

@RunWith(RobolectricTestRunner.class)
public class ConsultationArticleActivityTest {

    @Test
    public void studyTabOpensFeaturedArticlesAnArticleAndItsPdf() {
        Device.prepare();
        StandIn.signIn();
        // The study tab is the home_society item, found as a HomeFragment, and its tv_fine entry
        // opens the featured articles.
        HomeFragment study = Learning.tab(Learning.home(), R.id.home_society, HomeFragment.class);
        ConsultationArticleActivity articles = Learning.open(Learning.tap(study.getView().findViewById(R.id.tv_fine)));
        // The tab titles are read with VideoDetailsActivityTest.tabs and compared in order.
        assertEquals(Arrays.asList("保险规划", "理赔实务"), VideoDetailsActivityTest.tabs(articles, R.id.tl_tab));
        ConsultationArticleFragment page = Learning.find(articles, ConsultationArticleFragment.class);
        List<String> texts = StandIn.texts(page.getView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("养老", "年金", "养老金新政解读")));

        // Row 0 is an open article; row 1 is the locked one the last test taps.
        ConsultationArticleDetailsActivity article = Learning.open(Learning.tap(Learning.row(page.getView().findViewById(R.id.rv_news), 0)));
        assertEquals(Arrays.asList("详细描述", "产品文档"), VideoDetailsActivityTest.tabs(article, R.id.tl_tab));
        assertTrue(StandIn.texts(article).containsAll(Arrays.asList("养老金新政解读", "华博研究院")));

        ((ViewPager) article.findViewById(R.id.vp_pager)).setCurrentItem(1);
        StandIn.settle(500);
        // After switching to page 1, the document tab, the tap goes to the parent of the text view
        // that holds the file name, the row that holds that name.
        Intent pdf = Learning.tap((android.view.View) Learning.withText(article.getWindow().getDecorView(), "年金险配置指南.pdf").getParent());
        assertEquals(PdfActivity.class.getName(), pdf.getComponent().getClassName());
        assertTrue(pdf.getStringExtra("url").endsWith("/file/annuity.pdf"));
        Learning.open(pdf);
        // Opening the PDF screen must leave pdf_file.pdf in external storage with a length above
        // zero.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "pdf_file.pdf").length() > 0);

        // industry news (type 2) lists its own articles; one opens with its own text
        ConsultationArticleActivity news = Learning.open(new Intent(RuntimeEnvironment.getApplication(),
                ConsultationArticleActivity.class).putExtra("type", "2"));
        // Type 2 uses the same activity; neither its list nor its first article may show the
        // type-1 article's title.
        ConsultationArticleFragment newsPage = Learning.find(news, ConsultationArticleFragment.class);
        List<String> rows = StandIn.texts(newsPage.getView());
        assertTrue(rows.toString(), rows.contains("医保报销指南") && !rows.contains("养老金新政解读"));
        ConsultationArticleDetailsActivity other = Learning.open(Learning.tap(Learning.row(newsPage.getView().findViewById(R.id.rv_news), 0)));
        List<String> shown = StandIn.texts(other);
        assertTrue(shown.toString(), shown.contains("医保报销指南") && !shown.contains("养老金新政解读"));
    }

    /** Turning the screen recreates the article's tabs; the shown tab still shows the article. */
    @Test
    public void articleTabsKeepTheArticleWhenRecreated() {
        Device.prepare();
        StandIn.signIn();
        ConsultationArticleActivity articles = Learning.open(new Intent(RuntimeEnvironment.getApplication(),
                ConsultationArticleActivity.class).putExtra("type", "1"));
        ConsultationArticleFragment page = Learning.find(articles, ConsultationArticleFragment.class);
        Intent intent = Learning.tap(Learning.row(page.getView().findViewById(R.id.rv_news), 0));
        // Built with a controller instead of Learning.open so the test can call recreate on this
        // same activity.
        ActivityController<ConsultationArticleDetailsActivity> screen =
                Robolectric.buildActivity(ConsultationArticleDetailsActivity.class, intent).setup();
        StandIn.settle(1500);
        assertTrue(StandIn.texts(screen.get()).contains("养老金新政解读"));

        // recreate destroys and rebuilds the activity, and eachResumed then checks every resumed
        // ArticleDetailsFragment for the article's title.
        screen.recreate();
        StandIn.settle(1500);
        Learning.eachResumed(screen.get(), ArticleDetailsFragment.class, tab -> {
            assertTrue(StandIn.texts(tab.getView()).contains("养老金新政解读"));
        });
    }

    /** Turning the screen recreates the category tabs; the shown tab still lists its category's articles. */
    @Test
    public void categoryTabsKeepTheirArticlesWhenRecreated() {
        StandIn.signIn();
        ActivityController<ConsultationArticleActivity> screen = Robolectric.buildActivity(ConsultationArticleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ConsultationArticleActivity.class).putExtra("type", "1")).setup();
        StandIn.settle(1500);
        RecyclerView first = Learning.find(screen.get(), ConsultationArticleFragment.class).getView().findViewById(R.id.rv_news);
        assertTrue(StandIn.texts(first).contains("养老金新政解读"));
        // The row count before recreation is the count each resumed tab must reach again, waited
        // for up to 5000 ms per tab.
        int articles = first.getAdapter().getItemCount();

        screen.recreate();
        StandIn.settle(1500);
        Learning.eachResumed(screen.get(), ConsultationArticleFragment.class, tab -> {
            RecyclerView rows = tab.getView().findViewById(R.id.rv_news);
            assertTrue(StandIn.idleUntil(() -> rows.getAdapter().getItemCount() == articles, 5000));
        });
    }

    @Test
    public void lockedArticlesNeedMembershipAndSubCategoriesFilterWithABadge() {
        StandIn.signIn();
        ConsultationArticleActivity articles = Learning.open(new Intent(RuntimeEnvironment.getApplication(),
                ConsultationArticleActivity.class).putExtra("type", "1"));
        ConsultationArticleFragment page = Learning.find(articles, ConsultationArticleFragment.class);
        // viewFlag "0": the membership dialog instead of the article
        assertNull(Learning.tap(Learning.row(page.getView().findViewById(R.id.rv_news), 1)));
        assertNotNull(StandIn.dialog().findViewById(R.id.vip_close));
        StandIn.dialog().dismiss();

        ((LabelsView) page.getView().findViewById(R.id.labels)).getChildAt(0).performClick();
        // Clicking the first sub-category label leaves two articles in the list and sets the
        // number 2 on the first category tab's badge.
        StandIn.settle(500);
        assertEquals(2, ((RecyclerView) page.getView().findViewById(R.id.rv_news)).getAdapter().getItemCount());
        TabLayout tabs = articles.findViewById(R.id.tl_tab);
        assertEquals(2, tabs.getTabAt(0).getBadge().getNumber());
    }
}
