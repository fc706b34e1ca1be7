/*
 * Builds the certification center home screen from two requests: one for the user's own
 * certification data, and one for the category tree. The certification data fills the certificate
 * icon row, the avatar, the name, and certType, which decides whether the info area can be opened.
 * Categories appear in a three-column grid. Tapping a leaf category opens ExamInfoActivity
 * directly. Tapping a category with children shows them in a four-column panel, and tapping one of
 * those opens ExamInfoActivity with both ids. The remaining buttons open resource lists selected
 * by type code, the CPD screen and the certificate screen.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;

import app.api.request.AuthenticationHomeRequest;
import app.api.request.AuthenticationListRequest;
import app.model.AuthenticationResult;
import app.model.CategoryTree;
import app.ui.adapter.CertificateIconAdapter;
import app.ui.adapter.SubjectDirectionAdapter;
import app.ui.adapter.TestScoreAdapter;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.hb.android.app.BaseActivity;
import com.hb.android.http.glide.ImageLoader;
import com.hb.android.http.model.ApiResponse;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.util.List;

/**
 * 认证中心
 */
public final class CertificationCenterActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayoutCompat infoLayout;
    private TextView jcText;
    private TextView kcText;
    private TextView hdText;
    private TextView cpdText;
    private TextView zsText;
    private RecyclerView gridRecyclerView;
    private TestScoreAdapter gridAdapter;
    private RecyclerView topRecyclerView;
    private CertificateIconAdapter topAdapter;
    private ImageView avatarView;
    private TextView nameView;
    private TextView typeView;
    private TextView timeView;

    private RecyclerView itemRecyclerView;
    private SubjectDirectionAdapter itemAdapter;
    private LinearLayoutCompat subjectLayout;
    /**
     * Id of the grid category tapped most recently. onExamItemClick sends it together with the
     * chosen child's id.
     */
    private String typeId;
    /**
     * The same list the grid adapter receives, so a grid position also indexes into this list.
     */
    private List<CategoryTree.CategoryNode> subjects;
    /**
     * Set from the certification response. Only the value "1" shows the arrow and lets a tap on
     * ll_info open registration.
     */
    private String certType;
    private ImageView goView;

    @Override
    public int getLayoutId() {
        return R.layout.certification_center_activity;
    }

    @Override
    public void initView() {
        infoLayout = findViewById(R.id.ll_info);
        jcText = findViewById(R.id.tv_jc);
        kcText = findViewById(R.id.tv_kc);
        hdText = findViewById(R.id.tv_hd);
        gridRecyclerView = findViewById(R.id.recyclerView);
        topRecyclerView = findViewById(R.id.top_recyclerView);
        itemRecyclerView = findViewById(R.id.item_recyclerView);
        subjectLayout = findViewById(R.id.ll_subject);
        avatarView = findViewById(R.id.iv_head);
        nameView = findViewById(R.id.tv_name);
        typeView = findViewById(R.id.tv_type);
        timeView = findViewById(R.id.tv_time);
        cpdText = findViewById(R.id.tv_cpd);
        zsText = findViewById(R.id.tv_zs);
        goView = findViewById(R.id.iv_go);
        // All six views send their taps to onClick below.
        setOnClickListener(infoLayout, jcText, kcText, hdText, cpdText, zsText);
    }

    @Override
    public void initData() {
        // These requests start before the adapters exist, and their success callbacks fill
        // topAdapter and gridAdapter, which the init calls below create.
        loadUserInfo();
        loadSubjects();
        initTopList();
        initItemList();
        initGrid();
    }

    private void loadUserInfo() {
        EasyHttp.get(this)
                .api(new AuthenticationHomeRequest())
                .request(new HttpCallback<ApiResponse<AuthenticationResult>>(this) {

                    // Only delegates to the default failure handling and adds nothing of its own.
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }

                    @Override
                    public void onSucceed(ApiResponse<AuthenticationResult> data) {
                        topAdapter.addData(data.getData().getMyAuthentication().getCertificateList());

                        ImageLoader.with(CertificationCenterActivity.this.getContext())
                                .load(data.getData().getMyAuthentication().getAvatar())
                                .transform(new MultiTransformation<>(new CenterCrop(),
                                        new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, CertificationCenterActivity.this.getResources().getDisplayMetrics()))))
                                .into(avatarView);

                        // TextUtils.isEmpty is true for both null and "", so either case shows the
                        // prompt asking the user to set a name.
                        if (TextUtils.isEmpty(data.getData().getMyAuthentication().getName())){
                            nameView.setText("请设置姓名");
                        }else {
                            nameView.setText(data.getData().getMyAuthentication().getName());
                        }
                        certType = data.getData().getMyAuthentication().getCertType();

                        // Shows the arrow under the same "1" rule that onClick uses to allow
                        // opening registration.
                        if ("1".equals(certType)){
                            goView.setVisibility(View.VISIBLE);
                        }else {
                            goView.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void initTopList() {
        // A horizontal, non-reversed row of certificate icons.
        topRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        topAdapter = new CertificateIconAdapter(this);
        topRecyclerView.setAdapter(topAdapter);
    }

    private void initGrid() {
        // Top-level categories are laid out three per row.
        gridRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        gridAdapter = new TestScoreAdapter(this);
        gridAdapter.setOnItemClickListener((recyclerView, itemView, position) -> {
            onSubjectClick(recyclerView, itemView, position);
        });
        gridRecyclerView.setAdapter(gridAdapter);
    }

    private void initItemList() {
        // The child categories of the selected category are laid out four per row.
        itemRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        itemAdapter = new SubjectDirectionAdapter(this);
        itemAdapter.setOnItemClickListener((recyclerView, itemView, position) -> onExamItemClick(recyclerView, itemView, position));
        itemRecyclerView.setAdapter(itemAdapter);
    }

    private void onExamItemClick(RecyclerView recyclerView, View itemView, int position) {
        // Uses typeId from the last grid tap together with this child's id as "classifyId".
        Intent intent = new Intent(this, ExamInfoActivity.class);
        intent.putExtra("typeId", typeId);
        intent.putExtra("classifyId", itemAdapter.getItem(position).getId());
        startActivity(intent);
    }

    private void loadSubjects() {
        EasyHttp.get(this)
                .api(new AuthenticationListRequest())
                .request(new HttpCallback<ApiResponse<CategoryTree>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<CategoryTree> data) {

                        // Kept so that onSubjectClick can read a category's child list by its grid
                        // position.
                        subjects = data.getData().getList();

                        gridAdapter.addData(data.getData().getList());
                    }
                });
    }

    private void onSubjectClick(RecyclerView recyclerView, View itemView, int position) {
        // Recorded before branching, so a later child tap always sends the parent that was tapped
        // most recently.
        typeId = gridAdapter.getItem(position).getId();
        // A category with, say, three children shows the panel with those three. A category with
        // no children hides the panel and falls through to the navigation below.
        if (subjects.get(position).getChildList().isEmpty()) {
            subjectLayout.setVisibility(View.GONE);
        } else {
            subjectLayout.setVisibility(View.VISIBLE);
            itemAdapter.setData(subjects.get(position).getChildList());
        }
        // A leaf category opens ExamInfoActivity with only "typeId" and no "classifyId".
        if (gridAdapter.getItem(position).getChildList().isEmpty()) {
            Intent intent = new Intent(this, ExamInfoActivity.class);
            intent.putExtra("typeId", gridAdapter.getItem(position).getId());
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_info:
                // With any certType other than "1", a tap on the info area does nothing.
                if ("1".equals(certType)) {
                    startActivity(ResearchInstituteRegistrationActivity.class);
                }
                break;
            case R.id.tv_cpd:
                startActivity(CpdActivity.class);
                break;
            case R.id.tv_hd:
                // The three resource buttons open the same screen and differ only in the "type"
                // code: tv_hd sends "3", tv_jc sends "1" and tv_kc sends "2".
                Intent intent1 = new Intent(this, ExamResourcesAvailableActivity.class);
                intent1.putExtra("type", "3");
                startActivity(intent1);
                break;
            case R.id.tv_jc:
                Intent intent2 = new Intent(this, ExamResourcesAvailableActivity.class);
                intent2.putExtra("type", "1");
                startActivity(intent2);
                break;
            case R.id.tv_kc:
                Intent intent3 = new Intent(this, ExamResourcesAvailableActivity.class);
                intent3.putExtra("type", "2");
                startActivity(intent3);
                break;
            case R.id.tv_zs:
                startActivity(MyCertificateActivity.class);
                break;
        }
    }

}
