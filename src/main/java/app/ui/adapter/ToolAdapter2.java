package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hb.android.R;
import com.tencent.mmkv.MMKV;

import app.common.BaseRecyclerAdapter;
import app.image.ImageLoader;
import app.model.ToolListData;
import app.util.TextHighlighter;
import e.c.a.r.h_2;
import e.c.a.r.r.d.e0;
import e.c.a.r.r.d.l_2;

/**
 * Tool search results. Each name has the stored search text highlighted in it.
 */
public final class ToolAdapter2 extends BaseRecyclerAdapter<ToolListData.ToolItem> {

    public ToolAdapter2(Context context) {
        super(context);
    }

    @b.b.k0
    @Override
    public ToolHolder onCreateViewHolder(@b.b.k0 ViewGroup parent, int viewType) {
        return new ToolHolder();
    }

    public final class ToolHolder extends BaseViewHolder {
        private ImageView tool;
        private TextView toolName;
        public String cachedUserInfo = null;

        private ToolHolder() {
            super(R.layout.home_search_tool_item);
            // Read once per holder and used as the text to highlight. A value stored after the
            // holder is built is not picked up.
            cachedUserInfo = MMKV.defaultMMKV().decodeString("ssInfo");
            tool = findViewById(R.id.iv_tool);
            toolName = findViewById(R.id.tv_tool);
        }

        @Override
        public void bind(int position) {
            // Appending "" turns a null name into the text "null" instead of passing null on.
            SpannableString spannableString = TextHighlighter.highlight(Color.parseColor("#3883E0"), getItem(position).getName() + "", cachedUserInfo);
            toolName.setText(spannableString);
            // Icon corners use 5dp, truncated to whole pixels. At density 3 that is 15px.
            ImageLoader.with(getContext())
                    .load(getItem(position).getIcon())
                    .transform(new h_2<>(
                            new l_2(),
                            new e0(
                                    (int) TypedValue.applyDimension
                                            (TypedValue.COMPLEX_UNIT_DIP, 5,
                                                    getResources().getDisplayMetrics())))
                    )
                    .into(tool);
        }
    }
}
