/*
 * Lists subjects, each with a checkbox, course name and price, and writes the user's choices back
 * into each item's selected flag. Only items whose signUpStatus is "1" can be selected; for the
 * others, a check is undone and a short toast message appears. The checkbox listener is replaced
 * on every bind so that it always writes to the item now shown.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.hb.android.R;

import com.hb.base.BaseRecyclerAdapter;
import app.model.SubjectSelection;

public final class SubjectSelectAdapter extends BaseRecyclerAdapter<SubjectSelection.SubjectList.LocationItem> {

    public SubjectSelectAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public SubjectSelectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SubjectSelectViewHolder();
    }

    public final class SubjectSelectViewHolder extends BaseViewHolder {

        private CheckBox checkBox;

        private TextView course;

        private TextView price;

        private LinearLayoutCompat itemLayout;

        private SubjectSelectViewHolder() {
            super(R.layout.subjects_item);
            checkBox = findViewById(R.id.checkbox_selector);
            course = findViewById(R.id.tv_course);
            price = findViewById(R.id.tv_price);
            itemLayout = findViewById(R.id.ll_item);
        }

        @Override
        public void bind(int position) {
            course.setText(getItem(position).getCourseName());

            price.setText(getItem(position).getPrice() + "元");

            // Detach the listener of a recycled holder before restoring the checked state
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(getItem(position).isSelected());

            // The listener uses the position captured at this bind, so it updates the item that
            // was bound together with this listener.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // For status "1", the item's flag follows the checkbox. Any other status calls
                    // setChecked(false), which fires this same listener again while it is still
                    // attached, before the toast is shown.
                    if ("1".equals(getItem(position).getSignUpStatus())) {
                        getItem(position).setSelected(checkBox.isChecked());
                    } else {
                        checkBox.setChecked(false);
                        Toast.makeText(getContext(), "该科目您已报名", Toast.LENGTH_SHORT).show();
                    }
                }
            });

        }
    }
}
