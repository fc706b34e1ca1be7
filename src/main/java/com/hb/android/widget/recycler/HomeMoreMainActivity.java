/*
 * Lets a user pick and order up to 12 home-screen shortcut modules. A four-column top grid shows
 * the chosen modules, and a sectioned four-column grid below lists every module under full-width
 * title rows, with a horizontal strip of radio tabs, one per title, kept in step with that lower
 * grid. initData fetches both lists from the server and, only on success, builds the adapters,
 * sizes the top grid, creates the tabs and finally calls initListeners, which needs those adapters
 * to exist. Tapping a module outside edit mode goes through a login check and handleItemClick to a
 * native screen or web page, and sends a usage report. Editing, either with the title bar's right
 * button or by dragging in the top grid, sets isModified; saving posts each selected module's
 * parentType and type in display order, then returns RESULT_OK with homeData "1" and closes.
 */
package com.hb.android.widget.recycler;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;
import com.hb.android.ui.activity.AnswerSignActivity;
import com.hb.android.ui.activity.BasicKnowledgeActivity;
import com.hb.android.ui.activity.BrowserActivity;
import com.hb.android.ui.activity.CertificateListActivity;
import com.hb.android.ui.activity.CompanyInfoActivity;
import com.hb.android.ui.activity.ConsultationArticleActivity;
import com.hb.android.ui.activity.CpaActivity;
import com.hb.android.ui.activity.DirectTeamActivity;
import com.hb.android.ui.activity.GetAuthenticationTextActivity;
import com.hb.android.ui.activity.InsuranceInfoActivity;
import com.hb.android.ui.activity.LiveActivity;
import com.hb.android.ui.activity.MemberMallActivity;
import com.hb.android.ui.activity.MyHomeActivity;
import com.hb.android.ui.activity.MyNotepadActivity;
import com.hb.android.ui.activity.NewDailyCheckActivity;
import com.hb.android.ui.activity.OfflineActivity;
import com.hb.android.ui.activity.OnlineStudyActivity;
import com.hb.android.ui.activity.PointsActivity;
import com.hb.android.ui.activity.PointsMallActivity;
import com.hb.android.ui.activity.ProjectListActivity;
import com.hb.android.ui.activity.RegistrationListActivity;
import com.hb.android.ui.activity.RightIconWebViewActivity;
import com.hb.android.ui.activity.ScienceDailyActivity;
import com.hb.android.ui.activity.WelfareActivity;
import com.hjq.bar.TitleBar;
import com.tencent.mmkv.MMKV;

