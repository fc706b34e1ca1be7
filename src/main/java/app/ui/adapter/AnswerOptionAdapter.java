/*
 * Shows the answer options of one exam question in a RecyclerView and reports taps on them.
 * onCreateViewHolder inflates one row per option, and onBindViewHolder paints it from its
 * AnswerItem: the label and content text, a selected or unselected icon and color chosen by
 * ans_state, and an optional image. The owner registers an OnAnswerClickListener through
 * setOnAnswerClickListener. Each tap on a row's check area then calls it with this adapter's
 * parentPosition, the row position and the item, so the owner can change the item's state and
 * rebind.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ExamPaper;

import com.hb.android.R;
import com.hb.android.http.glide.ImageLoader;

import java.util.List;

public class AnswerOptionAdapter extends RecyclerView.Adapter<AnswerOptionAdapter.AnswerViewHolder> {
    private Context context;
    private List<ExamPaper.Question.AnswerItem> items;
    private OnAnswerClickListener listener;
    /**
     * Index of the question these options belong to. It is fixed at construction and passed back
     * unchanged in every click callback.
     */
    private int parentPosition;

    /**
     * 构造函数，接收上下文和数据列表
     */
    public AnswerOptionAdapter(Context context,int parentPosition,List<ExamPaper.Question.AnswerItem> answers) {
        this.context=context;
        this.parentPosition = parentPosition;
        this.items = answers;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // 自定义ViewHolder类，继承自RecyclerView.ViewHolder
    public class AnswerViewHolder extends RecyclerView.ViewHolder{

        private TextView contentView;
        private LinearLayout checkButton;//整个条目的点击事件
        private LinearLayout imageLayout;
        private ImageView checkIcon;//选择按钮
        private ImageView imageView;

        public AnswerViewHolder(View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.tvAnswerContent);
            checkButton = itemView.findViewById(R.id.llCheckButton);
            imageLayout = itemView.findViewById(R.id.llImage);
            checkIcon = itemView.findViewById(R.id.ivCheckButton);
            imageView = itemView.findViewById(com.hb.base.R.id.image);
        }
    }

    /**
     * 创建ViewHolder实例
     */
    @NonNull
    @Override
    public AnswerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the constructor's context rather than the parent's, and passes false so the
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_exam_paper_no_answer_layout, parent, false);
        return new AnswerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final AnswerViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final ExamPaper.Question.AnswerItem item = items.get(position);
        // The row text is the label, a dot and two spaces, then the content; label "A" with
        // content "Yes" gives "A.  Yes".
        holder.contentView.setText(item.getLabel() + ".  " + item.getContent());
        // 根据选中状态设置显示颜色
        if (item.ans_state==0) {
            holder.checkIcon.setImageResource(R.mipmap.icon_exam_duigou_weixuan);
            holder.contentView.setTextColor(Color.parseColor("#333333"));
        } else {
            holder.checkIcon.setImageResource(R.mipmap.jx_detail_intro_select);
            holder.contentView.setTextColor(Color.parseColor("#3883E0"));
        }
        holder.checkButton.setOnClickListener(null);
        holder.checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check lets rows be bound and tapped before a listener is set; such taps
                // do nothing.
                if (listener != null) {
                    listener.onAnswerClick(parentPosition,position, item);
                }
            }
        });

        // 判断是否需要显示图片或文字
        String optionFlag  = item.getOptionFlag();
        String image  = item.getImage();
        // The image shows only when optionFlag contains "1" anywhere and an image is present, so a
        // flag of "1" or "01" shows it and "0" hides it. The else branch resets the row to GONE
        // because a recycled holder may still show an earlier option's image.
        if (!TextUtils.isEmpty(optionFlag) && optionFlag.contains("1") && !TextUtils.isEmpty(image)) {
            holder.imageLayout.setVisibility(View.VISIBLE);
            ImageLoader.with(context).load(image).into(holder.imageView);
        } else {
            holder.imageLayout.setVisibility(View.GONE);
        }
    }
    /**
     * 设置点击监听器的方法
     */
    public void setOnAnswerClickListener(OnAnswerClickListener onMyItemClickListener){
        this.listener = onMyItemClickListener;
    }

    //自定义监听器
    public interface OnAnswerClickListener{
        void onAnswerClick(int parentPosition, int chlidPosition, ExamPaper.Question.AnswerItem item);
    }
}
