/*
 * Builds a dialog with three scrolling wheels for year, month and day, and reports the centered
 * choice when it is confirmed. The constructor fills the year wheel with a span around the current
 * year and the month wheel with 1 to 12, then selects today. The day list is rebuilt from the year
 * and month whenever either of those wheels settles on a new page, so its length follows the
 * chosen month. Each wheel's value is read back from its layout manager's center position and
 * turned into a year, a 1-based month and a 1-based day. The result goes to one listener interface
 * whose onSelected forwards to onDateSet.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;
import com.hb.android.aop.SingleClick;
import com.hb.android.manager.PickerLayoutManager;
import com.hb.base.BaseDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 日期选择对话框：年、月、日三个滚轮，月份从 1 开始
 */
public final class DatePickerDialogs {

    private DatePickerDialogs() {}

    public static class DatePickerBuilder extends CommonDialog.Builder<DatePickerBuilder> {

        /** 可选的第一年和最后一年 */
        private final int mStartYear;
        /**
         * The span runs from 100 years before the current year to 10 years after it, and position
         * p on the year wheel is year mStartYear + p.
         */
        private final int mEndYear;

        private final RecyclerView mYearView;
        private final RecyclerView mMonthView;
        private final RecyclerView mDayView;

        private final PickerLayoutManager mYearManager;
        private final PickerLayoutManager mMonthManager;
        private final PickerLayoutManager mDayManager;

        /**
         * Only the day adapter is kept as a field, because its entries are replaced each time the
         * year or month changes. It starts empty and is first filled by applyDefaults.
         */
        private final PickerAdapter mDayAdapter;

        private OnDateSetListener mListener;

        public DatePickerBuilder(Context context) {
            super(context);
            setCustomView(R.layout.date_dialog);
            setTitle(R.string.date_title);

            Calendar calendar = Calendar.getInstance();
            // With current year Y, the wheel holds Y-100 through Y+10, which is 111 entries, and Y
            // sits at position 100.
            mEndYear = calendar.get(Calendar.YEAR) + 10;
            mStartYear = calendar.get(Calendar.YEAR) - 100;

            mYearView = findViewById(R.id.rv_date_year);
            mMonthView = findViewById(R.id.rv_date_month);
            mDayView = findViewById(R.id.rv_date_day);

            List<String> years = new ArrayList<>();
            for (int i = mStartYear; i <= mEndYear; i++) {
                years.add(i + " 年");
            }
            List<String> months = new ArrayList<>();
            for (int i = 1; i <= 12; i++) {
                months.add(i + " 月");
            }
            PickerAdapter yearAdapter = new PickerAdapter(years);
            PickerAdapter monthAdapter = new PickerAdapter(months);
            mDayAdapter = new PickerAdapter(new ArrayList<>());

            // The number of days follows the chosen year and month.
            mYearManager = new PickerLayoutManager.Builder(context)
                    .setOnPageSelectedListener((recyclerView, position) -> refreshDays())
                    .build();
            mMonthManager = new PickerLayoutManager.Builder(context)
                    .setOnPageSelectedListener((recyclerView, position) -> refreshDays())
                    .build();
            // The day wheel has no page listener, because a change of day does not affect the
            // other two wheels.
            mDayManager = new PickerLayoutManager.Builder(context).build();

            mYearView.setLayoutManager(mYearManager);
            mMonthView.setLayoutManager(mMonthManager);
            mDayView.setLayoutManager(mDayManager);
            mYearView.setAdapter(yearAdapter);
            mMonthView.setAdapter(monthAdapter);
            mDayView.setAdapter(mDayAdapter);

            // This runs last, after the views, managers and adapters are all attached, because
            // setDate scrolls the wheels and fills the day adapter.
            applyDefaults();
        }

        /**
         * 选中今天
         */
        public DatePickerBuilder applyDefaults() {
            Calendar calendar = Calendar.getInstance();
            // Calendar.MONTH counts from 0, so 1 is added to give the 1-based month that setDate
            // expects.
            setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
            return this;
        }

        private void setDate(int year, int month, int day) {
            // Each position is an offset: the year's distance from mStartYear, and the month or
            // day minus 1. The day list is filled before the day wheel scrolls, so that the day's
            // position exists.
            mYearView.scrollToPosition(year - mStartYear);
            mMonthView.scrollToPosition(month - 1);
            mDayAdapter.setData(days(year, month));
            mDayView.scrollToPosition(day - 1);
        }

