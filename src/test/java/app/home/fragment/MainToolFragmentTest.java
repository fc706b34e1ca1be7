package app.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.Learning;
import com.hb.android.R;
import com.hb.android.StandIn;
import com.hb.android.ToolScreens;
import com.hb.android.ui.activity.CompanyInfoActivity;
import com.hb.android.ui.activity.LoginActivity;
import com.hb.android.ui.activity.MyNotepadActivity;
import com.hb.android.ui.activity.ToolPackagePayActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainToolFragmentTest {

    /** The tools tab shows the server's tool groups and opens a tool from its tile. */
    @Test
    public void toolsTabOpensAToolFromItsGroup() {
        ToolScreens.signIn();
        ToolScreens.firstVisit();
        Activity home = ToolScreens.toolsTab();
        // the first visit shows a three-step guide; finishing it is remembered
        Dialog guide = ToolScreens.dialogShowing();
        guide.findViewById(R.id.iv_zt_noe).performClick();
        guide.findViewById(R.id.iv_zt_two).performClick();
        guide.findViewById(R.id.iv_zt_three).performClick();
        assertTrue(MMKV.defaultMMKV().decodeBool("isYd", false));

        assertTrue(StandIn.texts(home).containsAll(Arrays.asList("保险工具", "保险公司查询", "展业工具", "每日一签")));
        assertEquals(NOTICES, notices(home, ToolFragment2.class));
        ToolScreens.tap(home, "保险公司查询");
        Intent next = StandIn.nextStarted();
        assertEquals(CompanyInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("type"));
    }

    /** A tile follows the server's trial and package state for the member. */
    @Test
    public void tilesFollowTheTrialAndPackageGates() {
        ToolScreens.signIn();
        ToolScreens.guidesSeen();
        Activity home = ToolScreens.toolsTab();

        // in the free trial: the uses left, then the tool
        ToolScreens.tap(home, "客户记事本");
        Dialog trial = ToolScreens.dialogShowing();
        List<String> texts = StandIn.texts(trial.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("您正在免费使用阶段") && texts.stream().anyMatch(t -> t.matches("\\d次")));
        trial.findViewById(R.id.tv_go).performClick();
        assertEquals(MyNotepadActivity.class.getName(), StandIn.nextStarted().getComponent().getClassName());

        // no package for this tool: the offer leads to the package purchase (the group opens up first)
        ToolScreens.tap(home, "展开");
        ToolScreens.tap(home, "保险计划书");
        ToolScreens.dialogShowing().findViewById(R.id.btn_dialog_tc_custom_ok).performClick();
        Intent pay = StandIn.nextStarted();
        assertEquals(ToolPackagePayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("8", pay.getStringExtra("id"));
    }

    @Test
    public void loggedOutTileAsksForLogin() {
        ToolScreens.signedOut();
        ToolScreens.guidesSeen();
        Activity home = ToolScreens.toolsTab();
        ToolScreens.tap(home, "保险公司查询");
        Intent[] next = new Intent[1];
        assertTrue(StandIn.idleUntil(() -> (next[0] = StandIn.nextStarted()) != null, 5000));
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
    }

    /** Long-pressing a group or a tile opens a sort dialog; the order dragged there is saved and shown. */
    @Test
    public void sortOrderIsSavedAndShown() {
        ToolScreens.signIn();
        ToolScreens.guidesSeen();
        Activity home = ToolScreens.toolsTab();
        ToolScreens.row(ToolScreens.find(home, "展业工具")).performLongClick();
        StandIn.settle(300);
        Dialog sort = ToolScreens.dialogShowing();
        RecyclerView groups = sort.findViewById(R.id.recyclerView);
        drag(groups, 1, 0);
        sort.findViewById(R.id.tv_ok).performClick();
        assertTrue(StandIn.idleUntil(() -> before(home, "展业工具", "保险工具"), 5000));

        // a tile long-pressed: the tools of its group, in the order dragged there
        ToolScreens.row(ToolScreens.find(home, "保险产品查询")).performLongClick();
        StandIn.settle(300);
        Dialog tools = ToolScreens.dialogShowing();
        drag(tools.findViewById(R.id.recyclerView), 1, 0);
        tools.findViewById(R.id.tv_ok).performClick();
        assertTrue(StandIn.idleUntil(() -> before(home, "保险产品查询", "保险公司查询"), 5000));
    }

    /** A group opened with 展开 closes again when the list reloads (a long press), and 展开 opens it once more. */
    @Test
    public void groupOpensAgainAfterTheListReloads() {
        ToolScreens.signIn();
        ToolScreens.guidesSeen();
        Activity home = ToolScreens.toolsTab();
        ToolScreens.tap(home, "展开");
        assertNotNull(ToolScreens.find(home, "保险计划书"));

        ToolScreens.row(ToolScreens.find(home, "展业工具")).performLongClick();
        StandIn.settle(300);
        ToolScreens.dialogShowing().findViewById(R.id.tv_cancel).performClick();
        assertTrue(StandIn.idleUntil(() -> ToolScreens.find(home, "保险计划书") == null, 5000));
        ToolScreens.tap(home, "展开");
        assertNotNull(ToolScreens.find(home, "保险计划书"));
    }

    private static boolean before(Activity screen, String first, String second) {
        List<String> texts = StandIn.texts(screen);
        return texts.indexOf(first) >= 0 && texts.indexOf(first) < texts.indexOf(second);
    }

    /** 切换 turns the list into the grid; the choice is kept for the next visit. */
    @Test
    public void gridStyleIsKept() {
        ToolScreens.signIn();
        ToolScreens.guidesSeen();
        MMKV kv = MMKV.defaultMMKV();
        ToolScreens.tap(ToolScreens.toolsTab(), "切换");
        assertEquals("2", kv.decodeString("fragmentState"));

        Activity home = ToolScreens.toolsTab();
        assertNotNull(home.findViewById(R.id.wrapRecyclerView));
        assertEquals(NOTICES, notices(home, ToolFragment3.class));
        // the grid shows icons: the first one of 保险工具 is 保险公司查询
        ViewGroup group = (ViewGroup) ToolScreens.find(home, "保险工具").getParent();
        RecyclerView tiles = group.findViewById(R.id.wrapRecyclerView);
        tiles.getChildAt(0).performClick();
        Intent next = StandIn.nextStarted();
        assertEquals(CompanyInfoActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The server's notices, in its order. */
    private static final List<String> NOTICES = Arrays.asList("新人专享礼包", "会员限时优惠", "保险知识周");

    /** The notices a tools page's marquee holds (it shows one at a time). */
    private static List<String> notices(Activity home, Class<? extends Fragment> page) {
        ViewGroup marquee = Learning.find((FragmentActivity) home, page).requireView().findViewById(R.id.simpleMarqueeView);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < marquee.getChildCount(); i++) {
            titles.add(((TextView) marquee.getChildAt(i)).getText().toString());
        }
        return titles;
    }

    /** Moves a row the way a drag does: the sort dialog's ItemTouchHelper hands each step to its callback. */
    static void drag(RecyclerView list, int from, int to) {
        try {
            ItemTouchHelper helper = (ItemTouchHelper) list.getItemDecorationAt(0);
            Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
            callback.setAccessible(true);
            ((ItemTouchHelper.Callback) callback.get(helper)).onMove(list,
                    list.findViewHolderForAdapterPosition(from), list.findViewHolderForAdapterPosition(to));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        StandIn.settle(200);
    }
}
