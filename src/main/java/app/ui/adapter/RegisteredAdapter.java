package app.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hb.android.R;

import e.c.a.r.h_2;
import e.c.a.r.r.d.e0;
import e.c.a.r.r.d.l_2;
import app.common.BaseRecyclerAdapter;
import app.data.image.ImageLoader;

import app.model.ActivityItem;

/**
 * Binds ActivityItem rows: cover image, activity name, start date, city and content.
 */
public final class RegisteredAdapter extends BaseRecyclerAdapter<ActivityItem> {

    public RegisteredAdapter(Context context) {
        super(context);
    }

    @b.b.k0
    @Override
    public RegisteredViewHolder onCreateViewHolder(@b.b.k0 ViewGroup parent, int viewType) {
        return new RegisteredViewHolder();
    }

    public final class RegisteredViewHolder extends BaseViewHolder {

        private ImageView imageView;
        private TextView titleView;
        private TextView timeView;
        private TextView regionView;
        private TextView infoView;

        private RegisteredViewHolder() {
            super(R.layout.registered_item);
            imageView = (ImageView) findViewById(R.id.iv_image);
            titleView = (TextView) findViewById(R.id.tv_title);
            timeView = (TextView) findViewById(R.id.tv_time);
            regionView = (TextView) findViewById(R.id.tv_region);
            infoView = (TextView) findViewById(R.id.tv_info);
        }

        @Override
        public void onBindView(int position) {
            // 加载封面图片
            ImageLoader.with(getContext())
                    .s(getItem(position).getImg())
                    .J0(new h_2<>(new l_2(),
                            new e0((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()))))
                    .k1(imageView);
            // Texts are taken from the item unchanged, and the start date is shown as the raw
            // string.
            titleView.setText(getItem(position).getActName());
            timeView.setText(getItem(position).getStartDate());
            regionView.setText(getItem(position).getActCity());
            infoView.setText(getItem(position).getActContent());
        }
    }
}
