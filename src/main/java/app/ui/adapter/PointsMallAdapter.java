/*
 * Renders exchange goods with an image, a name and a price area whose visible fields and label
 * depend on type and cashFlag. type "1" shows points, type "2" shows growth, and any other value
 * shows points, bonusText and growth together. cashFlag "1" switches each label to the variant
 * that includes cash. Point prices are turned into a string and passed through
 * AppUtils.trimTrailingZeros before display.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.android.R;

import com.hb.base.BaseRecyclerAdapter;
import com.hb.android.http.glide.ImageLoader;
import app.model.GrowthInfo;
import app.util.AppUtils;

import com.hb.base.BaseAdapter;

/**
 *    desc   : app 列表适配器
 */
public final class PointsMallAdapter extends BaseRecyclerAdapter<GrowthInfo.GrowthData.PageInfo.ExchangeGoods> {


    public PointsMallAdapter(Context context) {
        super(context);
    }

    @Override
    @NonNull
    public PointsMallViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new PointsMallViewHolder();
    }

    public final class PointsMallViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        private ImageView image;
        private TextView leftIcon;

        private TextView infoText;
        private TextView points;
        private TextView bonusText;
        private TextView growthText;
        private TextView quantityText;

        /**
         * Looks up every view once; binds only change text and visibility.
         */
        private PointsMallViewHolder() {
            super(R.layout.points_mall_item);
            image = findViewById(R.id.iv_image);
            leftIcon = findViewById(R.id.tv_left_icon);
            infoText = findViewById(R.id.tv_info);

            points = findViewById(R.id.tv_jf);
            bonusText = findViewById(R.id.tv_xg);
            growthText = findViewById(R.id.tv_czz);
            quantityText = findViewById(R.id.tv_q);

        }

        @Override
        public void onBindView(int position) {
            ImageLoader.with(PointsMallAdapter.this.getContext()).load(getItem(position).getImg()).into(image);

            infoText.setText(getItem(position).getName());
            // A null type falls through to the last branch, which shows all three price fields.
            if ("1".equals(getItem(position).getType())) {
                points.setVisibility(View.VISIBLE);
                bonusText.setVisibility(View.GONE);
                growthText.setVisibility(View.GONE);
                leftIcon.setVisibility(View.VISIBLE);
                // String concatenation turns the price into text, null included, before
                // trimTrailingZeros.
                points.setText(AppUtils.trimTrailingZeros("" + getItem(position).getPrice()));
                if ("1".equals(getItem(position).getCashFlag())) {
                    leftIcon.setText("积分 / 现金");
                } else {
                    leftIcon.setText("积分");
                }

            } else if ("2".equals(getItem(position).getType())) {
                // Growth only: points and bonusText are hidden.
                bonusText.setVisibility(View.GONE);
                points.setVisibility(View.GONE);
                growthText.setVisibility(View.VISIBLE);
                // Concatenation turns the growth value into text.
                growthText.setText("" + getItem(position).getGrowth());
                if ("1".equals(getItem(position).getCashFlag())) {
                    leftIcon.setText("成长值 / 现金");
                } else {
                    leftIcon.setText("成长值");
                }
            } else {
                // The combined case; bonusText is shown only here.
                bonusText.setVisibility(View.VISIBLE);
                points.setVisibility(View.VISIBLE);
                growthText.setVisibility(View.VISIBLE);

                points.setText(AppUtils.trimTrailingZeros("" + getItem(position).getPrice()));
                growthText.setText("" + getItem(position).getGrowth());
                if ("1".equals(getItem(position).getCashFlag())) {
                    leftIcon.setText("积分 / 成长值 / 现金");
                } else {
                    leftIcon.setText("积分 / 成长值");
                }
            }

            if ("1".equals(getItem(position).getFlag())) {
                quantityText.setVisibility(View.GONE);
            } else {
                quantityText.setVisibility(View.GONE);
            }

        }


    }


}
