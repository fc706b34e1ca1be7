/* Stand-in for the TitleBar library (com.hjq.bar, not served by any registry): a FrameLayout holding a left item
   (back arrow and/or text), a centred title, a right item (text and/or icon) and a line at the bottom. Clicks on
   the three parts go to the OnTitleBarListener; the bar itself finishes nothing.
   Layout attributes are looked up by name in the app's own attrs (app:title, app:leftTitle, app:rightTitle,
   app:leftIcon, app:rightIcon, app:titleColor, app:leftTitleColor, app:rightTitleColor, app:lineVisible), so
   attrs.xml must declare the ones the layouts use. Without app:title the label of the hosting Activity is shown
   when that Activity has a label of its own. */
package com.hjq.bar;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.hjq.bar.style.LightBarStyle;

/**
 *  标题栏：左项、居中标题、右项和底部分割线
 */
public class TitleBar extends FrameLayout implements View.OnClickListener {

    /** 全局默认样式 */
    private static ITitleBarStyle sGlobalStyle;

    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;
    private final View mLineView;

    /** 点击监听 */
    private OnTitleBarListener mListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        ITitleBarStyle style = sGlobalStyle != null ? sGlobalStyle : new LightBarStyle();

        int horizontalPadding = style.getChildHorizontalPadding(context);
        int verticalPadding = style.getChildVerticalPadding(context);

        mLeftView = newItemView(context, Gravity.START | Gravity.CENTER_VERTICAL, horizontalPadding, verticalPadding);
        mTitleView = newItemView(context, Gravity.CENTER, horizontalPadding, verticalPadding);
        mRightView = newItemView(context, Gravity.END | Gravity.CENTER_VERTICAL, horizontalPadding, verticalPadding);

        mLineView = new View(context);
        addView(mLineView, new LayoutParams(LayoutParams.MATCH_PARENT, style.getLineSize(context), Gravity.BOTTOM));
        mLineView.setBackground(style.getLineDrawable(context));

