/*
 * Lists exam results, with each row showing the exam name, a pass/fail badge, the finish time and
 * a score. The badge's text, text color and background are all chosen from the item's isEligible
 * value in bindData.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.android.R;

import com.hb.base.BaseRecyclerAdapter;
import app.model.ExamResultResponse;

/**
 *
 * desc   : 考试信息
 */
public final class ExamResultAdapter extends BaseRecyclerAdapter<ExamResultResponse.ExamResult.ExamYesItem> {

    public ExamResultAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ExamResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ExamResultViewHolder();
    }


    public final class ExamResultViewHolder extends BaseRecyclerAdapter<?>.BaseViewHolder {

        private final TextView name;
        private final TextView result;
        private final TextView time;
        private final TextView score;

        private ExamResultViewHolder() {
            super(R.layout.exam_info_bot_item);
            name = findViewById(R.id.tv_name);
            result = findViewById(R.id.tv_result);
            time = findViewById(R.id.tv_time);
            score = findViewById(R.id.tv_score);
        }

        @Override
        public void bindData(int position) {
            name.setText(getItem(position).getName());
// "1" gives the grey not-passed badge and "2" the green passed badge. Any other value sets
// neither, so a recycled row keeps whatever badge it last showed.
if ("1".equals(getItem(position).getIsEligible())){
    result.setText("未通过");
    result.setTextColor(Color.parseColor("#A9A9A9"));
    result.setBackgroundColor(Color.parseColor("#D8D8D8"));
}else if ("2".equals(getItem(position).getIsEligible())){
    result.setText("已通过");
    result.setTextColor(Color.parseColor("#FFFFFF"));
    result.setBackgroundColor(Color.parseColor("#4DD36D"));

}

            time.setText(getItem(position).getExamFinishTime());
            // The score is the item's fraction followed by a fixed "/60" total, so a fraction of
            // 45 shows as "45/60题".
            score.setText(getItem(position).getFraction()+"/60题");



        }

    }
}
