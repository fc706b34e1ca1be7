/*
 * Builds a certification menu of six top-level groups from one server category list, and routes
 * taps on its items to detail, exemption, exam or certificate pages. loadGroups fetches the list,
 * gives each group its own deep copy, filters the second group by isExempt and the third by
 * isOpen, then installs an ExpandableModeAdapter whose callbacks look up ids in the shared groups
 * list. For the second and third groups a tap sends a ClickResultRequest through
 * requestAndNavigate, and its returnCode decides between opening a page and calling
 * showConfirmDialog; other groups open a rich-text page directly. Checks on group positions 1 and
 * 2 in several methods depend on the order of the names in loadGroups.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.hb.android.R;
import com.hjq.bar.TitleBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import com.hb.base.BaseDialog;
import com.hb.android.app.BaseActivity;
import com.hb.android.http.model.ApiResponse;
import app.api.request.AuthenticationListRequest2;
import app.api.request.ClickResultRequest;
import app.model.CategoryGroup2;
import app.model.CategoryGroup2.CategoryItem;
import app.ui.adapter.ExpandableModeAdapter;
import app.ui.dialog.ConfirmDialog;
import timber.log.Timber;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Screen hosting the certification menu; every click handler reads item and sub-item ids by
 * position from the groups field, so positions must match the adapter's data.
 */
public final class CertificationMenuActivity extends BaseActivity {
    /**
     * 深拷贝
     */
    public static <T> List<T> deepCopy(List<T> src) {
        // Round-trips the list through Java serialization into a byte array and back, giving a new
        // list with new element objects, so the list and every element must be Serializable.
        try (ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
             ObjectOutputStream out = new ObjectOutputStream(byteOut)) {
            out.writeObject(src);
            try (ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
                 ObjectInputStream in = new ObjectInputStream(byteIn)) {
                // Unchecked cast; the object read back is whatever was written, so it is the same
                // list type as src.
                return (List<T>) in.readObject();
            }
        } catch (Exception e) {
            // Any failure, such as an element that is not Serializable, is only logged, and the
            // caller still gets a list.
            Timber.e(e);
        }
        // Collections.emptyList is immutable, so callers that remove from the result must not
        // receive this on a non-empty source; with an empty list their iterator loops simply do
        // nothing.
        return Collections.emptyList();
    }

