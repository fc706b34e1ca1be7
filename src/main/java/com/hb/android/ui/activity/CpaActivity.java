/*
 * Loads a course list once for the "id" extra from the launching intent and shows it in a
 * two-column staggered grid. When the list has more than nine entries, the tags of the tenth entry
 * become selectable labels. Clicking a label gathers the tag ids of every selected label into one
 * comma-separated string and opens BasicKnowledgeActivity with it. Clicking an item's title opens
 * VideoDetailsActivity with that item's id. initView must run before initData, because loadData's
 * callback writes into the adapter that initView creates.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.donkingliang.labels.LabelsView;
import com.hb.android.R;

import com.hb.android.app.BaseActivity;
import com.hb.android.http.model.ApiResponse;
import app.api.request.CpaCoursesListRequest;
import app.model.TagListHolder;
import app.ui.adapter.CpaAdapter;
import app.util.GridSpacingDecoration;
import com.hb.base.BaseRecyclerAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CpaActivity extends BaseActivity implements
        BaseRecyclerAdapter.ItemChildClickListener {


    private RecyclerView recyclerView;
    private LabelsView labelsView;
    private CpaAdapter adapter;
    private LinearLayoutCompat tagLayout;

    private String dataId;


    @Override
    public int getLayoutId() {
        return R.layout.cpa_activity;
    }

    @Override
    public void initView() {
        // The value is passed to the request unchanged, so a missing extra sends a null id.
        dataId = getIntent().getStringExtra("id");
        recyclerView = findViewById(R.id.mRecyclerView);
        labelsView = findViewById(R.id.labels);
        tagLayout = findViewById(R.id.ll_tag);
        tagLayout.bringToFront();
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.addItemDecoration(new GridSpacingDecoration(CpaActivity.this, 45));
        adapter = new CpaAdapter(this);
        adapter.setOnItemChildClickListener(R.id.tv_title, this);
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void initData() {
        loadData();
    }

    private void loadData() {
        EasyHttp.get(CpaActivity.this)
                .api(new CpaCoursesListRequest().setId(dataId))
                .request(new HttpCallback<ApiResponse<TagListHolder>>(CpaActivity.this) {
                    @Override
                    public void onSucceed(ApiResponse<TagListHolder> result) {
                        adapter.addData(result.getData().getList());
                        // Index 9 is the tenth entry. With nine entries or fewer the guard skips
                        // the tags, so no labels are shown.
                        if (result.getData().getList().size() > 9) {
                            showTags(result.getData().getList().get(9).getTagList());
                        }
                    }
                });
    }

    /**
     * 展示标签
     */
    private void showTags(List<TagListHolder.TagGroup.TagItem> allTags) {

        // Each label's text is its tag's name. The TagItem itself stays attached as the label
        // data, which openSelectedTags reads back.
        labelsView.setLabels(allTags, (label, position, data) -> {
            return data.getName();
        });

        labelsView.setOnLabelClickListener((label, data, position) -> {
            openSelectedTags(label, data, position);
        });

    }

    /**
     * The clicked label and position are ignored; the ids come from every currently selected
     * label.
     */
    private void openSelectedTags(TextView label, Object data, int position) {
        ArrayList<Object> list = new ArrayList<Object>();
        for (Object obj : labelsView.getSelectLabelDatas()) {
            if (obj instanceof TagListHolder.TagGroup.TagItem) {
                TagListHolder.TagGroup.TagItem tagItem =
                        (TagListHolder.TagGroup.TagItem) obj;
                list.add(tagItem.getTagId());
            }
        }
        // Arrays.toString gives text such as "[3, 7]". The regex strips brackets, spaces and
        // "null", leaving "3,7". An empty selection gives "[]", which becomes "".
        String id = Arrays.toString(list.toArray()).replaceAll("(?:\\[|null|\\]| +)", "");

        Intent intent = new Intent(CpaActivity.this, BasicKnowledgeActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
        // Selection is cleared after launching, so the next visit starts with no labels selected.
        labelsView.clearAllSelect();
    }

    @Override
    public void onItemChildClick(RecyclerView recyclerView, View childView, int position) {
        TextView textView = childView.findViewById(R.id.tv_title);
        // findViewById on the child returns the child itself only when it is the tv_title view, so
        // this confirms that the title was clicked.
        if (childView == textView) {
            // Items with an empty id do nothing when clicked.
            if (!adapter.getItem(position).getId().isEmpty()) {
                Intent intent = new Intent(CpaActivity.this, VideoDetailsActivity.class);
                intent.putExtra("flag", "BasicKnowledge");
                intent.putExtra("id", adapter.getItem(position).getId());
                startActivity(intent);
            }
        }
    }

}
