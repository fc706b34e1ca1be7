/*
 * Shows one page of a four-column tool grid, cut from a full tool list passed in through the
 * arguments or setToolList. initViews reads the paging values, the list and the query string from
 * the arguments and builds the adapter, and refreshPage then slices this page's items out of the
 * full list. A tap checks login first, then the item's lock and free-use flags, to choose between
 * opening the tool, a free-trial dialog and a membership dialog. A long press asks the parent
 * fragment to open tool sorting.
 */
package app.home.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;
import com.hb.android.http.response.ToolBean;
import com.hb.android.ui.activity.AnswerSignActivity;
import com.hb.android.ui.activity.BrowserActivity;
import com.hb.android.ui.activity.CompanyInfoActivity;
import com.hb.android.ui.activity.HomeActivity;
import com.hb.android.ui.activity.InsuranceInfoActivity;
import com.hb.android.ui.activity.MemberMallActivity;
import com.hb.android.ui.activity.MyNotepadActivity;
import com.hb.android.ui.activity.NewDailyCheckActivity;
import com.hb.android.ui.activity.RightIconWebViewActivity;
import com.hb.android.ui.activity.ScienceDailyActivity;
import com.hb.android.ui.activity.ToolPackagePayActivity;
import com.tencent.mmkv.MMKV;

import com.google.gson.Gson;
import com.hb.android.app.BaseFragment;
import com.hb.android.config.ApiConfig;
import com.hb.base.BaseDialog;
import com.hb.base.BaseDialog.OnDialogClickListener;
import com.hb.base.BaseRecyclerAdapter;
import com.hb.base.style.DialogStyles;
import app.ui.callbacks.OneLoginHelper;
import app.ui.adapter.ToolAdapter;
import app.util.AppUtils;
import app.util.HttpStatisticsRequestUtils;

import java.util.ArrayList;
import java.util.List;

public class ToolListFragment extends BaseFragment<HomeActivity> implements BaseRecyclerAdapter.OnItemClickListener {

    private int count;
    /**
     * Zero-based index of the page this fragment shows.
     */
    private int page;
    /**
     * Compared with page to detect the last page, so it acts as the number of pages.
     */
    private int pageSize;
    /**
     * Used as the number of tools per page when slicing.
     */
    private int totalCount;
    /**
     * Query string appended to the web links opened from this fragment.
     */
    private String queryParams;

    private List<ToolBean.ListBean> toolList;
    private ToolAdapter toolAdapter;
    private RecyclerView toolRecycler;
    /**
     * Holds a subList view of toolList for this page, and the adapter's positions index into it.
     */
    private List<ToolBean.ListBean> items = new ArrayList<>();
    private Gson helper;
    private MMKV cache;
    private String toolCache;


    /**
     * str is the tool's inner jump type, passed on as the id for the tool package payment page.
     */
    private void showVipDialog(String str) {

        new BaseDialog.Builder<>(getAttachActivity())
                .setContentView(R.layout.vip_tool_dialog)
                .setAnimStyle(DialogStyles.ANIM_IOS)
                .setOnClickListener(R.id.vip_close, (OnDialogClickListener<AppCompatImageView>)
                        (dialog, aclImg) -> dialog.dismiss())
                .setOnClickListener(R.id.btn_dialog_custom_ok,
                        (OnDialogClickListener<Button>) this::openMemberPage)
                .setOnClickListener(R.id.btn_dialog_ry_ok, (OnDialogClickListener<Button>) this::openMemberMall)
                .setOnClickListener(R.id.btn_dialog_tc_custom_ok,
                        (OnDialogClickListener<Button>) (dialog, viewA) -> openToolPackagePay(str, dialog, viewA))
                .setOnKeyListener((dialog, mEvent) -> false)
                .show();
    }

    private void openMemberPage(BaseDialog dialog, Button viewA) {

        BrowserActivity.start(getAttachActivity(), ApiConfig.getBaseUrl() + "/appother/member/indexNew.html" +
                queryParams +
                "&type=" + "up");
        dialog.dismiss();

    }

    private void openMemberMall(BaseDialog dialog, Button viewA) {

        startActivity(MemberMallActivity.class);
        dialog.dismiss();
    }

    private void openToolPackagePay(String str, BaseDialog dialog, Button viewA) {

        Intent intent = new Intent(getAttachActivity(), ToolPackagePayActivity.class);
        intent.putExtra("id", str);
        startActivity(intent);
        dialog.dismiss();
    }

