/*
 * Recycler adapter for growth records. Each MyGrowthHolder inflates my_growth_item and finds its
 * title, date and amount views once. bind then writes the record's title, creation date and growth
 * value with a sign in front.
 */
package app.ui.callbacks;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.android.R;
import com.hb.android.ui.activity.MyGrowthActivity;

import com.hb.base.BaseRecyclerAdapter;
import app.model.GrowthIncomeResult;

public final class MyGrowthAdapter extends BaseRecyclerAdapter<GrowthIncomeResult.GrowthIncome.GrowthPage.GrowthRecord> {


    public MyGrowthAdapter(Context context) {
        super(context);
    }

    @Override
    @NonNull
    public MyGrowthHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyGrowthHolder();
    }


    public final class MyGrowthHolder extends BaseViewHolder {

        private TextView nameView;
        private TextView timeView;
        private TextView priceView;

        private MyGrowthHolder() {
            super(R.layout.my_growth_item);
            nameView = findViewById(R.id.tv_name);
            timeView = findViewById(R.id.tv_time);
            priceView = findViewById(R.id.tv_czz);
        }

        @Override
        public void bind(int position) {
            nameView.setText(getItem(position).getTitle());
            timeView.setText(getItem(position).getCreateDate());
            // The sign comes from the static MyGrowthActivity.tabType, not from the record: with
            // tabType "1" a growth of 5 shows "+5", and any other value, null included, shows
            // "-5". Rows already bound keep their sign until they are bound again, so a tab change
            // needs the list refreshed.
            if("1".equals(MyGrowthActivity.tabType)){
                priceView.setText("+" + getItem(position).getGrowth());
            }else {
                priceView.setText("-" + getItem(position).getGrowth());
            }

        }
    }
}
