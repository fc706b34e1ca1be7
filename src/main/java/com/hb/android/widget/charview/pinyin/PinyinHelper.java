package com.hb.android.widget.charview.pinyin;

import android.icu.text.Transliterator;
import android.os.Build;
import android.text.TextUtils;

import com.hb.android.widget.charview.model.PinyinEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 把姓名转成拼音并生成带索引字母的列表
 *
 * Chinese characters are turned into pinyin with the platform's ICU transliterator (Android 10
 * and up). Older systems have no such transliterator: there only names that start with a Latin
 * letter get that letter, and the rest fall under '#'.
 */
public final class PinyinHelper {

    private static Transliterator transliterator;

    private PinyinHelper() {}

    /**
     * The returned list is unsorted; sort it (natural order) before showing it.
     */
    public static <T extends PinyinEntity> ArrayList<IndexedItem<T>> createPinyinList(List<T> list) {
        ArrayList<IndexedItem<T>> items = new ArrayList<>();
        if (list == null) {
            return items;
        }
        for (T entity : list) {
            items.add(new IndexedItem<>(entity, toPinyin(entity.getName())));
        }
        return items;
    }

    /**
     * 拼音：大写、无声调、无空格，例如 "张三" 为 "ZHANGSAN"
     */
    public static String toPinyin(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        String latin = text;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            synchronized (PinyinHelper.class) {
                if (transliterator == null) {
                    transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
                }
                latin = transliterator.transliterate(text);
            }
        }
        return latin.replace(" ", "").toUpperCase(Locale.ROOT);
    }
}
