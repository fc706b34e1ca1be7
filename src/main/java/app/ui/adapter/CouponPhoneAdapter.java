/*
 * Lists editable phone rows backed by a list of StringHolder supplied by the caller, writing each
 * edit back into the holder for that row. The adapter keeps the caller's list reference and counts
 * rows from it, so caller and adapter share one list. Each bind swaps the row's TextWatcher, kept
 * in the EditText's tag, so a recycled row writes only into the holder it is currently bound to.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.hb.android.R;
import com.hb.widget.view.RegexEditText;

import com.hb.base.BaseRecyclerAdapter;
import app.model.StringHolder;

import com.hb.base.BaseAdapter;

import java.util.List;

/**
 *    desc   : 添加电话列表适配器
 */
public final class CouponPhoneAdapter extends BaseRecyclerAdapter<StringHolder> {


    /**
     * The caller's list itself; a null list yields zero rows.
     */
    private List<StringHolder> phones;

    public CouponPhoneAdapter(Context context, List<StringHolder> phones) {
        super(context);
        this.phones = phones;
    }

    @Override
    @NonNull
    public CouponPhoneViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new CouponPhoneViewHolder();
    }

    @Override
    public int getItemCount() {
        // Counts from phones, so the rows follow the list passed to the constructor.
        return phones == null ? 0 : phones.size();
    }

    public final class CouponPhoneViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        private RegexEditText phoneInput;
        private ImageView addIcon;

        private CouponPhoneViewHolder() {
            super(R.layout.issue_coupon_item);
            phoneInput = findViewById(R.id.et_phone);
            addIcon = findViewById(R.id.tv_add);
        }

        @Override
        public void onBindView(int position) {
            // only the last row shows the add icon
            int size = getPhones(CouponPhoneAdapter.this).size() - 1;
            // size is the index of the last row. With 3 phones it is 2, so row 2 gets icon_add and
            // rows 0 and 1 get removed. It is -1 only for an empty list.
            if (size >= 0) {
                if (position == size) {
                    addIcon.setBackgroundResource(R.mipmap.icon_add);
                } else {
                    addIcon.setBackgroundResource(R.mipmap.removed);
                }
            } else {
                addIcon.setBackgroundResource(R.mipmap.removed);
            }

            // drop the watcher of the previous binding before changing the text
            if (phoneInput.getTag() != null) {
                // Removing the old watcher first keeps the setText below from writing this row's
                // text into the holder of the row bound before.
                if (phoneInput.getTag() instanceof TextWatcher) {
                    phoneInput.removeTextChangedListener((TextWatcher) phoneInput.getTag());
                    phoneInput.clearFocus();
                }
            }

            // Set while no watcher is attached, so loading the text does not trigger a write-back.
            // A null str becomes the text "null".
            phoneInput.setText("" + ((StringHolder) getPhones(CouponPhoneAdapter.this).get(position)).getStr());

            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                // Copies the whole current text into the holder at the position captured when this
                // bind ran.
                @Override
                public void afterTextChanged(Editable s) {
                    ((StringHolder) getPhones(CouponPhoneAdapter.this).get(position)).setStr(getPhoneInput(CouponPhoneViewHolder.this).getText().toString());
                }
            };
            phoneInput.addTextChangedListener(textWatcher);
            // The tag keeps the watcher so the next bind can find and remove it.
            phoneInput.setTag(textWatcher);
        }
    }

    public static RegexEditText getPhoneInput(CouponPhoneViewHolder viewHolder) {
        return viewHolder.phoneInput;
    }

    /**
     * Returns a raw List, which is why callers cast elements to StringHolder.
     */
    public static List getPhones(final CouponPhoneAdapter adapter) {
        return adapter.phones;
    }
}
