/* Stand-in for the MarqueeView library (com.gongwen.marqueen, not served by any registry): a ViewFlipper that
   cycles the text items of a MarqueeFactory, sliding each new one in from below (every 3 s unless the layout sets
   android:flipInterval). A click reports the item shown, its data and its position.
   Text style attributes are looked up by name in the app's own attrs: app:smvTextColor, app:smvTextSize,
   app:smvTextSingleLine, app:smvTextGravity; attrs.xml must declare the ones the layouts use. */
package com.gongwen.marqueen;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.gongwen.marqueen.util.OnItemClickListener;

import java.util.List;

/**
 *  文字跑马灯
 */
public class SimpleMarqueeView<E extends CharSequence> extends ViewFlipper {

    private static final int ANIM_DURATION = 500;

    private ColorStateList mTextColor;
    private float mTextSize;
    private boolean mSingleLine = true;
    private int mTextGravity = Gravity.START | Gravity.CENTER_VERTICAL;

    private MarqueeFactory<TextView, E> mFactory;
    private OnItemClickListener<TextView, E> mOnItemClickListener;

    public SimpleMarqueeView(Context context) {
        this(context, null);
    }

    public SimpleMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        if (getInAnimation() == null) {
            setInAnimation(newSlide(1f, 0f));
        }
        if (getOutAnimation() == null) {
            setOutAnimation(newSlide(0f, -1f));
        }
    }

    /**
     * 设置条目工厂，显示它的全部条目
     */
    public void setMarqueeFactory(MarqueeFactory<TextView, E> factory) {
        mFactory = factory;
        removeAllViews();
        List<TextView> views = factory.getMarqueeViews();
        for (int i = 0; i < views.size(); i++) {
            TextView view = views.get(i);
            applyTextStyle(view);
            final int position = i;
            view.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClickListener(view, mFactory.getData().get(position), position);
                }
            });
            addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * 设置条目点击监听
     */
    public void setOnItemClickListener(OnItemClickListener<TextView, E> listener) {
        mOnItemClickListener = listener;
    }

    private void applyTextStyle(TextView view) {
        if (mTextColor != null) {
            view.setTextColor(mTextColor);
        }
        if (mTextSize > 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        }
        view.setSingleLine(mSingleLine);
        if (mSingleLine) {
            view.setEllipsize(TextUtils.TruncateAt.END);
        }
        view.setGravity(mTextGravity);
    }

    private static Animation newSlide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = obtainAttr(context, attrs, "smvTextColor");
        if (array != null) {
            mTextColor = array.getColorStateList(0);
            array.recycle();
        }
        array = obtainAttr(context, attrs, "smvTextSize");
        if (array != null) {
            mTextSize = array.getDimension(0, 0);
            array.recycle();
        }
        array = obtainAttr(context, attrs, "smvTextSingleLine");
        if (array != null) {
            mSingleLine = array.getBoolean(0, true);
            array.recycle();
        }
        array = obtainAttr(context, attrs, "smvTextGravity");
        if (array != null) {
            mTextGravity = array.getInt(0, mTextGravity);
            array.recycle();
        }
    }

    /**
     * 按名字读取应用 attrs.xml 中声明的属性，没有声明或布局没有写时返回 null
     */
    private static TypedArray obtainAttr(Context context, AttributeSet attrs, String name) {
        if (attrs == null) {
            return null;
        }
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (id == 0) {
            return null;
        }
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{id});
        if (!array.hasValue(0)) {
            array.recycle();
            return null;
        }
        return array;
    }
}
