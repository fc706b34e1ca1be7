/*
 * Displays a plain list of strings, binding each one directly into the single text view of its
 * row.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.android.R;

import com.hb.base.BaseRecyclerAdapter;

public final class StatusAdapter extends BaseRecyclerAdapter<String> {

    public StatusAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public StatusViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StatusViewHolder();
    }


    public final class StatusViewHolder extends BaseRecyclerAdapter<?>.BaseViewHolder {

        private final TextView statusText;

        private StatusViewHolder() {
            super(R.layout.status_item);
            statusText = findViewById(R.id.tv_status_text);
        }

        @Override
        public void bindData(int position) {
            // Items are shown verbatim with no formatting, so any text shaping must happen before
            // the list is set on the adapter.
            statusText.setText(getItem(position));
        }

    }
}
