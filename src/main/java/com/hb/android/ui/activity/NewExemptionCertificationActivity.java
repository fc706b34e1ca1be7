/*
 * Runs the screen where a user fills in and submits an exemption certification application.
 * initView reads the launch extras, finds the views and wires the clicks. initData then builds the
 * work, award and education groups, the qualification certificate list and the image grid, and
 * loads the user's contact details, so it needs the views initView has found. Rows come back from
 * other screens through onActivityResult under request code 888. Images are compressed, listed and
 * uploaded one by one. submitExemption sends everything in one request, and the reply opens either
 * the payment screen or the success screen.
 */
package com.hb.android.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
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
import com.hb.android.http.response.QualificationCertificateBean;
import com.hb.android.ui.activity.demo.ImageSelectActivity;
import com.hb.android.widget.CustomerExpandableListView;
import com.hb.widget.layout.WrapRecyclerView;
import com.tencent.mmkv.MMKV;

import com.hb.android.app.BaseActivity;
import com.hb.android.http.model.ApiResponse;
import app.api.request.AuthenticationListRequest;
import app.api.request.DeleteTeacherInfoRequest;
import app.api.request.ExemptionApplyByData;
import app.api.request.RegisterOrderRequest;
import app.api.request.RelationListRequest;
import app.api.request.UploadImageRequest;
import app.model.CategoryListBean;
import app.model.CategoryTree;
import app.model.LinkUrl;
import app.model.NameHolder;
import com.hb.android.http.response.UserInfoBean;
import app.ui.adapter.DialogGroupAdapter;
import app.ui.adapter.ExemptionCertificationAdapter;
import app.ui.adapter.QualificationAdapter;
import app.ui.adapter.SelectImageAdapter;
import lib.kit.app.ui.dialog.SelectDialog;
import com.hb.base.BaseDialog;
import com.hb.base.BaseRecyclerAdapter;
import com.google.gson.JsonObject;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description: 新免试认证
 */
public final class NewExemptionCertificationActivity extends BaseActivity implements BaseRecyclerAdapter.ItemChildClickListener {

    /**
     * One map per expandable group, each holding a NameHolder under "parentName". Index 0 is work,
     * 1 is award and 2 is education, the same numbering the group switches and the "type" extras
     * use.
     */
    public List<Map<String, Object>> groupData = new ArrayList<>();
    /**
     * Row lists for each group, indexed like groupData. ExemptionCertificationAdapter renders from
     * these lists, and onActivityResult and deleteChildItem change them in place.
     */
    public List<List> childData = new ArrayList<>();

    /**
     * Local paths of the compressed images, in the order they were added. The same list is handed
     * to SelectImageAdapter and to setData, and selectImages keeps it at no more than 9 entries.
     */
    private final ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Server URLs in the order their uploads finished. rebuildUploadIds builds uploadIds from this
     * list.
     */
    private List<String> uploadedUrls = new ArrayList<>();
    /**
     * Maps a local image path to its uploaded URL. A path has no entry until its upload succeeds,
     * which is what the submit check tests.
     */
    private final Map<String, String> uploadedUrlByPath = new HashMap<>();
    /**
     * Certificates shown in certificateAdapter. New entries come from the add screen (result 666)
     * and from the existing-certificate dialog.
     */
    private List<QualificationCertificateBean.AuthenticationClassifyApplyVOBean.WorkListBean> selectedCertificates = new ArrayList<>();

    private AppCompatTextView areaCodeText;
    private View haveCertificateView;

    private ExemptionCertificationAdapter groupAdapter;
    private CustomerExpandableListView infoList;
    private WrapRecyclerView imageRecycler;
    private QualificationAdapter certificateAdapter;
    private TextView nameText;
    private TextView phoneText;
    private TextView emailText;
    private TextView certificateText;
    private TextView haveCertificateText;
    private TextView submitText;

    private TextView addInfoText;
    private LinearLayout certificateSelectLayout;
    private LinearLayout haveCertificateLayout;
    private RecyclerView certificateRecycler;

    private SelectImageAdapter imageAdapter;
    private LinearLayoutCompat addImageView;

    private String typeId;
    private String exemptionName;
    private String classifyId;
    /**
     * Comma-separated ids of the chosen existing certificates, with no trailing comma, or null
     * when none are chosen. It is sent as existids on submit.
     */
    private String selectedCertificateIds;

    private List<String> certificateNames;
    /**
     * Stays null until the first image upload succeeds; after that it is replaced by a fresh
     * buffer on each upload and on each removal of an uploaded image.
     */
    private StringBuffer uploadIds;

