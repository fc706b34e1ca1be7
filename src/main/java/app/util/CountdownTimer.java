/*
 * Counts down to an end time on the SystemClock.elapsedRealtime clock, calling onTick once per
 * interval and onFinish when time runs out. start fixes endTime from totalTime and posts the first
 * tick, and each tick reschedules itself on the Handler. pause drops pending ticks and saves the
 * time left, and resume restarts from that remainder. cancel discards the Handler, after which
 * nothing is posted again.
 */
package app.util;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public class CountdownTimer {

    private static final int MSG_TICK = 0x01;

    private CountdownListener listener;
    private long totalTime = -1;
    private long intervalTime = 0;
    private long endTime, remainingTime, pausedTime;
    private boolean paused = false;

    public CountdownTimer() {

    }

    /**
     * Bound to the Looper of the thread that builds the timer, so ticks and listener calls run on
     * that thread. Message 2 only sets paused.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_TICK:
                    if (!paused) tick();
                    break;
                case 2:
                    paused = true;
                    break;
            }
        }

    };

    public interface CountdownListener {
        void onTick(long remainingTime);
        void onFinish();
    }

    /** 同 {@link CountdownListener} */
    public interface OnCountdownListener extends CountdownListener {
    }

    /**
     * Nulling handler is permanent: later start, pause and resume find no handler and post
     * nothing.
     */
    public void cancel() {
        if (handler != null) {
            handler.removeMessages(MSG_TICK);
            handler = null;
        }

    }

    /** 同 {@link #cancel()} */
    public void stop() {
        cancel();
    }

    public long getIntervalTime() {
        return intervalTime;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public void pause() {
        if (handler != null) {
            handler.removeMessages(MSG_TICK);
            paused = true;
            // Measured from the end time, so a pause partway through an interval keeps the exact
            // time left.
            pausedTime = endTime - SystemClock.elapsedRealtime();
        }
    }

    /**
     * The saved remainder becomes the new totalTime, so start measures from now. For example,
     * paused with 4000 ms left, resume sets endTime to now + 4000.
     */
    public void resume() {
        if (paused) {
            paused = false;
            totalTime = pausedTime;
            start();
        }
    }

    /**
     * 设置间隔时间
     *
     * @param intervalTime 回调间隔
     */
    public void setIntervalTime(long intervalTime) {
        this.intervalTime = intervalTime;
    }

    /** 同 {@link #setIntervalTime(long)} */
    public void setInterval(long intervalTime) {
        setIntervalTime(intervalTime);
    }

    public void setListener(CountdownListener listener) {
        this.listener = listener;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public void start() {
        // Either value being positive is enough. With totalTime at its default of -1 and an
        // interval of 1000, endTime is already past and the first tick finishes at once.
        if (totalTime <= 0 && intervalTime <= 0) {
            throw new RuntimeException("you must set the totalTime > 0 or intervalTime >0");
        }

        endTime = SystemClock.elapsedRealtime() + totalTime;

        if (handler != null) {
            // Posted rather than run directly, so the first tick happens on the handler's thread
            // after start returns.
            handler.sendEmptyMessage(MSG_TICK);
        }

    }

    private void tick() {

        remainingTime = endTime - SystemClock.elapsedRealtime();

        // onFinish and cancel run only when a listener is set. Without one, the timer just stops
        // posting ticks.
        if (remainingTime <= 0) {

            if (listener != null) {
                listener.onFinish();
                cancel();
            }
        } else if (remainingTime < intervalTime) {
            // With less than one interval left there is no onTick, only one more tick timed to
            // land on endTime, which then finishes.
            if (handler != null) handler.sendEmptyMessageDelayed(MSG_TICK, remainingTime);
        } else {
            long lastTickStart = SystemClock.elapsedRealtime();
            if (listener != null) {
                listener.onTick(remainingTime);
            }

            // Subtracts the time onTick took, then adds whole intervals until the delay is not
            // negative. With interval 1000 and onTick taking 2300 ms, the delay goes -1300, -300,
            // 700. With interval 0 the loop is skipped.
            long delay = lastTickStart + intervalTime - SystemClock.elapsedRealtime();
            while (delay < 0 && intervalTime > 0) delay += intervalTime;

            if (handler != null) {
                handler.sendEmptyMessageDelayed(MSG_TICK, delay);
            }

        }

    }
}
