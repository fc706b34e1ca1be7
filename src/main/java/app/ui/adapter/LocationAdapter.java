/*
 * Lists location entries, each shown as a single line of text.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.android.R;

import com.hb.base.BaseRecyclerAdapter;

import app.model.SubjectSelection;

/**
 * 地址适配器
 */
public final class LocationAdapter extends BaseRecyclerAdapter<SubjectSelection.SubjectList.LocationItem> {

    public LocationAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public LocationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LocationViewHolder();
    }

    public final class LocationViewHolder extends BaseViewHolder {
        private TextView infoText;
        private LocationViewHolder() {
            super(R.layout.location_item);

            infoText = findViewById(R.id.tv_info);
        }

        @Override
        public void bind(int position) {
            // TextUtils.isEmpty treats null and an empty string alike; in both cases the row
            // prompts for a place and time using the entry's name, so an entry named A shows
            // 请选择A的考试地点和时间, otherwise the stored location text is shown as is.
            if(TextUtils.isEmpty(getItem(position).getLocationInfo())){
                infoText.setText("请选择"+getItem(position).getName()+"的考试地点和时间");
            }
            else {
                infoText.setText(getItem(position).getLocationInfo());
            }
        }
    }
}
