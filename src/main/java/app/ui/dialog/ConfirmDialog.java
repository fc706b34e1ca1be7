/*
 * A confirmation dialog built on the common dialog, adding a message line and a listener. The
 * listener is told when the dialog shows. onClick maps the confirm and cancel ids to onConfirm and
 * onCancel, each after calling autoDismiss. Several setters are aliases of setConfirm and
 * setCancel, so the button text can be set under either naming.
 */
package app.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.hb.android.R;
import com.hb.android.aop.SingleClick;
import com.hb.base.BaseDialog;

/**
 * 确认对话框：标题、提示内容、取消和确定按钮
 */
public final class ConfirmDialog {

    private ConfirmDialog() {}

    public static class ConfirmDialogBuilder extends CommonDialog.Builder<ConfirmDialogBuilder> {

        private final TextView mMessageView;

        /**
         * Optional, because every use checks for null, so without a listener a click only triggers
         * autoDismiss.
         */
        private ConfirmDialogListener mListener;

        public ConfirmDialogBuilder(Context context) {
            super(context);
            setCustomView(R.layout.message_dialog);
            mMessageView = findViewById(R.id.tv_message_message);
            // No title until one is set.
            setTitle("");
            // The show callback reads mListener when the dialog shows, not at construction, so
            // setListener may still be called after the constructor.
            addOnShowListener(dialog -> {
                if (mListener != null) {
                    mListener.onStart(dialog);
                }
            });
        }

        public ConfirmDialogBuilder setMessage(@StringRes int id) {
            return setMessage(getString(id));
        }

        /**
         * 设置提示内容
         */
        public ConfirmDialogBuilder setMessage(CharSequence text) {
            mMessageView.setText(text);
            // Null or empty text hides the message view, so setMessage("") collapses the message
            // line.
            mMessageView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            return this;
        }

        /**
         * 同 {@link #setConfirm(CharSequence)}
         */
        public ConfirmDialogBuilder setConfirmText(CharSequence text) {
            return setConfirm(text);
        }

        /**
         * 同 {@link #setConfirm(CharSequence)}
         */
        public ConfirmDialogBuilder setPositiveText(CharSequence text) {
            return setConfirm(text);
        }

        /**
         * 同 {@link #setCancel(CharSequence)}
         */
        public ConfirmDialogBuilder setCancelText(CharSequence text) {
            return setCancel(text);
        }

        /**
         * 同 {@link #setCancel(CharSequence)}
         */
        public ConfirmDialogBuilder setNegativeText(CharSequence text) {
            return setCancel(text);
        }

        public ConfirmDialogBuilder setListener(ConfirmDialogListener listener) {
            mListener = listener;
            return this;
        }

        @SingleClick
        @Override
        public void onClick(View view) {
            int viewId = view.getId();
            if (viewId == R.id.tv_ui_confirm) {
                // Dismissal is requested before the callback, and the listener still runs when
                // auto-dismiss is off and the dialog stays open.
                autoDismiss();
                if (mListener != null) {
                    mListener.onConfirm(getDialog());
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
     * 确认对话框监听。onConfirm and onCancel hand on to onContinueClick and onDismissClick by
     * default, so a listener implements whichever pair it prefers.
     */
    public interface ConfirmDialogListener {

        /**
         * 对话框显示时回调
         */
        default void onStart(BaseDialog dialog) {}

        /**
         * 点击确定时回调
         */
        default void onConfirm(BaseDialog dialog) {
            onContinueClick(dialog);
        }

        /**
         * A no-op by default, so a listener overriding neither onConfirm nor this method ignores
         * the confirm tap.
         */
        default void onContinueClick(BaseDialog dialog) {}

        /**
         * 点击取消时回调
         */
        default void onCancel(BaseDialog dialog) {
            onDismissClick(dialog);
        }

        /**
         * A no-op by default, so a cancel tap reaches nothing unless onCancel or this method is
         * overridden.
         */
        default void onDismissClick(BaseDialog dialog) {}
    }
}
