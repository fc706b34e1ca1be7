/*
 * Lists the members a coupon was issued to, one row per member. onBindView uses the select flag to
 * choose between the member's nickname and a not-found placeholder. It then loads a round avatar
 * and sets the phone number and the checked marker.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.hb.android.R;
import com.hb.android.http.response.IssueCouponOkBean;

import com.hb.base.BaseRecyclerAdapter;
import com.hb.android.http.glide.ImageLoader;
import com.hb.base.BaseAdapter;

public final class CouponMemberAdapter extends BaseRecyclerAdapter<IssueCouponOkBean.MemberListBean> {

    public CouponMemberAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public CouponMemberHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CouponMemberHolder();
    }

    public final class CouponMemberHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private ImageView image;
        private TextView name;
        private TextView phone;
        private ImageView selector;

        private CouponMemberHolder() {
            super(R.layout.issue_coupon_ok_item);
            image = findViewById(R.id.iv_image);
            name = findViewById(R.id.tv_name);
            phone = findViewById(R.id.tv_phone);
            selector = findViewById(R.id.iv_selector);
        }

        @Override
        public void onBindView(int position) {
            // A select flag of "1" marks a matched user, so the selector is shown and the nickname
            // used. Any other value, null included, shows the placeholder text for a user that was
            // not found and hides the selector.
            if ("1".equals(getItem(position).getSelectFlag())) {
                selector.setVisibility(View.VISIBLE);
                name.setText(getItem(position).getNickName());
            } else {
                name.setText("未找到该用户");
                selector.setVisibility(View.GONE);
            }

            // The avatar is first center-cropped to the view and then cut to a circle;
            // MultiTransformation applies the two transforms in that order.
            ImageLoader.with(CouponMemberAdapter.this.getContext())
                    .load(getItem(position).getHeadImg())
                    .transform(new MultiTransformation<>(new CenterCrop(), new CircleCrop()))
                    .into(image);
            // The phone number is set in both branches, so it shows even for a user marked as not
            // found.
            phone.setText(getItem(position).getPhone());

            // The check image is set from isChecked on every bind, independent of the select flag,
            // so a hidden selector still carries the matching background.
            if (getItem(position).isChecked()) {
                selector.setBackgroundResource(R.mipmap.notepad_select);
            } else {
                selector.setBackgroundResource(R.mipmap.notepad_no_select);
            }
        }
    }
}
