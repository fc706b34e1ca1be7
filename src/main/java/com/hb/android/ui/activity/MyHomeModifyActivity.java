/*
 * Lets the user edit a list of text entries in a RecyclerView and hand the result back to the
 * screen that opened it. initData fills the list from the value stored under "list", and each
 * row's child buttons insert a blank entry below that row or remove the row. The save button
 * returns the list under "list" with result code 999. The adapter holds the same list object that
 * onItemClick changes and save returns, so each change only needs notifyDataSetChanged.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;
import com.hb.android.http.response.AddExpBean;

import app.ui.adapter.AddExpAdapter;
import com.hb.android.app.BaseActivity;
import com.hb.base.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改条目列表，保存时以结果码 999 返回
 */
public final class MyHomeModifyActivity extends BaseActivity
        implements BaseRecyclerAdapter.OnItemChildClickListener {

    private RecyclerView recyclerView;
    private AddExpAdapter adapter;
    private TextView addButton;
    private TextView saveButton;
    private AddExpBean currentExp;
    /**
     * Set by the add handler while it scans: true while entries have text, false at the first
     * entry with empty info, which ends the scan.
     */
    private boolean allFilled;
    private List<AddExpBean> expList;

    public static List getExpList(MyHomeModifyActivity activity) {
        return activity.expList;
    }

    private void initAdapter() {
        expList = new ArrayList<>();
        // The fetched list replaces the empty one just created and is also the list given to the
        // adapter.
        List list = expList = (List) getParcelableArrayList("list");
        adapter = new AddExpAdapter(this, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnChildClickListener(R.id.tv_add, this);
        adapter.setOnChildClickListener(R.id.tv_removed, this);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {
        initAdapter();
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View childView, int position) {
        if (childView.getId() == R.id.tv_add) {
            // Adding is refused while any entry has empty info, so at most one blank row is open
            // at a time.
            for (int i = 0; i < expList.size(); i++) {
                if ("".equals(expList.get(i).getInfo())) {
                    allFilled = false;
                    break;
                }
                allFilled = true;
            }
            // Caps the list at 8 entries. With 8 present, size > 7 holds and only the toast shows;
            // with 7, a blank is inserted to make 8.
            if (expList.size() > 7) {
                toast("最多添加8条");
                return;
            }
            if (allFilled) {
                (currentExp = new AddExpBean()).setInfo("");
                // Inserts right below the tapped row, so tapping add on row 2 puts the blank at
                // index 3.
                expList.add(position + 1, currentExp);
                adapter.notifyDataSetChanged();
            } else {
                toast("一步一步来,填完再加,谢谢");
            }
            return;
        }
        if (childView.getId() == R.id.tv_removed) {
            // The last entry is never dropped. It is replaced by a blank one, so the list always
            // keeps one row to type in.
            if (expList.size() == 1) {
                expList.clear();
                (currentExp = new AddExpBean()).setInfo("");
                expList.add(currentExp);
                adapter.notifyDataSetChanged();
            } else {
                expList.remove(position);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        addButton = findViewById(R.id.tv_add);
        saveButton = findViewById(R.id.tv_save);
        addButton.setOnClickListener(new View.OnClickListener() {
            private int count;

            @Override
            public void onClick(View v) {
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Sends back the same list the rows were edited in, read through the static
                // accessor from inside the listener.
                intent.putParcelableArrayListExtra("list", (ArrayList) MyHomeModifyActivity.getExpList(MyHomeModifyActivity.this));
                MyHomeModifyActivity.this.setResult(999, intent);
                MyHomeModifyActivity.this.finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_home_modify_activity;
    }
}
