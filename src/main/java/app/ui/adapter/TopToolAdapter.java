package app.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.BaseRecyclerAdapter;
import app.image.ImageLoader;
import app.model.ServiceData;

import com.hb.android.R;

import e.c.a.r.h_2;
import e.c.a.r.r.d.e0;
import e.c.a.r.r.d.l_2;

/**
 * A grid of service items, each with an icon and a name.
 */
public final class TopToolAdapter extends BaseRecyclerAdapter<ServiceData.ServiceItem> {

    public TopToolAdapter(Context context) {
        super(context);
    }

    @b.b.k0
    @Override
    public TopToolViewHolder onCreateViewHolder(@b.b.k0 ViewGroup parent, int viewType) {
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

            // 10 dp is converted to pixels before being passed to e0, and the int cast truncates,
            // e.g. at density 2.625 it gives 26 px.
            ImageLoader.with(getContext())
                    .s(getItem(position).getIcon())
                    .w0(R.drawable.basis_place)
                    .J0(new h_2<>(new l_2()
                            , new e0((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,  getResources().getDisplayMetrics()))))
                    .k1(iconView);
            nameView.setText(getItem(position).getName());
        }
    }
}
