package app.helper;

import java.util.Locale;

/**
 * 文件大小的显示文本
 */
public final class SizeFormatter {

    private SizeFormatter() {}

    /**
     * Formats a byte count with the largest fitting unit and two decimals: 1536 gives
     * "1.50 KB", 5242880 gives "5.00 MB". Values under 1 KB are shown as whole bytes.
     */
    public static String formatSize(long size) {
        if (size < 1024) {
            return size + " B";
        }
        double value = size / 1024.0;
        if (value < 1024) {
            return String.format(Locale.getDefault(), "%.2f KB", value);
        }
        value /= 1024;
        if (value < 1024) {
            return String.format(Locale.getDefault(), "%.2f MB", value);
        }
        return String.format(Locale.getDefault(), "%.2f GB", value / 1024);
    }
}
