/*
 * Feeds a grid of CalendarDay cells to an AdapterView, showing a coloured mark on days that have
 * an exam record and styling today, days of the shown month and days outside it differently.
 * getView reuses cells through a DayViewHolder kept in the view tag, matches each day to the
 * record list by its yyyy-MM-dd string, then applies a base style and a second pass in which the
 * selected position overrides it. setSelectedPosition changes the selection and redraws every
 * cell.
 */
package e.k.a.i.calendar;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.hb.android.R;

import app.model.ExamListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CalendarAdapter extends BaseAdapter {
    private Context context;
    private List<CalendarDay> days;
    private List<ExamListBean.ExamDateItem> records;

    /**
     * -1 matches no position, so until a selection is set only today gets the checked background.
     */
    private int selectedPosition = -1;

    public CalendarAdapter(List<CalendarDay> days, Context context, List<ExamListBean.ExamDateItem> records) {
        this.days = days;
        this.context = context;
        // Both lists are kept by reference, and an empty record list means no cell shows a mark.
        this.records = records;
    }

    @Override
    public CalendarDay getItem(int position) {
        return days.get(position);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return days.size();
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        DayViewHolder holder;
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grideview_layout, viewGroup, false);
            holder = new DayViewHolder();
            holder.background = convertView.findViewById(R.id.ll_bg);
            holder.dayText = convertView.findViewById(R.id.tv_a);
            holder.markView = convertView.findViewById(R.id.tv_b);
            convertView.setTag(holder);
        } else {
            holder = (DayViewHolder) convertView.getTag();
        }
        CalendarDay model = getItem(position);

        holder.dayText.setText(model.getDay() + "");
        
        // A month of 3 and a day of 5 give unpadded parts such as -3-5; parsing and reformatting
        // with yyyy-MM-dd pads them to -03-05, and that padded string is what each record's
        // getExamDate is compared with.
        String dateStr= model.getYear()+"-"+model.getMonth()+"-"+model.getDay();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = formatter.parse(dateStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean hasRecord = false;
        // Every record is scanned, so if several match, the last one decides the mark colour; the
        // visibility set in this loop is replaced by the final style block below.
        for (int i = 0; i < records.size(); i++) {
            //判断记录的日期 与当前要绘制日期是否一致
            if (formatter.format(date).equals(records.get(i).getExamDate())) {
                hasRecord = true;
                holder.markView.setVisibility(View.VISIBLE);
                // Both flags "1" give green, signed in with share "0" gives orange, and any other
                // values, including null flags, give gray.
                if ("1".equals(records.get(i).getIsSignIn()) && "1".equals(records.get(i).getIsShare())) {
                    holder.markView.setBackgroundResource(R.drawable.shape_dt_green);
                } else if ("1".equals(records.get(i).getIsSignIn()) && "0".equals(records.get(i).getIsShare())) {
                    holder.markView.setBackgroundResource(R.drawable.shape_dt_orange);
                } else {
                    holder.markView.setBackgroundResource(R.drawable.shape_dt_gray);
                }
            } else {
                holder.markView.setVisibility(View.GONE);
            }
        }

        //判断是否是当前日期，如果是，需要特别显示
        if (model.isCurrentDay()) {
            holder.background.setVisibility(View.VISIBLE);
            holder.dayText.setTextColor(Color.parseColor("#2091FF"));
            holder.background.setBackgroundResource(R.drawable.bg_checked_ding);
        } else if (model.isCurrentMonth()) {
            holder.background.setVisibility(View.VISIBLE);
            holder.background.setBackgroundResource(R.drawable.bg_unchecked);
            holder.dayText.setTextColor(Color.WHITE);
        } else {
            holder.background.setVisibility(View.GONE);
            holder.background.setBackgroundResource(R.drawable.bg_unchecked);
        }
        //默认选中今天 如果有选中的出现选中的样式
        if (selectedPosition == position) {
            holder.markView.setVisibility(View.VISIBLE);
            holder.dayText.setTextColor(Color.parseColor("#2091FF"));
            holder.background.setBackgroundResource(R.drawable.bg_checked_ding);
        } else if(model.isCurrentDay()){
            holder.markView.setVisibility(hasRecord ? View.VISIBLE : View.GONE);
            holder.dayText.setVisibility(View.VISIBLE);
            holder.dayText.setTextColor(Color.parseColor("#2091FF"));
            holder.background.setBackgroundResource(R.drawable.bg_checked_ding);
        }else if(model.isCurrentMonth()){
            holder.markView.setVisibility(hasRecord ? View.VISIBLE : View.GONE);
            holder.dayText.setVisibility(View.VISIBLE);
            holder.background.setBackgroundResource(R.drawable.bg_unchecked);
            holder.dayText.setTextColor(Color.WHITE);
        }else {
            // Days outside the shown month are blanked, with no number and no mark.
            holder.background.setBackgroundResource(R.drawable.bg_unchecked);
            holder.dayText.setVisibility(View.GONE);
            holder.markView.setVisibility(View.GONE);
        }

        return convertView;
    }



}
