/*
 * Recycler adapter for daily-task rows. onCreateViewHolder builds a DailyTaskHolder, whose
 * constructor inflates daily_tasks_item and looks up its five views once. bind then fills those
 * views from the task at the given position.
 */
package app.ui.callbacks;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.android.R;

import com.hb.base.BaseRecyclerAdapter;
import com.hb.android.http.glide.ImageLoader;
import project.module.app.data.model.DailyTaskBean;

/**
 * 每日任务适配器
 */
public final class DailyTaskAdapter extends BaseRecyclerAdapter<DailyTaskBean.Data.Task> {

    public DailyTaskAdapter(Context context) {
        super(context);
    }

    @Override
    @NonNull
    public DailyTaskHolder onCreateViewHolder(
            @NonNull ViewGroup parent, int viewType) {
        return new DailyTaskHolder();
    }

    public final class DailyTaskHolder extends BaseViewHolder {

        private ImageView ivImage;
        private TextView tvName;
        private TextView tvTag;
        private TextView tvReward;

        private TextView btnGo;

        private DailyTaskHolder() {
            super(R.layout.daily_tasks_item);
            ivImage = findViewById(R.id.iv_img);
            tvName = findViewById(R.id.tv_name);
            tvTag = findViewById(R.id.tv_czz);
            btnGo = findViewById(R.id.tv_go);
            tvReward = findViewById(R.id.tv_zg);
        }

        @Override
        public void bind(int position) {
            // Each view reads the task again through getItem(position), and the icon address goes
            // through ImageLoader into ivImage.
            ImageLoader.with(getContext()).load(getItem(position).getIcon()).into(ivImage);
            tvName.setText(getItem(position).getName());
            tvTag.setText(getItem(position).getGrowth());
            // The type string picks the reward label: "1" gives 奖励高达, "2" gives 奖励, and anything
            // else, null included, gives 额外奖励. Putting the constant first in equals keeps a null
            // type from throwing.
            if ("1".equals(getItem(position).getType())) {
                tvReward.setText("奖励高达");
            } else if ("2".equals(getItem(position).getType())) {
                tvReward.setText("奖励");

            } else {
                tvReward.setText("额外奖励");

            }
            // Only status "1" counts as done. Both branches set the background and the text
            // together, so a recycled row never keeps the previous task's state.
            if ("1".equals(getItem(position).getStatus())) {
                btnGo.setBackgroundResource(R.mipmap.dt_no_bg);
                btnGo.setText("已完成");
            } else {
                btnGo.setBackgroundResource(R.mipmap.dt_go_bg);
                btnGo.setText("去完成");
            }
        }
    }
}
