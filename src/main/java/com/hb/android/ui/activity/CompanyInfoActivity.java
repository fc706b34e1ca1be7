/*
 * Lets the user pick one or more companies from a searchable grid of labels, then opens
 * CompanyDetailsActivity for them. companies holds every loaded item, and each item carries its
 * own selected flag. The search Filter builds subsets of those same objects, so a flag set while
 * filtered also marks the item in companies. showLabels redraws the labels from those flags
 * whenever the shown list changes. Submit joins the ids of every flagged item, whether shown or
 * not, and the select-all button either marks everything or, after a confirm dialog, clears
 * everything.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.donkingliang.labels.LabelsView;
import com.hb.android.R;
import com.hb.widget.view.ClearEditText;

import app.model.CompanyListBean;
import app.api.request.CompanyByProductRequest;
import com.hb.android.http.model.ApiResponse;
import com.hb.android.app.BaseActivity;
import app.ui.dialog.ConfirmDialog;
import com.hb.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 *    Description : 选择公司
 */
public final class CompanyInfoActivity extends BaseActivity implements View.OnClickListener, Filterable {

    private ClearEditText searchEdit;
    private LabelsView labels;
    private LinearLayout labelsLayout;
    private TextView submitView;
    private TextView selectAllView;
    /**
     * Output of the last filter run; the labels show this list.
     */
    private List<CompanyListBean.CompanyItem> searchResults = new ArrayList<>();
    /**
     * Full list copied from the server reply; selection is stored on its items.
     */
    private List<CompanyListBean.CompanyItem> companies = new ArrayList<>();
    private String selectedIds = "";
    private List<Integer> selectedPositions = new ArrayList<>();
    /**
     * Created on first use by getFilter and reused afterwards.
     */
    private Filter companyFilter;

    @Override
    public int getLayoutId() {
        return R.layout.company_info_activity;
    }

    @Override
    public void initView() {
        searchEdit = findViewById(R.id.et_study_search);
        labels = findViewById(R.id.labels);
        labelsLayout = findViewById(R.id.mLayout);
        submitView = findViewById(R.id.tv_submit);
        selectAllView = findViewById(R.id.tv_selectAll);
        setOnClickListener(submitView,selectAllView);
    }

