/*
 * Holds a single static helper that turns milliseconds into a clock-style duration string; the
 * private constructor means the class is never instantiated.
 */
package com.hb.android.widget;

import java.util.Locale;

/**
 * 播放器相关的时间格式化
 */
public final class PlayerView {

    private PlayerView() {}

    /**
     * 毫秒转为播放时长文本：不足一小时为 mm:ss，否则为 hh:mm:ss
     */
    public static String formatTime(int time) {
        // The leftover milliseconds are dropped. Examples: 3725000 ms is 3725 s, which is 1 h 2
        // min 5 s and formats as "01:02:05"; 65000 ms formats as "01:05".
        int totalSeconds = time / 1000;
        int seconds = totalSeconds % 60;
        int minutes = totalSeconds / 60 % 60;
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }
}
