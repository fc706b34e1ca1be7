/*
 * Shows a drag-reorderable grid of tools and keeps their order in MMKV under the key "tool" as a
 * Gson JSON array. initView creates the shared list and MMKV handle; initData restores the saved
 * list, builds the adapter over that same list and then calls loadTools. loadTools merges the
 * server's tool list into the saved order and saves the result. When the user reorders, the
 * listener saves the list again and sets result 999 carrying the JSON and the incoming "position"
 * value.
 */
package com.hb.android.ui.activity;

import android.content.Intent;

import com.hb.android.R;
import com.hb.android.http.response.ToolBean;
import com.hb.android.widget.DragGridView;
import com.tencent.mmkv.MMKV;

import com.hb.android.app.BaseActivity;
import com.hb.android.http.model.ApiResponse;
import app.api.request.ToolSortListRequest;
import app.ui.adapter.ToolSortAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ToolSortingActivity extends BaseActivity{

    /**
     * The single list instance shared by the adapter, the reorder listener and the network
     * callback, so it is only ever changed in place and never reassigned after initView.
     */
    private List<ToolBean.ListBean> tools;
    private MMKV mmkv;
    private DragGridView dragGridView;
    private ToolSortAdapter adapter;

    /**
     * 加载工具
     */
    private void loadTools() {
        EasyHttp.get(this)
                .api(new ToolSortListRequest())
                .request(new HttpCallback<ApiResponse<ToolBean>>(this) {
            @Override
            public void onSucceed(ApiResponse<ToolBean> data) {
                // With nothing saved locally the server list is taken as-is; otherwise it is
                // merged so the user's saved order survives.
                if(tools.size()!=0){
                    //接口工具
                    List<ToolBean.ListBean> interfaceTools = data.getData().getList();
                    int interfaceToolsSize = interfaceTools.size();
                    //修改前的工具
                    int beforeChange = tools.size();
                    //全量删除
                    for (ToolBean.ListBean tool : tools) {
                        // Every saved tool starts flagged 0 ("unseen"), and only tools the server
                        // still returns are flipped to 1 below.
                        tool.setIsNeedDelete(0);
                    }
                    //遍历接口返回的工具列表
                    for (int i = 0; i < interfaceToolsSize; i++) {
                        // Only the entries that existed before the merge are scanned, so tools
                        // appended during this loop are never matched again. Example: saved [A,B],
                        // server [B,C] gives B updated in place, C appended, A removed, resulting
                        // in [B,C].
                        for(int j = 0; j < beforeChange; j++){
                            // A match refreshes the display and jump fields from the server but
                            // keeps the saved position.
                            if(interfaceTools.get(i).getId().equals(tools.get(j).getId())){
                                tools.get(j).setIcon(interfaceTools.get(i).getIcon());
                                tools.get(j).setName(interfaceTools.get(i).getName());
                                tools.get(j).setIsLock(interfaceTools.get(i).getIsLock());
                                tools.get(j).setType(interfaceTools.get(i).getType());
                                tools.get(j).setJumpInnerType(interfaceTools.get(i).getJumpInnerType());
                                tools.get(j).setJumpType(interfaceTools.get(i).getJumpType());
                                tools.get(j).setLink(interfaceTools.get(i).getLink());
                                tools.get(j).setIsNeedDelete(1);
                                break;
                            }else{
                                // Reaching the last old entry without a match means the server
                                // tool is new, so it is appended at the end.
                                if(j==beforeChange-1){
                                    ToolBean.ListBean add = interfaceTools.get(i);
                                    add.setIsNeedDelete(1);
                                    tools.add(add);
                                }
                            }
                        }
                    }
                    //删除 遍历集合移除掉isNeedDelete字段为0的工具
                    for (Iterator<ToolBean.ListBean> it = tools.iterator(); it.hasNext();) {
                        if(it.next().getIsNeedDelete() == 0){
                            it.remove();
                        }
                    }

                }else{
                    tools.addAll(data.getData().getList());
                }
                adapter.notifyDataSetChanged();
                Gson gson = new Gson();
                String modify = gson.toJson(tools);
                // The merged list is saved so the next launch starts from it, even if the user
                // never reorders.
                mmkv.encode("tool", modify);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.tool_sorting_activity;
    }

    @Override
    public void initView() {
        tools = new ArrayList<>();
        mmkv = MMKV.defaultMMKV();
        dragGridView = findViewById(R.id.drag_grid_view);
    }

    @Override
    public void initData() {
        // Created once and reused by every reorder callback, so the latest reorder's extras
        // overwrite earlier ones.
        Intent intent = new Intent();
        // The default "" guards the parse: JSON is only decoded when something has been stored.
        if(!"".equals(mmkv.decodeString("tool", ""))){
            String tool = mmkv.decodeString("tool");
            Gson gson = new Gson();
            List<ToolBean.ListBean> newList = gson.fromJson(tool, new TypeToken<List<ToolBean.ListBean>>() {
            }.getType());
            if(newList!=null&&newList.size()>0)
            {
                tools.addAll(newList);
            }
        }

        adapter = new ToolSortAdapter(this, tools,new ToolSortAdapter.OnOrderChangedListener() {
            @Override
            public void onOrderChanged() {
                Gson gson = new Gson();
                String modify = gson.toJson(tools);
                mmkv.encode("tool", modify);
                intent.putExtra("tool",modify);
                intent.putExtra("position", getString("position"));
                // The result code 999 and the "tool" and "position" extras are what the calling
                // screen receives.
                setResult(999,intent);
            }
        });
        dragGridView.setAdapter(adapter);
        loadTools();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