    @Override
    public void initData() {
        loadCompanyList();
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each keystroke re-runs the filter; Android's Filter runs performFiltering off
                // the UI thread and publishResults back on it.
                getFilter().filter(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public Filter getFilter() {
        if (companyFilter != null) {
            return companyFilter;
        }
        companyFilter = new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                String filteredString = charSequence.toString();
                List<CompanyListBean.CompanyItem> result;
                // An empty query returns the full list itself, not a copy.
                if (filteredString.isEmpty()) {
                    result = companies;
                } else {
                    List ss = new ArrayList<>();
                    for (CompanyListBean.CompanyItem item : companies) {
                        // Case-sensitive substring match on either the name or the other name.
                        if (item.getCompanyName().contains(filteredString) || item.getCompanyOthername().contains(filteredString)) {
                            ss.add(item);
                        }
                    }
                    result = ss;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                searchResults = (ArrayList) filterResults.values;
                if (searchResults.size() < 5) {
                    labelsLayout.setGravity(Gravity.START);
                } else {
                    labelsLayout.setGravity(Gravity.CENTER);
                }
                showLabels(searchResults);
            }
        };
        return companyFilter;
    }

    private void loadCompanyList() {
        EasyHttp.get(this)
                .api(new CompanyByProductRequest())
                .request(new HttpCallback<ApiResponse<CompanyListBean>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<CompanyListBean> data) {
                        companies = new ArrayList<>(data.getData().getList());
                        showLabels(data.getData().getList());
                        // Re-applies the current query, so text typed before the list arrived
                        // still narrows it.
                        getFilter().filter(searchEdit.getText().toString());
                    }
                });
    }

    private void showLabels(List<CompanyListBean.CompanyItem> data) {

        // Labels show the other name, and their positions index the list passed in, which may be a
        // search subset.
        labels.setLabels(data,
                (label, position, item) -> item.getCompanyOthername());
        labels.setOnLabelClickListener((textView, item, position)
                -> onLabelSelected(data, textView, item, position));
        // Restores selection from the item flags because setLabels rebuilds the labels; flags on
        // items 0 and 2 give setSelects([0, 2]).
        List<Integer> selectIndexs = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelected()) {
                selectIndexs.add(i);
            }
        }
        labels.setSelects(selectIndexs);

        if (data.size() < 5) {
            labelsLayout.setGravity(Gravity.START);
        } else {
            labelsLayout.setGravity(Gravity.CENTER);
        }
    }

    private void onLabelSelected(List<CompanyListBean.CompanyItem> data, TextView textView, Object labelData, int position) {
        // Reads the clicked item's new state from the label view after the click has toggled it.
        if (labels.getSelectLabelDatas().contains(data.get(position))) {
            data.get(position).setSelected(true);
        } else {
            data.get(position).setSelected(false);
        }
        // Filtered lists hold the same objects as companies, so indexOf finds the clicked item
        // there.
        int dataPosition = companies.indexOf((data.get(position)));
        companies.get(dataPosition).setSelected(data.get(position).isSelected());
        // The button reads "全选" when labels.getSelectLabelDatas() is empty and "清空" otherwise.
        if (labels.getSelectLabelDatas().size() == 0) {
            selectAllView.setText("全选");
        } else {
            selectAllView.setText("清空");
        }
    }

    @Override
    public void onClick(View v) {
        if (v == submitView) {
            // Collects from companies rather than from the shown labels, so selections hidden by
            // the current search still count.
            List selectedData = new ArrayList<>();
            for (CompanyListBean.CompanyItem item : companies) {
                if (item.isSelected()) {
                    selectedData.add(item);
                }
            }
            ArrayList tagData = new ArrayList<>();
            for (int i = 0; i < selectedData.size(); i++) {
                CompanyListBean.CompanyItem companyItem = (CompanyListBean.CompanyItem) selectedData.get(i);
                tagData.add(companyItem.getId());
            }

            // Same join as the tag filter: ids 3 and 8 become "3,8", and no selection gives "".
            selectedIds = Arrays.toString(tagData.toArray()).replaceAll("(?:\\[|null|\\]| +)", "");
            if ("".equals(selectedIds)) {
                toast("请至少选一个公司");
            } else {
                Intent intent = new Intent(this, CompanyDetailsActivity.class);
                intent.putExtra("id", selectedIds);
                // An empty "fatherId" makes CompanyDetailsActivity start on its first type; "type"
                // is passed through for its usage check.
                intent.putExtra("fatherId", "");
                intent.putExtra("type", getString("type"));
                startActivity(intent);
            }
        }
        if (v == selectAllView) {
            // Marks every company, including ones hidden by the search, but only the labels now
            // shown are selected in the view.
            if (labels.getSelectLabelDatas() == null || labels.getSelectLabelDatas().isEmpty()) {
                for (CompanyListBean.CompanyItem item : companies) {
                    item.setSelected(true);
                }
                // Builds indexes 0 to size-1 of the shown labels, e.g. 3 labels gives {0, 1, 2}.
                int count = labels.getChildCount();
                int[] all = new int[count];
                for (int i = 0; i < count; i++) {
                    all[i] = i;
                }
                labels.setSelects(all);
                selectAllView.setText("清空");
            } else {
                // Clearing asks first; on confirm every item flag and every label selection is
                // reset.
                selectAllView.setText("清空");
                new ConfirmDialog.ConfirmDialogBuilder(getActivity())
                        .setMessage("是否清空全部所选公司?")
                        .setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel))
                        .setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                for (CompanyListBean.CompanyItem item : companies) {
                                    item.setSelected(false);
                                }
                                labels.clearAllSelect();
                                selectAllView.setText("全选");
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();
            }
        }
    }
}
