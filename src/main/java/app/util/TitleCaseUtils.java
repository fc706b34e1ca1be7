package app.util;

/**
 * 英文姓名首字母大写
 */
public final class TitleCaseUtils {

    private TitleCaseUtils() {}

    /**
     * Upper-cases the first letter of every word and lower-cases the rest, so "zhang SAN" gives
     * "Zhang San". Words are separated by spaces, which are kept as typed. Applying it twice
     * gives the same text, so a TextWatcher can compare the result with the field.
     */
    public static String toTitleCase(String text) {
        StringBuilder builder = new StringBuilder(text.length());
        boolean wordStart = true;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == ' ') {
                wordStart = true;
                builder.append(c);
            } else if (wordStart) {
                builder.append(Character.toUpperCase(c));
                wordStart = false;
            } else {
                builder.append(Character.toLowerCase(c));
            }
        }
        return builder.toString();
    }
}
