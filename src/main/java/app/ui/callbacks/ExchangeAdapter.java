/*
 * Shows a list of exchangeable goods in a RecyclerView. BaseRecyclerAdapter holds the items, and
 * onCreateViewHolder builds one ExchangeViewHolder per row from the czz_exchange_item layout.
 * onBindView then fills that row from getItem(position). Each bind loads the image with a center
 * crop and rounded corners, and shows or hides the price and q views by the item's type string. It
 * then sets the name and growth text.
 */
package app.ui.callbacks;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.android.R;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.hb.android.http.glide.ImageLoader;
import app.model.ExchangeGoodsResult;
import com.hb.base.BaseRecyclerAdapter;
import app.util.AppUtils;
import com.hb.base.BaseAdapter;

public final class ExchangeAdapter extends BaseRecyclerAdapter<ExchangeGoodsResult.ExchangeGoods> {
    public ExchangeAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ExchangeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Neither parent nor viewType is used; the holder builds its own item view from the layout
        // id.
        return new ExchangeViewHolder();
    }

    public final class ExchangeViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private final ImageView avatar;
        private final TextView nameView,czzView,qView,jfView;

        /**
         * The base ViewHolder constructor inflates the item layout, and the five child views are
         * looked up once here so onBindView only sets content.
         */
        private ExchangeViewHolder() {
            super(R.layout.czz_exchange_item);
            avatar = findViewById(R.id.iv_img);
            nameView = findViewById(R.id.tv_name);
            czzView = findViewById(R.id.tv_czz);
            qView = findViewById(R.id.tv_q);
            jfView = findViewById(R.id.tv_jf);
        }

        @Override
        public void onBindView(int position) {
            // The 5 dp value is converted to pixels for the screen density before it goes to
            // RoundedCorners. Example: at density 3.0 it becomes 15 px.
            ImageLoader.with(getContext())
                    .load( getItem(position).getImg())
                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()))))
                    .into(avatar);
            // Rows are recycled, so each branch sets both visibilities to undo what an earlier
            // item did. Type "1" hides qView but shows the price, and type "2" hides both. Any
            // other type, including a null one, shows both with the price.
            if("1".equals(getItem(position).getType())){
                qView.setVisibility(View.GONE);
                jfView.setVisibility(View.VISIBLE);
                jfView.setText(AppUtils.trimTrailingZeros(getItem(position).getPrice()));
            }else if("2".equals(getItem(position).getType())){
                qView.setVisibility(View.GONE);
                jfView.setVisibility(View.GONE);
            }else{
                qView.setVisibility(View.VISIBLE);
                jfView.setVisibility(View.VISIBLE);
                jfView.setText(AppUtils.trimTrailingZeros(getItem(position).getPrice()));
            }
            // Name and growth are set for every type, after the visibility branch.
            nameView.setText(getItem(position).getName());
            czzView.setText(getItem(position).getGrowth());
        }

    }
}
