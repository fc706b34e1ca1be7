/*
 * Shows tool search results, each with an icon, a name whose matching text is highlighted, and
 * either a lock or a count badge. Which icon field is read depends on the string passed to the
 * constructor. The highlighted keyword is read from ToolNewSearchActivity's static field at bind
 * time.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.android.R;
import com.hb.android.http.response.HomeSearchBean;
import com.hb.android.ui.activity.ToolNewSearchActivity;

import app.common.AppAdapter;
import com.hb.android.http.glide.ImageLoader;
import app.util.TextHighlighter;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * desc   : 工具箱新的搜索结果
 */
public final class SearchToolAdapter2 extends AppAdapter<HomeSearchBean.ListBean> {

    /**
     * Holds the constructor's isK value; only "1" selects getIcon, and anything else, null
     * included, selects getIconNew.
     */
    private String keyword;

    public SearchToolAdapter2(Context context,String isK) {
        super(context);
        keyword = isK;
    }

    @NonNull
    @Override
    public SearchToolAdapter2.SearchToolViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchToolViewHolder();
    }

    public final class SearchToolViewHolder extends BaseViewHolder{

        private final ImageView lockIcon;
        private final ImageView toolIcon;
        private final TextView tabRedDot;
        private final TextView toolName;

        private SearchToolViewHolder() {
            super(R.layout.home_search_item);

            lockIcon = findViewById(R.id.iv_lock);
            toolIcon = findViewById(R.id.iv_tool);
            tabRedDot = findViewById(R.id.iv_tab_red);
            toolName = findViewById(R.id.tv_tool_name);
        }

        @Override
        public void bind(int position) {
            // A locked item shows the lock and hides the count badge. The badge count is
            // shown only for unlocked items.
            if ("1".equals(getItem(position).getIsLock())) {
                lockIcon.setVisibility(View.VISIBLE);
                lockIcon.bringToFront();
                tabRedDot.setVisibility(View.GONE);
            } else {
                lockIcon.setVisibility(View.GONE);
                // Only items whose jump type is "19" or "20" can show a badge. For example, type
                // "19" with count "3" shows 3, while type "5" hides the badge whatever the count.
                // A null count is not "0", so it also shows the badge.
                if ("19".equals(getItem(position).getJumpInnerType()) ||
                        "20".equals(getItem(position).getJumpInnerType())) {
                    if (!"0".equals(getItem(position).getInforCount())) {
                        tabRedDot.setVisibility(View.VISIBLE);
                        tabRedDot.bringToFront();
                        tabRedDot.setText(getItem(position).getInforCount());
                    } else {
                        tabRedDot.setVisibility(View.GONE);
                    }
                } else {
                    tabRedDot.setVisibility(View.GONE);
                }
            }

            //设置字体高亮颜色
            SpannableString charSequence = TextHighlighter.highlight(Color.parseColor("#FFAE2E"), getItem(position).getName() + "", ToolNewSearchActivity.keyword);
            // The name is highlighted with ToolNewSearchActivity.keyword, not this adapter's
            // keyword field; appending an empty string turns a null name into the text null.
            toolName.setText(charSequence);
            // Both branches apply the same center-crop and 5dp rounded corners; only the getter
            // that supplies the image URL differs.
            if (("1").equals(keyword)) {
                ImageLoader.with(getContext())
                        .load(getItem(position).getIcon())
                        .transform(new MultiTransformation<>(
                                new CenterCrop(),
                                new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()))))
                        .into(toolIcon);
            } else {
                ImageLoader.with(getContext()).load(getItem(position).getIconNew())
                        .transform(new MultiTransformation<>(
                                new CenterCrop(),
                                new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()))))
                        .into(toolIcon);
            }
        }
    }
}
