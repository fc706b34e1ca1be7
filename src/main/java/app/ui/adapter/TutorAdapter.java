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
import app.image.ImageLoader;
import app.model.ExpertListBean;

import e.c.a.r.h_2;
import e.c.a.r.r.d.e0;
import e.c.a.r.r.d.l_2;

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

        private TutorViewHolder() {
            super(R.layout.item_study_tutor);
            imageHead = findViewById(R.id.iv_head);
            tvName = findViewById(R.id.tv_name);
            tvTitle = findViewById(R.id.tv_title);
            ratingBar = findViewById(R.id.rb_star);

        }

        @Override
        public void bind(int position) {
            // The 10 is in dp and is converted to pixels, then truncated by the int cast. At
            // density 2.75 it becomes 27.5, so 27.
            ImageLoader.with(getContext())
                    .s(getItem(position).getPhoto())
                    .w0(R.drawable.study_tutor_place)
                    .J0(new h_2<>(new l_2(),
                            new e0((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()))))
                    .k1(imageHead);
            tvName.setText(getItem(position).getName());
            tvTitle.setText(getItem(position).getTitle());
            // getStar must hold a plain integer string such as "4". Null, blank or "4.5" makes
            // parseInt throw and the bind fails. The value sets how many stars the bar has.
            ratingBar.setNumStars(Integer.parseInt(getItem(position).getStar()));
        }
    }
}
