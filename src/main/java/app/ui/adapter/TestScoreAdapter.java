/*
 * Lists category nodes, one row per node. A row shows its icon, name and score area only when the
 * node's isOpen value is "1".
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.hb.android.R;

import com.hb.base.BaseRecyclerAdapter;
import com.hb.android.http.glide.ImageLoader;
import app.model.CategoryTree;
import com.hb.base.BaseAdapter;

public final class TestScoreAdapter extends BaseRecyclerAdapter<CategoryTree.CategoryNode> {

    private Context context;

    public TestScoreAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @NonNull
    @Override
    public TestScoreHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TestScoreHolder();
    }

    public final class TestScoreHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private ImageView image;
        private TextView name;
        private LinearLayoutCompat scoreLayout;
        private TestScoreHolder() {
            super(R.layout.test_score_item);
            image = findViewById(R.id.iv_img);
            name = findViewById(R.id.tv_name);
            scoreLayout = findViewById(R.id.ll_score);
        }

        @Override
        public void onBindView(int position) {
            // Only an isOpen value of "1" fills the row. Any other value, null included, hides the
            // score area, and since neither the icon nor the name is rebound in that branch, both
            // keep whatever this holder last showed.
            if ("1".equals(getItem(position).getIsOpen())) {
                scoreLayout.setVisibility(View.VISIBLE);
                // 图标
                ImageLoader.with(TestScoreAdapter.this.getContext())
                        .load(getItem(position).getImg())
                        .into(image);
                name.setText(getItem(position).getName());
                }else {
                scoreLayout.setVisibility(View.GONE);
            }


        }
    }
}