        mLeftView.setTextColor(style.getLeftTitleColor(context));
        mTitleView.setTextColor(style.getTitleColor(context));
        mRightView.setTextColor(style.getRightTitleColor(context));
        mLeftView.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.getLeftTitleSize(context));
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.getTitleSize(context));
        mRightView.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.getRightTitleSize(context));

        // 左项默认显示返回图标，布局中写了 leftIcon（包括 @null）则以布局为准
        Drawable leftIcon = hasAttr(attrs, "leftIcon") ? getDrawableAttr(context, attrs, "leftIcon") : style.getBackButtonDrawable(context);
        setIcon(mLeftView, leftIcon, true);
        setIcon(mRightView, getDrawableAttr(context, attrs, "rightIcon"), false);

        mLeftView.setText(getTextAttr(context, attrs, "leftTitle"));
        mRightView.setText(getTextAttr(context, attrs, "rightTitle"));

        CharSequence title = getTextAttr(context, attrs, "title");
        if (TextUtils.isEmpty(title)) {
            title = getActivityLabel(context);
        }
        mTitleView.setText(title);

        ColorStateList color = getColorAttr(context, attrs, "titleColor");
        if (color != null) {
            mTitleView.setTextColor(color);
        }
        color = getColorAttr(context, attrs, "leftTitleColor");
        if (color != null) {
            mLeftView.setTextColor(color);
        }
        color = getColorAttr(context, attrs, "rightTitleColor");
        if (color != null) {
            mRightView.setTextColor(color);
        }

        boolean lineVisible = style.isLineVisible(context);
        TypedArray array = obtainAttr(context, attrs, "lineVisible");
        if (array != null) {
            lineVisible = array.getBoolean(0, lineVisible);
            array.recycle();
        }
        mLineView.setVisibility(lineVisible ? VISIBLE : GONE);

        // 布局中没有设置背景时使用样式的背景
        if (getBackground() == null) {
            setBackground(style.getTitleBarBackground(context));
        }

        mLeftView.setOnClickListener(this);
        mTitleView.setOnClickListener(this);
        mRightView.setOnClickListener(this);

        updateVisibility(mLeftView);
        updateVisibility(mRightView);
    }

    /**
     * 设置全局默认样式，之后创建的标题栏都会使用它
     */
    public static void setDefaultStyle(ITitleBarStyle style) {
        sGlobalStyle = style;
    }

    /**
     * 设置点击监听器
     */
    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * 设置标题
     */
    public TitleBar setTitle(@StringRes int id) {
        return setTitle(getResources().getString(id));
    }

    public TitleBar setTitle(CharSequence title) {
        mTitleView.setText(title);
        return this;
    }

    /**
     * 设置右项文字
     */
    public TitleBar setRightTitle(CharSequence text) {
        mRightView.setText(text);
        updateVisibility(mRightView);
        return this;
    }

    public CharSequence getRightTitle() {
        return mRightView.getText();
    }

    /**
     * 设置右项文字颜色
     */
    public TitleBar setRightTitleColor(int color) {
        mRightView.setTextColor(color);
        return this;
    }

    /**
     * 设置右项图标
     */
    public TitleBar setRightIcon(@DrawableRes int id) {
        return setRightIcon(id != 0 ? ContextCompat.getDrawable(getContext(), id) : null);
    }

    public TitleBar setRightIcon(Drawable drawable) {
        setIcon(mRightView, drawable, false);
        updateVisibility(mRightView);
        return this;
    }

    @Override
    public void onClick(View view) {
        if (mListener == null) {
            return;
        }
        if (view == mLeftView) {
            mListener.onLeftClick(view);
        } else if (view == mTitleView) {
            mListener.onTitleClick(view);
        } else if (view == mRightView) {
            mListener.onRightClick(view);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 标题居中显示，宽度不能盖住左右两项
        int side = Math.max(measuredWidthOf(mLeftView), measuredWidthOf(mRightView));
        int titleMaxWidth = Math.max(0, getMeasuredWidth() - getPaddingLeft() - getPaddingRight() - side * 2);
        if (mTitleView.getMeasuredWidth() > titleMaxWidth) {
            mTitleView.measure(MeasureSpec.makeMeasureSpec(titleMaxWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(mTitleView.getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    private TextView newItemView(Context context, int gravity, int horizontalPadding, int verticalPadding) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setSingleLine(true);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        view.setCompoundDrawablePadding(horizontalPadding / 2);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    private static void setIcon(TextView view, Drawable drawable, boolean start) {
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        if (start) {
            view.setCompoundDrawablesRelative(drawable, null, null, null);
        } else {
            view.setCompoundDrawablesRelative(null, null, drawable, null);
        }
    }

    /**
     * 没有文字也没有图标的一项不显示
     */
    private static void updateVisibility(TextView view) {
        boolean hasIcon = false;
        for (Drawable drawable : view.getCompoundDrawablesRelative()) {
            if (drawable != null) {
                hasIcon = true;
                break;
            }
        }
        view.setVisibility(hasIcon || !TextUtils.isEmpty(view.getText()) ? VISIBLE : GONE);
    }

    private static int measuredWidthOf(View view) {
        return view.getVisibility() == GONE ? 0 : view.getMeasuredWidth();
    }

    /**
     * 宿主 Activity 自己的 label（没有单独设置 label 的 Activity 返回的是应用名，不使用）
     */
    private static CharSequence getActivityLabel(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            return null;
        }
        CharSequence label = ((Activity) context).getTitle();
        if (TextUtils.isEmpty(label)) {
            return null;
        }
        PackageManager manager = context.getPackageManager();
        CharSequence appLabel = context.getApplicationInfo().loadLabel(manager);
        return label.toString().equals(String.valueOf(appLabel)) ? null : label;
    }

    /**
     * 布局是否写了这个属性
     */
    private static boolean hasAttr(AttributeSet attrs, String name) {
        if (attrs == null) {
            return false;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 按名字读取应用 attrs.xml 中声明的属性，没有声明或布局没有写时返回 null
     */
    private static TypedArray obtainAttr(Context context, AttributeSet attrs, String name) {
        if (attrs == null) {
            return null;
        }
        // In this stub each attribute is found by name among the app's own attr resources, so one
        // the app does not declare gives null; the library reads the attributes it declares
        // itself.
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

    private static CharSequence getTextAttr(Context context, AttributeSet attrs, String name) {
        TypedArray array = obtainAttr(context, attrs, name);
        if (array == null) {
            return null;
        }
        CharSequence text = array.getText(0);
        array.recycle();
        return text;
    }

    private static Drawable getDrawableAttr(Context context, AttributeSet attrs, String name) {
        TypedArray array = obtainAttr(context, attrs, name);
        if (array == null) {
            return null;
        }
        Drawable drawable = array.getDrawable(0);
        array.recycle();
        return drawable;
    }

    private static ColorStateList getColorAttr(Context context, AttributeSet attrs, String name) {
        TypedArray array = obtainAttr(context, attrs, name);
        if (array == null) {
            return null;
        }
        ColorStateList color = array.getColorStateList(0);
        array.recycle();
        return color;
    }
}
