/*
 * Turns the text into vertical columns and shows that form, while getText returns the text as it
 * was set. setText splits the text on the separator (a newline by default) and makes each piece a
 * column. By default the first piece becomes the rightmost column. Short columns are padded with
 * spaces. toFullWidth then maps printable ASCII to full-width forms and spaces to U+3000, so under
 * the monospace typeface every cell has the same width and the rows line up.
 */
package com.hb.android.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A View that displays a vertical text.
 */
public class VerticalTextView extends AppCompatTextView {

    public VerticalTextView(Context context) {
        this(context, null);
    }

    public VerticalTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Monospace gives every padded cell and separator space the same advance, which the column
        // grid depends on.
        applyMonospace(context);

    }

    private String separator;
    private boolean rightToLeft = true;

    @Override
    public CharSequence getText() {
        // Returns the source held by setText rather than the transposed grid the view actually
        // displays.
        return this.text;
    }

    private String text;

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // The separator only takes effect on the next setText, and setSeparator does not re-lay
        // out the current text.
        if (null == this.separator) this.separator = "\n";
        // A null text becomes "", which splits into one empty column with lineLen 0, so nothing is
        // shown.
        String source = text == null ? "" : text.toString();
        this.text = source;
        super.setText(layoutVertical(source, this.separator, rightToLeft), type);
    }

    public String getSeparator() {
        return separator;
    }

    public void setSeparator(String separator) {
        this.separator = separator;
    }

    private String layoutVertical(String owner, String separator, boolean rightToLeft) {
        // String.split treats the separator as a regular expression and drops trailing empty
        // pieces, so a separator such as "." would need escaping.
        String[] lines = owner.split(separator);
        char[][] chars = null;
        int lineLen = 0;
        int colLen = lines.length;
        chars = new char[colLen][];
        // Splits the source by line
        for (int i = 0; i < colLen; i++) {
            String thisLine = lines[i];
            int len = thisLine.length();
            if (len > lineLen) lineLen = len;
            chars[i] = thisLine.toCharArray();
        }
        StringBuilder vox = new StringBuilder();
        // Example: "ab\nc" right to left gives lines ["ab","c"] and lineLen 2. Row 0 is 'c','
        // ','a', and row 1 is ' ',' ','b' because "c" has no index 1.
        for (int i = 0; i < lineLen; i++) {
            if (rightToLeft) {
                int needSpaceEatch = colLen - 1;
                for (int k = colLen - 1; k >= 0; k--) {
                    char c = i < chars[k].length ? chars[k][i] : ' ';
                    vox.append(c);
                    // k never exceeds needSpaceEatch, so a space follows every column except the
                    // last one appended (k == 0).
                    if (0 < k && k <= needSpaceEatch) vox.append(' ');
                }
            } else {
                int needSpaceEatch = colLen - 1;
                for (int k = 0; k < colLen; k++) {
                    char c = i < chars[k].length ? chars[k][i] : ' ';
                    vox.append(c);
                    if (k < needSpaceEatch) vox.append(' ');
                }
            }
            // Every row, the last included, ends with a newline.
            vox.append("\n");
        }
        return toFullWidth(vox.toString());
    }
    private void applyMonospace(Context context) {
        setTypeface(Typeface.MONOSPACE);
    }


    public boolean isRightToLeft() {
        return rightToLeft;
    }

    /**
     * @param rightToLeft True if the text align from right to left.
     */
    public void setRightToLeft(boolean rightToLeft) {
        this.rightToLeft = rightToLeft;
    }

    /**
     * Maps '!'..'~' by adding 65248 into the Unicode full-width block (for example 'A', 65,
     * becomes 65313 'Ａ'). A space becomes ideographic space 12288, and all other characters are
     * kept. Null or empty input returns "".
     */
    public String toFullWidth(final String fi) {
        if (fi == null || fi.length() == 0) {
            return "";
        }

        char[] chars = fi.toCharArray();
        final int l = chars.length;

        for (int i = 0; i < l; i++) {
            if (chars[i] == ' ') {
                chars[i] = (char) 12288;

            } else if ((int) '!' <= (int) chars[i]
                    && (int) chars[i] <= (int) '~') {
                chars[i] = (char) ((int) chars[i] + 65248);
            } else {
                chars[i] = chars[i];
            }
        }
        return new String(chars);
    }
}
