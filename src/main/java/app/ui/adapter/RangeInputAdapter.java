/*
 * Edits a list of AnnualAmountRange rows, each with three EditTexts (start, end and annual
 * amount), and writes every change straight back into the matching object of the list given to the
 * constructor. Because holders are recycled, each bind first detaches the TextWatcher kept in a
 * field's tag. It then sets the field from the item, and only after that attaches a new watcher
 * for the current position. The annual amount field records its position and view id when it gains
 * focus. onViewDetachedFromWindow uses that record to clear focus and reset the position when a
 * row scrolls away.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.hb.android.R;

import app.common.AppAdapter;
import app.model.AnnualAmountRange;
import app.util.AmountFormatter;
import com.hb.base.BaseRecyclerAdapter;

import java.util.List;

public final class RangeInputAdapter extends AppAdapter<AnnualAmountRange> {
    /**
     * The adapter reads and writes this list rather than the base adapter's data, and getItemCount
     * counts it, so a null list shows no rows.
     */
    private List<AnnualAmountRange> items;
    /**
     * -1 means nothing is recorded. focusedId holds a view id and focusedPosition an adapter
     * position; both are set only from the annual amount focus listener.
     */
    private int focusedId = -1;
    public int focusedPosition = -1;

    public RangeInputAdapter(Context context, List<AnnualAmountRange> items) {
        super(context);
        this.items = items;
    }

    @NonNull
    @Override
    public RangeInputViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new RangeInputViewHolder();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseRecyclerAdapter<?>.BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Focus is cleared on the detached holder's field whose id matches the recorded id.
        if (focusedId == R.id.et_start) {
            holder.findViewById(R.id.et_start).clearFocus();
        } else if (focusedId == R.id.et_end) {
            holder.findViewById(R.id.et_end).clearFocus();
        } else if (focusedId == R.id.et_annualAmount) {
            holder.findViewById(R.id.et_annualAmount).clearFocus();
        }
        // The recorded position is reset only when the detached holder is the one at that
        // position.
        if (focusedPosition == holder.getAdapterPosition()) {
            focusedPosition = -1;
        }
    }

    public final class RangeInputViewHolder extends BaseViewHolder{

        private final EditText startEdit;
        private final EditText endEdit;
        private final EditText annualEdit;

        private RangeInputViewHolder() {
            super(R.layout.tool_text_item);
            startEdit = findViewById(R.id.et_start);
            endEdit = findViewById(R.id.et_end);
            annualEdit = findViewById(R.id.et_annualAmount);
        }

        @Override
        public void onBindView(int position) {
            // The old watcher must be removed before setText, or the new text would be written
            // into the item this holder showed before.
            if (startEdit.getTag() != null && startEdit.getTag() instanceof TextWatcher) {
                startEdit.removeTextChangedListener((TextWatcher) startEdit.getTag());
                startEdit.clearFocus();
            }
            startEdit.setText(items.get(position).getStart());
            TextWatcher startWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) { }

                @Override
                public void afterTextChanged(Editable editable) {
                    // position is captured at bind time, so the watcher writes to the item this
                    // holder was last bound to.
                    items.get(position).setStart(
                            startEdit.getText().toString());
                }
            };
            startEdit.addTextChangedListener(startWatcher);
            startEdit.setTag(startWatcher);

            if (endEdit.getTag() != null && endEdit.getTag() instanceof TextWatcher) {
                endEdit.removeTextChangedListener((TextWatcher) endEdit.getTag());
                endEdit.clearFocus();
            }
            endEdit.setText(items.get(position).getEnd());
            TextWatcher endWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) { }
                @Override
                public void afterTextChanged(Editable editable) {
                    items.get(position).setEnd(
                            endEdit.getText().toString());
                }
            };
            endEdit.addTextChangedListener(endWatcher);
            endEdit.setTag(endWatcher);

            if (annualEdit.getTag() != null && annualEdit.getTag() instanceof TextWatcher) {
                annualEdit.removeTextChangedListener((TextWatcher) annualEdit.getTag());
                annualEdit.clearFocus();
            }
            annualEdit.setText(items.get(position).getAnnualAmount());
            TextWatcher annualWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    // String.matches needs the whole text to match, so only a lone "0" is cleared;
                    // "05" or "10" stay.
                    if (annualEdit.getText().toString().matches("^0")) {
                        annualEdit.setText("");
                        return;
                    }
                }
                @Override
                public void afterTextChanged(Editable editable) {
                    // The typed text is stored first. Unless the text without commas equals
                    // AmountFormatter.IGNORED_TEXT, the field is then reformatted and the cursor
                    // moved to the end of the formatted text.
                    items.get(position).setAnnualAmount(
                            annualEdit.getText().toString());

                    if (!AmountFormatter.IGNORED_TEXT.equals(
                            annualEdit.getText().toString().trim().replaceAll(",",""))) {
                        annualEdit
                                .setText(
                                        AmountFormatter.format(
                                                annualEdit.getText().toString().trim().replaceAll(",",""),
                                                annualEdit));
                        annualEdit.setSelection(
                                AmountFormatter.format(
                                                annualEdit.getText().toString().trim().replaceAll(",",""),
                                                annualEdit)
                                        .length());
                    }
                }
            };
            annualEdit.addTextChangedListener(annualWatcher);
            annualEdit.setTag(annualWatcher);

            // Only the annual amount field gets a focus listener, so focusedId is only ever set to
            // that field's id.
            annualEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        focusedId = view.getId();
                        focusedPosition = position;
                    }
                }
            });
        }
    }



    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
