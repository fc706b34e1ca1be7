/*
 * Recycler adapter over a caller-supplied list of AddExpBean rows, each showing an info EditText
 * whose edits are written straight back into the matching list element. The adapter keeps the list
 * reference it is given, so typed text lands in the caller's own objects. Each holder parks its
 * current TextWatcher in the EditText's tag, so a rebind can detach it before loading new text.
 * Detaching a holder clears focus from the tracked field and forgets the focused position.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.hb.android.R;
import com.hb.android.http.response.AddExpBean;

import com.hb.base.BaseRecyclerAdapter;
import com.hb.base.BaseAdapter;

import java.util.List;

public final class AddExpAdapter2 extends BaseRecyclerAdapter<AddExpBean> {

    /**
     * Shared with the caller; both the row count and binding read it, and a null list gives zero
     * rows.
     */
    private List<AddExpBean> items;
    public int focusedPosition = -1;
    private int focusedViewId = -1;

    public AddExpAdapter2(Context context,
                          List<AddExpBean> items) {
        super(context);
        this.items = items;
    }

    @NonNull
    @Override
    public AddExpViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AddExpViewHolder();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseAdapter<?>.BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Clears focus on whichever of the start, end or annual-amount fields focusedViewId names;
        // any other value touches none of them.
        if (focusedViewId == R.id.et_start) {
            holder.findViewById(R.id.et_start).clearFocus();
        } else if (focusedViewId == R.id.et_end) {
            holder.findViewById(R.id.et_end).clearFocus();
        } else if (focusedViewId == R.id.et_annualAmount) {
            holder.findViewById(R.id.et_annualAmount).clearFocus();
        }
        // The focused row is forgotten only when the detaching holder is the one recorded; other
        // detaches leave focusedPosition unchanged.
        if (focusedPosition == holder.getAdapterPosition()) {
            focusedPosition = -1;
        }
    }

    @Override
    public int getItemCount() {
        return (items == null) ? 0 : items.size();
    }

    public final class AddExpViewHolder extends BaseViewHolder {

        private final EditText infoEdit;

        private AddExpViewHolder() {
            super(R.layout.home_add_exp_item);
            infoEdit = findViewById(R.id.et_info);
        }

        @Override
        public void onBindView(int position) {

            // The previous row's watcher is detached first; otherwise the setText below would fire
            // it and copy this row's text into the item that holder was bound to before.
            if (infoEdit.getTag() != null && infoEdit.getTag() instanceof TextWatcher) {
                infoEdit.removeTextChangedListener((TextWatcher) infoEdit.getTag());
                infoEdit.clearFocus();
            }

            infoEdit.setText(items.get(position).getInfo());

            // Added only after setText, so loading the stored text does not write it back; it
            // captures position, so typing into row 2 calls setInfo on items.get(2).
            TextWatcher infoWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    items.get(position).setInfo(infoEdit.getText().toString());
                }
            };
            infoEdit.addTextChangedListener(infoWatcher);
            // The next bind finds this watcher through the tag in order to remove it.
            infoEdit.setTag(infoWatcher);

        }
    }
}
