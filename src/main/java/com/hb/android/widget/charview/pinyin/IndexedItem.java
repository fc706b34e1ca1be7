package com.hb.android.widget.charview.pinyin;

import androidx.annotation.NonNull;

/**
 * An entry with its pinyin and index letter. Natural order: letters A-Z first, then '#', and
 * within one letter by pinyin.
 */
public class IndexedItem<T> implements Comparable<IndexedItem<T>> {

    /** 不是字母开头的条目归到 '#' */
    public static final char DEFAULT_CHAR = '#';

    private final T data;
    /** 拼音（大写，无声调） */
    private final String pinyin;
    /** 索引字母 A-Z 或 '#' */
    private final char firstChar;

    public IndexedItem(T data, String pinyin) {
        this.data = data;
        this.pinyin = pinyin;
        char c = pinyin.isEmpty() ? DEFAULT_CHAR : pinyin.charAt(0);
        this.firstChar = c >= 'A' && c <= 'Z' ? c : DEFAULT_CHAR;
    }

    public T getData() {
        return data;
    }

    public String getPinyin() {
        return pinyin;
    }

    public char getFirstChar() {
        return firstChar;
    }

    @Override
    public int compareTo(@NonNull IndexedItem<T> other) {
        if (firstChar != other.firstChar) {
            if (firstChar == DEFAULT_CHAR) {
                return 1;
            }
            if (other.firstChar == DEFAULT_CHAR) {
                return -1;
            }
            return firstChar - other.firstChar;
        }
        return pinyin.compareTo(other.pinyin);
    }
}
