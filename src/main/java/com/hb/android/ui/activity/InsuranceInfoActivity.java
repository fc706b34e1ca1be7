/*
 * Filter screen where the user picks an insurance type, optionally one sub-type and any number of
 * companies, then opens InsuranceDetailsActivity with those choices as Intent extras. initData
 * fetches the type list and the full company list side by side; showing the types preselects the
 * first one and fetches its sub-types, and picking another type fetches them again. Company
 * selection is mirrored into the isSelected flag of items in allCompanies. The search filter
 * narrows that list into filteredCompanies for display, while submit and select-all work from
 * allCompanies. The chosen type, sub-type and company fields are shared by the label listeners and
 * onClick.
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
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import com.hb.android.http.model.ApiResponse;
import app.api.request.ChildLabelRequest;
import app.api.request.CompanyByProductRequest;
import app.api.request.ProductLabelVersionRequest;
import app.model.CategoryResponse;
import app.model.CompanyListBean;
import app.model.VersionListBean;
import com.hb.android.app.BaseActivity;
import app.ui.dialog.ConfirmDialog;
import com.hb.base.BaseDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @Description:  保险筛选
 */
public final class InsuranceInfoActivity extends BaseActivity implements Filterable {

    private LinearLayout typeLayout;
    private LabelsView typeLabels;

    private LinearLayout classLayout;
    private LabelsView classLabels;

    private LabelsView labels;

    private TextView submitView;
    private TextView selectAllView;

    private ClearEditText classSearchEdit;

    private final ArrayList<CompanyListBean.CompanyItem> companies = new ArrayList<>();

    /**
     * Every company from the server, holding the selection flags that submit reads; filtering
     * builds new lists and never removes items from this one.
     */
    private List<CompanyListBean.CompanyItem> allCompanies = new ArrayList<>();
    private List<CompanyListBean.CompanyItem> filteredCompanies = new ArrayList<>();

    private LinearLayout layout;

    /**
     * Empty strings mean nothing was chosen and are sent as is, which makes
     * InsuranceDetailsActivity hide the matching header row.
     */
    private String typeId = "";
    private String typeName = "";
    private String subId = "";
    private String subName = "";
    private String companyId = "";
    private String companyName = "";

    /**
     * 保险资料
     */
    private void loadTypes() {
        EasyHttp.get(this)
                .api(new ProductLabelVersionRequest())
                .request(new HttpCallback<ApiResponse<VersionListBean>>(this) {

                    @Override
                    public void onSucceed(ApiResponse<VersionListBean> data) {
                        showTypes(data.getData().getList());
                    }
                });

    }

    private void showTypes(List<VersionListBean.VersionItem> list) {
        // The list must have at least one entry, because the first type becomes the default and
        // its sub-types are fetched at once.
        loadSubTypes(list.get(0).getId());
        typeId = list.get(0).getId();
        typeName = list.get(0).getName();
        typeLabels.setLabels(list, (label, position, data) -> data.getName());
        typeLabels.setOnLabelClickListener((textView, o, i) -> {
        });

        // Label positions match list indexes because the labels were set from this same list.
        typeLabels.setOnLabelClickListener((textView, o, i) -> onTypeSelected(list, textView, o, i));
        // Fewer than five labels are left-aligned and five or more are centred; e.g. 3 types align
        // left.
        if (list.size() < 5) {
            typeLayout.setGravity(Gravity.LEFT);
        } else {
            typeLayout.setGravity(Gravity.CENTER);
        }
    }

    private void onTypeSelected(List<VersionListBean.VersionItem> list, TextView textView, Object o, int i) {
        typeId = list.get(i).getId();
        typeName = list.get(i).getName();
        loadSubTypes(list.get(i).getId());
    }

