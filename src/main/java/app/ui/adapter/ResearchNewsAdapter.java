/*
 * Lists research news summaries. Each row loads the item's image into a thumbnail and shows the
 * item's title and info text. Unlike several sibling adapters, the image is loaded with no crop or
 * corner transform.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.android.R;

import com.hb.base.BaseRecyclerAdapter;
import com.hb.android.http.glide.ImageLoader;
import app.model.ItemSummary;
import com.hb.base.BaseAdapter;

public final class ResearchNewsAdapter extends BaseRecyclerAdapter<ItemSummary> {

    public ResearchNewsAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ResearchNewsAdapter.ResearchNewsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ResearchNewsHolder();
    }

    public final class ResearchNewsHolder extends BaseAdapter<?>.BaseViewHolder {

        private ImageView thumbnail;
        private TextView title;
        private TextView info;

        private ResearchNewsHolder() {
            super(R.layout.researchins_news_item);
            thumbnail = findViewById(R.id.iv_image);
            title = findViewById(R.id.tv_title);
            info = findViewById(R.id.tv_info);
        }

        @Override
        public void onBindView(int position) {
            // Image, title and info are all taken from the item at this position on every bind, so
            // a recycled row shows only the new item's values.
            ImageLoader.with(getContext()).load(getItem(position).getImage()).into(thumbnail);
            title.setText(getItem(position).getTitle());
            info.setText(getItem(position).getInfo());
        }
    }
}
