/*
 * Adds a clear icon at the end of an edit text. The icon shows only while the field is focused and
 * not empty, and lifting a finger on it clears the text. The view registers itself as its own
 * touch and focus listener; the overridden setters store outside listeners instead, and onTouch
 * and onFocusChange call those after their own handling. Both a text watcher and the focus
 * callback decide the icon's visibility, and setDrawableVisible touches the compound drawables
 * only when that state changes.
 */
package com.hb.widget.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * 带清除按钮的输入框：获得焦点且有内容时在右侧显示清除图标，点击图标清空内容
 */
public class ClearEditText extends AppCompatEditText
        implements View.OnTouchListener, View.OnFocusChangeListener {

    private final Drawable mClearDrawable;

    private View.OnTouchListener mTouchListener;
    private View.OnFocusChangeListener mFocusChangeListener;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // mutate() gives this view its own drawable state, so the visibility and bounds set here
        // do not reach other users of the same drawable.
        mClearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel).mutate();
        // The icon is 1.2 times the text size in pixels; a 48px text size, for example, gives
        // 57px.
        int size = (int) (getTextSize() * 1.2f);
        mClearDrawable.setBounds(0, 0, size, size);
        setDrawableVisible(false);
        // super is called because this class's own setters only store the listener, so calling
        // them would not register this view.
        super.setOnTouchListener(this);
        super.setOnFocusChangeListener(this);
        addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text changes made while the field is unfocused, such as setText from code, leave
                // the icon as it is.
                if (isFocused()) {
                    setDrawableVisible(s.length() > 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    private void setDrawableVisible(boolean visible) {
        // Drawables start visible, so the constructor's setDrawableVisible(false) removes the
        // icon. From then on, this flag matches whether the icon is in the end slot.
        if (mClearDrawable.isVisible() == visible) {
            return;
        }
        mClearDrawable.setVisible(visible, false);
        Drawable[] drawables = getCompoundDrawablesRelative();
        // The start, top and bottom drawables set by the layout are kept; only the end slot is
        // replaced.
        setCompoundDrawablesRelative(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    @Override
    public void setOnTouchListener(View.OnTouchListener listener) {
        mTouchListener = listener;
    }

    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener listener) {
        mFocusChangeListener = listener;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        Editable text = getText();
        setDrawableVisible(hasFocus && text != null && text.length() > 0);
        if (mFocusChangeListener != null) {
            mFocusChangeListener.onFocusChange(view, hasFocus);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int x = (int) event.getX();
        // The icon sits at the end, inside the end padding.
        if (mClearDrawable.isVisible() && x > getWidth() - getPaddingRight() - mClearDrawable.getBounds().width()) {
            // The whole gesture in the icon area is consumed, so the cursor does not move; only
            // ACTION_UP clears the text.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                setText("");
            }
            return true;
        }
        // Outside the icon, the outside listener decides; returning false lets the EditText handle
        // the touch as usual.
        return mTouchListener != null && mTouchListener.onTouch(view, event);
    }
}
