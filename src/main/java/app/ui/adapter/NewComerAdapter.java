/*
 * Recycler adapter for CourseListBean items that inflates home_new_comer_item rows. The holder
 * looks up the image, name and price views once at creation, and binding writes nothing into them,
 * so each row shows the layout as inflated.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.android.R;

import com.hb.base.BaseRecyclerAdapter;

import app.model.CourseListBean;

public final class NewComerAdapter extends BaseRecyclerAdapter<CourseListBean> {

    public NewComerAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public NewComerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NewComerViewHolder();
    }

    public final class NewComerViewHolder extends BaseViewHolder {

        private ImageView imageView;
        private TextView nameView;
        private TextView priceView;

        private NewComerViewHolder() {
            super(R.layout.home_new_comer_item);
            imageView = findViewById(R.id.iv_img);
            nameView = findViewById(R.id.tv_name);
            priceView = findViewById(R.id.tv_jg);

        }

        @Override
        public void onBindView(int position) {

        }
    }
}
