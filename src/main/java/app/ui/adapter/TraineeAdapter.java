/*
 * Recycler adapter that shows at most eight trainees, each as a circular avatar above a name. An
 * avatar address that is null or empty falls back to the app logo drawable.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.android.R;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.hb.base.BaseRecyclerAdapter;
import com.hb.android.http.glide.ImageLoader;

import app.model.TraineeList;

public final class TraineeAdapter extends BaseRecyclerAdapter<TraineeList.Trainee> {

    public TraineeAdapter(Context context) {
        super(context);
    }

    @Override
    public TraineeList.Trainee getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public int getItemCount() {
        // Caps the row count: 12 trainees give 8 rows and 5 give 5, so positions past 7 are never
        // bound.
        if (super.getItemCount() > 8) {
            return 8;
        }
        return super.getItemCount();
    }

    @NonNull
    @Override
    public TraineeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TraineeViewHolder();
    }

    public final class TraineeViewHolder extends BaseViewHolder {

        private ImageView avatarView;
        private TextView nameView;

        private TraineeViewHolder() {
            super(R.layout.item_study_trainee);
            avatarView = findViewById(R.id.iv_head);
            nameView = findViewById(R.id.tv_name);

        }

        @Override
        public void onBindView(int position) {
            // TextUtils.isEmpty treats null and "" alike, so either case loads R.mipmap.logo_ic
            // instead of a URL; both paths apply the same center crop followed by a circle crop.
            if (TextUtils.isEmpty(getItem(position).getAvatar())) {
                ImageLoader.with(getContext())
                        .load(R.mipmap.logo_ic)
                        .transform(new MultiTransformation<>(new CenterCrop(),
                                new CircleCrop()))
                        .into(avatarView);
            } else {
                ImageLoader.with(getContext())
                        .load(getItem(position).getAvatar())
                        .transform(new MultiTransformation<>(new CenterCrop(),
                                new CircleCrop()))
                        .into(avatarView);
            }

            // The name is set on every bind, so a reused holder never keeps a previous trainee's
            // name.
            nameView.setText(getItem(position).getName());
        }
    }
}
