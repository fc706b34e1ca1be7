package app.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hb.android.R;

import app.common.AppAdapter;
import app.image.ImageLoader;
import app.model.NewsListBean;
import e.c.a.r.h_2;
import e.c.a.r.r.d.e0;
import e.c.a.r.r.d.l_2;

/**
 * News rows with image, name, info and time.
 */
public final class NewsAdapter extends AppAdapter<NewsListBean.News> {

    public NewsAdapter(Context context) {
        super(context);
    }

    @b.b.k0
    @Override
    public NewsViewHolder onCreateViewHolder(@b.b.k0 ViewGroup viewGroup, int viewType) {
        return new NewsViewHolder();
    }

    public final class NewsViewHolder extends BaseViewHolder {

        private ImageView imageView;

        private TextView nameView;

        private TextView infoView;

        private TextView timeView;

        private NewsViewHolder() {
            super(R.layout.home_hyzx_item);
            imageView = findViewById(R.id.iv_img);
            nameView = findViewById(R.id.tv_name);
            infoView = findViewById(R.id.tv_info);
            timeView = findViewById(R.id.tv_time);
        }

        @Override
        public void onBindView(int position) {
            // 10 dp converted to pixels, e.g. 20 px at density 2.0. Every field is set on each
            // bind because holders are reused.
            ImageLoader.with(getContext())
                    .s(getItem(position).getImageUrl())
                    .J0(new h_2<>(new l_2(),
                          new e0((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()))))
                    .k1(imageView);
            nameView.setText(getItem(position).getName());
            infoView.setText(getItem(position).getInfo());
            timeView.setText(getItem(position).getTime());
        }
    }
}
