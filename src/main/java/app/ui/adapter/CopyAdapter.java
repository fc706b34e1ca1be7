/*
 * Recycler adapter that inflates copy_item rows and binds nothing into them, so each row appears
 * exactly as the layout defines it.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.hb.android.R;

import com.hb.base.BaseRecyclerAdapter;

public final class CopyAdapter extends BaseRecyclerAdapter<String> {

    public CopyAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public CopyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CopyViewHolder();
    }

    @Override
    public int getItemCount() {
        // Fixed at ten rows, whatever data is set on the adapter.
        return 10;
    }

    public final class CopyViewHolder extends BaseViewHolder {


        private CopyViewHolder() {
            super(R.layout.copy_item);

        }

        @Override
        public void onBindView(int position) {

        }
    }
}
