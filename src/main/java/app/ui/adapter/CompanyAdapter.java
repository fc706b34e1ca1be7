package app.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hb.android.R;

import app.common.AppAdapter;
import app.image.ImageLoader;
import app.model.ProductList;
import e.c.a.r.h_2;
import e.c.a.r.r.d.e0;
import e.c.a.r.r.d.l_2;

/**
 * Product rows. A status of "0" shows the badge over the image.
 */
public final class CompanyAdapter extends AppAdapter<ProductList.Product> {
    public CompanyAdapter(Context context) {
        super(context);
    }

    @b.b.k0
    @Override
    public CompanyViewHolder onCreateViewHolder(@b.b.k0 ViewGroup viewGroup, int viewType) {
        return new CompanyViewHolder();
    }

    public final class CompanyViewHolder extends BaseViewHolder {

        private ImageView badgeView;
        private ImageView iconView;
        private TextView titleView;
        private TextView infoView;

        private CompanyViewHolder() {
            super(R.layout.company_details_item);
            badgeView = findViewById(R.id.iv_yts);
            iconView = findViewById(R.id.iv_icon);
            titleView = findViewById(R.id.tv_title);
            infoView = findViewById(R.id.tv_info);
        }

        @Override
        public void onBindView(int position) {
            // The constant is compared first, so a null status hides the badge instead of
            // throwing.
            if ("0".equals(getItem(position).getStatus())){
                // Draws the badge above its siblings in the parent.
                badgeView.bringToFront();
                badgeView.setVisibility(View.VISIBLE);
            }else badgeView.setVisibility(View.GONE);
            // 5 dp converted to pixels for the display density, e.g. 15 px at density 3.0.
            ImageLoader.with(getContext())
                    .s(getItem(position).getImageUrl())
                    .J0(new h_2<>(new l_2(),
                            new e0((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,5,getResources().getDisplayMetrics())))
                          )
                    .k1(iconView);
            titleView.setText(getItem(position).getTitle());
            infoView.setText(getItem(position).getInfo());
        }
    }

}
