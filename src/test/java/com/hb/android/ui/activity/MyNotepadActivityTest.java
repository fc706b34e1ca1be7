/*
 * Exercises the notepad list and its editor against the server: adding, editing, pinning,
 * searching, deleting and paging notes. It also checks the limit on free trials for the second
 * account. Every screen is opened through `open`, which launches the screen and then waits 1000 ms
 * so that requests finish before any assertion. Because of this, each check reopens the list
 * rather than relying on a refresh. The session is forgotten after each test, so every test signs
 * in on its own.
 */
package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.hb.android.R;
import com.hb.android.StandIn;
import com.hb.android.ToolScreens;
import com.hb.android.server.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyNotepadActivityTest {

    /**
     * The application context is used for building every intent in the class.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** The member's notes are listed; a new note is written, saved on the server and listed. */
    @Test
    public void aNewNoteIsSavedAndListed() {
        ToolScreens.signIn();
        // as the tools tab opens tool 3
        Activity notepad = open(new Intent(context, MyNotepadActivity.class).putExtra("type", "3"));
        assertTrue(StandIn.texts(notepad).contains("客户回访记录"));

        notepad.findViewById(R.id.tv_add).performClick();
        // A one-element array lets the polling lambda keep the intent it found, since a lambda
        // cannot assign a local variable.
        Intent[] next = new Intent[1];
        // `nextStarted` returns null until the add button has started a screen, so the test polls
        // for up to 5000 ms.
        assertTrue(StandIn.idleUntil(() -> (next[0] = StandIn.nextStarted()) != null, 5000));
        Activity editor = open(next[0]);
        ((TextView) editor.findViewById(R.id.et_title)).setText("周五产品说明会");
        ((TextView) editor.findViewById(R.id.et_content)).setText("准备年金险资料三份。");
        editor.findViewById(R.id.tv_save).performClick();
        StandIn.settle(500);

        // A fresh list is opened so that the new title comes from the server's note list.
        Activity again = open(new Intent(context, MyNotepadActivity.class).putExtra("type", "3"));
        assertTrue(StandIn.texts(again).contains("周五产品说明会"));
    }

    /** A listed note opens in the editor; pinning saves it at once; search finds it; edit mode deletes it. */
    @Test
    public void aNoteIsPinnedFoundAndDeleted() {
        ToolScreens.signIn();
        Activity notepad = open(new Intent(context, MyNotepadActivity.class));
        ToolScreens.tap(notepad, "本周工作计划");
        Activity editor = open(StandIn.nextStarted());
        assertEquals("整理客户清单，准备周五的产品说明会。", ((TextView) editor.findViewById(R.id.et_content)).getText().toString());
        ((TextView) editor.findViewById(R.id.et_title)).setText("下周工作计划");
        ToolScreens.tap(editor, "置顶");
        // The pin button's label flips to 取消置顶 immediately after the pin is applied.
        assertEquals("取消置顶", ((TextView) editor.findViewById(R.id.tv_top)).getText().toString());
        // Waits for the pin, which is saved at once from the editor, to reach the server before
        // the list is reopened.
        StandIn.settle(500);

        notepad = open(new Intent(context, MyNotepadActivity.class));
        List<String> texts = StandIn.texts(notepad);
        // The edited, pinned note must appear and must come before 客户回访记录; checking indexOf >= 0
        // first stops a missing title, whose index is -1, from passing the comparison.
        assertTrue(texts.toString(), texts.indexOf("下周工作计划") >= 0 && texts.indexOf("下周工作计划") < texts.indexOf("客户回访记录"));

        ((TextView) notepad.findViewById(R.id.et_search)).setText("下周");
        // The search is run from the icon, and the list is read again only after the settle.
        notepad.findViewById(R.id.iv_search).performClick();
        StandIn.settle(500);
        texts = StandIn.texts(notepad);
        assertTrue(texts.contains("下周工作计划") && !texts.contains("客户回访记录"));

        // Edit mode turns taps into selections, so after one note is chosen the delete button
        // reads 删除(1).
        ToolScreens.tap(notepad, "编辑");
        ToolScreens.tap(notepad, "下周工作计划");
        ToolScreens.tap(notepad, "删除(1)");
        StandIn.settle(500);
        // A newly opened list is checked, so the deletion must have reached the server.
        assertFalse(StandIn.texts(open(new Intent(context, MyNotepadActivity.class))).contains("下周工作计划"));
    }

    /** Loading more past the last page keeps the listed notes. */
    @Test
    public void loadingPastTheLastPageKeepsTheNotes() {
        ToolScreens.signIn();
        MyNotepadActivity notepad = (MyNotepadActivity) open(new Intent(context, MyNotepadActivity.class));
        // `onLoadMore` is called directly with the refresh layout, as the pull gesture would call
        // it.
        notepad.onLoadMore(notepad.findViewById(R.id.rl_refresh));
        StandIn.settle(500);
        // The notes already listed must still be shown after the extra page request.
        assertTrue(StandIn.texts(notepad).contains("客户回访记录"));
    }

    /** Loading more puts the next page of notes below the notes already listed. */
    @Test
    public void nextPageOfNotesGoesBelowTheFirst() {
        ToolScreens.signIn();
        String path = "myinfo/notes/noteslist";
        // Each offered page holds one note but reports a total of 11, so the list still expects
        // more pages; `%s` takes the note's id and then its title.
        String page = "{\"page\":{\"total\":11,\"list\":[{\"id\":\"%s\",\"title\":\"%s\",\"content\":\"周会要点\","
                + "\"isTop\":\"0\",\"createDate\":\"2024-06-01 09:30\"}]}}";
        StandInServer.offerData(path, String.format(page, "901", "第一页的笔记"));
        // The finally block clears the offered data even if an assertion fails, so later tests get
        // the normal note list.
        try {
            MyNotepadActivity notepad = (MyNotepadActivity) open(new Intent(context, MyNotepadActivity.class));
            // The second page is offered only after the first has loaded, so the load-more request
            // receives note 902.
            StandInServer.offerData(path, String.format(page, "902", "第二页的笔记"));
            notepad.onLoadMore(notepad.findViewById(R.id.rl_refresh));
            StandIn.settle(1000);
            List<String> texts = StandIn.texts(notepad);
            // The first page's note must be present and must come before the second page's note,
            // which shows the new page was appended below it.
            assertTrue(texts.toString(), texts.indexOf("第一页的笔记") >= 0 && texts.indexOf("第一页的笔记") < texts.indexOf("第二页的笔记"));
        } finally {
            StandInServer.offerData(path, null);
        }
    }

    /** Adding a note uses the tool's free trials; after three the tool's package is offered. */
    @Test
    public void afterThreeTrialsThePackageIsOffered() {
        ToolScreens.signInSecond();
        Activity notepad = open(new Intent(context, MyNotepadActivity.class).putExtra("type", "3"));
        // Uses 1 to 3 open the editor, while use 4 opens the tool package checkout.
        for (int use = 1; use <= 4; use++) {
            notepad.findViewById(R.id.tv_add).performClick();
            Intent[] next = new Intent[1];
            assertTrue(StandIn.idleUntil(() -> (next[0] = StandIn.nextStarted()) != null, 5000));
            Class<?> expected = use <= 3 ? AddNotepadActivity.class : NewToolPackagePayActivity.class;
            // Each failure message names the use that failed.
            assertEquals("use " + use, expected.getName(), next[0].getComponent().getClassName());
        }
    }

    /**
     * Runs after each test so that the next test starts signed out.
     */
    @After
    public void forgetSession() {
        ToolScreens.forgetSession();
    }

    /**
     * Launches a screen and waits 1000 ms for its requests.
     */
    private static Activity open(Intent intent) {
        Activity screen = StandIn.launch(intent);
        StandIn.settle(1000);
        return screen;
    }
}
