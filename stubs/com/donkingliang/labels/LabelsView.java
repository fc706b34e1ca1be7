/* Stand-in for the LabelsView library (com.donkingliang.labels, not served by any registry): a flow layout of
   TextView labels, one per data item, wrapping onto new lines, with a select mode. A click first updates the
   selection (telling OnLabelSelectChangeListener) and then calls OnLabelClickListener.
   Layout attributes are looked up by name in the app's own attrs: app:selectType (NONE, SINGLE,
   SINGLE_IRREVOCABLY, MULTI as an enum 1..4 or as text; default NONE), app:maxSelect (0 = no limit),
   app:labelTextColor, app:labelTextSize, app:labelBackground, app:labelTextPaddingLeft/Top/Right/Bottom,
   app:wordMargin, app:lineMargin; attrs.xml must declare the ones the layouts use. */
package com.donkingliang.labels;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 *  标签列表控件
 */
public class LabelsView extends ViewGroup implements View.OnClickListener {

    /** 选择类型：不可选中 */
    public static final int SELECT_NONE = 1;
    /** 选择类型：单选，可以反选 */
    public static final int SELECT_SINGLE = 2;
    /** 选择类型：单选，不可以反选 */
    public static final int SELECT_SINGLE_IRREVOCABLY = 3;
    /** 选择类型：多选 */
    public static final int SELECT_MULTI = 4;

    private int mSelectType = SELECT_NONE;
    /** 最多可选数量，0 为不限 */
    private int mMaxSelect;

    private ColorStateList mTextColor = ColorStateList.valueOf(Color.BLACK);
    private float mTextSize;
    private int mBackgroundRes;
    private Integer mBackgroundColor;
    private int mPaddingLeft;
    private int mPaddingTop;
    private int mPaddingRight;
    private int mPaddingBottom;
    /** 同一行标签的间隔 */
    private int mWordMargin;
    /** 行间隔 */
    private int mLineMargin;

    /** 每个标签对应的数据 */
    private final List<Object> mLabelDatas = new ArrayList<>();

