/*
 * Lists the user's notes page by page in a pull-to-refresh RecyclerView, with search, an edit mode
 * for multi-select delete, and an add button. loadNotes fetches pages of 10 into noteList, which
 * is then handed to the adapter. onRefresh, onResume and search restart at page 1, and onLoadMore
 * advances the page. The edit button's label drives a small state machine: "编辑" enters selection,
 * "取消" leaves it, and "删除(n)" deletes the n selected rows. editMode, selectMode and selectedCount
 * must change together with that label. Adding a note first asks the server whether it may open
 * the editor, may open it after a usage post, or must send the user to NewToolPackagePayActivity.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.hb.android.R;
import com.hb.widget.view.ClearEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.google.gson.JsonObject;
import com.hb.android.app.BaseActivity;
import com.hb.android.http.model.ApiResponse;
import com.hb.android.http.model.ApiResponse2;
import app.api.request.AddUseNumRequest;
import app.api.request.IsUseByTypeRequest;
import app.api.request.NotesDeleteRequest;
import app.api.request.NotesListRequest;
import app.model.EmptyPlaceholder;
import app.model.NotepadBean;
import app.ui.adapter.NotepadAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.GetRequest;
import com.hjq.http.request.PostRequest;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 我的记事本
 */
public final class MyNotepadActivity extends BaseActivity
        implements OnRefreshLoadMoreListener, View.OnClickListener {

    private ImageView searchIcon;
    private TextView editButton;
    private RecyclerView recyclerView;
    private ClearEditText searchEdit;
    private TextView addButton;
    private SmartRefreshLayout refreshLayout;
    /**
     * Values passed to the adapter through setEditMode. After initialization only toggleEditMode
     * and deleteSelected assign editMode.
     */
    private static final int MODE_NORMAL = 0;
    private static final int MODE_EDIT = 1;
    private int editMode;
    private NotepadAdapter adapter;
    /**
     * True while taps on a row toggle its selection instead of opening the note.
     */
    private boolean selectMode = false;
    /**
     * Number of selected rows, shown on the edit button as "删除(n)". It is reset to 0 after a
     * delete.
     */
    private int selectedCount = 0;

    private List<NotepadBean> noteList = new ArrayList<>();
    /**
     * 1-based page number. The page size is fixed at 10 in loadNotes.
     */
    private int pageNum = 1;
    /**
     * Comma-joined ids for the delete request, rebuilt inside deleteSelected.
     */
    private StringBuffer idsBuffer;
    private List<String> selectedIds = new ArrayList<>();

    {
        editMode = MODE_NORMAL;
    }

    /**
     * The static accessors let the anonymous HTTP callbacks read and replace this activity's
     * state.
     */
    public static int getSelectedCount(MyNotepadActivity activity) {
        return activity.selectedCount;
    }

    public static NotepadAdapter getAdapter(MyNotepadActivity activity) {
        return activity.adapter;
    }

    public static SmartRefreshLayout getRefreshLayout(MyNotepadActivity activity) {
        return activity.refreshLayout;
    }

    public static List getNoteList(MyNotepadActivity activity) {
        return activity.noteList;
    }

    /**
     * Replaces the reference, so afterwards noteList is the list from the response, not the one
     * created with the activity.
     */
    public static List setNoteList(MyNotepadActivity activity, List list) {
        activity.noteList = list;
        return list;
    }

    private void deleteSelected() {
        if (adapter == null) {
            return;
        }
        selectedIds.clear();
        // Walks from the end so removeItem(i) does not shift the indices still to be visited.
        for (int i = adapter.getData().size() - 1; i >= 0; i--) {
            if (adapter.getItem(i).isSelect()) {
                // The buffer is rebuilt from every id collected so far on each hit, so after the
                // loop it holds all selected ids, each followed by a comma. Selected rows 0 ("a")
                // and 2 ("c") give "c,a,".
                idsBuffer = new StringBuffer();
                selectedIds.add(adapter.getItem(i).getId());
                for (String str : selectedIds) {
                    idsBuffer.append(str).append(",");
                }
                adapter.removeItem(i);
            }
        }
        // One request deletes all selected notes. The rows are already gone from the adapter
        // before the server answers.
        deleteNotes(String.valueOf(idsBuffer));
        // If items remain, selection mode stays on with the count reset. If the list is now empty,
        // the edit button returns to "编辑" and is hidden.
        if (adapter.getData().size() != 0) {
            selectedCount = 0;
            editButton.setText("取消");
        } else {
            editButton.setText("编辑");
            selectMode = false;
            editButton.setVisibility(View.GONE);
            editMode = MODE_NORMAL;
            addButton.setVisibility(View.VISIBLE);
            refreshLayout.setEnableRefresh(true);
            adapter.setEditMode(editMode);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Posts the comma-joined ids and, on success, shows the server's message as a toast.
     */
    private void deleteNotes(String ids) {
        EasyHttp.post(this).api(new NotesDeleteRequest()
                .setIds(ids)).request(new HttpCallback<ApiResponse2<Void>>(this) {
            @Override
            public void onSucceed(ApiResponse2<Void> data) {
                MyNotepadActivity.this.toast(data.getMessage());
            }
        });
    }

    private void loadNotes(String searchText) {
        // On page 1, noteList is cleared before the request so old rows are not kept alongside the
        // new first page.
        if (pageNum == 1) {
            noteList.clear();
        }
        EasyHttp.get(this).api(new NotesListRequest()
                .setPageNo(pageNum)
                .setPageSize(10)
                .setStrparam(searchText)).request(new HttpCallback<ApiResponse2<NotepadBean>>(this) {
            @Override
            public void onSucceed(ApiResponse2<NotepadBean> result) {
                // Accepts the page while earlier pages cover less than the total. With a total of
                // 25, page 3 gives 20 < 25 and is added; page 4 gives 30 < 25, which is false, so
                // the list is marked as the last page with no more data.
                if (pageNum == 1 || (pageNum - 1) * 10 < result.getData().getPage().getTotal()) {
                    // Page 1 replaces noteList and the adapter data. A later page is added below
                    // them, so tap positions still index the whole list.
                    if (pageNum == 1) {
                        MyNotepadActivity.setNoteList(MyNotepadActivity.this, result.getData().getPage().getList());
                    } else {
                        MyNotepadActivity.getNoteList(MyNotepadActivity.this).addAll(result.getData().getPage().getList());
                    }
                    // The adapter is given the whole accumulated list each time, not just the new
                    // page.
                    MyNotepadActivity.getAdapter(MyNotepadActivity.this).setData(MyNotepadActivity.getNoteList(MyNotepadActivity.this));
                } else {
                    MyNotepadActivity.getAdapter(MyNotepadActivity.this).setLastPage(true);
                    MyNotepadActivity.getRefreshLayout(MyNotepadActivity.this).setNoMoreData(true);
                }
            }
        });
    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        (adapter = new NotepadAdapter(this)).setOnItemClickListener((recyclerView, childView, position) ->
                MyNotepadActivity.this.onItemClick(recyclerView, childView, position));
        recyclerView.setAdapter(adapter);
        // The first load uses an empty search text.
        loadNotes("");
    }

    /**
     * Before opening the add screen, asks the server about type "3". "1" opens AddNotepadActivity
     * directly. "2" first posts AddUseNumRequest and opens the screen only if that succeeds. Any
     * other value opens NewToolPackagePayActivity with id "3".
     */
    private void checkAndAddNote() {
        ((GetRequest) EasyHttp.get(this).api(new IsUseByTypeRequest().setType("3"))).request(new HttpCallback<ApiResponse<JsonObject>>(this) {
            // A second request chained from the first callback; the add screen opens only in its
            // onSucceed.
            private void goToAddNotepad() {
                ((PostRequest) EasyHttp.post(MyNotepadActivity.this).api(new AddUseNumRequest().setType("3")))
                        .request(new HttpCallback<ApiResponse<EmptyPlaceholder>>(this) {
                            @Override
                            public void onSucceed(ApiResponse<EmptyPlaceholder> result) {
                                MyNotepadActivity.this.openActivity(AddNotepadActivity.class);
                            }
                        });
            }

            @Override
            public void onSucceed(ApiResponse<JsonObject> result) {
                String isUse = result.getData().get("isUse").getAsString();
                if ("1".equals(isUse)) {
                    MyNotepadActivity.this.openActivity(AddNotepadActivity.class);
                } else if ("2".equals(isUse)) {
                    goToAddNotepad();
                } else {
                    Intent intent = new Intent(MyNotepadActivity.this.getContext(), NewToolPackagePayActivity.class);
                    intent.putExtra("id", "3");
                    MyNotepadActivity.this.startActivity(intent);
                }
            }
        });
    }

    private void onItemClick(RecyclerView recyclerView, View childView, int position) {
        if (selectMode) {
            NotepadBean item = adapter.getItem(position);
            if (!item.isSelect()) {
                selectedCount++;
                item.setSelect(true);
            } else {
                item.setSelect(false);
                selectedCount--;
            }
            // When the count drops back to 0, the button shows "取消" again, so the next tap on it
            // leaves edit mode instead of deleting.
            if (selectedCount == 0) {
                editButton.setText("取消");
                selectMode = true;
            } else {
                editButton.setText("删除(" + selectedCount + ")");
            }
            adapter.notifyDataSetChanged();
        } else {
            // Outside selection mode, opens the note editor with the whole list and the tapped
            // position.
            Intent intent = new Intent(this, AddNotepadActivity.class);
            intent.putExtra("list", (Serializable) noteList);
            intent.putExtra("position", position);
            startActivity(intent);
        }
    }

    /**
     * Flips between MODE_NORMAL and MODE_EDIT. The add button is hidden while editing
     * and shown otherwise.
     */
    private void toggleEditMode() {
        int newMode;
        if (editMode == MODE_NORMAL) {
            newMode = MODE_EDIT;
        } else {
            newMode = MODE_NORMAL;
        }
        editMode = newMode;
        if (newMode == MODE_EDIT) {
            editButton.setText("取消");
            selectMode = true;
            addButton.setVisibility(View.GONE);
            refreshLayout.setEnableRefresh(false);
        } else {
            editButton.setText("编辑");
            selectMode = false;
            addButton.setVisibility(View.VISIBLE);
            refreshLayout.setEnableRefresh(true);
        }
        adapter.setEditMode(editMode);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts at page 1. finishRefresh is called right after the request is
        // sent, not when the response arrives.
        pageNum = 1;
        adapter.clearData();
        loadNotes("");
        this.refreshLayout.finishRefresh();
    }

    @Override
    public void initData() {
        initRecycler();
    }

    @Override
    public void initView() {
        searchIcon = findViewById(R.id.iv_search);
        editButton = findViewById(R.id.tv_edit);
        recyclerView = findViewById(R.id.mRecyclerView);
        addButton = findViewById(R.id.tv_add);
        searchEdit = findViewById(R.id.et_search);
        refreshLayout = findViewById(R.id.rl_refresh);
        setOnClickListener(searchIcon, editButton, addButton);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Keeps the footer from following the content once no more data has been flagged.
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page number advances before the request, and loadNotes uses the total to decide
        // whether the page is past the end.
        pageNum++;
        loadNotes("");
        this.refreshLayout.finishLoadMore();
    }

    @Override
    public void onClick(View view) {
        // Search shows the field and reloads page 1 filtered by its text.
        if (view == searchIcon) {
            searchEdit.setVisibility(View.VISIBLE);
            Editable editable = searchEdit.getText();
            Objects.requireNonNull(editable);
            pageNum = 1;
            loadNotes(editable.toString());
        }
        if (view == editButton) {
            // The button's label picks the action: "删除(n)" deletes the selection, while "编辑" or
            // "取消" toggles edit mode.
            if (editButton.getText().toString().contains("删除")) {
                deleteSelected();
            } else {
                toggleEditMode();
            }
        }
        if (view == addButton) {
            checkAndAddNote();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return, e.g. after adding a note, from page 1.
        pageNum = 1;
        noteList.clear();
        loadNotes("");
    }

    @Override
    public int getLayoutId() {
        return R.layout.notepad_activity;
    }
}
