/* Stand-in for the MarqueeView library (com.gongwen.marqueen, not served by any registry): the factory of plain text
   items, one TextView per text; SimpleMarqueeView gives them their text style. */
package com.gongwen.marqueen;

import android.content.Context;
import android.widget.TextView;

/**
 *  文字跑马灯条目工厂
 */
public class SimpleMF<E extends CharSequence> extends MarqueeFactory<TextView, E> {

    public SimpleMF(Context context) {
        super(context);
    }

    @Override
    protected TextView generateMarqueeItemView(E data) {
        TextView view = new TextView(mContext);
        view.setText(data);
        return view;
    }
}