    private OnLabelClickListener mLabelClickListener;
    private OnLabelSelectChangeListener mLabelSelectChangeListener;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        mPaddingLeft = mPaddingRight = dp(10);
        mPaddingTop = mPaddingBottom = dp(5);
        mWordMargin = mLineMargin = dp(8);
        readAttributes(context, attrs);
    }

    /**
     * 设置标签列表
     *
     * @param labels   标签数据
     * @param provider 提供每个标签显示的文字
     */
    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        removeAllViews();
        mLabelDatas.clear();
        if (labels == null) {
            return;
        }
        for (int i = 0; i < labels.size(); i++) {
            T data = labels.get(i);
            TextView label = newLabel();
            label.setText(provider.getLabelText(label, i, data));
            mLabelDatas.add(data);
            addView(label);
        }
    }

    /**
     * 获取选中的标签数据（按标签顺序）
     */
    @SuppressWarnings("unchecked")
    public <T> List<T> getSelectLabelDatas() {
        List<T> datas = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) {
                datas.add((T) mLabelDatas.get(i));
            }
        }
        return datas;
    }

    /**
     * 设置选中的标签（先清除原来的选中，单选时只选中第一个）
     */
    public void setSelects(List<Integer> positions) {
        int[] array = new int[positions.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = positions.get(i);
        }
        setSelects(array);
    }

    public void setSelects(int... positions) {
        if (mSelectType == SELECT_NONE) {
            return;
        }
        clearAllSelect();
        int count = 0;
        for (int position : positions) {
            if (position < 0 || position >= getChildCount()) {
                continue;
            }
            if (mSelectType != SELECT_MULTI && count == 1) {
                break;
            }
            if (mSelectType == SELECT_MULTI && mMaxSelect > 0 && count >= mMaxSelect) {
                break;
            }
            TextView label = (TextView) getChildAt(position);
            if (!label.isSelected()) {
                setLabelSelect(label, true);
                count++;
            }
        }
    }

    /**
     * 取消所有选中的标签
     */
    public void clearAllSelect() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView label = (TextView) getChildAt(i);
            if (label.isSelected()) {
                setLabelSelect(label, false);
            }
        }
    }

    /**
     * 设置标签的点击监听
     */
    public void setOnLabelClickListener(OnLabelClickListener listener) {
        mLabelClickListener = listener;
    }

    /**
     * 设置标签的选中监听
     */
    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        mLabelSelectChangeListener = listener;
    }

    @Override
    public void onClick(View v) {
        TextView label = (TextView) v;
        int position = indexOfChild(label);
        if (mSelectType != SELECT_NONE) {
            if (label.isSelected()) {
                // 单选不可反选时，已选中的标签点击无效
                if (mSelectType != SELECT_SINGLE_IRREVOCABLY) {
                    setLabelSelect(label, false);
                }
            } else if (mSelectType == SELECT_MULTI) {
                if (mMaxSelect <= 0 || getSelectCount() < mMaxSelect) {
                    setLabelSelect(label, true);
                }
            } else {
                clearAllSelect();
                setLabelSelect(label, true);
            }
        }
        if (mLabelClickListener != null) {
            mLabelClickListener.onLabelClick(label, mLabelDatas.get(position), position);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int available = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int maxLineWidth = 0;
        int height = 0;
        boolean firstLine = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            int needed = lineWidth == 0 ? childWidth : lineWidth + mWordMargin + childWidth;
            if (lineWidth != 0 && needed > available) {
                // 换行
                height += (firstLine ? 0 : mLineMargin) + lineHeight;
                firstLine = false;
                maxLineWidth = Math.max(maxLineWidth, lineWidth);
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth = needed;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        if (lineWidth != 0) {
            height += (firstLine ? 0 : mLineMargin) + lineHeight;
            maxLineWidth = Math.max(maxLineWidth, lineWidth);
        }

        int width = maxLineWidth + getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int right = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            if (x != getPaddingLeft() && x + childWidth > right) {
                x = getPaddingLeft();
                y += lineHeight + mLineMargin;
                lineHeight = 0;
            }
            child.layout(x, y, x + childWidth, y + childHeight);
            x += childWidth + mWordMargin;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    private TextView newLabel() {
        TextView label = new TextView(getContext());
        label.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        label.setGravity(Gravity.CENTER);
        label.setPadding(mPaddingLeft, mPaddingTop, mPaddingRight, mPaddingBottom);
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        label.setTextColor(mTextColor);
        Drawable background = null;
        if (mBackgroundRes != 0) {
            background = ContextCompat.getDrawable(getContext(), mBackgroundRes);
        } else if (mBackgroundColor != null) {
            background = new ColorDrawable(mBackgroundColor);
        }
        label.setBackground(background);
        label.setOnClickListener(this);
        return label;
    }

    private void setLabelSelect(TextView label, boolean select) {
        label.setSelected(select);
        if (mLabelSelectChangeListener != null) {
            int position = indexOfChild(label);
            mLabelSelectChangeListener.onLabelSelectChange(label, mLabelDatas.get(position), select, position);
        }
    }

    private int getSelectCount() {
        int count = 0;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) {
                count++;
            }
        }
        return count;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = obtainAttr(context, attrs, "selectType");
        if (array != null) {
            String type = array.getString(0);
            if ("SINGLE".equals(type)) {
                mSelectType = SELECT_SINGLE;
            } else if ("SINGLE_IRREVOCABLY".equals(type)) {
                mSelectType = SELECT_SINGLE_IRREVOCABLY;
            } else if ("MULTI".equals(type)) {
                mSelectType = SELECT_MULTI;
            } else if ("NONE".equals(type)) {
                mSelectType = SELECT_NONE;
            } else {
                mSelectType = array.getInt(0, SELECT_NONE);
            }
            array.recycle();
        }
        array = obtainAttr(context, attrs, "maxSelect");
        if (array != null) {
            mMaxSelect = array.getInt(0, 0);
            array.recycle();
        }
        array = obtainAttr(context, attrs, "labelTextColor");
        if (array != null) {
            mTextColor = array.getColorStateList(0);
            array.recycle();
        }
        array = obtainAttr(context, attrs, "labelTextSize");
        if (array != null) {
            mTextSize = array.getDimension(0, mTextSize);
            array.recycle();
        }
        array = obtainAttr(context, attrs, "labelBackground");
        if (array != null) {
            mBackgroundRes = array.getResourceId(0, 0);
            if (mBackgroundRes == 0) {
                mBackgroundColor = array.getColor(0, Color.TRANSPARENT);
            }
            array.recycle();
        }
        mPaddingLeft = getDimensionAttr(context, attrs, "labelTextPaddingLeft", mPaddingLeft);
        mPaddingTop = getDimensionAttr(context, attrs, "labelTextPaddingTop", mPaddingTop);
        mPaddingRight = getDimensionAttr(context, attrs, "labelTextPaddingRight", mPaddingRight);
        mPaddingBottom = getDimensionAttr(context, attrs, "labelTextPaddingBottom", mPaddingBottom);
        mWordMargin = getDimensionAttr(context, attrs, "wordMargin", mWordMargin);
        mLineMargin = getDimensionAttr(context, attrs, "lineMargin", mLineMargin);
    }

    private static int getDimensionAttr(Context context, AttributeSet attrs, String name, int defValue) {
        TypedArray array = obtainAttr(context, attrs, name);
        if (array == null) {
            return defValue;
        }
        int value = array.getDimensionPixelSize(0, defValue);
        array.recycle();
        return value;
    }

    /**
     * 按名字读取应用 attrs.xml 中声明的属性，没有声明或布局没有写时返回 null
     */
    private static TypedArray obtainAttr(Context context, AttributeSet attrs, String name) {
        if (attrs == null) {
            return null;
        }
        // Attributes are looked up by name in the app's own attrs, so one that the app's attrs.xml
        // does not declare is ignored and keeps its default. The published LabelsView library
        // declares these attributes itself.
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

    /**
     * 给标签提供显示文字
     */
    public interface LabelTextProvider<T> {

        CharSequence getLabelText(TextView label, int position, T data);
    }

    /**
     * 标签点击监听
     */
    public interface OnLabelClickListener {

        void onLabelClick(TextView label, Object data, int position);
    }

    /**
     * 标签选中状态变化监听
     */
    public interface OnLabelSelectChangeListener {

        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }
}
