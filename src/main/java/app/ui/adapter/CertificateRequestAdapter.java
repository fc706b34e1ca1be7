/*
 * Renders work-history entries from the certificate application response. Each holder inflates
 * certificate_request_item and looks up its views once in the constructor. onBindView then copies
 * the company name, date range, position and description of the item at that position into text
 * views.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.android.R;
import com.hb.android.http.response.GetApplyBean;

import com.hb.base.BaseRecyclerAdapter;
import com.hb.base.BaseAdapter;

public final class CertificateRequestAdapter extends BaseRecyclerAdapter<GetApplyBean.AuthenticationClassifyApplyVOBean.WorkListBean> {

    public CertificateRequestAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public CertificateRequestHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CertificateRequestHolder();
    }

    public final class CertificateRequestHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        private LinearLayout item;
        private TextView name;
        private ImageView modify;
        private ImageView delete;
        private TextView time;
        private TextView post;
        private TextView info;

        /**
         * Only the four text views filled in onBindView are written per item; the row container
         * and the modify and delete icons are looked up here and left as the layout defines them.
         */
        private CertificateRequestHolder() {
            super(R.layout.certificate_request_item);
            item = findViewById(R.id.ll_item);
            name = findViewById(R.id.tv_name);
            modify = findViewById(R.id.iv_modify);
            delete = findViewById(R.id.iv_del);
            time = findViewById(R.id.tv_time);
            post = findViewById(R.id.tv_post);
            info = findViewById(R.id.tv_info);
        }

        @Override
        public void onBindView(int position) {

            name.setText(getItem(position).getCompanyName());
            // Start and end are joined with a slash, so a start of "A" and an end of "B" reads
            // "A/B"; each side is printed exactly as the bean returns it.
            time.setText(getItem(position).getDateStart() + "/" + getItem(position).getDateEnd());
            post.setText(getItem(position).getPosition());
            info.setText(getItem(position).getDescribe());
        }
    }
}
