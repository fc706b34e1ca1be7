/*
 * A password field whose end compound drawable toggles between masked and plain text. The
 * constructor forces a password input type, puts the eye icon in the end slot and applies the
 * hidden state. Each ACTION_UP inside the icon area flips mPasswordVisible, and updateToggle()
 * swaps the transformation method and the icon's alpha.
 */
package com.hb.widget.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * 密码输入框：默认隐藏输入内容，点击右侧图标切换显示/隐藏
 */
public class PasswordEditText extends AppCompatEditText {

    private final Drawable mToggleDrawable;

    private boolean mPasswordVisible;

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set after super has applied the layout attributes, so it takes the place of any
        // inputType given in XML.
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mToggleDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_view).mutate();
        int size = (int) (getTextSize() * 1.2f);
        mToggleDrawable.setBounds(0, 0, size, size);
        Drawable[] drawables = getCompoundDrawablesRelative();
        setCompoundDrawablesRelative(drawables[0], drawables[1], mToggleDrawable, drawables[3]);
        updateToggle();
    }

    private void updateToggle() {
        // A dimmed eye means the password is hidden.
        mToggleDrawable.setAlpha(mPasswordVisible ? 255 : 100);
        // The cursor position is saved before the transformation method changes and restored
        // afterwards, clamped to the text length; a negative value, meaning no selection, is
        // skipped.
        int selection = getSelectionEnd();
        setTransformationMethod(mPasswordVisible ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        if (selection >= 0) {
            setSelection(Math.min(selection, length()));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event inside the icon area is consumed, so the field does not react to it; only
        // ACTION_UP toggles visibility.
        if (event.getX() > getWidth() - getPaddingRight() - mToggleDrawable.getBounds().width()) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                mPasswordVisible = !mPasswordVisible;
                updateToggle();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
