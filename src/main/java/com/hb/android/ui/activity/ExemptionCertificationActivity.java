/*
 * Runs the exemption certification form. It shows four expandable groups of entries that are added
 * through ExemptionAddInfoActivity. It also shows a grid of up to nine images, each compressed and
 * uploaded as it is picked, a certificate category chosen from a dialog, and optional existing
 * certificates fetched for that category. initView reads the starting type and classify ids and
 * wires the controls, and then initData builds the groups, the image grid and the user details.
 * The chosen category ids, the chosen certificate ids and the path-to-URL map of finished uploads
 * are shared by the dialogs, the upload callbacks and submitExemption. submitExemption posts them
 * together with the group lists, then opens either the payment screen or the success screen.
 */
package com.hb.android.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

import com.hb.android.R;
import com.hb.android.http.response.ExemptionCertificationBean;
import com.hb.android.ui.activity.demo.ImageSelectActivity;
import com.hb.android.widget.CustomerExpandableListView;
import com.hb.widget.layout.WrapRecyclerView;
import com.tencent.mmkv.MMKV;

import com.google.gson.JsonObject;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import com.hb.android.app.BaseActivity;
import app.api.request.AuthenticationListRequest;
import app.api.request.DeleteTeacherInfoRequest;
import app.api.request.ExemptionApplyByData;
import app.api.request.RegisterOrderRequest;
import app.api.request.RelationListRequest;
import app.api.request.UploadImageRequest;
import com.hb.android.http.model.ApiResponse;
import app.model.CategoryListBean;
import app.model.CategoryTree;
import app.model.LinkUrl;
import app.model.NameHolder;
import com.hb.android.http.response.UserInfoBean;
import app.ui.adapter.DialogGroupAdapter;
import app.ui.adapter.ExemptionCertificationAdapter;
import app.ui.adapter.SelectImageAdapter;
import lib.kit.app.ui.dialog.SelectDialog;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import com.hb.base.BaseDialog;
import com.hb.base.BaseRecyclerAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This activity is registered as the child click listener for each image's delete icon, so
 * onItemClick below handles image removal.
 */
