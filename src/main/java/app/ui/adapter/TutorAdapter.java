/*
 * Lists tutors as rows with a photo, name, title and star bar, each bound from the
 * ExpertListBean.Expert at that position in the base adapter's data.
 */
package app.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;

import com.hb.android.R;

import app.common.AppAdapter;
import com.hb.android.http.glide.ImageLoader;
import app.model.ExpertListBean;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * desc   : 名师
 */
public final class TutorAdapter extends AppAdapter<ExpertListBean.Expert> {

    public TutorAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public TutorAdapter.TutorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TutorViewHolder();
    }

    public final class TutorViewHolder extends BaseViewHolder{

        private final ImageView imageHead;
        private final TextView tvName;
        private final TextView tvTitle;
        private final AppCompatRatingBar ratingBar;

        /**
         * Looks up the four views once; none of them gets a click listener here.
         */
        private TutorViewHolder() {
            super(R.layout.item_study_tutor);
            imageHead = findViewById(R.id.iv_head);
            tvName = findViewById(R.id.tv_name);
            tvTitle = findViewById(R.id.tv_title);
            ratingBar = findViewById(R.id.rb_star);

        }

        @Override
        public void bind(int position) {
            // The placeholder shows until the photo loads; the photo is center-cropped, then
            // rounded by 10dp converted to pixels.
            ImageLoader.with(getContext())
                    .load(getItem(position).getPhoto())
                    .placeholder(R.drawable.study_tutor_place)
                    .transform(new MultiTransformation<>(new CenterCrop(),
                            new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()))))
                    .into(imageHead);
            tvName.setText(getItem(position).getName());
            tvTitle.setText(getItem(position).getTitle());
            // setNumStars sets how many stars are drawn, not the rating value, so a star value of
            // "4" draws four stars. The string must parse as an int, and a null or non-numeric
            // value throws NumberFormatException.
            ratingBar.setNumStars(Integer.parseInt(getItem(position).getStar()));
        }
    }
}