    /**
     * Set in initView; not read elsewhere in this class.
     */
    private TitleBar titleBar;
    private ExpandableListView expandableListView;
    /**
     * Created once per successful loadGroups response, after the groups have been filled.
     */
    private ExpandableModeAdapter adapter;
    /**
     * The top-level groups shown by the adapter, index-aligned with the six names in loadGroups;
     * each successful load appends six more.
     */
    private List<CategoryGroup2> groups = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.certification_menu_activity;
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.titleBar);
        expandableListView = findViewById(R.id.expandableListView);
        // The menu stays empty until the asynchronous list request succeeds.
        loadGroups();
    }

    /**
     * Reports a tap to the server and acts on the returned code. flag "1" means a first-level item
     * with no sub-items, so childPosition indexes the item and subPosition is unused; any other
     * flag means a sub-item at subPosition under that item. Only groups 1 and 2 navigate here.
     */
    private void requestAndNavigate(int type, int groupPosition, int childPosition, int subPosition, String flag,String typeId,String classifyId) {
        EasyHttp.get(this).api(new ClickResultRequest()
        .setType(String.valueOf(type))
                .setTypeId(typeId)
                .setClassifyId(classifyId)).request(new HttpCallback<ApiResponse<JsonObject>>(this) {
            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }

            @Override
            public void onSucceed(ApiResponse<JsonObject> response) {
                // The response data must carry a returnCode member; its string value is compared
                // against fixed codes below.
                String code = response.getData().get("returnCode").getAsString();
                // Item-level branch: the page gets the item's id and name with no classifyId.
                if ("1".equals(flag)) {
                    if (groupPosition == 1){
                        // 免试认证
                        if ("5101".equals(code)){
                            // subPosition is passed as 0 because item-level taps have no sub-item.
                            showConfirmDialog(groupPosition, childPosition, 0, "证书已获得，无需免试认证", flag, code);
                        }else {
                            // 进入申请免试认证页面
                            Intent intent = new Intent(CertificationMenuActivity.this, GetAuthenticationTextActivity.class);
                            intent.putExtra("title", getString(R.string.sqmsrz));
                            intent.putExtra("type", "1");
                            // At item level the item's own name travels as exName.
                            intent.putExtra("exName", groups.get(groupPosition).getList().get(childPosition).getName());
                            intent.putExtra("typeId", groups.get(groupPosition).getList().get(childPosition).getId());

                            startActivity(intent);
                        }
                    }else if (groupPosition == 2){
                        // 我要考试
                        if ("5102".equals(code)){
                            // 无未考试科目，请前往报名
                            showConfirmDialog(groupPosition, childPosition, 0, "无未考试科目，请前往报名",flag, code);
                        }else if("5106".equals(code)){
                            // 证书已获得，无需考试
                            showConfirmDialog(groupPosition, childPosition, 0, "证书已获得，无需考试",flag, code);
                        }else {
                            // Any code other than the two handled above counts as allowed to
                            // proceed to the exam page.
                            Intent intent=new Intent(CertificationMenuActivity.this, ExamInfoActivity.class);
                            intent.putExtra("typeId", groups.get(groupPosition).getList().get(childPosition).getId());


                            startActivity(intent);
                        }
                    }
                    // Other groups: the detail page was already opened when the item was tapped.


                } else {
                    // Sub-item branch: both the parent item's and the sub-item's ids are looked up
                    // by position, so subPosition must be valid in the item's child list.
                    if (groupPosition == 1){
                        // 免试认证
                        if ("5101".equals(code)){
                            showConfirmDialog(groupPosition, childPosition, 0, "证书已获得，无需免试认证", flag, code);
                        }else {
                            // 进入申请免试认证页面
                            Intent intent = new Intent(CertificationMenuActivity.this, GetAuthenticationTextActivity.class);
                            intent.putExtra("title", getString(R.string.sqmsrz));
                            intent.putExtra("type", "1");
                            // Here Name carries the parent item and exName the sub-item, unlike
                            // the item-level branch.
                            intent.putExtra("Name", groups.get(groupPosition).getList().get(childPosition).getName());
                            intent.putExtra("exName", groups.get(groupPosition).getList().get(childPosition).getChildList().get(subPosition).getName());
                            intent.putExtra("typeId",  groups.get(groupPosition).getList().get(childPosition).getId());
                            // classifyId is the sub-item's id, the same value the click handler
                            // sent to the server.
                            intent.putExtra("classifyId",  groups.get(groupPosition).getList().get(childPosition).getChildList().get(subPosition).getId());

                            startActivity(intent);
                        }
                    }else if (groupPosition == 2){
                        // 我要考试
                        if ("5102".equals(code)){
                            // 无未考试科目，请前往报名
                            showConfirmDialog(groupPosition, childPosition, subPosition, "无未考试科目，请前往报名",flag, code);
                        }else if("5106".equals(code)){
                            // 证书已获得，无需考试
                            showConfirmDialog(groupPosition, childPosition, 0, "证书已获得，无需考试",flag, code);
                        }else {
                            // Same exam page as at item level, with the sub-item's id added as
                            // classifyId.
                            Intent intent=new Intent(CertificationMenuActivity.this, ExamInfoActivity.class);
                            intent.putExtra("typeId", groups.get(groupPosition).getList().get(childPosition).getId());
                            intent.putExtra("classifyId",  groups.get(groupPosition).getList().get(childPosition).getChildList().get(subPosition).getId());
                            startActivity(intent);
                        }
                    }
                    // Other groups: the detail page was already opened when the sub-item was
                    // tapped.
                }
            }
        });
    }

    /**
     * Fetches the category list and builds all six groups in one pass, then attaches the adapter
     * and its click callbacks.
     */
    private void loadGroups() {
        EasyHttp.get(this).api(new AuthenticationListRequest2()).request(new HttpCallback<ApiResponse<CategoryGroup2>>(this) {


            @Override
            public void onSucceed(ApiResponse<CategoryGroup2> response) {
                // Group names in display order; index i of this array names group i built by the
                // loop below.
                String[] name = {getString(R.string.zsjs), getString(R.string.msrz), getString(R.string.wyks), getString(R.string.zydd), getString(R.string.mycpd), getString(R.string.wdzs)};
                // The bound of 6 must match the length of name.
                for (int i = 0; i < 6; i++) {
                    CategoryGroup2 group = new CategoryGroup2();
                    group.setGroupName(name[i]);
                    // Each group gets its own copy, so removals made for group 1 or 2 leave the
                    // other groups' lists whole. Example: with three items where one has isExempt
                    // "2", group 1 shows two items and the others show three.
                    List<CategoryItem> list = deepCopy(response.getData().getList());
                    if (groups != null && groups.isEmpty()) {
                    }
                    // Group 1 drops items, and sub-items of kept items, whose isExempt is "2";
                    // removal goes through the iterator so the traversal stays valid.
                    if (i == 1) {
                        for (Iterator<CategoryItem> iterator = list.iterator(); iterator.hasNext(); ) {
                            final CategoryItem item = iterator.next();
                            if ("2".equals(item.getIsExempt())) {
                                iterator.remove();
                            } else {
                                for (Iterator<CategoryItem> subIterator = item.getChildList().iterator(); subIterator.hasNext(); ) {
                                    final CategoryItem subItem = subIterator.next();
                                    if ("2".equals(subItem.getIsExempt())) {
                                        subIterator.remove();
                                    }
                                }
                            }
                        }
                    }
                    // Group 2 filters the same way on isOpen instead of isExempt.
                    if (i == 2) {
                        for (Iterator<CategoryItem> iterator = list.iterator(); iterator.hasNext(); ) {
                            final CategoryItem item = iterator.next();
                            if ("2".equals(item.getIsOpen())) {
                                iterator.remove();
                            } else {
                                for (Iterator<CategoryItem> subIterator = item.getChildList().iterator(); subIterator.hasNext(); ) {
                                    final CategoryItem subItem = subIterator.next();
                                    if ("2".equals(subItem.getIsOpen())) {
                                        subIterator.remove();
                                    }
                                }
                            }
                        }
                    }
                    group.setList(list);
                    groups.add(group);
                }

                // Built after the loop so the adapter sees all six groups at once.
                adapter = new ExpandableModeAdapter(groups, CertificationMenuActivity.this);
                // Callbacks receive the top-level group index, the item index within it and, for
                // children, the sub-item index.
                adapter.setChildClickListener(new ExpandableModeAdapter.ChildClickListener() {
                    @Override
                    public boolean onChildClick(ExpandableListView parent, View view, int groupGroupPosition, int groupPosition, int childPosition, long id) {
                        Timber.e("child--groupGroupPosition--%d,groupPosition--%d,childPosition--%d,id--%d", groupGroupPosition, groupPosition, childPosition, id);
                        // 进入下一界面
                        String typeId = groups.get(groupGroupPosition).getList().get(groupPosition).getId();
                        // Resolved before the type branch, so the tapped sub-item must exist even
                        // for groups that open the rich-text page.
                        String classifyId = groups.get(groupGroupPosition).getList().get(groupPosition).getChildList().get(childPosition).getId();
                        // Maps the group to the request type: group 1 sends 1, group 2 sends 3,
                        // and every other group sends 2 after opening the rich-text page itself.
                        int type = 0;
                        if (groupGroupPosition == 1) {
                            type = 1;
                        } else if (groupGroupPosition == 2) {
                            type = 3;
                        } else {
                            Intent intent = new Intent(CertificationMenuActivity.this, CertificationRichTextActivity.class);
                            intent.putExtra("id", groups.get(groupGroupPosition).getList().get(groupPosition).getChildList().get(childPosition).getId());
                            intent.putExtra("typeId", groups.get(groupGroupPosition).getList().get(groupPosition).getId());
                            intent.putExtra("classifyId", groups.get(groupGroupPosition).getList().get(groupPosition).getChildList().get(childPosition).getId());
                            // The rich-text page gets setType "2" on this path, whereas the
                            // enrollment path in showConfirmDialog sends "3".
                            intent.putExtra("setType", "" + 2);

                            startActivity(intent);
                            type = 2;
                        }
                        // Sent for every group; for groups other than 1 and 2 the response changes
                        // nothing because the page is already open.
                        requestAndNavigate(type, groupGroupPosition, groupPosition, childPosition, "2", typeId, classifyId);
                        // Returning false leaves the click unconsumed.
                        return false;
                    }

                    @Override
                    public boolean onGroupClick(ExpandableListView parent, View view, int groupGroupPosition, int groupPosition, long id) {
                        Timber.e("group---groupGroupPosition--%d,groupPosition--%d,id--%d", groupGroupPosition, groupPosition, id);
                        // 进入下一界面
                        boolean isEmpty = groups.get(groupGroupPosition).getList().get(groupPosition).getChildList().isEmpty();
                        if (isEmpty) {
                            // 无二级子项的
                            String typeId = groups.get(groupGroupPosition).getList().get(groupPosition).getId();
                            int type = 0;
                            if (groupGroupPosition == 1) {
                                type = 1;
                            } else if (groupGroupPosition == 2) {
                                type = 3;
                            } else {
                                Intent intent = new Intent(CertificationMenuActivity.this, CertificationRichTextActivity.class);
                                intent.putExtra("id", groups.get(groupGroupPosition).getList().get(groupPosition).getId());
                                // With no sub-item, the item's own id fills both id and typeId and
                                // no classifyId is sent.
                                intent.putExtra("typeId", groups.get(groupGroupPosition).getList().get(groupPosition).getId());
                                intent.putExtra("setType", "" + 2);

                                startActivity(intent);
                                type = 2;
                            }
                            // Flag "1" and childPosition 0 select the item-level branch;
                            // classifyId is empty because there is no sub-item.
                            requestAndNavigate(type, groupGroupPosition, groupPosition, 0, "1", typeId, "");
                        }
                        return false;
                    }
                });
                expandableListView.setAdapter(adapter);
                // Opens the first group once data is shown.
                expandableListView.expandGroup(0);
            }
        });
    }


    /**
     * Registers listeners directly on the list view; expandableListView must already be set by
     * initView when this runs.
     */
    @Override
    public void initListener() {
        // 点击事件监听
        this.expandableListView.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            // handleGroupClick always returns false, so the list's default expand and collapse
            // still happen.
            return handleGroupClick(parent, v, groupPosition, id);
        });

        // 监听点击事件
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Shows the raw group and child positions as a short toast.
                Toast.makeText(CertificationMenuActivity.this, groupPosition + " : " + childPosition, Toast.LENGTH_SHORT).show();
                return false;
            }
        });
    }

    /**
     * Top-level groups 3, 4 and 5 open their own pages on tap; groups 0 to 2 do nothing here and
     * rely on expansion and the adapter callbacks.
     */
    private boolean handleGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        switch (groupPosition) {
            case 3:
                // 职业道德规范
                startActivity(ProfessionalEthicsActivity.class);
                break;
            case 4:
                // 每年CPD
                startActivity(CpdActivity.class);
                break;
            case 5:
                // 我的证书
                startActivity(MyCertificateActivity.class);
                break;
        }
        return false;
    }


    /**
     * Shows a prompt with the given message; on confirm it routes by flag, groupPosition and code
     * the same way requestAndNavigate does, using the positions to look up ids again.
     */
    private void showConfirmDialog(int groupPosition, int childPosition, int subPosition, String message, String flag, String code) {
        new ConfirmDialog.ConfirmDialogBuilder(getActivity())       //对话框构建对象
                .setTitle("提示")                     //弹窗标题
                .setMessage(message)
                .setConfirm(getString(R.string.common_confirm))                   //确定按钮文本
                .setCancel(getString(R.string.common_cancel))                 //取消按钮文本
                .setListener(new ConfirmDialog.ConfirmDialogListener() {                  //监听事件回调
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // Item-level path: ids come from the item at childPosition, so subPosition
                        // is ignored.
                        if ("1".equals(flag)) {
                            // In group 1 the only prompt shown leads to the certificate list.
                            if (groupPosition == 1) {
                                startActivity(MyCertificateActivity.class);
                            } else if (groupPosition == 2) {
                                // In group 2, code "5106" leads to the certificate list and any
                                // other code opens the enrollment page.
                                if ("5106".equals(code)){
                                    // 前往我的证书
                                    startActivity(MyCertificateActivity.class);
                                }else {
                                    // 点击是跳转报名
                                    Intent intent = new Intent(CertificationMenuActivity.this, CertificationRichTextActivity.class);
                                    intent.putExtra("id", groups.get(groupPosition).getList().get(childPosition).getId());
                                    intent.putExtra("typeId", groups.get(groupPosition).getList().get(childPosition).getId());
                                    // setType "3" selects the enrollment view of the rich-text
                                    // page, distinct from the "2" sent from the menu taps.
                                    intent.putExtra("setType", "3");
                                    startActivity(intent);
                                }
                            }
                        } else {
                            // Sub-item path: the enrollment page gets the sub-item's id as both id
                            // and classifyId.
                            if (groupPosition == 1) {
                                startActivity(MyCertificateActivity.class);
                            } else if (groupPosition == 2) {
                                if ("5106".equals(code)){
                                    // 前往我的证书
                                    startActivity(MyCertificateActivity.class);
                                }else {
                                    // 点击是跳转报名
                                    Intent intent = new Intent(CertificationMenuActivity.this, CertificationRichTextActivity.class);
                                    // subPosition must index the tapped sub-item;
                                    // requestAndNavigate passes it for the "5102" case, while for
                                    // "5106" it passes 0 because that case opens the certificate
                                    // list instead.
                                    intent.putExtra("id", groups.get(groupPosition).getList().get(childPosition).getChildList().get(subPosition).getId());
                                    intent.putExtra("typeId", groups.get(groupPosition).getList().get(childPosition).getId());
                                    intent.putExtra("classifyId", groups.get(groupPosition).getList().get(childPosition).getChildList().get(subPosition).getId());
                                    intent.putExtra("setType", "3");
                                    startActivity(intent);
                                }
                            }
                        }


                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        //点击了取消
                    }
                })
                .show();      //构建并显示对话框
    }
}