public final class ExemptionCertificationActivity extends BaseActivity
        implements BaseRecyclerAdapter.ItemChildClickListener {

    /**
     * Built in initExpandableList over groupData and childData. It is refreshed after every entry
     * is added or removed.
     */
    private ExemptionCertificationAdapter adapter;
    private CustomerExpandableListView infoList;
    private WrapRecyclerView imageRecyclerView;
    /**
     * Holds one map per group, with the group title stored under "parentName". The order set in
     * initData fixes the group indexes 0 to 3 that are used throughout.
     */
    public List<Map<String, Object>> groupData = new ArrayList<>();
    /**
     * Holds the entry lists of the four groups, indexed like groupData. onActivityResult appends
     * to these lists and removeChild removes from them.
     */
    public List<List> childData = new ArrayList<>();
    /**
     * Sent on submit and with the existing-certificate request. It starts from the keyed value and
     * is replaced by each choice made in the category dialog.
     */
    private String typeId;
    private String exemptionName;
    private SelectImageAdapter imageAdapter;
    private TextView nameText;
    private TextView phoneText;
    private TextView emailText;
    private TextView certificateText;
    private AppCompatTextView areaCodeText;
    private MMKV mmkv;
    private LinearLayoutCompat addImageLayout;
    /**
     * Local paths of the compressed images in the grid, in the order their compression finished.
     * The picker limit and the hidden footer keep this at nine or fewer.
     */
    private final ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Rebuilt from uploadedIds after every finished upload and every image removal, so it lists
     * the URL of each held image whose upload has finished, each followed by a comma.
     */
    private StringBuffer imageIds;
    /**
     * Upload URLs in the order their uploads finished. rebuildImageIds joins these into imageIds.
     */
    private List<String> uploadedIds = new ArrayList<>();
    /**
     * Maps each compressed file path to its upload URL. Removing an image uses it to find that
     * image's URL, and submit uses it to check that every held path has finished uploading.
     */
    private final Map<String, String> uploadedUrls = new HashMap<>();
    /**
     * Existing certificates for the current category. It is replaced on each successful
     * loadCertificateList and read by showHaveCertificateDialog.
     */
    private List<CategoryListBean.Category> certificateList = new ArrayList<>();
    private String classifyId;
    private TextView haveCertificateText;
    /**
     * Comma-joined ids of the chosen existing certificates. It is null until a choice is made and
     * is reset to null whenever the category changes.
     */
    private String selectedCertificateIds;
    /**
     * Its four lists are read when a row is deleted and when the form is submitted. The holder
     * kept here is the one created on the last pass of initData.
     */
    private ExemptionCertificationBean.authenticationExemptionVO exemptionInfo;
    private LinearLayout certificateSelectionLayout;
    private TextView submitText;
    private LinearLayout haveCertificateLayout;
    private View haveCertificateView;

    @Override
    public int getLayoutId() {
        return R.layout.exemption_certification_activity;
    }

    @Override
    public void initView() {
        // mmkv
        this.mmkv = MMKV.defaultMMKV();

        this.submitText = this.findViewById(R.id.tv_submit);
        this.infoList = this.findViewById(R.id.info_list);
        this.imageRecyclerView = this.findViewById(R.id.mRecyclerView);
        this.nameText = this.findViewById(R.id.tv_name);
        this.phoneText = this.findViewById(R.id.tv_phone);
        this.emailText = this.findViewById(R.id.tv_email);
        this.certificateText = this.findViewById(R.id.tv_certificate);
        this.areaCodeText = this.findViewById(R.id.tv_area_code);
        this.haveCertificateText = this.findViewById(R.id.tv_have_certificate);
        this.certificateSelectionLayout = this.findViewById(R.id.ll_CertificateSelection);
        this.haveCertificateLayout = this.findViewById(R.id.ll_have_certificate);
        this.haveCertificateView = this.findViewById(R.id.view_have_certificate);

        // These starting values are read by key through getString, and any of them may be absent.
        // typeId and classifyId are overwritten by any later choice in the dialog.
        typeId = this.getString("typeId");
        exemptionName = this.getString("exName");
        String name = this.getString("Name");
        classifyId = this.getString("classifyId");

        // With a preset name, the label becomes the part of Name before "（" followed by the preset
        // name in brackets, and existing certificates load right away. Without a preset name, the
        // existing-certificate row stays hidden until a category is chosen.
        if (!TextUtils.isEmpty(exemptionName)) {
            if (!TextUtils.isEmpty(name)) {
                int i = name.indexOf("（");
                String substring = name.substring(0, i);
                this.certificateText.setText(substring + "(" + exemptionName + ")");
            } else {
                this.certificateText.setText(exemptionName);
            }
            // 加载可选的已有证书
            loadCertificateList();
        } else {
            haveCertificateView.setVisibility(View.GONE);
            haveCertificateLayout.setVisibility(View.GONE);
        }

        // 设置点击事件
        this.certificateSelectionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Category options are fetched again on every tap and are not cached.
                loadCertificateOptions();
            }
        });

        this.haveCertificateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Lists whatever the last successful loadCertificateList stored. Before any load
                // finishes the list is empty.
                showHaveCertificateDialog();
            }
        });


        // Each tap switches the displayed area code between two values.
        this.areaCodeText.setOnClickListener(this::toggleAreaCode);

        this.submitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 提交免认证申请
                if (!uploadedUrls.keySet().containsAll(imagePaths)) {
                    toast("图片正在上传，请稍候");
                    return;
                }
                // This point is reached only when every path in imagePaths has an entry in
                // uploadedUrls. With no images the check passes at once.
                submitExemption();
            }
        });
    }

    @Override
    public void initData() {
        // These four titles, in this order, define group indexes 0 to 3, which the add, delete and
        // result handlers rely on.
        final String workExperienceTitle = this.getString(R.string.cyjl);
        final String certificatesTitle = this.getString(R.string.zgzs);
        final String awardsTitle = this.getString(R.string.hjjl);
        final String educationTitle = this.getString(R.string.jybj);

        final String[] groupTitles = new String[]{workExperienceTitle, certificatesTitle, awardsTitle, educationTitle};
        for (String item : groupTitles) {
            Map<String, Object> groupMap = new HashMap<>();
            groupMap.put("parentName", new NameHolder(item));
            groupData.add(groupMap);
            // Each pass makes a new holder and clears childData before refilling it. After the
            // loop, childData therefore holds exactly four lists, taken from the holder made on
            // the last pass.
            exemptionInfo = new ExemptionCertificationBean.authenticationExemptionVO();
            this.childData.clear();
            this.childData.add(exemptionInfo.getAuthenticationExemptionWorkList());
            this.childData.add(exemptionInfo.getAuthenticationExemptionCertificateList());
            this.childData.add(exemptionInfo.getAuthenticationExemptionAwardList());
            this.childData.add(exemptionInfo.getAuthenticationExemptionEducationList());
        }

        // The adapter is built only after groupData and childData are filled above.
        initExpandableList();

        initImageList();

        // 加载用户信息
        loadUserInfo();

    }

    private void initExpandableList() {
        adapter = new ExemptionCertificationAdapter(this, groupData, childData);
        infoList.setAdapter(adapter);
        // Every group starts expanded, so its entries are visible without tapping the header.
        for (int j = 0; j < adapter.getGroupCount(); j++)
            infoList.expandGroup(j);
        // Tapping a group header opens the add page instead of expanding or collapsing the group;
        // see onGroupClick.
        infoList.setOnGroupClickListener((parent, v, groupPosition, id) -> onGroupClick(parent, v, groupPosition, id));
        infoList.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> onChildClick(parent, v, groupPosition, childPosition, id));
        adapter.setOnChildBoundListener((parent, v, groupPosition, childPosition, id) -> onChildClick(parent, v, groupPosition, childPosition, id));
        infoList.setOnGroupCollapseListener(groupPosition -> onGroupCollapse(groupPosition));
        infoList.setOnGroupExpandListener(groupPosition -> onGroupExpand(groupPosition));
    }

    /**
     * Works the same way as AddInfoClickListener: the group index goes as the "type" extra, and
     * request code 888 lets onActivityResult append the returned entry. Returning true consumes
     * the click, so ExpandableListView does not expand or collapse the group.
     */
    private boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

        TextView textView = v.findViewById(R.id.tv_add);

        switch (groupPosition) {
            case 0:
                Intent intent0 = new Intent(this, ExemptionAddInfoActivity.class);
                intent0.putExtra("type", "0");
                intent0.putExtra("title", this.getIntent().getStringExtra("type"));
                startActivityForResult(intent0, 888);
                break;
            case 1:
                Intent intent1 = new Intent(this, ExemptionAddInfoActivity.class);
                intent1.putExtra("type", "1");
                intent1.putExtra("title", this.getIntent().getStringExtra("type"));
                startActivityForResult(intent1, 888);
                break;

            case 2:
                Intent intent2 = new Intent(this, ExemptionAddInfoActivity.class);
                intent2.putExtra("type", "2");
                intent2.putExtra("title", this.getIntent().getStringExtra("type"));
                startActivityForResult(intent2, 888);
                break;

            case 3:
                Intent intent3 = new Intent(this, ExemptionAddInfoActivity.class);
                intent3.putExtra("type", "3");
                intent3.putExtra("title", this.getIntent().getStringExtra("type"));
                startActivityForResult(intent3, 888);
                break;
        }

        return true;
    }



    /**
     * Attaches modify and delete handlers to the icons of the row, each time the adapter binds it
     * and when it is tapped, replacing the earlier handlers on those views. Returning true marks
     * the child click as handled.
     */
    private boolean onChildClick(
            ExpandableListView parent,
            View v,
            int groupPosition,
            int childPosition,
            long id
    ) {
        ImageView modifyIcon = v.findViewById(R.id.iv_modify);
        ImageView deleteIcon = v.findViewById(R.id.iv_del);

        // The modify icon opens the add page for the whole group, the same as tapping the header.
        modifyIcon.setOnClickListener(new AddInfoClickListener(this, groupPosition));

        // Each type string is the group index plus one, so group 2, the awards list, sends "3".
        // The id is read from the exemptionInfo list before removeChild changes childData, because
        // call arguments are evaluated first.
        deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // groupPosition 一级列表位置
                // childPosition 二级列表位置
                switch (groupPosition) {
                    case 0:
                        // 删除项
                        removeChild(
                                groupPosition,
                                childPosition,
                                "1",
                                exemptionInfo.getAuthenticationExemptionWorkList()
                                        .get(childPosition)
                                        .getId()
                        );
                        break;

                    case 1:
                        removeChild(
                                groupPosition,
                                childPosition,
                                "2",
                                exemptionInfo.getAuthenticationExemptionCertificateList()
                                        .get(childPosition)
                                        .getId()
                        );
                        break;

                    case 2:
                        removeChild(
                                groupPosition,
                                childPosition,
                                "3",
                                exemptionInfo.getAuthenticationExemptionAwardList()
                                        .get(childPosition)
                                        .getId()
                        );
                        break;

                    case 3:
                        removeChild(
                                groupPosition,
                                childPosition,
                                "4",
                                exemptionInfo.getAuthenticationExemptionEducationList()
                                        .get(childPosition)
                                        .getId()
                        );

                        break;
                }
            }
        });

        return true;
    }

    public void removeChild(
            int groupPosition,
            int childPosition,
            String type,
            String id
    ) {
        // Skipped when the group list is empty; otherwise childPosition must lie within the list.
        if (!childData.get(groupPosition).isEmpty())
            childData.get(groupPosition).remove(childPosition);

        // Only an entry that carries an id causes a delete request. An entry with an empty or null
        // id is removed locally only.
        if (!TextUtils.isEmpty(id))
            deleteCertificate(type, id);

        // Refreshes at once, so the row disappears without waiting for the server reply.
        adapter.notifyDataSetChanged();
    }

    private void deleteCertificate(String type, String id) {

        // Only success is handled: the server message is shown and the list is refreshed again.
        EasyHttp.get(this)
                .api(new DeleteTeacherInfoRequest().setType(type).setId(id))
                .request(new HttpCallback<ApiResponse<Void>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<Void> response) {
                        toast(response.getMessage());
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Shows the group map as text on each collapse; the expand handler below does the same.
     */
    private void onGroupCollapse(int groupPosition) {
        toast("折叠了数据___" + groupData.get(groupPosition));
    }

    private void onGroupExpand(int groupPosition) {
        toast("展开了数据___" + groupData.get(groupPosition));
    }

    private void initImageList() {

        // Three images per row.
        this.imageRecyclerView.setLayoutManager(new GridLayoutManager(
                this,
                3
        ));
        imageAdapter = new SelectImageAdapter(this, imagePaths);
        // Turned off so the grid scrolls together with its parent and not on its own.
        this.imageRecyclerView.setNestedScrollingEnabled(false);
        imageAdapter.setOnItemClickListener((recyclerView, itemView, position) -> {
        });

        // The add button is a footer, so it always follows the last image and can be hidden at the
        // limit without changing the adapter's items.
        addImageLayout = (LinearLayoutCompat) this.imageRecyclerView.addFooterView(R.layout.up_image_item);
        addImageLayout.setOnClickListener(view -> onAddImageClick(view));

        // Taps on an image's delete icon are delivered to onItemClick of this activity.
        imageAdapter.setOnChildClickListener(R.id.iv_del, this);
        this.imageRecyclerView.setAdapter(imageAdapter);
    }

    private void onAddImageClick(View view) {
        selectImages();
    }

    private void selectImages() {
        // At most as many images per pick as keep the total at 9.
        ImageSelectActivity.start(
                this,
                9 - imagePaths.size(),
                new ImageSelectActivity.OnPhotoSelectListener() {
                    // Each chosen file is compressed separately, and onSuccess runs once per file,
                    // so the path list, the upload and the limit check all happen per image.
                    // ignoreBy(100) leaves files under 100 KB uncompressed, and the filter lets
                    // only non-empty, non-GIF paths through to compression.
                    @Override
                    public void onSelected(List<String> data) {
                        // 压缩图片
                        Luban.with(ExemptionCertificationActivity.this)
                                .load(data)
                                .ignoreBy(100)
                                .filter(path -> !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif"))
                                .setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onSuccess(File file) {
                                        // 添加到已选择图片列表
                                        imagePaths.add(file.getPath());
                                        // The path is added before its upload starts, so the
                                        // submit check finds it missing, and blocks submission,
                                        // until the URL arrives.
                                        imageAdapter.refreshData(imagePaths);

                                        // 上传图片
                                        uploadImage(file);

                                        // 检查是否达到最大数量
                                        if (imagePaths.size() >= 9) {
                                            // At nine images the add footer is hidden. For
                                            // example, picking 4 images when 5 are already shown
                                            // reaches 9 and hides it.
                                            addImageLayout.setVisibility(View.GONE);
                                        } else {
                                            addImageLayout.setVisibility(View.VISIBLE);
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // A failed compression only shows a message, and that
                                        // image is neither added nor uploaded.
                                        toast("上传图片出错");
                                    }

                                    @Override
                                    public void onStart() {

                                    }
                                })
                                .launch();
                    }

                    @Override
                    public void onCancel() {
                        toast("取消了");
                    }
                }
        );
    }

    private void loadUserInfo() {
        // The contact rows come from the server's user info. When a "chName" value is present, all
        // four shown values come from the keyed strings instead.
        EasyHttp.get(this).api(new RegisterOrderRequest()).request(new HttpCallback<ApiResponse<UserInfoBean>>(this) {
            @Override
            public void onSucceed(ApiResponse<UserInfoBean> response) {
                String name = response.getData().getUserInfo().getName();
                String phone = response.getData().getUserInfo().getMobile();
                String email = response.getData().getUserInfo().getEmail();
                String areaCode = response.getData().getUserInfo().getAreaCode();

                if (!TextUtils.isEmpty(getString("chName"))) {
                    name = getString("chName");
                    phone = getString("mobile");
                    email = getString("email");
                    areaCode = getString("areaRegister");
                }

                nameText.setText(name);
                // Shows a plus sign, the area code, a dash and the number; for example, area code
                // 86 and number 123 give "+86-123".
                phoneText.setText("+" + areaCode + "-" + phone);
                emailText.setText(email);

            }
        });
    }

    // 加载证书选项
    private void loadCertificateOptions() {
        EasyHttp.get(this)
                .api(new AuthenticationListRequest())
                .request(new HttpCallback<ApiResponse<CategoryTree>>(this) {
                    private void showCategoryTree(ApiResponse<CategoryTree> response) {
                        showCertificateDialog(response.getData().getList());
                    }

                    @Override
                    public void onSucceed(ApiResponse<CategoryTree> response) {
                        // The dialog is built on the main thread.
                        runOnUiThread(() -> showCategoryTree(response));
                    }

                });
    }

    // 显示证书选择弹窗
    private void showCertificateDialog(List<CategoryTree.CategoryNode> list) {
        // A bottom dialog listing category groups. Tapping a child picks that sub-category, and
        // tapping a group picks it only when it has no children.
        Dialog dialog = new Dialog(this, R.style.BottomDialog);

        View view = LayoutInflater.from(this).inflate(R.layout.exemption_certification_dialog, null);
        RecyclerView headerRecyclerView = view.findViewById(R.id.recyclerView);

        headerRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        DialogGroupAdapter dialogGroupAdapter = new DialogGroupAdapter(this);
        dialogGroupAdapter.setOnChildItemClickListener((groupPosition,  childPosition) -> onCertificateSelected(list, dialog, groupPosition, childPosition));
        dialogGroupAdapter.setOnItemClickListener((recyclerView, itemView, position) -> onClassifySelected(list, dialog, recyclerView, itemView, position));
        headerRecyclerView.setAdapter(dialogGroupAdapter);

        dialogGroupAdapter.setData(list);
        dialog.setContentView(view);
        dialog.show();
    }

    private void onCertificateSelected(
            List<CategoryTree.CategoryNode> list,
            Dialog dialog,
            int groupPosition,
            int childPosition
    ) {
        // As in initView, the part of the type name before "（" is joined with
        // the child name. For example, "A（B）" with child "C" gives "A(C)". A name without "（"
        // is kept whole here.
        String typeName = list.get(groupPosition).getName();
        int index = typeName.indexOf("（");
        String typeNameBeforeBracket = index >= 0 ? typeName.substring(0, index) : typeName;
        certificateText.setText(
                typeNameBeforeBracket
                        + "("
                        + list.get(groupPosition).getChildList().get(childPosition).getName()
                        + ")"
        );
        // Both ids come from the chosen child: its father id becomes typeId and its own id becomes
        // classifyId.
        typeId = list.get(groupPosition).getChildList().get(childPosition).getFatherId();
        classifyId = list.get(groupPosition).getChildList().get(childPosition).getId();
        dialog.dismiss();
        // Earlier existing-certificate choices belonged to the old category, so they are cleared
        // before the list for the new category loads.
        haveCertificateText.setText("");
        selectedCertificateIds = null;
        loadCertificateList();
    }

    private void onClassifySelected(
            List<CategoryTree.CategoryNode> list,
            Dialog dialog,
            RecyclerView recyclerView,
            View itemView,
            int position
    ) {
        // A group with children does nothing here, because one of its children must be chosen. A
        // childless group empties classifyId and uses its own id as typeId.
        if (list.get(position).getChildList().isEmpty()) {
            classifyId = "";
            certificateText.setText(list.get(position).getName());
            typeId = list.get(position).getId();
            dialog.dismiss();
            haveCertificateText.setText("");
            selectedCertificateIds = null;
            loadCertificateList();
        }
    }

    // 加载可选的已有证书
    private void loadCertificateList() {
        // Requests the existing certificates for the current typeId and classifyId.
        EasyHttp.get(this)
                .api(new RelationListRequest()
                        .setTypeId(typeId)
                        .setClassifyId(classifyId)
                )
                .request(new HttpCallback<ApiResponse<CategoryListBean>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<CategoryListBean> response) {
                        // The existing-certificate row is shown only once a list has arrived.
                        // certificateList starts empty and is replaced only here.
                        haveCertificateLayout.setVisibility(View.VISIBLE);
                        haveCertificateView.setVisibility(View.VISIBLE);
                        certificateList = response.getData().getList();
                    }
                });
    }

    // 显示已有证书选择弹窗
    private void showHaveCertificateDialog() {
        // ids and names are filled in step, so a selected index points to the matching id and
        // name.
        List<String> ids = new ArrayList<>();
        List<String> names = new ArrayList<>();

        for (int i = 0; i < certificateList.size(); i++) {
            ids.add(certificateList.get(i).getId());
            names.add(certificateList.get(i).getName());
        }

        // 显示选择对话框
        new SelectDialog.Builder(this)
                .setTitle("请选择已有证书")
                .setList(names)
                .setMaxSelect(names.size())
                .setListener(new SelectDialog.OnListener<String>() {
                    @Override
                    public void onSelected(BaseDialog dialog, HashMap<Integer, String> data) {
                        // 获取选中的id和name
                        StringBuilder selectedNames = new StringBuilder();
                        StringBuilder selectedIds = new StringBuilder();

                        // The keys are list indexes, visited in the map's iteration order. Each
                        // value gets a trailing comma, which is stripped after the loop. Choosing
                        // indexes 0 and 2 of ids a, b and c, visited in that order, gives "a,c";
                        // choosing nothing leaves both strings empty.
                        for (Integer integer : data.keySet()) {
                            // 获取选中的name
                            selectedNames.append(names.get(integer));
                            selectedNames.append(",");

                            // 获取选中的id
                            selectedIds.append(ids.get(integer));
                            selectedIds.append(",");
                        }

                        String name = selectedNames.toString();

                        selectedCertificateIds = selectedIds.toString();

                        if(name.endsWith(","))
                            name = name.substring(0, name.length() - 1);

                        if(selectedCertificateIds.endsWith(","))
                            selectedCertificateIds = selectedCertificateIds.substring(0, selectedCertificateIds.length() - 1);

                        haveCertificateText.setText(name);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                })
                .show();
    }

    // 切换区号
    private void toggleAreaCode(View view) {
        // Any text other than "+86" becomes "+86".
        if (areaCodeText.getText().toString().equals("+86")) {
            areaCodeText.setText("+852");
        } else {
            areaCodeText.setText("+86");
        }
    }

    // 上传图片到服务器
    private void uploadImage(File file) {
        // Runs once per compressed image. On success the URL is recorded both in upload order and
        // against the file path, and imageIds is rebuilt. A failed upload leaves the path without
        // a URL, so submit keeps refusing until that image is removed.
        EasyHttp.post(this)
                .api(new UploadImageRequest()
                        .setFile(file)
                )
                .request(new HttpCallback<ApiResponse<LinkUrl>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<LinkUrl> response) {
                        String url = response.getData().getUrl();
                        uploadedIds.add(url);
                        uploadedUrls.put(file.getPath(), url);

                        rebuildImageIds();

                    }
                });
    }


    // 提交信息
    private void submitExemption() {
        // Image URLs are sent as the comma-ended string from rebuildImageIds, or as an empty
        // string when no upload has finished. Personal details come from the keyed strings, and
        // the four entry lists come from exemptionInfo.
        EasyHttp.post(this)
                .api(new ExemptionApplyByData()
                        .setImageUrls(imageIds == null ? "" : imageIds.toString())
                        .setTypeId(typeId)
                        .setClassifyId(classifyId)
                        .setExistids(selectedCertificateIds)
                        .setEmailRegister(getString("email"))
                        .setNameZh(getString("chName"))
                        .setNameEn(getString("usName"))
                        .setDocumentType(getString("idType"))
                        .setIdCode(getString("idNumber"))
                        .setProvince(getString("province"))
                        .setCity(getString("city"))
                        .setAreaRegister(getString("areaRegister"))
                        .setRegion(getString("region"))
                        .setMobileRegister(getString("mobile"))
                        .setSite(getString("address"))
                        .setSex(getString("sex"))
                        .setAuthenticationExemptionWorkList(exemptionInfo.getAuthenticationExemptionWorkList())
                        .setAuthenticationExemptionCertificateList(exemptionInfo.getAuthenticationExemptionCertificateList())
                        .setAuthenticationExemptionAwardList(exemptionInfo.getAuthenticationExemptionAwardList())
                        .setAuthenticationExemptionEducationList(exemptionInfo.getAuthenticationExemptionEducationList())
                ).request(new HttpCallback<ApiResponse<JsonObject>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<JsonObject> response) {

                        // An empty orderId means there is nothing to pay, so the success screen
                        // opens. Otherwise the order id is passed to the payment screen.
                        String orderId = response.getData().get("orderId").getAsString();

                        // 判断是否需要支付
                        if (TextUtils.isEmpty(orderId)) {
                            startActivity(ExemptionCertificationSuccessActivity.class);
                        } else {
                            Intent intent = new Intent(ExemptionCertificationActivity.this, PayCertificationActivity.class);
                            intent.putExtra("order", orderId);
                            intent.putExtra("ms","ms");
                            startActivity(intent);
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only replies from the add page (request 888) that report result 999. The "type"
        // extra picks the group that receives the returned entry, and any other type returns
        // without a refresh.
        if (requestCode == 888 && resultCode == 999) {
            if (data != null) {

                String type = data.getStringExtra("type");

                if ("0".equals(type)) {
                    ExemptionCertificationBean.authenticationExemptionVO.authenticationExemptionWorkList workList = data.getParcelableExtra("addInfoBean");
                    childData.get(0).add(workList);
                } else if ("1".equals(type)) {
                    ExemptionCertificationBean.authenticationExemptionVO.authenticationExemptionCertificateList certificateList = data.getParcelableExtra("addInfoBean");
                    childData.get(1).add(certificateList);
                } else if ("2".equals(type)) {
                    ExemptionCertificationBean.authenticationExemptionVO.authenticationExemptionAwardList awardList = data.getParcelableExtra("addInfoBean");
                    childData.get(2).add(awardList);
                } else if ("3".equals(type)) {
                    ExemptionCertificationBean.authenticationExemptionVO.authenticationExemptionEducationList educationList = data.getParcelableExtra("addInfoBean");
                    childData.get(3).add(educationList);
                } else {
                    return;
                }

                adapter.notifyDataSetChanged();

            }
        }
    }

    /**
     * Builds a new buffer each time, so a removed URL disappears. For uploads u1 and u2 the result
     * is "u1,u2," with a trailing comma. Before any upload finishes, imageIds stays null.
     */
    private void rebuildImageIds() {
        imageIds = new StringBuffer();
        for (String str : uploadedIds)
            imageIds.append(str).append(",");
    }

    /**
     * The path is read before the adapter removes the item, so its URL can still be looked up. An
     * image whose upload has not finished has no URL yet, so only the grid changes. The add footer
     * shows again once the count drops below nine.
     */
    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        String removedPath = imagePaths.get(position);
        imageAdapter.removeItem(position);
        String removedUrl = uploadedUrls.remove(removedPath);
        if (removedUrl != null) {
            uploadedIds.remove(removedUrl);
            rebuildImageIds();
        }
        if (imagePaths.size() >= 9)
            addImageLayout.setVisibility(View.GONE);
        else
            addImageLayout.setVisibility(View.VISIBLE);
    }

}