    private void showSubTypes(List<CategoryResponse.Category> list) {
        classLabels.setLabels(list, (label, position, data) -> {
            return data.getName();
        });
        // Deselecting clears both sub fields, so submitting with no sub-type selected sends empty
        // strings.
        classLabels.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                if (isSelect) {
                    subId = list.get(position).getId();
                    subName = list.get(position).getName();
                } else {
                    subId = "";
                    subName = "";
                }
            }
        });
    }

    private void loadCompanies() {
        EasyHttp.get(this)
                .api(new CompanyByProductRequest())
                .request(new HttpCallback<ApiResponse<CompanyListBean>>(this) {

                    @Override
                    public void onSucceed(ApiResponse<CompanyListBean> data) {
                        // addAll copies the references, so the items shown and those in
                        // allCompanies are the same objects and share their selection flags.
                        allCompanies.addAll(data.getData().getList());
                        showCompanies(data.getData().getList());
                    }
                });
    }

    private void showCompanies(List<CompanyListBean.CompanyItem> companies) {
        labels.setLabels(companies, (label, position, data) -> data.getName());

        labels.setOnLabelClickListener((textView, o, i) -> onCompanySelected(companies, textView, o, i));
        // Selection is restored from each item's flag, so labels keep their state when the search
        // filter rebuilds them.
        List<Integer> checks = new ArrayList<>();
        for (int i = 0; i < companies.size(); i++) {
            if (companies.get(i).isSelected()) {
                checks.add(i);
            }
        }
        labels.setSelects(checks);
        if (companies.size() < 5) {
            layout.setGravity(Gravity.LEFT);
        } else {
            layout.setGravity(Gravity.CENTER);
        }
    }

    private void onCompanySelected(List<CompanyListBean.CompanyItem> companies, TextView textView, Object o, int i) {
        // The flag is set from whether the tapped item is among the label view's selected data
        // after the click.
        if (labels.getSelectLabelDatas().contains(companies.get(i))) {
            companies.get(i).setSelected(true);
        } else {
            companies.get(i).setSelected(false);
        }
        // indexOf finds the same object in the full list, so the flag is written to the item that
        // submit will read.
        int checkChange = allCompanies.indexOf(companies.get(i));

        allCompanies.get(checkChange).setSelected(companies.get(i).isSelected());
        // The button offers 全选 when nothing is selected and 清空 otherwise.
        if (labels.getSelectLabelDatas().size() == 0) {
            selectAllView.setText("全选");
        } else {
            selectAllView.setText("清空");
        }
    }

    private void loadSubTypes(String id) {
        EasyHttp.get(this)
                .api(new ChildLabelRequest().setFatherId(id))
                .request(new HttpCallback<ApiResponse<CategoryResponse>>(this) {

                    @Override
                    public void onSucceed(ApiResponse<CategoryResponse> data) {
                        showSubTypes(data.getData().getList());
                    }
                });
    }

    @Override
    public void initData() {
        loadTypes();
        loadCompanies();
        classSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each change runs the filter again with the whole current text, not just the
                // typed characters.
                getFilter().filter(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    @Override
    public void initViews() {
        typeLayout =  findViewById(R.id.mTypeLayout);
        typeLabels =  findViewById(R.id.type_labels);
        classLayout =  findViewById(R.id.mClassLayout);
        classLabels =  findViewById(R.id.class_labels);
        labels =  findViewById(R.id.labels);
        submitView =  findViewById(R.id.tv_submit);
        classSearchEdit =  findViewById(R.id.et_class_search);
        layout = findViewById(R.id.mLayout);
        selectAllView = findViewById(R.id.tv_selectAll);
        setOnClickListener(submitView, classSearchEdit, selectAllView);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                String key = charSequence.toString();
                // An empty key shows every company; any other key keeps a company if its short
                // name or name contains the key, case-sensitively, e.g. key "Life" keeps "Life Co"
                // but not "life co".
                if (key.isEmpty()) {
                    // With an empty key the filtered list becomes the same list object as
                    // allCompanies rather than a copy.
                    filteredCompanies = allCompanies;
                } else {
                    List<CompanyListBean.CompanyItem> resultList = new ArrayList<>();
                    for (CompanyListBean.CompanyItem row : allCompanies) {
                        if (row.getShortName().contains(key)) {
                            resultList.add(row);
                        } else if (row.getName().contains(key)) {
                            resultList.add(row);
                        }
                    }
                    filteredCompanies = resultList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredCompanies;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // showCompanies then rebuilds the labels and applies the same alignment rule
                // again.
                filteredCompanies = (ArrayList<CompanyListBean.CompanyItem>) filterResults.values;
                if (filteredCompanies.size() < 5) {
                    layout.setGravity(Gravity.LEFT);
                } else {
                    layout.setGravity(Gravity.CENTER);
                }
                showCompanies(filteredCompanies);
            }
        };
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_submit) {
            // Selection is read from allCompanies, so companies hidden by the current search stay
            // selected and are still submitted.
            List<CompanyListBean.CompanyItem> selectCompanies = new ArrayList<>();
            for (CompanyListBean.CompanyItem item : allCompanies) {
                if (item.isSelected()) {
                    selectCompanies.add(item);
                }
            }
            List<String> ids = new ArrayList<>();
            List<String> names = new ArrayList<>();
            for (int i = 0; i < selectCompanies.size(); i++) {
                ids.add(selectCompanies.get(i).getId());
                names.add(selectCompanies.get(i).getName());
            }
            // Arrays.toString gives "[a, b]" and the regex removes brackets, spaces and the text
            // "null"; e.g. ids 3 and 7 become "3,7" and no selection becomes "". Spaces inside
            // names are removed as well.
            companyId = Arrays.toString(ids.toArray()).replaceAll("(?:\\[|null|\\]| +)", "");
            companyName = Arrays.toString(names.toArray()).replaceAll("(?:\\[|null|\\]| +)", "");
            Intent intent = new Intent(this, InsuranceDetailsActivity.class);
            intent.putExtra("typeId", typeId);
            intent.putExtra("typeName", typeName);
            intent.putExtra("subId", subId);
            intent.putExtra("subName", subName);
            intent.putExtra("companyId", companyId);
            intent.putExtra("companyName", companyName);
            // The 'type' extra this screen received is passed on for the usage check in
            // InsuranceDetailsActivity.
            intent.putExtra("type",getString("type"));
            startActivity(intent);
        }
        // This check is separate from the submit branch, so both run on every click.
        if (v == selectAllView) {
            // When nothing is selected, the button selects every company.
            if (labels.getSelectLabelDatas() == null || labels.getSelectLabelDatas().isEmpty()) {
                // The positions 0 to n-1 come from the size of allCompanies.
                int i = allCompanies.size();
                int[] position = new int[i];
                for (int j = 0; j < i; j++) {
                    position[j] = j;
                }
                labels.setSelects(position);
                for (CompanyListBean.CompanyItem item : allCompanies) {
                    item.setSelected(true);
                }
                selectAllView.setText("清空");
            } else {
                // Clearing needs confirmation first: labels and flags change only in onConfirm,
                // and cancelling leaves the selection as it was.
                selectAllView.setText("清空");
                new ConfirmDialog.ConfirmDialogBuilder(this.getActivity())
                        .setMessage("是否清空全部所选公司?")
                        .setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel))
                        .setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                labels.clearAllSelect();
                                for (CompanyListBean.CompanyItem item : allCompanies) {
                                    item.setSelected(false);
                                }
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

    @Override
    public int getLayoutId() {
        return R.layout.insurance_info_activity;
    }
}
