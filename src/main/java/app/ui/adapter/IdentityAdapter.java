/*
 * Lists membership applications, each with an icon, a name and a status line chosen by the item's
 * apply type. The holder hides the modify icon on every bind and shows it again only for apply
 * type "2" with type "121".
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hb.android.R;

import app.common.AppAdapter;
import com.hb.android.http.glide.ImageLoader;

import app.model.MemberApplyList;

public final class IdentityAdapter extends AppAdapter<MemberApplyList.MemberApplyItem> {

    public final class IdentityHolder extends BaseViewHolder {

        private ImageView identityIcon;
        private TextView typeView;
        private TextView timeView;
        private ImageView modifyIcon;


        private IdentityHolder() {
            super(R.layout.my_identity_item);
            identityIcon = findViewById(R.id.iv_identity);
            typeView = findViewById(R.id.tv_type);
            timeView = findViewById(R.id.tv_time);
            modifyIcon = findViewById(R.id.modify);
        }

        @Override
        public void bind(int position) {
            ImageLoader.with(getContext()).load(getItem(position).getImg())
                    .into(identityIcon);

            typeView.setText(getItem(position).getName());
            // Reset first, because a recycled holder would otherwise keep the icon from an earlier
            // row.
            modifyIcon.setVisibility(View.GONE);

            // Apply types "0", "1" and "3" map to fixed status labels, and "2" shows the join date
            // instead; any other value leaves the status text as it was.
            if ("0".equals(getItem(position).getApplyType())) {
                timeView.setText("未申请");
            } else if ("1".equals(getItem(position).getApplyType())) {
                timeView.setText("申请中");
                if ("121".equals(getItem(position).getType())) {
                    modifyIcon.setVisibility(View.GONE);
                }
            } else if ("2".equals(getItem(position).getApplyType())) {
                // Keeps the first ten characters of the join time, so the value must be at least
                // ten characters long.
                timeView.setText((getItem(position).getJoinTime()).substring(0, 10));
                if ("121".equals(getItem(position).getType())) {
                    modifyIcon.setVisibility(View.VISIBLE);
                }
            }else if("3".equals(getItem(position).getApplyType())){
                timeView.setText("未通过");
            }

        }
    }

    public IdentityAdapter(Context context) {
        super(context);
    }

    @Override
    public IdentityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new IdentityHolder();
    }

}
