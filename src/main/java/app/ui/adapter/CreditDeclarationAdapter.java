/*
 * Lists credit declaration records. Each row shows a review status label, a date, an activity name
 * and its content, all read from one ActivityRecord.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.android.R;

import com.hb.base.BaseRecyclerAdapter;
import app.model.ActivityRecord;
import com.hb.base.BaseAdapter;

public final class CreditDeclarationAdapter extends BaseRecyclerAdapter<ActivityRecord> {

    public CreditDeclarationAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public CreditDeclarationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new CreditDeclarationHolder();
    }

    public final class CreditDeclarationHolder extends BaseAdapter<?>.BaseViewHolder {

        private TextView status;
        private TextView time;
        private TextView title;
        private TextView content;

        private CreditDeclarationHolder() {
            super(R.layout.credit_declaration_item);
            status = findViewById(R.id.tv_application);
            time = findViewById(R.id.tv_time);
            title = findViewById(R.id.tv_title);
            content = findViewById(R.id.tv_content);

        }

        @Override
        public void onBindView(int position) {
            // The examine value picks one of three fixed labels. "1" and "2" each map to their own
            // text, and every other value, including null, gets the third label. Calling equals on
            // the literal means a null value does not throw.
            if ("1".equals(getItem(position).getExamine())) {
                status.setText("审核中");
            } else if ("2".equals(getItem(position).getExamine())) {
                status.setText("已通过");
            } else {
                status.setText("未通过");
            }
            // The value from getData is shown as it is, with no date formatting.
            time.setText(getItem(position).getData());
            title.setText(getItem(position).getActivity());
            content.setText(getItem(position).getContent());
        }

    }
}
