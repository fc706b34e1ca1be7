/*
 * Shows a ranked list of hot search terms, where each row has the term's name, a rank background
 * image and a rank number. The first three positions use dedicated rank images with no number.
 * Every later position uses a shared background with its one-based rank drawn in grey.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.android.R;

import com.hb.base.BaseRecyclerAdapter;
import app.api.request.HotSearchListRequest;

/**
 *
 * desc   : 热门搜索
 */
public final class HotSearchAdapter extends BaseRecyclerAdapter<HotSearchListRequest.HotSearchItem> {

    public HotSearchAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public HotSearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HotSearchViewHolder();
    }


    public final class HotSearchViewHolder extends BaseRecyclerAdapter<?>.BaseViewHolder {
        private final ImageView icon;
        private final TextView positionText;
        private final TextView content;

        private HotSearchViewHolder() {
            super(R.layout.home_search_hot_item);
            icon = findViewById(R.id.iv_bg);
            positionText = findViewById(R.id.tv_pos);
            content = findViewById(R.id.tv_content);

        }

        @Override
        public void bindData(int position) {
            content.setText(getItem(position).getObjectName());
            // The rank text is cleared on every bind, so a recycled holder moved from a lower rank
            // into the top three does not keep its old number.
            positionText.setText("");
            if (position == 0) {
                positionText.setTextColor(Color.parseColor("#FFFFFF"));
                icon.setBackgroundResource(R.mipmap.sc_yi);
            } else if (position == 1) {
                positionText.setTextColor(Color.parseColor("#FFFFFF"));
                icon.setBackgroundResource(R.mipmap.sc_er);
            } else if (position == 2) {
                positionText.setTextColor(Color.parseColor("#FFFFFF"));
                icon.setBackgroundResource(R.mipmap.sc_san);
            } else {
                positionText.setTextColor(Color.parseColor("#8D93A9"));
                icon.setBackgroundResource(0);
                icon.setBackgroundResource(R.mipmap.search_hot_list_bg);
                // Rank is one-based, so position 3 shows "4", the first row that gets a number.
                positionText.setText(String.valueOf(position + 1));
            }


        }

    }

}
