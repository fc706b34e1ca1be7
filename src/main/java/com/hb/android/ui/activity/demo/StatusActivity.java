/*
 * Demonstrates the page states of a StatusLayout, chosen from a menu. initData opens a list dialog
 * with four entries, and onStatusSelected maps the chosen position to a PageStateView call. Each
 * call acts on the layout that getStatusLayout returns.
 */
package com.hb.android.ui.activity.demo;

import androidx.core.content.ContextCompat;

import com.hb.android.R;
import com.hb.android.app.AppActivity;
import com.hb.android.widget.StatusLayout;
import com.hb.base.BaseDialog;

import app.action.PageStateView;
import app.ui.dialog.StatusCallbacks;
import app.ui.media.tasks.StatusListenerImpl;

import java.util.Arrays;

/**
 *    desc   : 加载状态示例：从菜单里选一种状态显示在 StatusLayout 上
 */
public final class StatusActivity extends AppActivity implements PageStateView {

    private StatusLayout statusLayout;

    @Override
    public int getLayoutId() {
        return R.layout.status_activity;
    }

    @Override
    public void initView() {
        statusLayout = findViewById(R.id.hl_status_hint);
    }

    @Override
    public void initData() {
        new StatusCallbacks.Builder(this)
                .setList(Arrays.asList("加载中", "请求错误", "空数据提示", "自定义提示"))
                .setListener(new StatusListenerImpl(this))
                .show();
    }

    /**
     * 菜单选中一种状态
     */
    public void onStatusSelected(BaseDialog dialog, int position, Object data) {
        // Positions follow the order of the list given in initData; dialog and data do not affect
        // the choice.
        switch (position) {
            case 0:
                showLoading();
                // Loading shows for 2500 ms, then the content is shown.
                postDelayed(this::showComplete, 2500);
                break;
            case 1:
                // Tapping retry on the error view shows loading, then the empty state after 2500
                // ms.
                showError(v -> {
                    showLoading();
                    postDelayed(this::showEmpty, 2500);
                });
                break;
            case 2:
                showEmpty();
                break;
            case 3:
                // Custom state with its own icon and text and no click listener.
                showLayout(ContextCompat.getDrawable(getActivity(), R.drawable.status_error_ic), "自定义提示", null);
                break;
            default:
                break;
        }
    }

    @Override
    public StatusLayout getStatusLayout() {
        // Returns the layout found in initView, so the state calls work only after initView has
        // run.
        return statusLayout;
    }
}
