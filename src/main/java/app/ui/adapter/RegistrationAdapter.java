package app.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.android.R;

import app.model.SubjectCategoryResult;

import e.c.a.r.h_2;
import e.c.a.r.r.d.e0;
import e.c.a.r.r.d.l_2;
import app.base.BaseRecyclerAdapter;
import app.image.ImageLoader;

/**
 * Single view type: every row is a RegistrationHolder showing one subject item's image and name.
 */
public final class RegistrationAdapter extends BaseRecyclerAdapter<SubjectCategoryResult.SubjectCategory.SubjectItem> {


    public RegistrationAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RegistrationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RegistrationHolder();
    }


    public final class RegistrationHolder extends BaseViewHolder {

        private ImageView image;
        private TextView nameText;

        private RegistrationHolder() {
            super(R.layout.registration_item_item);
            image = (ImageView) findViewById(R.id.iv_img);
            nameText = (TextView) findViewById(R.id.tv_name);
        }

        @Override
        public void bind(int position) {

            // 10 dp is converted to pixels for the current screen. At density 3.0 that is 30 px,
            // and the int cast drops any fraction.
            ImageLoader.with(getContext())
                    .s(getItem(position).getImg())
                    .J0(new h_2<>(
                                    new l_2(),
                                    new e0((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics())))
                    ).k1(image);
            nameText.setText(getItem(position).getName());


        }
    }
}