import com.hb.base.BaseDialog;
import com.hb.android.app.BaseActivity;
import com.hb.android.config.ApiConfig;
import app.helper.AppState;
import com.hb.android.http.model.ApiResponse;
import app.api.request.HomeCommonUseRequest;
import app.api.request.HomeUseTrackingRequest;
import app.model.HomeMenu;
import app.ui.callbacks.OneLoginHelper;
import app.ui.dialog.ConfirmDialog;
import app.util.AppUtils;
import app.util.HttpStatisticsRequestUtils;
import app.home.module.DeletableGridAdapter;
import app.home.module.DraggableItemTouchHelper;
import app.home.module.FunctionGridAdapter;
import app.home.module.GridSpaceDecoration;
import app.home.module.SaveHomeModuleRequest;
import app.home.module.TouchHelperCallback;
import app.home.module.item.ModuleItem;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeMoreMainActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayoutCompat mLlTop;
    private TitleBar titleBar;
    private RecyclerView recyclerViewExist;
    private HorizontalScrollView horizonLScrollView;
    private RadioGroup rg_tab;
    private RecyclerView recyclerViewAll;
    /**
     * Modules shown in the top grid, in the order they are displayed and saved; built by initData
     * and grown by the add callback up to MAX_COUNT.
     */
    private List<ModuleItem> selList;
    /**
     * Flattened lower-grid data: each group's title row (isTitle true) followed by its child
     * modules. RadioButton tags and span sizes index into it, so its order must match the tab
     * order built from it.
     */
    private List<ModuleItem> allList;
    private FunctionGridAdapter functionAdapter;
    private DeletableGridAdapter blockAdapter;
    private GridLayoutManager gridManager;
    /**
     * Tab titles in the same order as the RadioButtons added to rg_tab, so an index from indexOf
     * here is also the child index in rg_tab.
     */
    private List<String> scrollTab = new ArrayList<>();
    /**
     * Height in pixels of one top-grid row; set in initData before the first updateSelectCount,
     * and zero until then.
     */
    private int itemWidth = 0;
    /**
     * Row count last applied to the top grid; it starts at 0, so the first updateSelectCount
     * always sets the height, and later calls only relayout when the row count changes.
     */
    private int lastRow = 0;
    private static final int MAX_COUNT = 12; // 选中上限

    private boolean isMove = false;
    /**
     * Name of the active section; title names and tab texts both come from the group name, so the
     * same string is compared against either.
     */
    private String currentTab;
    private int scrollPosition = 0;
    /**
     * Cached average tab width from getTabWidth; stays 0 and is recomputed while rg_tab has no
     * width yet.
     */
    private int tabWidth = 0;
    private boolean isDrag = false;
    /**
     * Set by the title bar's right button and by any drag in the top grid; when true, leaving the
     * screen asks whether to save first.
     */
    public boolean isModified = false;
    /**
     * Set to true by the first drag, so the title bar switches to its save state only once; no
     * code in this class sets it back to false.
     */
    private boolean isEditMode = false;
    /**
     * Captured once in initView, and only when logged in; used as the timeStamp query for the mall
     * page.
     */
    private long timecurrentTimeMillis;
    /**
     * Query string appended to web links; built in initView only when a user is logged in at that
     * moment.
     */
    private String value;


    @Override
    public int getLayoutId() {
        return R.layout.home_more_act;
    }


    // -------------------------------------------------------------------------
    // 初始化各种监听器：固定模块适配器、全量列表适配器、滚动监听等
    // -------------------------------------------------------------------------
    public void initListeners() {
        // Must run after initData's success handler has created functionAdapter, blockAdapter and
        // gridManager, since every statement here dereferences them; that handler calls it last.
        recyclerViewExist.setItemAnimator(new DefaultItemAnimator());
        recyclerViewAll.setItemAnimator(new DefaultItemAnimator());
        // 固定（上方）列表中新增模块（若未达到上限）
        functionAdapter.setSelectListener(new FunctionGridAdapter.SelectCallback() {
            @Override
            public boolean canSelect(ModuleItem item) {
                Timber.i("setOnItemAddListener add");
                // Accepts the item only while fewer than MAX_COUNT are selected, and returns true
                // so the adapter can treat it as added. Example: with 11 selected the add
                // succeeds, selList grows to 12 and the top grid grows to 3 rows; the next attempt
                // finds size 12, shows the limit toast and returns false. The added object is the
                // same ModuleItem held in allList, so setting isSelect here is seen by the lower
                // grid.
                if (selList != null && selList.size() < MAX_COUNT) {
                    try {
                        selList.add(item);

                        // Resizing before the insert notification gives the new cell room when the
                        // fifth or ninth item starts a new row.
                        updateSelectCount(selList.size());
                        blockAdapter.notifyItemInserted(selList.size() - 1);
                        item.isSelect = true;
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(HomeMoreMainActivity.this, "选中的模块不能超过12个", Toast.LENGTH_SHORT).show();
                }
                return false;
            }
        });

        // 全量列表的点击事件
        functionAdapter.setItemClick(new FunctionGridAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position, List<ModuleItem> items) {
                //如果未登录，去登陆
                if (!AppUtils.isLoggedIn()) {
                    OneLoginHelper.startOneLogin(HomeMoreMainActivity.this);
                    return;
                }
                // isOK is set on every item while in edit mode, so taps there only edit and do not
                // open a page.
                if (!items.get(position).isOK()) {
                    handleItemClick(items.get(position));
                }
            }
        });

        // 上方列表的移除点击事件
        blockAdapter.setDeleteListener(new DeletableGridAdapter.DeleteCallback() {
            @Override
            public void onItemDeleted(ModuleItem item) {
                try {

                    // Clears the selected mark on the first allList entry with the same name so
                    // the lower grid offers the module again; a null item or name skips this step.
                    // The height update after it uses selList's size at callback time, so the top
                    // grid loses a row when, for example, 5 items drop to 4.
                    if (item != null && item.getName() != null) {
                        for (int i = 0; i < allList.size(); i++) {
                            ModuleItem mItem = allList.get(i);
                            if (mItem != null && mItem.getName() != null && item.getName().equals(mItem.getName())) {
                                mItem.isSelect = false;
                                break;
                            }
                        }
                        functionAdapter.notifyDataSetChanged();
                    }

                    //重新设置高度
                    updateSelectCount(selList.size());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Registered after rebuildTabs has run, since the listener reads currentTab and drives the
        // tab strip through scrollTab.
        recyclerViewAll.addOnScrollListener(onScrollListener);
    }

    /**
     * Reads the signed-in user's request parameters from MMKV, binds views and wires the title
     * bar's back and edit/save buttons; the lists themselves are filled later by initData.
     */
    @Override
    public void initView() {

        // 从 MMKV 中获取参数
        if (AppUtils.isLoggedIn()) {
            MMKV mmkv = MMKV.defaultMMKV();
            // Falls back to language "1" when none is stored; the other values are read with no
            // default.
            String language = mmkv.decodeString("language", "1");
            String key = mmkv.decodeString("key");
            String time = mmkv.decodeString("time");
            String uid = mmkv.decodeString("uid");
            timecurrentTimeMillis = System.currentTimeMillis();

            // Example: language "1", key "k", time "t" and uid "u" give
            // "?version=1&language=1&key=k&time=t&uid=u", which handleItemClick appends as-is to
            // page URLs.
            value = "?version=1&language=" + language
                    + "&key=" + key
                    + "&time=" + time
                    + "&uid=" + uid;
        }

        mLlTop = findViewById(R.id.ll_top);
        titleBar = findViewById(R.id.titleBar);
        recyclerViewExist = findViewById(R.id.recyclerViewExist);
        horizonLScrollView = findViewById(R.id.horizonLScrollView);
        rg_tab = findViewById(R.id.rg_tab);
        recyclerViewAll = findViewById(R.id.recyclerViewAll);

        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onLeftClick(View view) {
                // With unsaved changes, asks before leaving: cancel closes without saving, while
                // confirm posts the selection and closes only from onSucceed, so a request that
                // does not succeed leaves the screen open.
                if (isModified) {
                    new ConfirmDialog.ConfirmDialogBuilder(getActivityContext())
                            .setMessage("您编辑的内容未保存，是否要保存？")
                            .setConfirmText("保存")
                            .setCancelText(getString(R.string.common_cancel))
                            .setListener(new ConfirmDialog.ConfirmDialogListener() {
                                @Override
                                public void onCancel(BaseDialog dialog) {
                                    finish();
                                }

                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    // One object per selected module in selList order, e.g. two
                                    // modules give [{"parentType":…,"type":…},{…}], so the drag
                                    // order is what the server stores.
                                    JSONArray jsonArray = new JSONArray();
                                    for (int i = 0; i < selList.size(); i++) {
                                        JSONObject jsonObject = new JSONObject();
                                        try {
                                            jsonObject.put("parentType", selList.get(i).getParentType());
                                            jsonObject.put("type", selList.get(i).getType());
                                        } catch (JSONException e) {
                                            throw new RuntimeException(e);
                                        }

                                        jsonArray.put(jsonObject);
                                    }
                                    // 保存到服务器
                                    EasyHttp.post(HomeMoreMainActivity.this).api(new SaveHomeModuleRequest().setList(jsonArray))
                                            .request(new HttpCallback<ApiResponse<Void>>(HomeMoreMainActivity.this) {
                                                @Override
                                                public void onSucceed(ApiResponse<Void> data) {
                                                    showToast("保存成功");
                                                    Intent resultIntent = new Intent();
                                                    resultIntent.putExtra("homeData", "1");
                                                    setResult(RESULT_OK, resultIntent);
                                                    finish();
                                                }
                                            });
                                }
                            })
                            .show();
                } else {
                    finish();
                }
            }

            @Override
            public void onRightClick(View view) {
                // Toggles edit mode from the right title's current text: if it reads R.string.bj
                // the screen enters editing and the button changes to R.string.bc, otherwise
                // editing ends and the selection is saved. isModified is set on both taps, so
                // entering edit mode and then pressing back already brings up the save prompt.
                isModified = true;
                String text = titleBar.getRightTitle().toString();
                boolean isEdit = getString(R.string.bj).contentEquals(text);
                titleBar.setRightTitle(isEdit ? getString(R.string.bc) : getString(R.string.bj));
                titleBar.setTitle(getString(isEdit ? R.string.bjyy : R.string.ssyy));


                // setOK(isEdit) on both lists blocks navigation on taps while editing; the full
                // notifies redraw every cell in the new state.
                for (int i = 0; i < selList.size(); i++) {
                    selList.get(i).setOK(isEdit);
                }
                for (int i = 0; i < allList.size(); i++) {
                    allList.get(i).setOK(isEdit);
                }
                blockAdapter.notifyDataSetChanged();
                functionAdapter.notifyDataSetChanged();

                // Leaving edit mode saves at once, with the same request and result as the
                // dialog's confirm path.
                if (!isEdit) {
                    JSONArray jsonArray = new JSONArray();
                    for (int i = 0; i < selList.size(); i++) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("parentType", selList.get(i).getParentType());
                            jsonObject.put("type", selList.get(i).getType());
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }

                        jsonArray.put(jsonObject);
                    }
                    // 保存到服务器
                    EasyHttp.post(HomeMoreMainActivity.this).api(new SaveHomeModuleRequest().setList(jsonArray))
                            .request(new HttpCallback<ApiResponse<Void>>(HomeMoreMainActivity.this) {
                                @Override
                                public void onSucceed(ApiResponse<Void> data) {
                                    showToast("保存成功");
                                    Intent resultIntent = new Intent();
                                    resultIntent.putExtra("homeData", "1");
                                    setResult(RESULT_OK, resultIntent);
                                    finish();
                                }
                            });
                }
            }
        });

        ImmersionBar.setTitleBar(this, titleBar);


    }

    /**
     * Routes a tap by one of two schemes chosen by classify. For classify "1", jumpType "1" means
     * a web link: links containing "communication" or "InsuredHelper" open unchanged in
     * RightIconWebViewActivity, and others open in BrowserActivity with value appended. Otherwise
     * jumpInnerType picks a native screen, and a statistics call follows for every such item. Any
     * other classify is matched on type codes and always ends with reportNumber, even when no code
     * matches and nothing opens.
     */
    private void handleItemClick(ModuleItem item) {
        if("1".equals(item.getClassify())){
            if ("1".equals(item.getJumpType())) {
                if (item.getLink().contains("communication")) {
                    Intent intent = new Intent(HomeMoreMainActivity.this, RightIconWebViewActivity.class);
                    intent.putExtra("name", item.getName());
                    intent.putExtra("url", item.getLink());
                    startActivity(intent);
                } else if (item.getLink().contains("InsuredHelper")) {
                    Intent intent = new Intent(HomeMoreMainActivity.this, RightIconWebViewActivity.class);
                    intent.putExtra("name", item.getName());
                    intent.putExtra("url", item.getLink());
                    startActivity(intent);
                } else {
                    BrowserActivity.start(this, item.getLink() + value);
                }
            } else if ("1".equals(item.getJumpInnerType())) {
                Intent intent = new Intent(HomeMoreMainActivity.this, CompanyInfoActivity.class);
                // The native screens receive jumpInnerType as their "type" extra.
                intent.putExtra("type", item.getJumpInnerType());
                startActivity(intent);
            } else if ("2".equals(item.getJumpInnerType())) {
                Intent intent = new Intent(HomeMoreMainActivity.this, InsuranceInfoActivity.class);
                intent.putExtra("type", item.getJumpInnerType());
                startActivity(intent);
            } else if ("3".equals(item.getJumpInnerType())) {
                Intent intent = new Intent(HomeMoreMainActivity.this, MyNotepadActivity.class);
                intent.putExtra("type", item.getJumpInnerType());
                startActivity(intent);
            } else if ("37".equals(item.getJumpInnerType())) {
                Intent intent = new Intent(HomeMoreMainActivity.this, NewDailyCheckActivity.class);
                intent.putExtra("type", item.getJumpInnerType());
                startActivity(intent);
            } else if ("38".equals(item.getJumpInnerType())) {
                Intent intent = new Intent(HomeMoreMainActivity.this, ScienceDailyActivity.class);
                intent.putExtra("type", item.getJumpInnerType());
                startActivity(intent);
            } else if ("39".equals(item.getJumpInnerType())) {
                openActivity(AnswerSignActivity.class);
            }
            // Sent for every classify "1" item, including web links and jumpInnerType values that
            // matched no branch.
            HttpStatisticsRequestUtils.start(this, "01", item.getJumpInnerType(), "01", item.getJumpInnerType(), "1");
        }else {
            if ("1101".equals(item.getType())) {
                openActivity(RegistrationListActivity.class);
            } else if ("1102".equals(item.getType())) {
                openActivity(CertificateListActivity.class);
            } else if ("1103".equals(item.getType())) {
                Intent intent = new Intent(HomeMoreMainActivity.this, GetAuthenticationTextActivity.class);
                intent.putExtra("title", "申请免试认证");
                intent.putExtra("type", "1");
                startActivity(intent);
            } else if ("1201".equals(item.getType())) {
                openActivity(MemberMallActivity.class);
            } else if ("1202".equals(item.getType())) {
                openActivity(PointsActivity.class);
            } else if ("1203".equals(item.getType())) {
                // The mall page takes the timestamp captured in initView instead of the value
                // query string.
                BrowserActivity.start(this, ApiConfig.getBaseUrl() + "/appother/selectMallFIle/selectMall.html?timeStamp=" + timecurrentTimeMillis);
            } else if ("1204".equals(item.getType())) {
                Intent intent = new Intent(getContext(), MyHomeActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
            } else if ("1205".equals(item.getType())) {
                // These pages are built from ApiConfig's base URL plus a fixed path, with the user
                // query string appended.
                BrowserActivity.start(this, ApiConfig.getBaseUrl() + "/appother/honor/honorList.html" + value);
            } else if ("1206".equals(item.getType())) {
                openActivity(WelfareActivity.class);
            } else if ("1207".equals(item.getType())) {
                openActivity(DirectTeamActivity.class);
            } else if ("1208".equals(item.getType())) {
                BrowserActivity.start(this, ApiConfig.getBaseUrl() + "/appother/honor/indexProfess.html" + value);
            } else if ("1209".equals(item.getType())) {
                //积分商城
                openActivity(PointsMallActivity.class);
            } else if ("1301".equals(item.getType())) {
                BrowserActivity.start(this, ApiConfig.getBaseUrl() + "/appother/service/onlineIndex.html" + value);
            } else if ("1302".equals(item.getType())) {
                BrowserActivity.start(this, ApiConfig.getBaseUrl() + "/appother/service/sceneIndex.html" + value);
            } else if ("1303".equals(item.getType())) {
                BrowserActivity.start(this, ApiConfig.getBaseUrl() + "/appother/service/customizationIndex.html" + value);
            } else if ("1304".equals(item.getType())) {
                BrowserActivity.start(this, ApiConfig.getBaseUrl() + "/appother/service/advisoryIndex.html" + value);
            } else if ("1401".equals(item.getType())) {
                Intent intent = new Intent(this, CpaActivity.class);
                intent.putExtra("id", "1");
                startActivity(intent);
            } else if ("1402".equals(item.getType())) {
                openActivity(BasicKnowledgeActivity.class);
            } else if ("1403".equals(item.getType())) {
                openActivity(OnlineStudyActivity.class);
            } else if ("1404".equals(item.getType())) {
                openActivity(OfflineActivity.class);
            } else if ("1405".equals(item.getType())) {
                openActivity(LiveActivity.class);
            } else if ("1406".equals(item.getType())) {
                Intent intent = new Intent(this, ConsultationArticleActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
            } else if ("1407".equals(item.getType())) {
                Intent intent = new Intent(this, ConsultationArticleActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
            } else if ("1408".equals(item.getType())) {
                openActivity(ProjectListActivity.class);
            }
            // Reported after the type switch whether or not any branch matched.
            reportNumber(item.getType());
        }
    }

    /**
     * 点击统计接口
     */
    private void reportNumber(String type) {
        // Tracking post with source "1" whose result is not read; onStart is overridden with an
        // empty body, so whatever the base callback would do at request start is not run.
        EasyHttp.post(this).api(new HomeUseTrackingRequest().setType(type).setSource("1"))
                .request(new HttpCallback<Void>(this) {
                    @Override
                    public void onStart(Call call) {
                    }
                })
        ;
    }


    /**
     * 根据选中的item个数更新上方列表的高度
     *
     * @param count list个数
     */
    private void updateSelectCount(int count) {
        // Sizes the top grid to the rows needed at four per row, with at least one row. Example:
        // count 5 gives 5 / 4 = 1, plus 1 for the remainder 1, so 2 rows and a height of 2 ×
        // itemWidth. Count 0 is treated as 1, so an empty grid stays one row tall.
        if (count == 0) {
            count = 1;
        }
        try {
            int mod = count % 4;
            int row = count / 4;
            row = row + (mod > 0 ? 1 : 0);
            row = row > 0 ? row : 1;

            // Layout params change only when the row count differs, so adds or deletes within the
            // same row cause no relayout.
            if (lastRow != row) {
                lastRow = row;
                ViewGroup.LayoutParams params = recyclerViewExist.getLayoutParams();
                params.height = itemWidth * row;
                recyclerViewExist.setLayoutParams(params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called once, from initData after allList is built, since every title adds one button and one
     * scrollTab entry.
     */
    private void rebuildTabs() {
        try {
            // Assumes allList starts with a title row, which initData ensures by adding each
            // group's title before its children. The first title becomes currentTab, so checking
            // the first button below does not scroll anything.
            if (allList != null && allList.size() > 0) {
                currentTab = allList.get(0).getName();
                // 创建 RadioButton 实例
                int padding = dpToPx(HomeMoreMainActivity.this, 10);
                int len = allList.size();
                for (int i = 0; i < len; i++) {
                    ModuleItem item = allList.get(i);
                    if (item.isTitle) {
                        // Tab text and its scrollTab entry both come from getTabItem, which keeps
                        // scrollTab indexes aligned with rg_tab children.
                        scrollTab.add(item.getTabItem());
                        RadioButton radioButton = new RadioButton(this);
                        radioButton.setPadding(padding, 0, padding, 0);
                        radioButton.setButtonDrawable(null);
                        radioButton.setGravity(Gravity.CENTER);
                        radioButton.setText(item.getTabItem());
                        // 记录标题在列表中的位置
                        radioButton.setTag(i);
                        // 去除背景
                        radioButton.setBackground(null);
                        radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                        try {
                            ColorStateList colorStateList = getResources().getColorStateList(R.color.bg_block_text);
                            // 设置RadioButton的文字颜色
                            radioButton.setTextColor(colorStateList);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        Drawable drawable = getResources().getDrawable(R.drawable.bg_block_tab);

                        // setCompoundDrawables draws with the drawable's own bounds, so they must
                        // be set here; these are fixed pixels, 60 wide and 10 tall, not dp.
                        drawable.setBounds(0, 0, 60, 10);

                        //第四个参数是底部
                        radioButton.setCompoundDrawables(null, null, null, drawable);

                        radioButton.setOnCheckedChangeListener(onCheckedChangeListener);

                        // 将RadioButton添加到RadioGroup中
                        rg_tab.addView(radioButton);
                    }
                }

                // 设置第一个RadioButton为默认选中状态
                RadioButton radioButton = (RadioButton) rg_tab.getChildAt(0);
                // Checking it fires onCheckedChanged, but its text equals currentTab, so the
                // listener returns without scrolling.
                radioButton.setChecked(true);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles a tab being checked. The tag holds the title's allList index, used to bring that
     * title row to the top of the lower grid. Uncheck events and re-checks of the active tab are
     * ignored by the text comparison.
     */
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            try {
                // buttonView 是触发事件的 CompoundButton (这里是 RadioButton)
                // isChecked 是 true 或 false

                int tag = (int) buttonView.getTag();
                String text = buttonView.getText().toString();
                Log.d("TAG", "isChecked: " + isChecked + ", position: " + tag + ", text: " + text);
                if (!currentTab.equals(text)) {
                    if (isChecked) {

                        // currentTab is set before switchTab, so switchTab finds the same old and
                        // new index and scrolls by 0; the horizontal move comes from scrollToTab,
                        // which also brings a partly hidden tab fully into view.
                        currentTab = text;
                        scrollGridToPosition(tag);
                        switchTab(currentTab);
                        scrollToTab(currentTab);
                    }
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Scrolls the tab strip just far enough to show the tab fully, using the on-screen positions
     * of the tab and the scroll view. Example: strip at x 0 and 1080 wide, tab at x 1000 and 200
     * wide: it overhangs by 1000 + 200 − 1080 = 120, so scrollX animates up by 120. A tab already
     * inside needs no animation.
     */
    private void scrollToTab(String tab) {
        int position = scrollTab.indexOf(tab);
        if (position != -1) {
            android.widget.RadioButton radioButton = (android.widget.RadioButton) rg_tab.getChildAt(position);

            // 检查 RadioButton 是否完全可见
            int[] location = new int[2];
            radioButton.getLocationOnScreen(location);
            int x = location[0];
            int width = radioButton.getWidth();

            int[] parentLocation = new int[2];
            horizonLScrollView.getLocationOnScreen(parentLocation);
            int parentX = parentLocation[0];
            int parentWidth = horizonLScrollView.getWidth();

            int currentScrollX = horizonLScrollView.getScrollX();
            int targetScrollX = currentScrollX;

            if (x < parentX) {
                // RadioButton 在可视范围左侧
                targetScrollX -= (parentX - x);
            } else if (x + width > parentX + parentWidth) {
                // RadioButton 在可视范围右侧
                targetScrollX += (x + width - (parentX + parentWidth));
            }

            if (currentScrollX != targetScrollX) {
                ObjectAnimator animator = ObjectAnimator.ofInt(horizonLScrollView, "scrollX", currentScrollX, targetScrollX);
                animator.setDuration(300); // 设置动画持续时间为300毫秒
                animator.setInterpolator(new android.view.animation.DecelerateInterpolator(1.0f)); // 添加减速插值器
                animator.start();
            }

            // The listener is detached while checking, so this programmatic check does not
            // re-enter onCheckedChanged.
            radioButton.setOnCheckedChangeListener(null); // 移除监听器
            radioButton.setChecked(true);
            radioButton.setOnCheckedChangeListener(onCheckedChangeListener); // 重新设置监听器
        }
    }

    /**
     * Scrolls the strip by the distance in tabs times the average tab width. Example: going from
     * index 1 to 3 with tabWidth 150 scrolls by 300 px. An unknown tab (index −1) changes only
     * currentTab.
     */
    private void switchTab(String tab) {
        try {
            int oldPos = scrollTab.indexOf(currentTab);
            int position = scrollTab.indexOf(tab);
            currentTab = tab;
            if (position != -1) {

                int scrollX = position - oldPos;

                scrollX = scrollX * getTabWidth();


                android.widget.RadioButton radioButton = (android.widget.RadioButton) rg_tab.getChildAt(position);
                radioButton.setOnCheckedChangeListener(null); // 移除监听器
                radioButton.setChecked(true);
                radioButton.setOnCheckedChangeListener(onCheckedChangeListener); // 重新设置监听器

                horizonLScrollView.scrollBy(scrollX, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Brings an allList position to the top of the lower grid, and does nothing before the grid
     * has laid out any items. A target at or beyond either visible edge is jumped to with offset
     * 0. A target strictly inside the visible range is scrolled by its view's top: first visible
     * 8, last 20 and target 12 with a top of 340 px give scrollBy(0, 340).
     */
    private void scrollGridToPosition(int position) {
        // 获取当前可见的第一个和最后一个 item 的位置
        int firstVisibleItemPosition = gridManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = gridManager.findLastVisibleItemPosition();
        if (firstVisibleItemPosition == -1 || lastVisibleItemPosition == -1) {
            //还未显示
            return;
        }

        if (position <= firstVisibleItemPosition) {
            // 如果目标 item 在上滑的区域内，使用 scrollToPositionWithOffset
            gridManager.scrollToPositionWithOffset(position, 0);
        } else if (position >= lastVisibleItemPosition) {
            // 如果目标 item 在下滑的区域内，也使用 scrollToPositionWithOffset
            gridManager.scrollToPositionWithOffset(position, 0);
        } else {
            // 如果目标 item 在当前可见范围内，滚动到其顶部
            int targetIndex = position - gridManager.findFirstVisibleItemPosition();
            if (targetIndex > 0 && targetIndex < allList.size()) {
                int top = gridManager.findViewByPosition(position).getTop();
                recyclerViewAll.scrollBy(0, top);
            }
        }
    }

    /**
     * Average width, e.g. a 900 px group with 6 tabs gives 150; tabs of different text widths make
     * this an approximation. Cached once non-zero.
     */
    private int getTabWidth() {
        if (tabWidth == 0 && rg_tab != null && rg_tab.getChildCount() != 0) {
            tabWidth = rg_tab.getWidth() / rg_tab.getChildCount();
        }
        return tabWidth;
    }

    /**
     * Updates the active tab after a scroll comes to rest or flings. RecyclerView reports 0 for
     * idle, 1 for dragging and 2 for settling, so state 1 is skipped while the finger is down.
     */
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // 没有滚动：newState=0
            // 滚动中：newState=1
            // 高速滚动中：newState=2
            if (newState == 0 || newState == 2) {
                try {
                    int firstVisible = gridManager.findFirstVisibleItemPosition();
                    if (firstVisible >= 0) {
                        // Walks every row from the top down to the first visible one and keeps the
                        // last title met, i.e. the section that owns the top row. Example: titles
                        // at 0, 5 and 12 with first visible 7 end on the title at 5. Each title
                        // along the way that differs from currentTab also calls scrollToTab.
                        for (int i = 0; i < firstVisible + 1; i++) {
                            ModuleItem item = allList.get(i);
                            if (item.isTitle) {
                                String title = allList.get(i).getName();
                                if (!currentTab.equals(title)) {
                                    currentTab = title;
                                    scrollToTab(currentTab);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    // -------------------------------------------------------------------------
    // 工具方法
    // -------------------------------------------------------------------------

    // 将 dp 转换为 px
    public int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel. Example: 10 dp at density 2.75 is 27.5 + 0.5 = 28 px.
        final float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Needs an Activity context for its window manager; any failure, including a non-Activity
     * context, returns 0.
     */
    public int getScreenWidth(Context c) {
        try {
            // 获取一个DisplayMetrics对象
            DisplayMetrics dm = new DisplayMetrics();
            // 将当前窗口的一些信息放在DisplayMetrics类中
            ((Activity) c).getWindowManager().getDefaultDisplay().getMetrics(dm);
            // 获取屏幕的宽度
            return dm.widthPixels;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * While AppState reports locked, back presses are ignored entirely. Otherwise it behaves like
     * the title bar's back button and prompts to save when isModified is set. The superclass
     * method is not called, so the screen closes only through finish.
     */
    @Override
    public void onBackPressed() {
        if (!AppState.isLocked()) {
            if (isModified) {
                new ConfirmDialog.ConfirmDialogBuilder(getActivityContext())
                        .setMessage("您编辑的内容未保存，是否要保存？")
                        .setConfirmText("保存")
                        .setCancelText(getString(R.string.common_cancel))
                        .setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onCancel(BaseDialog dialog) {
                                finish();
                            }

                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                JSONArray jsonArray = new JSONArray();
                                for (int i = 0; i < selList.size(); i++) {
                                    JSONObject jsonObject = new JSONObject();
                                    try {
                                        jsonObject.put("parentType", selList.get(i).getParentType());
                                        jsonObject.put("type", selList.get(i).getType());
                                    } catch (JSONException e) {
                                        throw new RuntimeException(e);
                                    }

                                    jsonArray.put(jsonObject);
                                }
                                // 保存到服务器
                                EasyHttp.post(HomeMoreMainActivity.this).api(new SaveHomeModuleRequest().setList(jsonArray))
                                        .request(new HttpCallback<ApiResponse<Void>>(HomeMoreMainActivity.this) {
                                            @Override
                                            public void onSucceed(ApiResponse<Void> data) {
                                                showToast("保存成功");
                                                Intent resultIntent = new Intent();
                                                resultIntent.putExtra("homeData", "1");
                                                setResult(RESULT_OK, resultIntent);
                                                finish();
                                            }
                                        });
                            }
                        })
                        .show();
            } else {
                finish();
            }
        }
    }

    /**
     * Loads the common-use and full module lists, then builds everything on success in a fixed
     * order: selList and the top grid with its drag helper, then allList, the selected marks, the
     * lower grid, the row height, the top-grid height, the tabs, and last the listeners. If
     * onSucceed is never reached, the lists and adapters stay unset.
     */
    @Override
    public void initData() {
        EasyHttp.get(this).api(new HomeCommonUseRequest())
                .request(new HttpCallback<ApiResponse<HomeMenu>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<HomeMenu> data) {
                        // 常用功能
                        List<HomeMenu.MenuData.CommonUseItem> commonUseList = data.getData().getBack().getCommonUseList();

                        // These selList entries are new objects separate from allList's, so
                        // selection across the two lists is matched by type below and by name on
                        // delete.
                        selList = new ArrayList<>();
                        for (HomeMenu.MenuData.CommonUseItem menuChild : commonUseList) {
                            ModuleItem activityModuleItem = new ModuleItem();
                            activityModuleItem.setParentType(menuChild.getParentType());
                            activityModuleItem.setClassify(menuChild.getClassify());
                            activityModuleItem.setType(menuChild.getType());
                            activityModuleItem.setName(menuChild.getName());
                            activityModuleItem.setImg(menuChild.getImg());
                            activityModuleItem.setLink(menuChild.getLink());
                            activityModuleItem.setJumpInnerType(menuChild.getJumpInnerType());
                            activityModuleItem.setJumpType(menuChild.getJumpType());
                            selList.add(activityModuleItem);
                        }

                        List<HomeMenu.MenuData.MenuGroup> allGroupList = data.getData().getBack().getAllList();

                        blockAdapter = new DeletableGridAdapter(HomeMoreMainActivity.this, selList);

                        // Four columns with 10 dp gaps; updateSelectCount also assumes four cells
                        // per row.
                        recyclerViewExist.setLayoutManager(new GridLayoutManager(HomeMoreMainActivity.this, 4));
                        recyclerViewExist.setAdapter(blockAdapter);
                        int space = dpToPx(HomeMoreMainActivity.this, 10);
                        recyclerViewExist.addItemDecoration(new GridSpaceDecoration(4, space));

                        // 按下后的点击事件
                        blockAdapter.setItemClick(new DeletableGridAdapter.ItemClickListener() {
                            @Override
                            public void onItemClick(int position, List<ModuleItem> items) {

                                //如果未登录，去登陆
                                if (!AppUtils.isLoggedIn()) {
                                    OneLoginHelper.startOneLogin(HomeMoreMainActivity.this);
                                    return;
                                }
                                // Same login and edit-mode guards as the lower grid's click
                                // handler.
                                if (!items.get(position).isOK()) {
                                    handleItemClick(items.get(position));
                                }
                            }
                        });

                        // 创建 ItemTouchHelper 的回调来处理拖拽
                        TouchHelperCallback callback = new TouchHelperCallback(blockAdapter) {

                            // Any drag marks the selection as modified. If the adapter's item
                            // count differs from selList, selList is refilled in place from the
                            // adapter. The first drag also switches the screen into edit mode with
                            // literal title texts. functionAdapter and allList are used here
                            // though assigned further down; this works because the callback only
                            // runs on a later user drag.
                            @Override
                            public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int fromPos, RecyclerView.ViewHolder target, int toPos, int x, int y) {

                                super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);

                                isModified = true;
                                //列表大小不一致时，用拖动后的列表同步全局列表
                                if (blockAdapter.getItems().size() != selList.size()) {
                                    selList.clear();
                                    selList.addAll(blockAdapter.getItems());
                                }

                                if (!isEditMode) {
                                    isEditMode = true;
                                    titleBar.setRightTitle("保存");
                                    titleBar.setTitle("编辑应用");
                                    for (ModuleItem item : selList) {
                                        item.setOK(isEditMode);
                                    }
                                    for (ModuleItem item : allList) {
                                        item.setOK(isEditMode);
                                    }

                                    blockAdapter.notifyDataSetChanged();
                                    functionAdapter.notifyDataSetChanged();
                                }
                            }
                        };

                        //自定义ItemTouchHelper
                        DraggableItemTouchHelper draggableTouchHelper = new DraggableItemTouchHelper(callback);
                        draggableTouchHelper.attachToRecyclerView(recyclerViewExist);


                        //--------下面是功能选择部分-----------------

                        allList = new ArrayList<>();
                        // Each group adds its title row and then its children; span sizes, tab
                        // tags and the scroll-sync walk all rely on this order.
                        for (HomeMenu.MenuData.MenuGroup menuGroup : allGroupList) {
                            ModuleItem fModuleItem = new ModuleItem();
                            // Title rows take their selected flag from the server's group data.
                            fModuleItem.setSelect(menuGroup.isSelect);
                            fModuleItem.setTabItem(menuGroup.getName());
                            fModuleItem.setClassify(menuGroup.getClassify());
                            fModuleItem.setTitle(true);
                            fModuleItem.setType(menuGroup.getType());
                            fModuleItem.setName(menuGroup.getName());
                            fModuleItem.setSubItemCount(menuGroup.getSubItemCount());
                            allList.add(fModuleItem);
                            for (HomeMenu.MenuData.MenuGroup.MenuChild menuChild : menuGroup.getAllChildList()) {
                                ModuleItem activityModuleItem = new ModuleItem();
                                activityModuleItem.setImg(menuChild.getImg());
                                activityModuleItem.setClassify(menuChild.getClassify());
                                activityModuleItem.setTitle(false);
                                activityModuleItem.setType(menuChild.getType());
                                activityModuleItem.setName(menuChild.getName());
                                activityModuleItem.setParentType(menuChild.getParentType());
                                activityModuleItem.setJumpType(menuChild.getJumpType());
                                activityModuleItem.setJumpInnerType(menuChild.getJumpInnerType());
                                activityModuleItem.setLink(menuChild.getLink());
                                allList.add(activityModuleItem);
                            }
                        }
                        //标记已选中的模块
                        for (ModuleItem item : allList) {
                            for (ModuleItem moduleItem : selList) {
                                if (item.getType().equals(moduleItem.getType())) {
                                    item.setSelect(true);
                                    break;
                                }
                            }
                        }

                        gridManager = new GridLayoutManager(HomeMoreMainActivity.this, 4);

                        // Title rows span all 4 columns, so each section starts on a new row.
                        // Example: a group with 6 children takes one title row and then rows of 4
                        // and 2.
                        gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                            @Override
                            public int getSpanSize(int position) {
                                return allList.get(position).isTitle ? 4 : 1; // 根据类型确定占据的列数
                            }
                        });

                        functionAdapter = new FunctionGridAdapter(HomeMoreMainActivity.this, allList);

                        recyclerViewAll.setLayoutManager(gridManager);
                        recyclerViewAll.setAdapter(functionAdapter);

                        space = dpToPx(HomeMoreMainActivity.this, 10);
                        GridSpaceDecoration itemDecoration = new GridSpaceDecoration(4, space);
                        recyclerViewAll.addItemDecoration(itemDecoration);

                        // Row height estimate: a quarter of the screen width plus 2 dp. Example:
                        // 1080 px wide at density 3 gives 270 + 6 = 276 px per row.
                        itemWidth = getScreenWidth(HomeMoreMainActivity.this) / 4 + dpToPx(HomeMoreMainActivity.this, 2);
                        // Must follow the itemWidth assignment, otherwise the first height would
                        // be 0.
                        updateSelectCount(selList.size());
                        rebuildTabs();


                        // Called last because it attaches callbacks to both adapters and the grid
                        // created above.
                        initListeners();
                    }

                });
    }

    @Override
    public void onClick(View v) {

    }
}
