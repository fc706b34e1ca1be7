/*
 * Shows coupon items in one of two layouts, chosen once by the type string given to the
 * constructor: "2" uses the unused-coupon layout and any other value the used one. Both holders
 * bind the same way. The coupon type picks a pair of background images, and the type name becomes
 * the left label with each "/" turned into a line break. The use flag picks the corner badge and
 * whether the time line shows a use date or a start–end range. The two holders differ only in the
 * layout resource they inflate.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.android.R;

import com.hb.base.BaseRecyclerAdapter;
import app.model.CouponBean;

public final class WelfareAdapter2 extends BaseRecyclerAdapter<CouponBean.CouponItem> {

    /**
     * The ordinals serve as view type ids: UNUSED is 0 and USED is 1.
     */
    public enum WelfareType {
        UNUSED,
        USED
    }

    /**
     * Must not be null, since getItemViewType calls equals on it.
     */
    public String type;
    public WelfareAdapter2(Context context, String type) {
        super(context);
        this.type =type;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same view type, so one list never mixes the two layouts.
        if (type.equals("2")){
            return WelfareType.UNUSED.ordinal();
        }else {
            return WelfareType.USED.ordinal();
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than UNUSED's ordinal falls through to the used layout.
        if (viewType == WelfareType.UNUSED.ordinal()) {
            return new UnusedWelfareHolder();
        }
        return new UsedWelfareHolder();
    }

    /**
     * Inflates welfare_unused_item and binds a coupon into the left label, corner badge, title,
     * info and time text.
     */
    public final class UnusedWelfareHolder extends BaseViewHolder{

        private ImageView dzIcon;
        private TextView leftInfoText;
        private ImageView leftTopIcon;
        private TextView titleText;
        private TextView infoText;
        private TextView timeText;
        private ImageView lowerRightIcon;

        private UnusedWelfareHolder() {
            super(R.layout.welfare_unused_item);
            dzIcon = findViewById(R.id.iv_dz);
            leftInfoText = findViewById(R.id.tv_left_info);
            leftTopIcon = findViewById(R.id.iv_left_top);
            titleText = findViewById(R.id.tv_title);
            infoText = findViewById(R.id.tv_info);
            timeText = findViewById(R.id.tv_time);
            lowerRightIcon = findViewById(R.id.tv_lower_right);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void bindData(int position) {
            // "1", "5", "6" and "7" share the vip pair, and "40" pairs nc_left with right_xs. An
            // unlisted type sets nothing, so a recycled holder keeps the previous row's
            // backgrounds.
            String couponType = getItem(position).getType();
            if ("1".equals(couponType)) {
                leftInfoText.setBackgroundResource(R.mipmap.pro_left_vip);
                lowerRightIcon.setBackgroundResource(R.mipmap.right_vip);
            } else if ("2".equals(couponType)) {
                leftInfoText.setBackgroundResource(R.mipmap.pro_left_xs);
                lowerRightIcon.setBackgroundResource(R.mipmap.right_xs);
            } else if ("3".equals(couponType)) {
                leftInfoText.setBackgroundResource(R.mipmap.pro_left_rz);
                lowerRightIcon.setBackgroundResource(R.mipmap.right_rz);
            } else if ("4".equals(couponType)) {
                leftInfoText.setBackgroundResource(R.mipmap.pro_left_kj);
                lowerRightIcon.setBackgroundResource(R.mipmap.right_kj);
            } else if ("5".equals(couponType)) {
                leftInfoText.setBackgroundResource(R.mipmap.pro_left_vip);
                lowerRightIcon.setBackgroundResource(R.mipmap.right_vip);
            } else if ("6".equals(couponType)) {
                leftInfoText.setBackgroundResource(R.mipmap.pro_left_vip);
                lowerRightIcon.setBackgroundResource(R.mipmap.right_vip);
            } else if ("7".equals(couponType)) {
                leftInfoText.setBackgroundResource(R.mipmap.pro_left_vip);
                lowerRightIcon.setBackgroundResource(R.mipmap.right_vip);
            } else if ("31".equals(couponType)) {
                leftInfoText.setBackgroundResource(R.mipmap.cj_left);
                lowerRightIcon.setBackgroundResource(R.mipmap.cj_r);
            }else if ("40".equals(couponType)){
                leftInfoText.setBackgroundResource(R.mipmap.nc_left);
                lowerRightIcon.setBackgroundResource(R.mipmap.right_xs);
            }

            // For example, a type name of "A/B" shows as "A" and "B" on two lines.
            leftInfoText.setText(getItem(position).getTypeName().replace("/", "\n"));
            // Flag "1" shows the used badge and the use date. "2" hides the badge and shows the
            // start–end range. "3" shows the invalid badge and the range. Any other flag leaves
            // the badge and time text from the previous bind.
            if ("1".equals(getItem(position).getUseFlag())) {
                leftTopIcon.setVisibility(View.VISIBLE);
                leftTopIcon.setBackgroundResource(R.mipmap.left_used);
                timeText.setText("兑换日期：\n" + getItem(position).getUseDate());
            } else if ("2".equals(getItem(position).getUseFlag())) {
                leftTopIcon.setVisibility(View.GONE);
                timeText.setText("兑换期限：\n" + getItem(position).getStartDate()+"-"+getItem(position).getEndDate());
            } else if ("3".equals(getItem(position).getUseFlag())){
                leftTopIcon.setVisibility(View.VISIBLE);
                // This runs after the type branch, so it replaces the left background chosen by
                // the coupon type.
                leftInfoText.setBackgroundResource(R.mipmap.left_sx_icon);
                leftTopIcon.setBackgroundResource(R.mipmap.left_invalid);
                timeText.setText("兑换期限：\n" + getItem(position).getStartDate()+"-"+getItem(position).getEndDate());
            }

            titleText.setText(getItem(position).getName());

            infoText.setText(getItem(position).getInfo());

        }
    }

    /**
     * Binds exactly as UnusedWelfareHolder does but inflates welfare_used_item. A change to the
     * binding rules has to be made in both holders to keep the two layouts consistent.
     */
    public final class UsedWelfareHolder extends BaseViewHolder{

        private ImageView dzIcon;
        private TextView leftInfoText;
        private ImageView leftTopIcon;
        private TextView titleText;
        private TextView infoText;
        private TextView timeText;
        private ImageView lowerRightIcon;

        private UsedWelfareHolder() {
            super(R.layout.welfare_used_item);
            dzIcon = findViewById(R.id.iv_dz);
            leftInfoText = findViewById(R.id.tv_left_info);
            leftTopIcon = findViewById(R.id.iv_left_top);
            titleText = findViewById(R.id.tv_title);
            infoText = findViewById(R.id.tv_info);
            timeText = findViewById(R.id.tv_time);
            lowerRightIcon = findViewById(R.id.tv_lower_right);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void bindData(int position) {
            // Same type-to-background mapping as the unused holder, including leaving backgrounds
            // untouched for an unlisted type.
            String couponType = getItem(position).getType();
            if ("1".equals(couponType)) {
                leftInfoText.setBackgroundResource(R.mipmap.pro_left_vip);
                lowerRightIcon.setBackgroundResource(R.mipmap.right_vip);
            } else if ("2".equals(couponType)) {
                leftInfoText.setBackgroundResource(R.mipmap.pro_left_xs);
                lowerRightIcon.setBackgroundResource(R.mipmap.right_xs);
            } else if ("3".equals(couponType)) {
                leftInfoText.setBackgroundResource(R.mipmap.pro_left_rz);
                lowerRightIcon.setBackgroundResource(R.mipmap.right_rz);
            } else if ("4".equals(couponType)) {
                leftInfoText.setBackgroundResource(R.mipmap.pro_left_kj);
                lowerRightIcon.setBackgroundResource(R.mipmap.right_kj);
            } else if ("5".equals(couponType)) {
                leftInfoText.setBackgroundResource(R.mipmap.pro_left_vip);
                lowerRightIcon.setBackgroundResource(R.mipmap.right_vip);
            } else if ("6".equals(couponType)) {
                leftInfoText.setBackgroundResource(R.mipmap.pro_left_vip);
                lowerRightIcon.setBackgroundResource(R.mipmap.right_vip);
            } else if ("7".equals(couponType)) {
                leftInfoText.setBackgroundResource(R.mipmap.pro_left_vip);
                lowerRightIcon.setBackgroundResource(R.mipmap.right_vip);
            } else if ("31".equals(couponType)) {
                leftInfoText.setBackgroundResource(R.mipmap.cj_left);
                lowerRightIcon.setBackgroundResource(R.mipmap.cj_r);
            }else if ("40".equals(couponType)){
                leftInfoText.setBackgroundResource(R.mipmap.nc_left);
                lowerRightIcon.setBackgroundResource(R.mipmap.right_xs);
            }

            // Each "/" in the type name becomes a line break, as in the unused holder.
            leftInfoText.setText(getItem(position).getTypeName().replace("/", "\n"));
            // Flag "1" shows the use date, while "2" and "3" show the start–end range. Any other
            // flag keeps the previous bind's badge and time text.
            if ("1".equals(getItem(position).getUseFlag())) {
                leftTopIcon.setVisibility(View.VISIBLE);
                leftTopIcon.setBackgroundResource(R.mipmap.left_used);
                timeText.setText("兑换日期：\n" + getItem(position).getUseDate());
            } else if ("2".equals(getItem(position).getUseFlag())) {
                leftTopIcon.setVisibility(View.GONE);
                timeText.setText("兑换期限：\n" + getItem(position).getStartDate()+"-"+getItem(position).getEndDate());
            } else if ("3".equals(getItem(position).getUseFlag())){
                leftTopIcon.setVisibility(View.VISIBLE);
                leftTopIcon.setBackgroundResource(R.mipmap.left_invalid);
                // Coming after the type branch, this overrides the left background for invalid
                // coupons.
                leftInfoText.setBackgroundResource(R.mipmap.left_sx_icon);
                timeText.setText("兑换期限：\n" + getItem(position).getStartDate()+"-"+getItem(position).getEndDate());
            }

            titleText.setText(getItem(position).getName());

            infoText.setText(getItem(position).getInfo());

        }
    }

}