        private List<String> days(int year, int month) {
            Calendar calendar = Calendar.getInstance();
            // Clearing resets the time and all other fields. Setting day 1 stops the lenient
            // Calendar from rolling over into the next month before the maximum is read.
            calendar.clear();
            calendar.set(year, month - 1, 1);
            // Calendar accounts for leap years, so February gives 29 in a leap year and 28
            // otherwise.
            int count = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            List<String> days = new ArrayList<>(count);
            for (int i = 1; i <= count; i++) {
                days.add(i + " 日");
            }
            return days;
        }

        private void refreshDays() {
            // The day position is read before the list is replaced, so the same day stays selected
            // when the new month still has it.
            int day = mDayManager.getCenterPosition();
            List<String> days = days(mStartYear + mYearManager.getCenterPosition(), mMonthManager.getCenterPosition() + 1);
            mDayAdapter.setData(days);
            // For example, day 31 is position 30. A switch to a 30-day month gives 30 entries, and
            // because 30 >= 30 the wheel moves to position 29, which is day 30. When the day still
            // exists, the wheel is left where it is.
            if (day >= days.size()) {
                mDayView.scrollToPosition(days.size() - 1);
            }
        }

        /** 同 {@link #setConfirm(CharSequence)} */
        public DatePickerBuilder setConfirmText(CharSequence text) {
            return setConfirm(text);
        }

        /** 同 {@link #setConfirm(CharSequence)} */
        public DatePickerBuilder setPositiveButton(CharSequence text) {
            return setConfirm(text);
        }

        /** 同 {@link #setCancel(CharSequence)} */
        public DatePickerBuilder setCancelText(CharSequence text) {
            return setCancel(text);
        }

        /** 同 {@link #setCancel(CharSequence)} */
        public DatePickerBuilder setNegativeButton(CharSequence text) {
            return setCancel(text);
        }

        public DatePickerBuilder setListener(OnDateSetListener listener) {
            mListener = listener;
            return this;
        }

        /** 同 {@link #setListener(OnDateSetListener)} */
        public DatePickerBuilder setOnDateSetListener(OnDateSetListener listener) {
            return setListener(listener);
        }

        /** 同 {@link #setListener(OnDateSetListener)} */
        public DatePickerBuilder setDateSetListener(OnDateSetListener listener) {
            return setListener(listener);
        }

        @SingleClick
        @Override
        public void onClick(View view) {
            int viewId = view.getId();
            // The result is rebuilt from the center positions: year is mStartYear + p, month is p
            // + 1 and day is p + 1. The listener is optional.
            if (viewId == R.id.tv_ui_confirm) {
                autoDismiss();
                if (mListener != null) {
                    mListener.onSelected(getDialog(), mStartYear + mYearManager.getCenterPosition(),
                            mMonthManager.getCenterPosition() + 1, mDayManager.getCenterPosition() + 1);
                }
            } else if (viewId == R.id.tv_ui_cancel) {
                autoDismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            }
        }
    }

    /**
     * 同 {@link DatePickerBuilder}
     */
    public static final class Builder extends DatePickerBuilder {

        public Builder(Context context) {
            super(context);
        }
    }

    /**
     * 日期选择监听（月份从 1 开始）。onSelected hands on to onDateSet by default, so a listener
     * implements whichever name it prefers.
     */
    public interface OnDateSetListener {

        /**
         * 点击确定时回调
         */
        default void onSelected(BaseDialog dialog, int year, int month, int day) {
            onDateSet(dialog, year, month, day);
        }

        /**
         * This is empty by default, so a listener that overrides neither onSelected nor onDateSet
         * ignores the confirm.
         */
        default void onDateSet(BaseDialog dialog, int year, int month, int day) {}

        /**
         * 点击取消时回调
         */
        default void onCancel(BaseDialog dialog) {}
    }

    /** 同 {@link OnDateSetListener} */
    public interface DateSetListener extends OnDateSetListener {}

    /**
     * 滚轮选项适配器（布局 picker_item）
     */
    public static final class PickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final List<String> mData = new ArrayList<>();

        public PickerAdapter(List<String> data) {
            // The entries are copied into the adapter's own list, so later changes to the caller's
            // list do not show on the wheel.
            mData.addAll(data);
        }

        public void setData(List<String> data) {
            mData.clear();
            mData.addAll(data);
            // A full refresh is used because the new list may have a different length from the old
            // one.
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.picker_item, parent, false);
            return new RecyclerView.ViewHolder(itemView) {};
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView.findViewById(R.id.tv_picker_name)).setText(mData.get(position));
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }
    }
}
