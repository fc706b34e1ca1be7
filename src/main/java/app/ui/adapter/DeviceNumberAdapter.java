/*
 * Lists DeviceInfo items. Each row shows a fixed slot label chosen by its position next to the
 * device type reported by that item.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.android.R;

import com.hb.base.BaseRecyclerAdapter;
import app.model.DeviceListBean.DeviceInfo;

public final class DeviceNumberAdapter extends BaseRecyclerAdapter<DeviceInfo> {
    public DeviceNumberAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public DeviceNumberAdapter.DeviceNumberHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DeviceNumberHolder();
    }

    /**
     * Inflates device_number_item once and keeps the three text views for reuse on every bind.
     */
    public final class DeviceNumberHolder extends BaseViewHolder{
        private TextView quantityText;
        private TextView deviceText;
        private TextView submitText;
        private DeviceNumberHolder() {
            super(R.layout.device_number_item);
            quantityText = findViewById(R.id.tv_quantity);
            deviceText = findViewById(R.id.tv_device);
            submitText = findViewById(R.id.tv_submit);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void bindData(int position) {
            // Positions 0 and 1 each get their own label. Every position from 2 up shares the
            // third label, so a list of four items shows the third label twice.
            if (position==0){
                quantityText.setText("设备一");
            }else if (position==1){
                quantityText.setText("设备二");
            }else {
                quantityText.setText("设备三");
            }
            // The device type string is shown exactly as the item returns it, with no formatting.
            deviceText.setText(getItem(position).getDeviceType());
        }
    }
}
