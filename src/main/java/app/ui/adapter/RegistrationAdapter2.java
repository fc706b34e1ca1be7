/*
 * Lists the attendees of an order, one numbered row each. Each row shows name, phone and email
 * behind fixed label prefixes, shows hotel and meal standard with "无" as the fallback when empty,
 * and picks a selection icon from the item's selected flag.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.android.R;

import com.hb.base.BaseRecyclerAdapter;
import app.model.OrderList;

public final class RegistrationAdapter2 extends BaseRecyclerAdapter<OrderList.OrderItem> {

    public RegistrationAdapter2(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public AttendeeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AttendeeHolder();
    }

    public final class AttendeeHolder extends BaseViewHolder {
        private ImageView selector;
        private TextView quantity;
        private TextView name;
        private TextView phone;
        private TextView mail;
        private TextView hotel;
        private TextView mealStandard;

        private AttendeeHolder() {
            super(R.layout.offline_refund_item);
            selector = findViewById(R.id.iv_selector);
            quantity = findViewById(R.id.tv_quantity);
            name = findViewById(R.id.tv_name);
            phone = findViewById(R.id.tv_phone);
            mail = findViewById(R.id.tv_mail);
            hotel = findViewById(R.id.tv_hotel);
            mealStandard = findViewById(R.id.tv_meal_standard);
        }

        @Override
        public void bind(int position) {
            name.setText("姓名：" + getItem(position).getName());
            // Area code and phone are joined with no separator, so "86" and "123" show as
            // "手机：86123".
            phone.setText("手机：" + getItem(position).getAreaCode() + getItem(position).getPhone());
            mail.setText("邮箱：" + getItem(position).getEmail());
            // Only an exact empty string gets the "无" text, and any other value is appended after
            // the label as it is.
            if ("".equals(getItem(position).getHotel())) {
                hotel.setText("酒店：无");
            } else {
                hotel.setText("酒店：" + getItem(position).getHotel());
            }
            if ("".equals(getItem(position).getMealStandard())) {
                mealStandard.setText("餐标：无");
            } else {
                mealStandard.setText("餐标：" + getItem(position).getMealStandard());
            }
            // Both branches set the icon, so a recycled row never keeps the previous attendee's
            // selection state.
            if (getItem(position).isSelected()) {
                selector.setBackgroundResource(R.mipmap.notepad_select);
            } else {
                selector.setBackgroundResource(R.mipmap.notepad_no_select);
            }
            // Numbering follows the adapter position, not the item, so position 0 reads "参会者1" and
            // rows renumber when items shift.
            quantity.setText("参会者" + (position + 1));

        }
    }
}