    /**
     * show is a View visibility constant applied to the trial section and its go button, so the
     * ended-trial case hides the way into the tool. The dialog also shows the item's remaining use
     * count and end date, read at the same position.
     */
    private void showFreeTrialDialog(int position, String title, int show) {
        new BaseDialog.Builder<>(getAttachActivity())
                .setContentView(R.layout.cs_ts_dialog)
                .setAnimStyle(DialogStyles.ANIM_IOS)
                .setVisibility(R.id.ll_zs, show)
                .setVisibility(R.id.tv_go, show)
                .setText(R.id.tv_title, title)
                .setText(R.id.tv_cs, items.get(position).getUseNum() + "次")
                .setText(R.id.tv_time, "至" + items.get(position).getEndTime())
                .setOnClickListener(R.id.vip_close, (OnDialogClickListener<AppCompatImageView>) (dialog, acImg1) -> dialog.dismiss())
                .setOnClickListener(R.id.btn_dialog_update, (OnDialogClickListener<Button>) this::openMemberUpgrade)
                .setOnClickListener(R.id.btn_dialog_share, (OnDialogClickListener<Button>) this::openPromotion)
                .setOnClickListener(R.id.tv_go, (OnDialogClickListener<TextView>) (dialog, tvA) -> openToolItemFromDialog(position, dialog, tvA))
                .setOnKeyListener((dialog, mEvent) -> false)
                .show();
    }

    /**
     * A jumpType of "1" opens the item's link; otherwise jumpInnerType picks a native screen, and
     * a value matching none of them opens nothing.
     */
    private void openToolItem(int position) {
        if ("1".equals(items.get(position).getJumpType())) {
            // Links containing "communication" or "InsuredHelper" open in the web view with a
            // right icon and are passed as they are; every other link gets queryParams appended.
            if (items.get(position).getLink().contains("communication")) {
                Intent intent = new Intent(getAttachActivity(), RightIconWebViewActivity.class);
                intent.putExtra("name", items.get(position).getName());
                intent.putExtra("url", items.get(position).getLink());
                startActivity(intent);

            } else if (items.get(position).getLink().contains("InsuredHelper")) {
                Intent intent = new Intent(getAttachActivity(), RightIconWebViewActivity.class);
                intent.putExtra("name", items.get(position).getName());
                intent.putExtra("url", items.get(position).getLink());
                startActivity(intent);

            } else {
                BrowserActivity.start(getAttachActivity(), items.get(position).getLink() + queryParams);
            }

        } else if ("1".equals(items.get(position).getJumpInnerType())) {

            Intent intent = new Intent(getAttachActivity(), CompanyInfoActivity.class);
            intent.putExtra("type", items.get(position).getJumpInnerType());
            startActivity(intent);

        } else if ("2".equals(items.get(position).getJumpInnerType())) {
            Intent intent = new Intent(getAttachActivity(), InsuranceInfoActivity.class);
            intent.putExtra("type", items.get(position).getJumpInnerType());
            startActivity(intent);

        } else if ("3".equals(items.get(position).getJumpInnerType())) {
            Intent intent = new Intent(getAttachActivity(), MyNotepadActivity.class);
            intent.putExtra("type", items.get(position).getJumpInnerType());
            startActivity(intent);

        } else if ("37".equals(items.get(position).getJumpInnerType())) {
            Intent intent = new Intent(getAttachActivity(), NewDailyCheckActivity.class);
            intent.putExtra("type", items.get(position).getJumpInnerType());
            startActivity(intent);

        } else if ("38".equals(items.get(position).getJumpInnerType())) {
            Intent intent = new Intent(getAttachActivity(), ScienceDailyActivity.class);
            intent.putExtra("type", items.get(position).getJumpInnerType());
            startActivity(intent);

        } else if ("39".equals(items.get(position).getJumpInnerType())) {
            startActivity(AnswerSignActivity.class);
        }

        // Sent on every call, even when no screen was opened.
        HttpStatisticsRequestUtils.start(getAttachActivity(), "01", items.get(position).getJumpInnerType(), "01",
                items.get(position).getJumpInnerType());
    }

    private void openMemberUpgrade(BaseDialog dialog, Button addValueButton) {
        BrowserActivity.start(getAttachActivity(), ApiConfig.getBaseUrl() + "/appother/member/indexNew.html" + queryParams +
                "&type=" + "up");
        dialog.dismiss();
    }

    private void openPromotion(BaseDialog dialog, Button addValueButton) {
        BrowserActivity.start(getAttachActivity(), ApiConfig.getBaseUrl() + "/appother/promotion/index.html" + queryParams);
        dialog.dismiss();
    }

    /**
     * Routes like openToolItem but with fewer cases: a link containing "InsuredHelper" gets
     * queryParams appended, inner types 1 to 3 open without a "type" extra, 37 to 39 open nothing,
     * and the dialog is dismissed afterwards.
     */
    private void openToolItemFromDialog(int position, BaseDialog dialog, TextView tvA) {
        if ("1".equals(items.get(position).getJumpType())) {
            if (items.get(position).getLink().contains("communication")) {
                Intent intent = new Intent(getAttachActivity(), RightIconWebViewActivity.class);
                intent.putExtra("name", items.get(position).getName());
                intent.putExtra("url", items.get(position).getLink());
                startActivity(intent);

            } else {
                BrowserActivity.start(getAttachActivity(), items.get(position).getLink() + queryParams);

            }

        } else if ("1".equals(items.get(position).getJumpInnerType())) {
            startActivity(CompanyInfoActivity.class);

        } else if ("2".equals(items.get(position).getJumpInnerType())) {
            startActivity(InsuranceInfoActivity.class);

        } else if ("3".equals(items.get(position).getJumpInnerType())) {
            startActivity(MyNotepadActivity.class);
        }

        HttpStatisticsRequestUtils.start(getAttachActivity(), "01", items.get(position).getJumpInnerType(), "01",
                items.get(position).getJumpInnerType());
        dialog.dismiss();
    }

