/*
 * Lists tools with an icon and a name. The name is passed to TextHighlighter together with a blue
 * color and a stored string, and the SpannableString it returns becomes the label. Each holder
 * reads that stored string from the default MMKV instance once, when it is created.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.android.R;
import com.tencent.mmkv.MMKV;

import com.hb.base.BaseRecyclerAdapter;
import com.hb.android.http.glide.ImageLoader;
import app.model.ToolListData;
import app.util.TextHighlighter;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public final class ToolAdapter2 extends BaseRecyclerAdapter<ToolListData.ToolItem> {

    public ToolAdapter2(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ToolHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ToolHolder();
    }

    public final class ToolHolder extends BaseViewHolder {
        private ImageView tool;
        private TextView toolName;
        public String cachedUserInfo = null;

        private ToolHolder() {
            super(R.layout.home_search_tool_item);
            // Read once per holder, so a new value stored under this key reaches only holders
            // created after it.
            cachedUserInfo = MMKV.defaultMMKV().decodeString("ssInfo");
            tool = findViewById(R.id.iv_tool);
            toolName = findViewById(R.id.tv_tool);
        }

        @Override
        public void bind(int position) {
            // Appending "" makes the argument a String, and a null name becomes the text "null".
            SpannableString spannableString = TextHighlighter.highlight(Color.parseColor("#3883E0"), getItem(position).getName() + "", cachedUserInfo);
            toolName.setText(spannableString);
            // Icons get a 5 dp corner radius, half the 10 dp the other list adapters use,
            // converted to pixels with the screen density and truncated by the cast.
            ImageLoader.with(getContext())
                    .load(getItem(position).getIcon())
                    .transform(new MultiTransformation<>(
                            new CenterCrop(),
                            new RoundedCorners(
                                    (int) TypedValue.applyDimension
                                            (TypedValue.COMPLEX_UNIT_DIP, 5,
                                                    getResources().getDisplayMetrics())))
                    )
                    .into(tool);
        }
    }
}
