/* Stand-in for the RichText library (com.zzhoujay.richtext, not served by any registry): shows HTML in a TextView
   through android.text.Html, with clickable links; the pictures of <img> tags are loaded with Glide and fitted to
   the TextView's width once they arrive. */
package com.zzhoujay.richtext;

import android.content.Context;

/**
 *  富文本
 */
public final class RichText {

    RichText() {
    }

    /**
     * 设置图片缓存目录。图片经 Glide 加载，由 Glide 的磁盘缓存（应用的 cache 目录）缓存，这里没有别的要准备
     */
    public static void initCacheDir(Context context) {
    }

    /**
     * 加载 HTML 富文本
     */
    public static RichTextConfig.RichTextConfigBuild fromHtml(String source) {
        return new RichTextConfig.RichTextConfigBuild(source);
    }
}
