/*
 * Binds MemberBean items to team-member rows. Each row has an avatar loaded through ImageLoader
 * with center-crop and rounded corners, followed by text fields for name, phone, join date and
 * three count values. Each bind reads every field straight from the item at the given position, so
 * nothing is cached between rows.
 */
package app.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hb.android.R;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.hb.base.BaseRecyclerAdapter;
import com.hb.android.http.glide.ImageLoader;
import app.model.MemberBean;

/**
 *
 * desc   : 直属团队适配器
 */
public final class DirectTeamAdapter extends BaseRecyclerAdapter<MemberBean> {

    public DirectTeamAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public DirectTeamViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DirectTeamViewHolder();
    }

    public final class DirectTeamViewHolder extends BaseRecyclerAdapter<?>.BaseViewHolder {

        private final ImageView head;
        private final TextView name;
        private final TextView phone;
        private final TextView joinTime;
        private final TextView earlyTeam;
        private final TextView thisMonth;
        private final TextView endTeam;

        private DirectTeamViewHolder() {
            super(R.layout.direct_team_item);
            head = findViewById(R.id.iv_head);
            name = findViewById(R.id.tv_name);
            phone = findViewById(R.id.tv_phone);
            joinTime = findViewById(R.id.tv_join_time);
            earlyTeam = findViewById(R.id.tv_early_team);
            thisMonth = findViewById(R.id.tv_this_month);
            endTeam = findViewById(R.id.tv_end_team);
        }

        @Override
        public void bindData(int position) {
            // The 5 dp corner radius is converted to pixels with the display density and truncated
            // to int, e.g. 15 px at density 3.0. CenterCrop runs first, so the corners are rounded
            // on the already-cropped image.
            ImageLoader.with(getContext()).load(getItem(position).getImg()).transform(
                    new MultiTransformation<>(
                            new CenterCrop(),
                            new RoundedCorners((int) TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics())))).into(head);
            name.setText(getItem(position).getRealName());
            // Area and mobile are joined with no separator, so an area "A" and mobile "123" show
            // as "A123".
            phone.setText(getItem(position).getArea()+getItem(position).getMobile());
            joinTime.setText(getItem(position).getCreateDate());
            // The before, current and total counts fill the early, this-month and end fields
            // respectively.
            earlyTeam.setText(getItem(position).getBeforeCount());
            thisMonth.setText(getItem(position).getCurrentCount());
            endTeam.setText(getItem(position).getTotalCount());

        }

    }
}
