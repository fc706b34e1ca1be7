/*
 * Lists search detail results. Items of type "8" or "9" get a visible tag label: type "8" shows
 * the name plus the introduction, and type "9" shows the name only. Every other type hides the tag
 * and shows the name, highlighting the static SearchDetailsActivity.keyword in it when both the
 * keyword and the name are non-empty.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.android.R;
import com.hb.android.ui.activity.SearchDetailsActivity;

import com.hb.base.BaseRecyclerAdapter;
import app.model.ProfileInfo;
import app.util.TextHighlighter;
import com.hb.base.BaseAdapter;

public final class SearchDetailsAdapter extends BaseRecyclerAdapter<ProfileInfo> {

    public SearchDetailsAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public SearchDetailsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new SearchDetailsHolder();
    }

    public final class SearchDetailsHolder extends BaseAdapter<?>.BaseViewHolder {

        private TextView content;
        private TextView tag;

        private SearchDetailsHolder() {
            super(R.layout.search_details_item);
            content = findViewById(R.id.tv_content);
            tag = findViewById(R.id.tv_bq);
        }

        @Override
        public void onBindView(int position) {
            // Types are compared as strings with equals on the literal, so a null type hides the
            // tag and takes the plain-name path.
            if ("8".equals(getItem(position).getType()) || "9".equals(getItem(position).getType())) {
                tag.setVisibility(View.VISIBLE);
                if ("8".equals(getItem(position).getType())) {
                    tag.setText("导师");
                    // Name and introduction are joined with a comma, so name "A" with introduction
                    // "B" gives "A,B".
                    content.setText(getItem(position).getName() + "," + getItem(position).getIntroduction());
                } else {
                    tag.setText("学员");
                    content.setText(getItem(position).getName());
                }
            } else {
                tag.setVisibility(View.GONE);
                // The plain name is set first so the row still shows it when the highlight below
                // is skipped, for example when the keyword is empty.
                content.setText(getItem(position).getName());
                // The keyword is read from a static field on SearchDetailsActivity at bind time.
                // Rows bound after it changes use the new value, while rows already on screen keep
                // their old highlight until they are rebound.
                if (!TextUtils.isEmpty(SearchDetailsActivity.keyword) && getItem(position).getName() != null && getItem(position).getName().length() > 0) {
                    SpannableString titleColor = TextHighlighter.highlight(Color.parseColor("#3883E0"), "" + getItem(position).getName(), SearchDetailsActivity.keyword);
                    //设置字体颜色
                    content.setText(titleColor);
                }
            }
        }

    }
}
