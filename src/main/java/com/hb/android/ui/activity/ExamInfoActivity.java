/*
 * Lists exam subjects for the typeId and classifyId extras in an upper list and exam results in a
 * lower list, both filled from one ExamInfoRequest. A tap on an upper row either opens
 * ExamRichTextActivity and closes this screen, or, for rows whose isExempt is not "1", only shows
 * a toast.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;
import com.hjq.bar.TitleBar;

import com.hb.android.app.BaseActivity;
import com.hb.android.http.model.ApiResponse;
import app.api.request.ExamInfoRequest;
import app.model.ExamResultResponse;
import app.ui.adapter.ExamInfoAdapter;
import app.ui.adapter.ExamResultAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

public final class ExamInfoActivity extends BaseActivity {
    private TitleBar titleBar;
    private TextView emptyView;
    private RecyclerView topRecyclerView;
    private ExamInfoAdapter topAdapter;
    private RecyclerView bottomRecyclerView;
    private ExamResultAdapter bottomAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.exam_info_activity;
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.titleBar);
        emptyView = findViewById(R.id.tv_ks_no);
        topRecyclerView = findViewById(R.id.top_recyclerView);
        bottomRecyclerView = findViewById(R.id.bot_recyclerView);
    }

    @Override
    public void initData() {
        setupTopList();
        setupBottomList();

        // Both adapters are created before the request, so its callback can fill them.
        loadData();
    }

    private void setupTopList() {
        topRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        topAdapter = new ExamInfoAdapter(this);
        topAdapter.setOnItemClickListener((recyclerView, itemView, position) -> onTopItemClick(recyclerView, itemView, position));
        topRecyclerView.setAdapter(topAdapter);
    }

    private void setupBottomList() {
        bottomRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        bottomAdapter = new ExamResultAdapter(this);
        bottomAdapter.setOnItemClickListener((recyclerView, itemView, position) -> {

        });
        bottomRecyclerView.setAdapter(bottomAdapter);
    }

    private void loadData() {
        EasyHttp.get(this)
                .api(new ExamInfoRequest().setTypeId(getStringExtra("typeId")).setClassifyId(getStringExtra("classifyId")))
                .request(new HttpCallback<ApiResponse<ExamResultResponse>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<ExamResultResponse> data) {
                        topAdapter.setData(data.getData().getExamResult().getList());
                        bottomAdapter.setData(data.getData().getExamResult().getBottomList());

                        // The hint under the lower list is shown only when the result list is
                        // empty, and a reply that is not empty hides it again.
                        if(data.getData().getExamResult().getBottomList().isEmpty()){
                            emptyView.setVisibility(View.VISIBLE);
                        }else{
                            emptyView.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void onTopItemClick(RecyclerView recyclerView, View itemView, int position) {
        // isExempt must equal "1" exactly; null or any other value goes to the toast branch.
        if("1".equals(topAdapter.getItem(position).getIsExempt())){
            Intent intent = new Intent(this, ExamRichTextActivity.class);
            // The extra named "order" carries the row id and "id" carries its sort value.
            // ExamRichTextActivity loads the subject by "id" and passes "order" on to
            // OnlineExamActivity.
            intent.putExtra("order", topAdapter.getItem(position).getId());
            intent.putExtra("id", topAdapter.getItem(position).getSort());
            startActivity(intent);

            // finish removes this screen from the back stack, so backing out of the next screen
            // skips it.
            finish();
        }else{
            toast("该科目需线下考试");
        }
    }
}
