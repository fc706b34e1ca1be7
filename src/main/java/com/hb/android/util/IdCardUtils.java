package com.hb.android.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * 中国大陆居民身份证号码校验（15 位或 18 位）
 */
public final class IdCardUtils {

    /** 省级行政区划代码（号码前两位） */
    private static final Set<String> AREA_CODES = new HashSet<>(Arrays.asList(
            "11", "12", "13", "14", "15",
            "21", "22", "23",
            "31", "32", "33", "34", "35", "36", "37",
            "41", "42", "43", "44", "45", "46",
            "50", "51", "52", "53", "54",
            "61", "62", "63", "64", "65",
            "71", "81", "82", "91"));

    /** 前 17 位的加权因子 */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    /** 加权和除以 11 的余数对应的校验码 */
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    private IdCardUtils() {}

    /**
     * Checks length, digits, birth date, province code and, for 18-digit numbers, the last
     * check character (a lower-case x is accepted). A 15-digit number has no check character and
     * its birth year is read as 19xx.
     *
     * @throws ParseException when the birth date part cannot be parsed as a date
     */
    public static boolean isValid(String idCard) throws ParseException {
        if (idCard == null) {
            return false;
        }
        String number;
        if (idCard.length() == 18) {
            number = idCard.substring(0, 17);
        } else if (idCard.length() == 15) {
            number = idCard.substring(0, 6) + "19" + idCard.substring(6, 15);
        } else {
            return false;
        }
        if (!isDigits(number)) {
            return false;
        }

        // 出生日期：不能晚于今天，也不能早于 150 年前
        String year = number.substring(6, 10);
        String month = number.substring(10, 12);
        String day = number.substring(12, 14);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String birthText = year + "-" + month + "-" + day;
        Date birthday = format.parse(birthText);
        // The parser rolls invalid dates over (02-30 becomes 03-02), so the date must read back
        // unchanged.
        if (!birthText.equals(format.format(birthday))) {
            return false;
        }
        GregorianCalendar now = new GregorianCalendar();
        int age = now.get(Calendar.YEAR) - Integer.parseInt(year);
        if (age > 150 || birthday.getTime() > now.getTimeInMillis()) {
            return false;
        }

        if (!AREA_CODES.contains(number.substring(0, 2))) {
            return false;
        }

        if (idCard.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (number.charAt(i) - '0') * WEIGHTS[i];
            }
            char check = CHECK_CODES[sum % 11];
            return Character.toUpperCase(idCard.charAt(17)) == check;
        }
        return true;
    }

    /**
     * Same check as {@link #isValid(String)}.
     */
    public static boolean isValidIdCard(String idCard) throws ParseException {
        return isValid(idCard);
    }

    private static boolean isDigits(String text) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }
}
