/*
 * Shows exam entries in a list, one row per item, by filling a fixed row layout's name, time and
 * action label from the item at the bound position. The action label's text depends on the exam
 * type, so each holder keeps the layout's own label text and puts it back when needed.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.android.R;

import com.hb.base.BaseRecyclerAdapter;
import app.model.ExamResultResponse;

public final class ExamInfoAdapter extends BaseRecyclerAdapter<ExamResultResponse.ExamResult.ExamNotItem> {

    public ExamInfoAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ExamInfoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ExamInfoHolder();
    }

    public final class ExamInfoHolder extends BaseViewHolder {
        private TextView name;
        private TextView time;
        private TextView go; //进入
        private CharSequence goDefault;

        private ExamInfoHolder() {
            super(R.layout.exam_info_top_item);
            name = findViewById(R.id.tv_name);
            time = findViewById(R.id.tv_time);
            go = findViewById(R.id.tv_go);
            // Read before any bind has changed the label, so it holds the layout's text and lets a
            // row recycled from a type "2" exam get the original wording back.
            goDefault = go.getText();
        }

        @Override
        public void bind(int position) {
            // Only exam type "2" changes the label. Other types get the layout's original text
            // back.
            if ("2".equals(getItem(position).getExamType())) {
                go.setText("线下考试");
            } else {
                go.setText(goDefault);
            }
            name.setText(getItem(position).getName());
            time.setText(getItem(position).getTime());
        }
    }
}
