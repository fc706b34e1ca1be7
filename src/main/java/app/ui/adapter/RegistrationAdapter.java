/*
 * Shows subject items as rows of a rounded, centre-cropped image and a name, each bound directly
 * from the item at that position.
 */
package app.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.android.R;

import app.model.SubjectCategoryResult;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.hb.base.BaseRecyclerAdapter;
import com.hb.android.http.glide.ImageLoader;

public final class RegistrationAdapter extends BaseRecyclerAdapter<SubjectCategoryResult.SubjectCategory.SubjectItem> {


    public RegistrationAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RegistrationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same holder, so viewType is not read.
        return new RegistrationHolder();
    }


    public final class RegistrationHolder extends BaseViewHolder {

        private ImageView image;
        private TextView nameText;

        private RegistrationHolder() {
            super(R.layout.registration_item_item);
            image = findViewById(R.id.iv_img);
            nameText = findViewById(R.id.tv_name);
        }

        @Override
        public void bind(int position) {

            // Centre-crops first and then rounds 10dp corners, so the corners fall on the final
            // cropped bounds. applyDimension converts 10dp to pixels for the screen density; at
            // density 3.0 that is 30 px.
            ImageLoader.with(getContext())
                    .load(getItem(position).getImg())
                    .transform(new MultiTransformation<>(
                                    new CenterCrop(),
                                    new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics())))
                    ).into(image);
            nameText.setText(getItem(position).getName());


        }
    }
}