    /**
     * Copies the given list and reslices at once; if the adapter is not built yet, refreshPage
     * does nothing and initData does the slicing later.
     */
    public void setToolList(ArrayList<ToolBean.ListBean> list) {
        toolList = new ArrayList<>();
        toolList.addAll(list);
        refreshPage();

    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {

        if (!AppUtils.isLoggedIn()) {
            OneLoginHelper.startOneLogin(getAttachActivity());
        } else {
            // For locked items, free value "1" shows the trial dialog with its go button hidden,
            // "2" shows the membership dialog and "3" opens the tool.
            if ("1".equals(items.get(position).getIsLock())) {//锁死了

                if ("1".equals(items.get(position).getIsFree())) {//免费试用结束
                    showFreeTrialDialog(position, "免费使用已结束", View.GONE);

                } else if ("2".equals(items.get(position).getIsFree())) {
                    showVipDialog(items.get(position).getJumpInnerType());

                } else if ("3".equals(items.get(position).getIsFree())) {
                    openToolItem(position);
                }

            } else {
                // Unlocked items open directly when AppUtils.isNotFreeMember() returns true.
                // Otherwise the same free values lead to the trial dialog with the go button
                // visible, the membership dialog or the tool.
                if (AppUtils.isNotFreeMember()) {
                    openToolItem(position);

                } else {
                    if ("1".equals(items.get(position).getIsFree())) {//免费试用中

                        showFreeTrialDialog(position, "您正在免费使用阶段", View.VISIBLE);

                    } else if ("2".equals(items.get(position).getIsFree())) {
                        showVipDialog(items.get(position).getJumpInnerType());

                    } else if ("3".equals(items.get(position).getIsFree())) {
                        openToolItem(position);
                    }
                }

            }
        }
    }

    @Override
    public void initData() {
        // cache is created in initViews, so this relies on initViews having run first.
        toolCache = cache.decodeString("tool", "");
        // Reslices only when the list is non-empty, since refreshPage calls size() on toolList
        // without a null check.
        if (toolList != null && toolList.size() > 0) {
            refreshPage();
        }
    }

    @Override
    public void initViews() {
        helper = new Gson();
        cache = MMKV.defaultMMKV();
        toolRecycler = findViewById(R.id.rv_tool);

        // getArguments() is used without a null check, so this fragment needs an arguments bundle.
        page = getArguments().getInt("page", 0);
        pageSize = getArguments().getInt("pageSize", 0);
        count = getArguments().getInt("count", 0);
        totalCount = getArguments().getInt("totalCount", 0);
        toolList = getArguments().getParcelableArrayList("list");
        queryParams = getArguments().getString("value");

        toolAdapter = new ToolAdapter(getAttachActivity());

        toolRecycler.setLayoutManager(new GridLayoutManager(getAttachActivity(), 4));
        toolAdapter.setOnItemLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(RecyclerView recyclerView, View itemView, int position) {

                // The cast expects the parent to be a ToolFragment; with no parent nothing
                // happens, and returning true consumes the long press either way.
                ToolFragment toolFragment = (ToolFragment) ToolListFragment.this.getParentFragment();
                if (toolFragment != null) {
                    toolFragment.openToolSorting();
                }

                return true;
            }
        });
        // The grid does not take part in nested scrolling with its parent.
        toolRecycler.setNestedScrollingEnabled(false);
        toolAdapter.setOnItemClickListener(this);
        toolRecycler.setAdapter(toolAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rv_tool;
    }


    /**
     * 刷新页面
     */
    private void refreshPage() {
        // Does nothing until the adapter exists and the list is non-empty.
        if (toolList.size() > 0 && toolAdapter != null) {
            // The last page takes everything from its start to the end of the list, which may be
            // fewer than totalCount tools. With 20 tools, totalCount 8 and pageSize 3, page 1
            // shows indices 8 to 16 and page 2 shows 16 to 20.
            if (page == (pageSize - 1)) {
                items = toolList.subList(totalCount * page, toolList.size());

            } else {
                // Every other page takes exactly totalCount tools, and subList throws if the end
                // index passes the list size.
                items = toolList.subList(totalCount * page, totalCount * (page + 1));
            }

            toolAdapter.setData(items);

        }
    }

}
