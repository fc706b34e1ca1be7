/*
 * Builds a three-wheel hour/minute/second picker dialog and reports the centered values to a
 * TimeListener. Each wheel's list position equals its value, so the PickerLayoutManager center
 * positions are the chosen numbers. The constructor scrolls the wheels to the current time and
 * schedules run(), which keeps them ticking each second until the user scrolls or moves them away
 * from now. setTime parses a time string into the clamping setHour, setMinute and setSecond
 * methods.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;
import com.hb.android.manager.PickerLayoutManager;

import com.hb.android.aop.SingleClick;
import app.common.AppAdapter;
import com.hb.base.BaseDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class TimeDialogs {

    /**
     * onCancel and onConfirm are called only after autoDismiss, and only when a listener has been
     * set.
     */
    public interface TimeListener {

        /**
         * 取消回调
         */
        void onCancel(BaseDialog dialog);

        /**
         * 选择回调
         */
        void onConfirm(BaseDialog dialog, int hour, int minute, int second);
    }

    /**
     * Runs itself as the once-per-second clock tick that keeps the wheels on the current time.
     */
    public static final class TimeDialog extends CommonDialog.Builder<TimeDialog>
            implements Runnable {

        private final RecyclerView hourList;
        private final RecyclerView minuteList;
        private final RecyclerView secondList;

        private final PickerLayoutManager hourManager;
        private final PickerLayoutManager minuteManager;
        private final PickerLayoutManager secondManager;

        private final WheelAdapter hourAdapter;
        private final WheelAdapter minuteAdapter;
        private final WheelAdapter secondAdapter;

        private TimeListener listener;

        public TimeDialog(Context context) {
            super(context);

            setCustomView(R.layout.time_dialog);
            setTitle(R.string.time_title);

            hourList = findViewById(R.id.rv_time_hour);
            minuteList = findViewById(R.id.rv_time_minute);
            secondList = findViewById(R.id.rv_time_second);

            hourAdapter = new WheelAdapter(context);
            minuteAdapter = new WheelAdapter(context);
            secondAdapter = new WheelAdapter(context);

            List<String> hourData = new ArrayList<>(24);
            for (int i = 0; i <= 23; i++) {
                // Pads single digits and appends the unit label, so i = 7 becomes "07 " followed
                // by the hour string; index i therefore stands for value i.
                hourData.add((i < 10 ? "0" : "") + i + " " + getString(R.string.common_hour));
            }
            List<String> minuteData = new ArrayList<>(60);
            for (int i = 0; i <= 59; i++) {
                minuteData.add((i < 10 ? "0" : "") + i + " " + getString(R.string.common_minute));
            }
            List<String> secondData = new ArrayList<>(60);
            for (int i = 0; i <= 59; i++) {
                secondData.add((i < 10 ? "0" : "") + i + " " + getString(R.string.common_second));
            }
            hourAdapter.setData(hourData);
            minuteAdapter.setData(minuteData);
            secondAdapter.setData(secondData);
            hourManager = new PickerLayoutManager.Builder(context).build();
            minuteManager = new PickerLayoutManager.Builder(context).build();
            secondManager = new PickerLayoutManager.Builder(context).build();
            hourList.setLayoutManager(hourManager);
            minuteList.setLayoutManager(minuteManager);
            secondList.setLayoutManager(secondManager);
            hourList.setAdapter(hourAdapter);
            minuteList.setAdapter(minuteAdapter);
            secondList.setAdapter(secondAdapter);
            // Opens on the current wall-clock time.
            Calendar calendar = Calendar.getInstance();
            setHour(calendar.get(Calendar.HOUR_OF_DAY));
            setMinute(calendar.get(Calendar.MINUTE));
            setSecond(calendar.get(Calendar.SECOND));
            // Starts the ticking; run() reposts itself only while the wheels stay near the current
            // time.
            postDelayed(this, 1000);

        }

        @SingleClick
        @Override
        public void onClick(View view) {
            int viewId = view.getId();
            if (viewId == R.id.tv_ui_confirm) {

                autoDismiss();
                if (listener != null) {
                    // Because index equals value, the center positions are passed straight through
                    // as hour, minute and second.
                    listener.onConfirm(getDialog(), hourManager.getCenterPosition(), minuteManager.getCenterPosition(), secondManager.getCenterPosition());
                }
            } else if (viewId == R.id.tv_ui_cancel) {

                autoDismiss();
                if (listener != null)
                    listener.onCancel(getDialog());
            }
        }

        @Override
        public void run() {

            // Stops ticking for good if any wheel is moving, since run() returns without
            // reposting.
            if (hourList.getScrollState() != RecyclerView.SCROLL_STATE_IDLE ||
                    minuteList.getScrollState() != RecyclerView.SCROLL_STATE_IDLE ||
                    secondList.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {

                return;
            }

            String hour;
            String minute;
            String second;
            Calendar calendar = Calendar.getInstance();
            // Keeps today's date and replaces only the time fields, so the comparison below is
            // against the picked time of day.
            calendar.set(Calendar.HOUR_OF_DAY, hourManager.getCenterPosition());
            calendar.set(Calendar.MINUTE, minuteManager.getCenterPosition());
            calendar.set(Calendar.SECOND, secondManager.getCenterPosition());

            // Within 3000 of now means the wheels still show the live time, so they advance to the
            // new current time and tick again. A user-chosen time further away ends the ticking.
            if (Math.abs(System.currentTimeMillis() - calendar.getTimeInMillis()) < 3000) {
                calendar = Calendar.getInstance();
                hour = String.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
                minute =  String.valueOf(calendar.get(Calendar.MINUTE));
                second =  String.valueOf(calendar.get(Calendar.SECOND));
                setHour(hour);
                setMinute(minute);
                setSecond(second);
                postDelayed(this, 1000);
            }
        }
        public TimeDialog setHour(String hour) {
            // Integer.parseInt throws NumberFormatException for non-numeric text.
            return setHour(Integer.parseInt(hour));
        }

        public TimeDialog setHour(int hour) {

            // Negative values and 24 both become 0, and anything larger is capped at the last
            // index: 24 gives 0, and 30 gives 23.
            if (hour < 0 || hour == 24) {
                hour = 0;
            } else if (hour > hourAdapter.getItemCount() - 1) {
                hour = hourAdapter.getItemCount() - 1;
            }

            hourList.scrollToPosition(hour);

            return this;
        }

        public TimeDialog setMinute(String minute) {
            return setMinute(Integer.parseInt(minute));
        }

        /**
         * Clamps to the range from 0 to the last index, so -5 gives 0 and 75 gives 59.
         */
        public TimeDialog setMinute(int minute) {

            if (minute < 0) {
                minute = 0;
            } else if (minute > minuteAdapter.getItemCount() - 1) {
                minute = minuteAdapter.getItemCount() - 1;
            }
            minuteList.scrollToPosition(minute);

            return this;
        }

        public TimeDialog setSecond(String second) {
            return setSecond(Integer.parseInt(second));
        }

        /**
         * Uses the same clamping as setMinute, against the second wheel's item count.
         */
        public TimeDialog setSecond(int second) {

            if (second < 0) {
                second = 0;
            } else if (second > secondAdapter.getItemCount() - 1) {
                second = secondAdapter.getItemCount() - 1;
            }

            secondList.scrollToPosition(second);

            return this;
        }

        public TimeDialog setTime(String time) {

            // Six digits are read as HHmmss, so "083015" gives 08, 30 and 15. Out-of-range parts
            // are clamped by the setters.
            if (time.matches("\\d{6}")) {
                setHour(time.substring(0, 2));
                setMinute(time.substring(2, 4));
                setSecond(time.substring(4, 6));
            } else if (time.matches("\\d{2}:\\d{2}:\\d{2}")) {
                setHour(time.substring(0, 2));
                setMinute(time.substring(3, 5));
                setSecond(time.substring(6, 8));
            }

            return this;
        }
        /**
         * 隐藏秒数选择
         */
        public TimeDialog hideSecond() {
            // Only hides the wheel; confirm still reports secondManager's center position.
            secondList.setVisibility(View.GONE);
            return this;
        }

        /**
         * 设置点击事件监听器
         */
        public TimeDialog setListener(TimeListener listener) {
            this.listener = listener;
            return this;
        }
    }

    /**
     * 滚轮适配器
     */
    public static final class WheelAdapter extends AppAdapter<String> {

        /**
         * The private constructor limits creation to this file, where TimeDialog makes one adapter
         * per wheel.
         */
        private WheelAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemHolder();
        }

        public final class ItemHolder extends BaseViewHolder {

            private final TextView textView;

            public ItemHolder() {
                super(R.layout.picker_item);
                textView = findViewById(R.id.tv_picker_name);
            }

            @Override
            public void onBindView(int position) {
                // Shows the prebuilt label for the position, such as "05" followed by the unit.
                textView.setText(getItem(position));
            }
        }
    }
}
