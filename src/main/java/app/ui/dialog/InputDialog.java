/*
 * Builds a dialog with a title and one text field, and hands the typed text to a listener when it
 * is confirmed. Setters on the builder change the field's hint and text. When the dialog is shown,
 * the cursor moves to the end of the text, and if the listener also implements the start callback,
 * that callback runs. Both confirm and cancel dismiss through autoDismiss before they call the
 * listener.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.StringRes;

import com.hb.android.R;
import com.hb.android.aop.SingleClick;
import com.hb.base.BaseDialog;

/**
 * 输入对话框：标题、一个输入框、取消和确定按钮
 */
public final class InputDialog {

    private InputDialog() {}

    public static class InputDialogBuilder extends CommonDialog.Builder<InputDialogBuilder> {

        private final EditText mInputView;

        private OnListener mListener;

        public InputDialogBuilder(Context context) {
            super(context);
            setCustomView(R.layout.input_dialog);
            mInputView = findViewById(R.id.et_input_message);
            // The title starts empty. setMessage is another name for setTitle.
            setTitle("");
            // The listener is read when the dialog shows, not at construction, so setListener may
            // still be called after this constructor and onStart will reach it.
            addOnShowListener(dialog -> {
                // Put the cursor after the prefilled text.
                mInputView.setSelection(mInputView.length());
                if (mListener instanceof OnInputListener) {
                    ((OnInputListener) mListener).onStart(dialog);
                }
            });
        }

        /**
         * 同 {@link #setTitle(CharSequence)}
         */
        public InputDialogBuilder setMessage(CharSequence text) {
            return setTitle(text);
        }

        public InputDialogBuilder setHint(@StringRes int id) {
            // Resolves the string resource, then passes the result to the CharSequence overload.
            return setHint(getString(id));
        }

        /**
         * 设置输入框提示
         */
        public InputDialogBuilder setHint(CharSequence text) {
            mInputView.setHint(text);
            return this;
        }

        /**
         * 设置输入框内容
         */
        public InputDialogBuilder setContent(CharSequence text) {
            // Text set here before the dialog shows is the text that the show listener places the
            // cursor after.
            mInputView.setText(text);
            return this;
        }

        /**
         * 同 {@link #setContent(CharSequence)}
         */
        public InputDialogBuilder setDefaultContent(CharSequence text) {
            return setContent(text);
        }

        public InputDialogBuilder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @SingleClick
        @Override
        public void onClick(View view) {
            int viewId = view.getId();
            if (viewId == R.id.tv_ui_confirm) {
                autoDismiss();
                if (mListener != null) {
                    // A null Editable is passed on as an empty string, so onConfirm always
                    // receives a non-null String.
                    mListener.onConfirm(getDialog(), mInputView.getText() != null ? mInputView.getText().toString() : "");
                }
            } else if (viewId == R.id.tv_ui_cancel) {
                autoDismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            }
        }
    }

    /**
     * 同 {@link InputDialogBuilder}
     */
    public static final class Builder extends InputDialogBuilder {

        public Builder(Context context) {
            super(context);
        }
    }

    /**
     * 输入监听
     */
    public interface OnListener {

        /**
         * 点击确定时回调
         */
        void onConfirm(BaseDialog dialog, String content);

        /**
         * 点击取消时回调
         */
        default void onCancel(BaseDialog dialog) {}
    }

    /**
     * 输入监听，另有对话框显示时的回调
     */
    public interface OnInputListener extends OnListener {

        /**
         * 对话框显示时回调
         */
        default void onStart(BaseDialog dialog) {}
    }

    /** 同 {@link OnListener} */
    public interface InputListener<T> extends OnListener {}

    /** 同 {@link OnListener} */
    public interface InputDialogListener extends OnListener {}
}
