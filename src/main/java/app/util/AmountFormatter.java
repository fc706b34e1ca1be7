package app.util;

import android.widget.EditText;

/**
 * 金额输入框的千分位格式化
 * <p>
 * The grouped formatters are called from afterTextChanged and put their result back with
 * setText, which runs the watcher again. They remember the plain digits of the field in
 * {@link #EMPTY_AMOUNT} and {@link #IGNORED_TEXT}; the watcher compares the field with that value
 * and stops when nothing changed, so the second pass does not format again.
 */
public final class AmountFormatter {

    /** 最近一次格式化时输入框中去掉逗号后的文本 */
    public static String EMPTY_AMOUNT = "";

    /** Same value as {@link #EMPTY_AMOUNT}, checked by the range input rows. */
    public static String IGNORED_TEXT = "";

    private AmountFormatter() {}

    /**
     * 去掉千分位逗号，得到上传给服务器的纯数字文本："1,234.5" 返回 "1234.5"
     */
    public static String format(String amount) {
        return amount.replaceAll(",", "");
    }

    /**
     * Same as {@link #formatGrouped(String, EditText)}.
     */
    public static String format(String amount, EditText editText) {
        return formatGrouped(amount, editText);
    }

    /**
     * Groups the integer part by thousands: "1234567.89" gives "1,234,567.89" and "-1234" gives
     * "-1,234". The decimal part is kept as typed. The field's current text without commas is
     * stored first, see the class comment.
     *
     * @param amount   去掉逗号后的金额
     * @param editText 正在输入的输入框
     */
    public static String formatGrouped(String amount, EditText editText) {
        String plain = editText.getText().toString().trim().replaceAll(",", "");
        EMPTY_AMOUNT = plain;
        IGNORED_TEXT = plain;

        String sign = "";
        if (amount.startsWith("-")) {
            sign = "-";
            amount = amount.substring(1);
        }
        String decimal = "";
        int point = amount.indexOf('.');
        if (point != -1) {
            decimal = amount.substring(point);
            amount = amount.substring(0, point);
        }
        StringBuilder builder = new StringBuilder();
        int length = amount.length();
        for (int i = 0; i < length; i++) {
            // 从右往左每三位加一个逗号
            if (i > 0 && (length - i) % 3 == 0) {
                builder.append(',');
            }
            builder.append(amount.charAt(i));
        }
        return sign + builder + decimal;
    }
}
