/*
 * Lays out rights entries as a grid of four cells per row, for one of two tabs. TAB_INFO reads
 * rowData and TAB_RIGHTS reads rightsSuperData; both are lists of rows. Each flat position is
 * split into a row and a column, and missing or null cells are hidden. Each shown cell gets a
 * name, an icon and a status badge. Clicking a cell stores its id, its module and a tab-specific
 * level in adapter fields, then loadRichText fetches the detail content and opens RichTextActivity
 * with it. The two data setters and setCurrentTab each trigger a full rebind.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.JsonObject;
import com.hb.android.R;
import com.hb.android.ui.activity.RichTextActivity;

import app.api.request.RightsDetailsRequest;
import com.hb.android.http.model.ApiResponse;
import com.hb.android.http.glide.ImageLoader;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import java.util.List;

public class RightsAdapter extends com.hb.base.BaseRecyclerAdapter<String>{
    /**
     * rightsId, rightsType and rightsName are written by the click listeners and read by
     * loadRichText straight after. All holders share them, so the latest click decides the
     * request.
     */
    private String rightsId;
    private String rightsType;
    private String rightsName;
    /**
     * rightsSuperData backs TAB_RIGHTS and rowData backs TAB_INFO. Each inner list is one grid row
     * and may be shorter or longer than four.
     */
    private List<List<app.model.RightsGroup.RightsBundle.RightsCategory.RightItem>> rightsSuperData;
    private List<List<app.model.RightsGroup.RightIndex.RightSection.RightSpec>> rowData;
    public static final int TAB_INFO = 0;
    public static final int TAB_RIGHTS = 1;
    /**
     * Chooses which list drives getItemCount and onBindView. Any value other than the two
     * constants yields no items.
     */
    private int currentTab = TAB_INFO;

    /**
     * Uses a full notifyDataSetChanged because switching tab changes both the item count and every
     * cell's source.
     */
    public void setCurrentTab(int tab) {
        this.currentTab = tab;
        notifyDataSetChanged();
    }
    public void setRightsSuperData(List<List<app.model.RightsGroup.RightsBundle.RightsCategory.RightItem>> superRightsData){
        this.rightsSuperData = superRightsData;
        notifyDataSetChanged();
    }
    public void setRowData(List<List<app.model.RightsGroup.RightIndex.RightSection.RightSpec>> rowData) {
        this.rowData = rowData;
        notifyDataSetChanged();
    }

    /**
     * Counts four slots per row, however many items the row holds. For example, rowData with 3
     * rows gives 12 positions. A row of 2 items leaves slots 2 and 3 hidden, and a row of 6 shows
     * only its first 4. A null list for the current tab gives 0.
     */
    @Override
    public int getItemCount() {
        // 每个模块单独计算行数，总数为几行*4
        if (currentTab == TAB_INFO && rowData != null) {
            return rowData.size() * 4;
        } else if (currentTab == TAB_RIGHTS && rightsSuperData != null) {
            return rightsSuperData.size() * 4;
        }
        return 0;
    }
    public RightsAdapter(Context context) { super(context); }
    @Override
    @NonNull
    public RightsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {return new RightsHolder();}

    /**
     * The base adapter's String item type is never read here; every cell comes from one of the two
     * row lists.
     */
    public final class RightsHolder extends com.hb.base.BaseRecyclerAdapter<com.hb.base.BaseRecyclerAdapter<?>.BaseViewHolder>.BaseViewHolder {
        private LinearLayout rootLayout = findViewById(R.id.ll_main);
        private ImageView lockIcon = findViewById(R.id.iv_lock);
        private ImageView photoView = findViewById(R.id.iv_img);
        private TextView redTipView = findViewById(R.id.iv_tab_red);
        private TextView nameView = findViewById(R.id.tv_name);
        private TextView introView = findViewById(R.id.tv_jj);
        /**
         * Inflates syn_main_item; the view fields above are then looked up from it.
         */
        private RightsHolder() {
            super(R.layout.syn_main_item);
        }
        /**
         * Builds a RightsDetailsRequest from the three shared fields: id, module and member level.
         * On success it takes contentVO.content out of the JSON payload and passes it to
         * RichTextActivity as the "Content" extra.
         */
        private void loadRichText(){
            // The fallback is written back to the field and stays there until the next click
            // replaces it.
            if (rightsName.isEmpty()) {
                rightsName = "2"; // 默认值
            }
            // getContext() must be both an LifecycleOwner and an com.hjq.http.listener.OnHttpListener, or these casts throw.
            EasyHttp.get((LifecycleOwner) getContext())
                    .api(new RightsDetailsRequest().setId(rightsId).setModule(rightsName).setMemberLevel(rightsType))
                    .request(new HttpCallback<ApiResponse<JsonObject>>((OnHttpListener) getContext()) {
                        @Override
                        public void onSucceed(ApiResponse<JsonObject> data) {
                            String Content = data.getData().get("contentVO").getAsJsonObject().get("content").getAsString();
                            Intent intent = new Intent(getContext(), RichTextActivity.class);
                            intent.putExtra("title", "权益详情");
                            intent.putExtra("Content", Content);
                            getContext().startActivity(intent);
                        }
            });
        }
        @Override
        public void onBindView(int position){
            // For example, position 9 gives rowIndex 2 and colIndex 1, which is the second cell of
            // the third row.
            int rowIndex = position / 4; // 行索引
            int colIndex = position % 4; // 列索引
                if (currentTab ==  TAB_INFO && rowData != null && rowIndex < rowData.size()){
                // 获取对应行的数据
                List<app.model.RightsGroup.RightIndex.RightSection.RightSpec> currentRow = rowData.get(rowIndex);
                // A column past the end of the row is blanked and hidden, which pads short rows
                // out to four slots.
                if (currentRow != null && colIndex < currentRow.size()) {
                    rootLayout.setVisibility(View.VISIBLE);
                    // 获取对应列的数据
                    app.model.RightsGroup.RightIndex.RightSection.RightSpec currentItem = currentRow.get(colIndex);
                    if (currentItem != null) {
                    rootLayout.setVisibility(View.VISIBLE);
                    nameView.setText(currentItem.getName());
                    ImageLoader.with(getContext()).load(currentItem.getIcon()).into(photoView);
                    // Status "0" hides the badge, and "1" to "6" each show it with a different
                    // mipmap. Any other value leaves the badge as it was.
                    if("0".equals(currentItem.getStatus())){
                        lockIcon.setVisibility(View.GONE);
                    } else if ("1".equals(currentItem.getStatus())) {
                        lockIcon.setVisibility(View.VISIBLE);
                        lockIcon.setBackgroundResource(R.mipmap.xbsuo);
                    } else if ("2".equals(currentItem.getStatus())) {
                        lockIcon.setVisibility(View.VISIBLE);
                        lockIcon.setBackgroundResource(R.mipmap.xbbankai);
                    } else if ("3".equals(currentItem.getStatus())) {
                        lockIcon.setVisibility(View.VISIBLE);
                        lockIcon.setBackgroundResource(R.mipmap.xbvip);
                    } else if ("4".equals(currentItem.getStatus())) {
                        lockIcon.setVisibility(View.VISIBLE);
                        lockIcon.setBackgroundResource(R.mipmap.xbsvip);
                    } else if ("5".equals(currentItem.getStatus())) {
                        lockIcon.setVisibility(View.VISIBLE);
                        lockIcon.setBackgroundResource(R.mipmap.xbqian);
                    } else if ("6".equals(currentItem.getStatus())) {
                        lockIcon.setVisibility(View.VISIBLE);
                        lockIcon.setBackgroundResource(R.mipmap.xbwujiaoxing);
                    }
                        // The listener is set on every bind and captures this cell's item, so a
                        // recycled view always opens the item it currently shows.
                        itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                rightsId = currentItem.getId();
                                // TAB_INFO cells request member level "2", and TAB_RIGHTS cells
                                // use "3".
                                rightsType = "2";
                                rightsName = currentItem.getModule();
                                loadRichText();
                            }
                        });
                    } else {
                        // A null entry inside a row is handled the same way as a missing column.
                        nameView.setText("");
                        photoView.setImageResource(0);
                        rootLayout.setVisibility(View.GONE);
                    }
                } else {
                    nameView.setText("");
                    photoView.setImageResource(0);
                    rootLayout.setVisibility(View.GONE);
                }
            }
            else if (currentTab == TAB_RIGHTS && rightsSuperData!= null && rowIndex < rightsSuperData.size()) {

            // 获取对应行的数据
            List<app.model.RightsGroup.RightsBundle.RightsCategory.RightItem> currentRow = rightsSuperData.get(rowIndex);
            // Uses the same row and column mapping as the TAB_INFO branch, applied to
            // rightsSuperData.
            if (currentRow != null && colIndex < currentRow.size()) {
                // 获取对应列的数据
                app.model.RightsGroup.RightsBundle.RightsCategory.RightItem currentItem = currentRow.get(colIndex);
                rootLayout.setVisibility(View.VISIBLE);
                if (currentItem != null) {
                    rootLayout.setVisibility(View.VISIBLE);
                    nameView.setText(currentItem.getName());
                    ImageLoader.with(getContext()).load(currentItem.getIcon()).into(photoView);
                    if("0".equals(currentItem.getStatus())){
                        lockIcon.setVisibility(View.GONE);
                    } else if ("1".equals(currentItem.getStatus())) {
                        lockIcon.setVisibility(View.VISIBLE);
                        lockIcon.setBackgroundResource(R.mipmap.xbsuo);
                    } else if ("2".equals(currentItem.getStatus())) {
                        lockIcon.setVisibility(View.VISIBLE);
                        lockIcon.setBackgroundResource(R.mipmap.xbbankai);
                    } else if ("3".equals(currentItem.getStatus())) {
                        lockIcon.setVisibility(View.VISIBLE);
                        lockIcon.setBackgroundResource(R.mipmap.xbvip);
                    } else if ("4".equals(currentItem.getStatus())) {
                        lockIcon.setVisibility(View.VISIBLE);
                        lockIcon.setBackgroundResource(R.mipmap.xbsvip);
                    } else if ("5".equals(currentItem.getStatus())) {
                        lockIcon.setVisibility(View.VISIBLE);
                        lockIcon.setBackgroundResource(R.mipmap.xbqian);
                    } else if ("6".equals(currentItem.getStatus())) {
                        lockIcon.setVisibility(View.VISIBLE);
                        lockIcon.setBackgroundResource(R.mipmap.xbwujiaoxing);
                    }
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            rightsId = currentItem.getId();
                            // Member level "3" marks a request made from the TAB_RIGHTS grid.
                            rightsType = "3";
                            rightsName = currentItem.getModule();
                            loadRichText();
                        }
                    });
                } else {
                    nameView.setText("");
                    photoView.setImageResource(0);
                    rootLayout.setVisibility(View.GONE);
                }
            } else {
                nameView.setText("");
                photoView.setImageResource(0);
                rootLayout.setVisibility(View.GONE);
                }
            }
        }
    }
}
