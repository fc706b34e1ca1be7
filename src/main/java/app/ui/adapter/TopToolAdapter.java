/*
 * Binds ServiceData entries to rows that each show a rounded icon and a name, through
 * BaseRecyclerAdapter, with each holder inflating its own layout and reading its item by position.
 */
package app.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.base.BaseRecyclerAdapter;
import com.hb.android.http.glide.ImageLoader;
import app.model.ServiceData;

import com.hb.android.R;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public final class TopToolAdapter extends BaseRecyclerAdapter<ServiceData.ServiceItem> {

    public TopToolAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public TopToolViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Parent and viewType are not used, because BaseViewHolder inflates top_jgq_item itself.
        return new TopToolViewHolder();
    }

    public final class TopToolViewHolder extends BaseViewHolder {

        private ImageView iconView;
        private TextView nameView;

        private TopToolViewHolder() {
            super(R.layout.top_jgq_item);
            iconView = findViewById(R.id.iv_tool);
            nameView = findViewById(R.id.tv_tool);
        }

        @Override
        public void onBindView(int position) {

            // 10 dp is converted to pixels before being passed to RoundedCorners, and the int cast
            // truncates, e.g. at density 2.625 it gives 26 px.
            ImageLoader.with(getContext())
                    .load(getItem(position).getIcon())
                    .placeholder(R.drawable.basis_place)
                    .transform(new MultiTransformation<>(new CenterCrop()
                            , new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,  getResources().getDisplayMetrics()))))
                    .into(iconView);
            // The name is written right after the image request; basis_place is shown until the
            // icon arrives.
            nameView.setText(getItem(position).getName());
        }
    }
}