    private MMKV mmkv;
    /**
     * The object kept from the last pass of initData's loop. Its lists are read to find row ids
     * and to fill the edit screen, and all four are sent on submit.
     */
    private ExemptionCertificationBean.authenticationExemptionVO exemptionInfo;
    /**
     * Existing certificates for the current typeId and classifyId. The list is empty until
     * loadCertificates succeeds and is replaced on each success.
     */
    private List<CategoryListBean.Category> certificateList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.new_exemption_certification_activity;
    }

    @Override
    public void initData() {
        // Builds the three group headers from string resources. exemptionInfo and childData are
        // recreated on each pass, so after the loop childData holds exactly three lists, taken
        // from the final exemptionInfo, in work, award, education order.
        String[] groupNames = new String[]{getString(R.string.gzjl), getString(R.string.hjjl), getString(R.string.jybj)};
        for (String groupName : groupNames) {
            Map<String, Object> parentMap = new HashMap<>();
            parentMap.put("parentName", new NameHolder(groupName));
            groupData.add(parentMap);
            exemptionInfo = new ExemptionCertificationBean.authenticationExemptionVO();
            childData.clear();
            // 如果没有子数据的情况下，添加一个空的列表
            childData.add(exemptionInfo.getAuthenticationExemptionWorkList());
            childData.add(exemptionInfo.getAuthenticationExemptionAwardList());
            childData.add(exemptionInfo.getAuthenticationExemptionEducationList());
        }

        // 添加适配器
        setupExpandableList();
        setupCertificateList();
        setupImageList();
        // The setup calls above use views assigned in initView. loadUserInfo only fills the text
        // views once its request returns.
        loadUserInfo();
    }

    @Override
    public void initView() {
        mmkv = MMKV.defaultMMKV();
        submitText = findViewById(R.id.tv_submit);
        infoList = findViewById(R.id.info_list);
        imageRecycler = findViewById(R.id.mRecyclerView);
        nameText = findViewById(R.id.tv_name);
        phoneText = findViewById(R.id.tv_phone);
        emailText = findViewById(R.id.tv_email);
        certificateText = findViewById(R.id.tv_certificate);
        areaCodeText = findViewById(R.id.tv_area_code);
        haveCertificateText = findViewById(R.id.tv_have_certificate);
        certificateSelectLayout = findViewById(R.id.ll_CertificateSelection);
        haveCertificateLayout = findViewById(R.id.ll_have_certificate);
        haveCertificateView = findViewById(R.id.view_have_certificate);

        certificateRecycler = findViewById(R.id.zg_recyclerView);
        addInfoText = findViewById(R.id.tv_add_info);
        // Values passed in by the launching screen. typeId and classifyId can later be replaced by
        // a pick in the certification dialog.
        typeId = getString("typeId");
        exemptionName = getString("exName");
        String name = getString("Name");
        classifyId = getString("classifyId");
        // With a preset exemption name the certificate line is filled in and the
        // existing-certificate choices are loaded. Without one, the existing-certificate row stays
        // hidden until a type is picked from the dialog and loadCertificates succeeds.
        if (!TextUtils.isEmpty(exemptionName)) {
            if (!TextUtils.isEmpty(name)) {
                // 去除括号和括号内的文字
                String result = name.substring(0, name.indexOf("（"));
                certificateText.setText(result + "(" + exemptionName + ")");
            } else {
                certificateText.setText(exemptionName);
            }

            loadCertificates();
        } else {
            haveCertificateView.setVisibility(View.GONE);
            haveCertificateLayout.setVisibility(View.GONE);
        }

        addInfoText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The add-certificate screen answers with result code 666, which onActivityResult
                // treats as a new qualification certificate.
                startActivityForResult(new Intent(NewExemptionCertificationActivity.this, AddQualificationCertificateActivity.class), 888);
            }
        });

        certificateSelectLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                fetchCertificates();
            }
        });

        haveCertificateLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showHaveCertificateDialog();
            }
        });

        // Each tap flips the prefix between +86 and +852 (see toggleAreaCode).
        areaCodeText.setOnClickListener(this::toggleAreaCode);

        submitText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Every listed image must already have an uploaded URL before submitting. With no
                // images the check passes, because an empty list is contained in any key set.
                if (!uploadedUrlByPath.keySet().containsAll(imagePaths)) {
                    toast("图片正在上传，请稍候");
                    return;
                }
                submitExemption();
            }
        });
    }

    /**
     * 适配器
     */
    private void setupExpandableList() {
        // The adapter is given the same groupData and childData lists, so changing them and
        // calling notifyDataSetChanged is enough to redraw.
        groupAdapter = new ExemptionCertificationAdapter(this, groupData, childData);
        infoList.setAdapter(groupAdapter);

        // 默认展开
        for (int i = 0; i < groupAdapter.getGroupCount(); i++) {
            // Every group starts expanded. handleGroupClick returns true, which consumes the tap,
            // so a group header tap opens the add screen instead of collapsing the group.
            infoList.expandGroup(i);
        }

        infoList.setOnGroupClickListener(this::handleGroupClick);
        infoList.setOnChildClickListener(this::handleChildClick);
        // The same handler runs when a row is bound, so the edit and delete icons work without
        // first tapping the row.
        groupAdapter.setOnChildBoundListener(this::handleChildClick);
        infoList.setOnGroupCollapseListener(this::onGroupCollapsed);
        infoList.setOnGroupExpandListener(this::onGroupExpanded);
    }

    /**
     * 展开数据
     */
    private void onGroupExpanded(int groupPosition) {
        toast("展开了数据___" + groupData.get(groupPosition));
    }

    /**
     * 收起
     */
    private void onGroupCollapsed(int groupPosition) {
        toast("折叠了数据___" + groupData.get(groupPosition));
    }

    /**
     * 点击子项
     */
    private boolean handleChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // These icon listeners are attached each time the adapter binds the row, and again when
        // the row itself is tapped, each time to the row's current group and child positions.
        ImageView iv_modify = v.findViewById(R.id.iv_modify);
        ImageView iv_del = v.findViewById(R.id.iv_del);
        iv_modify.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The group decides which list the edit screen gets. childPosition travels as a
                // string and comes back in the result, so onActivityResult can replace that row
                // instead of appending.
                switch (groupPosition) {
                    case 0:
                        Intent intent0 = new Intent(NewExemptionCertificationActivity.this, ExemptionAddInfoActivity.class);
                        intent0.putExtra("type", "0");
                        intent0.putExtra("title", getIntent().getStringExtra("type"));
                        intent0.putExtra("childPosition", String.valueOf(childPosition));
                        Bundle bundle0 = new Bundle();
                        // The list is passed whole and the edit screen picks the row by
                        // childPosition. The cast assumes the list returned is Serializable.
                        bundle0.putSerializable("WorkList", (Serializable) exemptionInfo.getAuthenticationExemptionWorkList());
                        intent0.putExtras(bundle0);
                        startActivityForResult(intent0, 888);
                        break;
                    case 1:
                        Intent intent1 = new Intent(NewExemptionCertificationActivity.this, ExemptionAddInfoActivity.class);
                        intent1.putExtra("type", "1");
                        intent1.putExtra("title", getIntent().getStringExtra("type"));
                        intent1.putExtra("childPosition", String.valueOf(childPosition));
                        Bundle bundle1 = new Bundle();
                        bundle1.putSerializable("AwardList", (Serializable) exemptionInfo.getAuthenticationExemptionAwardList());
                        intent1.putExtras(bundle1);
                        startActivityForResult(intent1, 888);
                        break;
                    case 2:
                        Intent intent2 = new Intent(NewExemptionCertificationActivity.this, ExemptionAddInfoActivity.class);
                        intent2.putExtra("type", "2");
                        intent2.putExtra("title", getIntent().getStringExtra("type"));
                        intent2.putExtra("childPosition", String.valueOf(childPosition));
                        Bundle bundle2 = new Bundle();
                        bundle2.putSerializable("EducationList", (Serializable) exemptionInfo.getAuthenticationExemptionEducationList());
                        intent2.putExtras(bundle2);
                        startActivityForResult(intent2, 888);
                        break;
                    case 3:
                        Intent intent3 = new Intent(NewExemptionCertificationActivity.this, ExemptionAddInfoActivity.class);
                        intent3.putExtra("type", "3");
                        intent3.putExtra("title", getIntent().getStringExtra("type"));
                        startActivityForResult(intent3, 888);
                        break;
                    default:
                        break;
                }
            }
        });

        // The row's own group and child positions are captured here for the delete call.
        iv_del.setOnClickListener(view -> onChildDeleteClick(groupPosition, childPosition, view));
        return true;
    }

    private void onChildDeleteClick(int groupPosition, int childPosition, View view) {
        // Each group maps to a delete type for the server: "1" for work, "3" for award and "4" for
        // education. The id is read from exemptionInfo's list before deleteChildItem removes the
        // row from childData.
        switch (groupPosition) {
            case 0:
                // 删除工作经历
                deleteChildItem(groupPosition, childPosition, "1", exemptionInfo.getAuthenticationExemptionWorkList().get(childPosition).getId());
                break;
            case 1:
                // 删除荣获奖项
                deleteChildItem(groupPosition, childPosition, "3", exemptionInfo.getAuthenticationExemptionAwardList().get(childPosition).getId());
                break;
            case 2:
                // 删除教育背景
                deleteChildItem(groupPosition, childPosition, "4", exemptionInfo.getAuthenticationExemptionEducationList().get(childPosition).getId());
                break;
            default:
                break;
        }
    }

    /**
     * 点击父项
     */
    private boolean handleGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Group taps always open the add screen without a childPosition extra, so the returned row
        // is appended.
        TextView tv_add = v.findViewById(R.id.tv_add);
        switch (groupPosition) {
            case 0:
                Intent intent0 = new Intent(this, ExemptionAddInfoActivity.class);
                intent0.putExtra("type", "0");
                intent0.putExtra("title", getIntent().getStringExtra("type"));
                startActivityForResult(intent0, 888);
                break;
            case 1:
                // 荣获奖项
                Intent intent1 = new Intent(this, ExemptionAddInfoActivity.class);
                intent1.putExtra("type", "1");
                intent1.putExtra("title", getIntent().getStringExtra("type"));
                startActivityForResult(intent1, 888);
                break;
            case 2:
                // 教育背景
                Intent intent2 = new Intent(this, ExemptionAddInfoActivity.class);
                intent2.putExtra("type", "2");
                intent2.putExtra("title", getIntent().getStringExtra("type"));
                startActivityForResult(intent2, 888);
                break;
            case 3:
                Intent intent3 = new Intent(this, ExemptionAddInfoActivity.class);
                intent3.putExtra("type", "3");
                intent3.putExtra("title", getIntent().getStringExtra("type"));
                startActivityForResult(intent3, 888);
                break;
            default:
                break;
        }

        // Returning true stops ExpandableListView's default expand and collapse on header taps.
        return true;
    }

    /**
     * 资格证书列表
     */
    private void setupCertificateList() {
        // Rows show qualification certificates. The delete icon removes a row and its name from
        // the existing-certificate selection.
        certificateRecycler.setLayoutManager(new LinearLayoutManager(this));
        certificateAdapter = new QualificationAdapter(this);
        certificateAdapter.setOnItemClickListener((recyclerView, v, position) -> {
        });
        // The adapter reports a certificate key and an image URL, which go into exemptionInfo's
        // certificate list.
        certificateAdapter.setListener(this::updateCertificate);

        certificateAdapter.setOnChildClickListener(R.id.iv_del, (view, v, position) -> removeCertificate(view, v, position));

        certificateRecycler.setAdapter(certificateAdapter);
    }

    /**
     * 更新证书图片，没有同名证书时新增
     */
    private void updateCertificate(String id, String imageUrl) {
        // An entry is matched when its name equals the given id, and only the first match is
        // changed. Example: a second call with id "X" overwrites the image set by the first call
        // instead of adding a new entry.
        List<ExemptionCertificationBean.authenticationExemptionVO.authenticationExemptionCertificateList> source = exemptionInfo.getAuthenticationExemptionCertificateList();
        boolean matched = false;

        // 1. 更新现有条目
        for (ExemptionCertificationBean.authenticationExemptionVO.authenticationExemptionCertificateList item : source) {
            if (id.equals(item.getName())) {
                item.setImg(imageUrl);
                matched = true;
                break;
            }
        }

        // 2. 插入新条目（若未匹配）
        if (!matched) {
            ExemptionCertificationBean.authenticationExemptionVO.authenticationExemptionCertificateList newItem = new ExemptionCertificationBean.authenticationExemptionVO.authenticationExemptionCertificateList();
            newItem.setImg(imageUrl);
            newItem.setName(id);
            source.add(newItem);
        }
    }

    /**
     * 删除已选证书
     */
    private void removeCertificate(RecyclerView recyclerView, View view, int position) {
        // The name is read before removal because the same position can hold another row
        // afterward.
        String certificateName = certificateAdapter.getItem(position).getCompanyName();
        certificateAdapter.removeItem(position);
        if (selectedCertificateIds != null && certificateList != null) {
            // The split gives a modifiable list. Example: "7,9" gives [7, 9].
            List<String> idList = new ArrayList<>(Arrays.asList(selectedCertificateIds.split(",")));
            for (CategoryListBean.Category category : certificateList) {
                // Only the first category with this name whose id is still selected is removed.
                // Categories with the same name keep their ids.
                if (TextUtils.equals(category.getName(), certificateName) && idList.remove(category.getId())) {
                    break;
                }
            }
            // Keeps the rule that an empty selection is stored as null rather than as an empty
            // string.
            selectedCertificateIds = idList.isEmpty() ? null : TextUtils.join(",", idList);
        }
        // Removes the name from the shown comma list and tidies the commas. Example: removing "C"
        // from "A,B,C" gives "A,B,", the repeat-comma rule changes nothing, and the trailing comma
        // is then stripped to leave "A,B".
        String text = haveCertificateText.getText().toString().replace(certificateName + ",", "").replace(certificateName, "").replaceAll(",+", ",").replaceAll("^,|,$", "");
        haveCertificateText.setText(text);
    }

    /**
     * 图片列表
     */
    private void setupImageList() {
        // Three images per row. Nested scrolling is turned off so the grid scrolls with the page.
        imageRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        imageAdapter = new SelectImageAdapter(this, imagePaths);
        imageRecycler.setNestedScrollingEnabled(false);
        // 添加 RecyclerView 点击事件监听器
        imageAdapter.setOnItemClickListener((recyclerView, v, position) -> {
        });
        // The add button is a footer view and not an adapter item, so the positions the adapter
        // reports match imagePaths indexes.
        addImageView = (LinearLayoutCompat) imageRecycler.addFooterView(R.layout.up_image_item);
        addImageView.setOnClickListener(this::onAddImageClick);
        // Delete taps in the grid go to this activity's onItemChildClick.
        imageAdapter.setOnChildClickListener(R.id.iv_del, this);
        imageRecycler.setAdapter(imageAdapter);
    }

    /**
     * 选择图片
     */
    private void onAddImageClick(View view) {
        selectImages();
    }

    /**
     * 切换地区码
     */
    private void toggleAreaCode(View view) {
        // Any text other than "+86", the initial one included, turns into "+86".
        if (areaCodeText.getText().toString().equals("+86")) {
            areaCodeText.setText("+852");
        } else {
            areaCodeText.setText("+86");
        }
    }

    /**
     * 删除子项，有 id 时同时删除已保存的数据
     *
     * @param groupPosition
     * @param childPosition
     */
    public void deleteChildItem(int groupPosition, int childPosition, String type, String id) {
        // The row is removed from the local list first. An empty group is left alone.
        if (!childData.get(groupPosition).isEmpty()) {
            childData.get(groupPosition).remove(childPosition);
        }

        // Rows without an id are dropped only locally. Rows with an id are also deleted on the
        // server.
        if (!TextUtils.isEmpty(id)) {
            deleteInfoItem(type, id);
        }

        groupAdapter.notifyDataSetChanged();
    }

    /**
     * 删除工作经历,教育背景,荣获奖项
     */
    private void deleteInfoItem(String type, String id) {
        // Local removal has already happened, so a failed request does not bring the row back.
        EasyHttp.get(this).api(new DeleteTeacherInfoRequest().setType(type).setId(id)).request(new HttpCallback<ApiResponse<Void>>(this) {

            @Override
            public void onSucceed(ApiResponse<Void> data) {
                toast(data.getMessage());
                groupAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 提交 免试认证
     */
    private void submitExemption() {
        // When the first work row's end date is the "until now" string resource, it is sent as
        // empty instead.
        if (exemptionInfo.getAuthenticationExemptionWorkList().size() != 0 && exemptionInfo.getAuthenticationExemptionWorkList().get(0).getDateEnd().equals(getString(R.string.zhijin))) {
            exemptionInfo.getAuthenticationExemptionWorkList().get(0).setDateEnd("");
        }

        // uid is a comma-terminated list of uploaded image URLs, or empty while no upload has
        // completed yet.
        EasyHttp.post(this).api(new ExemptionApplyByData().setUid(uploadIds == null ? "" : uploadIds.toString()).setTypeId(typeId).setClassifyId(classifyId).setExistids(selectedCertificateIds).setEmailRegister(getString("email")).setNameZh(getString("chName")).setNameEn(getString("usName")).setDocumentType(getString("idType")).setIdCode(getString("idNumber")).setProvince(getString("province")).setCity(getString("city")).setAreaRegister(getString("areaRegister")).setRegion(getString("region")).setMobileRegister(getString("mobile")).setSite(getString("address")).setSex(getString("sex")).setAuthenticationExemptionWorkList(exemptionInfo.getAuthenticationExemptionWorkList()).setAuthenticationExemptionCertificateList(exemptionInfo.getAuthenticationExemptionCertificateList()).setAuthenticationExemptionAwardList(exemptionInfo.getAuthenticationExemptionAwardList()).setAuthenticationExemptionEducationList(exemptionInfo.getAuthenticationExemptionEducationList())).request(new HttpCallback<ApiResponse<JsonObject>>(this) {

            @Override
            public void onSucceed(ApiResponse<JsonObject> data) {
                // 返回订单号
                String order = data.getData().get("orderId").getAsString();
                if (TextUtils.isEmpty(order)) {
                    startActivity(ExemptionCertificationSuccessActivity.class);
                } else {
                    Intent intent = new Intent(NewExemptionCertificationActivity.this, PayCertificationActivity.class);
                    intent.putExtra("order", order);
                    intent.putExtra("ms", "ms");
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 加载用户信息
     */
    private void loadUserInfo() {
        // Fetches the account's name, mobile, email and area code for the contact section.
        EasyHttp.get(this).api(new RegisterOrderRequest()).request(new HttpCallback<ApiResponse<UserInfoBean>>(this) {

            @Override
            public void onSucceed(ApiResponse<UserInfoBean> data) {
                String name = data.getData().getInfo().getName();
                String phone = data.getData().getInfo().getMobile();
                String email = data.getData().getInfo().getEmail();
                String mobileCode = data.getData().getInfo().getAreaCode();

                // When the launch extras carry a Chinese name, all four shown values come from the
                // extras instead of the server.
                if (!TextUtils.isEmpty(getString("chName"))) {
                    name = getString("chName");
                    phone = getString("mobile");
                    email = getString("email");
                    mobileCode = getString("areaRegister");
                }

                nameText.setText(name);
                // The phone is shown as "+" area code "-" number, for example "+852-12345678".
                phoneText.setText("+" + mobileCode + "-" + phone);
                emailText.setText(email);
            }
        });
    }

    /**
     * 回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result 666 comes from the add-certificate screen. The returned bean is appended and the
        // whole list is set again.
        if (requestCode == 888 && resultCode == 666 && data != null) {
            QualificationCertificateBean.AuthenticationClassifyApplyVOBean.WorkListBean workListBean = data.getParcelableExtra("workListBean");
            selectedCertificates.add(workListBean);
            certificateAdapter.setData(selectedCertificates);
            certificateAdapter.notifyDataSetChanged();
        }

        // Result 999 comes from the info screen, with the group in "type" and the edited row, if
        // any, in "childPosition".
        if (requestCode == 888 && resultCode == 999 && data != null) {
            String type = data.getStringExtra("type");
            String childPosition = data.getStringExtra("childPosition");
            // The string "null" marks a new row to append. Any other value is parsed as the index
            // of the row to replace.
            if (!"null".equals(childPosition)) {
                if ("0".equals(type)) {
                    ExemptionCertificationBean.authenticationExemptionVO.authenticationExemptionWorkList addInfoBean = data.getParcelableExtra("addInfoBean");
                    // Parsing fails if childPosition is neither "null" nor a number.
                    childData.get(0).set(Integer.parseInt(childPosition), addInfoBean);
                } else if ("1".equals(type)) {
                    ExemptionCertificationBean.authenticationExemptionVO.authenticationExemptionAwardList addInfoBean = data.getParcelableExtra("addInfoBean");
                    childData.get(1).set(Integer.parseInt(childPosition), addInfoBean);
                } else if ("2".equals(type)) {
                    ExemptionCertificationBean.authenticationExemptionVO.authenticationExemptionEducationList addInfoBean = data.getParcelableExtra("addInfoBean");
                    childData.get(2).set(Integer.parseInt(childPosition), addInfoBean);
                } else {
                    // Types other than 0 to 2 leave the lists unchanged and skip the refresh.
                    return;
                }
            } else {
                if ("0".equals(type)) {
                    ExemptionCertificationBean.authenticationExemptionVO.authenticationExemptionWorkList addInfoBean = data.getParcelableExtra("addInfoBean");
                    childData.get(0).add(addInfoBean);
                } else if ("1".equals(type)) {
                    ExemptionCertificationBean.authenticationExemptionVO.authenticationExemptionAwardList addInfoBean = data.getParcelableExtra("addInfoBean");
                    childData.get(1).add(addInfoBean);
                } else if ("2".equals(type)) {
                    ExemptionCertificationBean.authenticationExemptionVO.authenticationExemptionEducationList addInfoBean = data.getParcelableExtra("addInfoBean");
                    childData.get(2).add(addInfoBean);
                } else {
                    return;
                }
            }
            // Redraws all groups after the single list change.
            groupAdapter.notifyDataSetChanged();
        }
    }

    private void rebuildUploadIds() {
        // A fresh buffer is built from uploadedUrls each time. Example: [u1, u2] gives "u1,u2,",
        // with a trailing comma.
        uploadIds = new StringBuffer();
        for (String uploadId : uploadedUrls) {
            uploadIds.append(uploadId).append(",");
        }
    }

    @Override
    public void onItemChildClick(RecyclerView recyclerView, View itemView, int position) {
        // The mapping is dropped before the adapter removes the path, while the position still
        // points at it.
        String removedUrl = uploadedUrlByPath.remove(imagePaths.get(position));
        imageAdapter.removeItem(position);
        // removedUrl is null when the image's upload has not finished, and then uploadIds is left
        // unchanged.
        if (removedUrl != null) {
            uploadedUrls.remove(removedUrl);
            rebuildUploadIds();
        }
        // The footer add button is hidden once 9 images are listed, the limit that bounds the
        // count passed to ImageSelectActivity.start.
        if (imagePaths.size() >= 9) {
            addImageView.setVisibility(View.GONE);
        } else {
            addImageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 加载已有证书
     */
    private void loadCertificates() {
        // Fetches the existing certificates for the current typeId and classifyId. It runs at
        // start when an exemption name is preset and again after every type pick.
        EasyHttp.get(this).api(new RelationListRequest().setTypeId(typeId).setClassifyId(classifyId)).request(new HttpCallback<ApiResponse<CategoryListBean>>(this) {

            @Override
            public void onSucceed(ApiResponse<CategoryListBean> data) {
                haveCertificateLayout.setVisibility(View.VISIBLE);
                haveCertificateView.setVisibility(View.VISIBLE);
                // Replaces the list that showHaveCertificateDialog reads.
                certificateList = data.getData().getList();
            }
        });
    }

    /**
     * 获取证书
     */
    private void fetchCertificates() {
        EasyHttp.get(this).api(new AuthenticationListRequest()).request(new HttpCallback<ApiResponse<CategoryTree>>(this) {

            private void handleCertificates(ApiResponse<CategoryTree> data) {
                showCertificateDialog(data.getData().getList());
            }

            @Override
            public void onSucceed(ApiResponse<CategoryTree> data) {
                // The dialog is built and shown on the main thread.
                runOnUiThread(() -> handleCertificates(data));
            }
        });
    }

    /**
     * 选择专业证书
     */
    private void showCertificateDialog(List<CategoryTree.CategoryNode> certificates) {
        // Bottom sheet listing certification groups. A child tap picks a classification, and a tap
        // on a header without children picks the group itself.
        Dialog dialog = new Dialog(this, R.style.BottomDialog);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.exemption_certification_dialog, null);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        DialogGroupAdapter adapter = new DialogGroupAdapter(this);
        // Child taps report the group and child positions.
        adapter.setItemClickListener((groupPosition, childPosition) -> onCertificateSelected(certificates, dialog, groupPosition, childPosition));

        // Header taps report only the group position.
        adapter.setOnItemClickListener((rv, v, position) -> onCertificateItemClick(certificates, dialog, rv, v, position));

        recyclerView.setAdapter(adapter);
        adapter.addData(certificates);
        dialog.setContentView(view);
        dialog.show();
    }

    private void onCertificateSelected(List<CategoryTree.CategoryNode> certificates, Dialog dialog, int groupPosition, int childPosition) {
        // Picking a new type clears the shown certificates before the new existing-certificate
        // list is loaded.
        certificateAdapter.clearData();
        String text = certificates.get(groupPosition).getName();
        // 去除括号和括号内的文字
        int bracketIndex = text.indexOf("（");
        // If the group name has no full-width bracket, the whole name is kept. Example: "Name（x）"
        // keeps "Name".
        String result = bracketIndex >= 0 ? text.substring(0, bracketIndex) : text;
        certificateText.setText(result + "(" + certificates.get(groupPosition).getChildList().get(childPosition).getName() + ")");
        // The child's father id becomes typeId and its own id becomes classifyId, and both are
        // sent with the next load and on submit.
        typeId = certificates.get(groupPosition).getChildList().get(childPosition).getFatherId();
        classifyId = certificates.get(groupPosition).getChildList().get(childPosition).getId();
        dialog.dismiss();
        haveCertificateText.setText("");
        // The earlier existing-certificate choice belonged to the old type, so its ids and text
        // are reset.
        selectedCertificateIds = null;
        loadCertificates();
    }

    private void onCertificateItemClick(List<CategoryTree.CategoryNode> certificates, Dialog dialog, RecyclerView rv, View v, int position) {
        // A group header counts as a pick only when it has no children. In that case typeId
        // becomes the group's own id and classifyId is emptied, and the chosen existing
        // certificates are cleared as for a child pick.
        if (certificates.get(position).getChildList().isEmpty()) {
            certificateAdapter.clearData();
            classifyId = "";
            certificateText.setText(certificates.get(position).getName());
            typeId = certificates.get(position).getId();
            dialog.dismiss();
            haveCertificateText.setText("");
            selectedCertificateIds = null;
            loadCertificates();
        }
    }

    /**
     * 选择已有证书
     */
    private void showHaveCertificateDialog() {
        // ids and certificateNames are filled in the same pass, so an index returned by the dialog
        // points at the same certificate in both lists. certificateList stays empty until a
        // successful loadCertificates.
        List<String> ids = new ArrayList<>();
        certificateNames = new ArrayList<>();
        for (int i = 0; i < certificateList.size(); i++) {
            ids.add(certificateList.get(i).getId());
            certificateNames.add(certificateList.get(i).getName());
        }

        // Every listed certificate may be selected at once. The callback receives the chosen
        // indexes mapped to their names.
        new SelectDialog.Builder(this).setTitle("请选择已有证书").setList(certificateNames).setMaxSelect(certificateNames.size()).setListener(new SelectDialog.OnListener<String>() {

            @Override
            public void onCancel(BaseDialog dialog) {
            }

            @Override
            public void onSelected(BaseDialog dialog, HashMap<Integer, String> data) {
                // The adapter is emptied, but selectedCertificates keeps its entries and the
                // chosen ones are appended to it.
                certificateAdapter.clearData();
                StringBuilder appendName = new StringBuilder();
                StringBuilder appendId = new StringBuilder();
                // The order follows the HashMap's key order. Example: indexes 0 and 2 with names A
                // and C give "A,C," and "id0,id2,".
                for (Integer index : data.keySet()) {
                    appendName.append(certificateNames.get(index));
                    appendName.append(",");

                    appendId.append(ids.get(index));
                    appendId.append(",");

                    QualificationCertificateBean.AuthenticationClassifyApplyVOBean.WorkListBean workListBean = new QualificationCertificateBean.AuthenticationClassifyApplyVOBean.WorkListBean();
                    workListBean.setCompanyName(certificateNames.get(index));
                    selectedCertificates.add(workListBean);
                }
                certificateAdapter.setData(selectedCertificates);
                String result = appendName.toString();
                selectedCertificateIds = appendId.toString();
                // Both joined strings end in a comma when anything was chosen, and that comma is
                // removed here.
                if (result.endsWith(",")) {
                    // 去除尾部逗号
                    result = result.substring(0, result.length() - 1);
                }

                if (selectedCertificateIds.endsWith(",")) {
                    // 去除尾部逗号
                    selectedCertificateIds = selectedCertificateIds.substring(0, selectedCertificateIds.length() - 1);
                }
                haveCertificateText.setText(result);
            }
        }).show();
    }

    /**
     * 选择图片
     */
    private void selectImages() {
        // Only the remaining room is requested. Example: with 4 images listed, up to 5 more can be
        // picked.
        ImageSelectActivity.start(this, 9 - imagePaths.size(), new ImageSelectActivity.OnPhotoSelectListener() {

            @Override
            public void onSelected(List<String> data) {
                // 压缩图片
                Luban.with(NewExemptionCertificationActivity.this).load(data).ignoreBy(100).filter(path -> !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif")).setCompressListener(new OnCompressListener() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        imagePaths.add(file.getPath());
                        imageAdapter.setData(imagePaths);
                        // The upload starts right after listing, and until it finishes the submit
                        // check refuses to submit.
                        uploadImage(file);
                        if (imagePaths.size() >= 9) {
                            addImageView.setVisibility(View.GONE);
                        } else {
                            addImageView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        toast("上传图片出错");
                    }
                }).launch();
            }

            @Override
            public void onCancel() {
                toast("取消了");
            }
        });
    }

    /**
     * 图片上传
     */
    private void uploadImage(File file) {
        // Uploads one compressed file. On success its URL is recorded in both the list and the
        // map.
        EasyHttp.post(this).api(new UploadImageRequest().setFile(file)).request(new HttpCallback<ApiResponse<LinkUrl>>(this) {

            @Override
            public void onSucceed(ApiResponse<LinkUrl> data) {
                uploadedUrls.add(data.getData().getUrl());
                // Keyed by the same path added to imagePaths, which lets the submit check and
                // deletion find it.
                uploadedUrlByPath.put(file.getPath(), data.getData().getUrl());
                rebuildUploadIds();
            }
        });
    }
}
