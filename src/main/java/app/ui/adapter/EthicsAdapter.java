/*
 * Binds introduced items to rows showing a rounded cover image, a name and an introduction text.
 * The holder finds its views once when created, and bind writes the item at the given position
 * into them each time the row is shown.
 */
package app.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.android.R;

import app.model.IntroducedItem;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hb.base.BaseRecyclerAdapter;
import com.hb.android.http.glide.ImageLoader;

public final class EthicsAdapter extends BaseRecyclerAdapter<IntroducedItem> {
    public EthicsAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public EthicsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EthicsHolder();
    }

    public final class EthicsHolder extends BaseViewHolder {
        private ImageView ivImage;
        private TextView tvTitle;
        private TextView tvInfo;
        private EthicsHolder() {
            super(R.layout.professional_ethics_item);
            ivImage = findViewById(R.id.iv_image);
            tvTitle = findViewById(R.id.tv_title);
            tvInfo = findViewById(R.id.tv_info);
        }

        @Override
        public void bind(int position) {
            // The 10dp corner radius is converted to pixels for the screen density, and cropping
            // runs before rounding so the corners fit the cropped image.
            ImageLoader.with(getContext())
                    .load(getItem(position).getImg())
                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()))))
                    .into(ivImage);
            // Name and introduce fill the title and info lines; both are overwritten on every
            // bind, so reused rows show no stale text.
            tvTitle.setText(getItem(position).getName());
            tvInfo.setText(getItem(position).getIntroduce());

        }
    }
}
