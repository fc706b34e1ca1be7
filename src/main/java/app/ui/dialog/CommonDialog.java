/*
 * A reusable dialog builder with a title, a content container, and cancel and confirm buttons,
 * which subclasses extend. The self-typed generic B lets every setter return the subclass type, so
 * chained calls keep the subclass methods. The constructor inflates the layout, binds the views
 * and registers both buttons for clicks. Subclasses then add their content and react in onClick,
 * calling autoDismiss to honour the auto-close flag.
 */
package app.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import com.hb.android.R;
import com.hb.base.BaseDialog;
import com.hb.base.style.DialogStyles;

/**
 * 通用对话框：标题、自定义内容和底部的取消/确定按钮（布局 ui_dialog）。
 * Subclasses put their content in with {@link Builder#setCustomView(int)} and handle the two
 * buttons (ids tv_ui_cancel and tv_ui_confirm) in {@link Builder#onClick(View)}.
 */
public final class CommonDialog {

    private CommonDialog() {}

    /**
     * The unchecked casts of this to B hold only when a subclass names itself as B, as
     * ConfirmDialogBuilder and AddressPickerDialog.Builder do.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> extends BaseDialog.Builder<B> {

        /** 点击按钮后是否自动关闭 */
        private boolean mAutoDismiss = true;

        private final ViewGroup mContainerLayout;
        private final TextView mTitleView;
        private final TextView mCancelView;
        private final View mLineView;
        private final TextView mConfirmView;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.ui_dialog);
            setAnimStyle(DialogStyles.ANIM_IOS);
            setGravity(Gravity.CENTER);

            mContainerLayout = findViewById(R.id.ll_ui_container);
            mTitleView = findViewById(R.id.tv_ui_title);
            mCancelView = findViewById(R.id.tv_ui_cancel);
            mLineView = findViewById(R.id.v_ui_line);
            mConfirmView = findViewById(R.id.tv_ui_confirm);
            // Registers both buttons so that subclasses receive their clicks in onClick and can
            // tell them apart by id.
            setOnClickListener(mCancelView, mConfirmView);
        }

        /**
         * 设置中间的自定义布局
         */
        public B setCustomView(@LayoutRes int id) {
            // Inflates with the container as the parent but without attaching, so the view takes
            // its layout params from the container and is added exactly once, by the overload
            // below.
            return setCustomView(LayoutInflater.from(getContext()).inflate(id, mContainerLayout, false));
        }

        public B setCustomView(View view) {
            mContainerLayout.addView(view);
            return (B) this;
        }

        public B setTitle(@StringRes int id) {
            return setTitle(getString(id));
        }

        /**
         * 设置标题，为空时不显示
         */
        public B setTitle(CharSequence text) {
            mTitleView.setText(text);
            // Null or empty text hides the title entirely instead of leaving a blank line.
            mTitleView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            return (B) this;
        }

        public B setCancel(@StringRes int id) {
            return setCancel(getString(id));
        }

        /**
         * 设置取消按钮文字，为空时只显示确定按钮
         */
        public B setCancel(CharSequence text) {
            mCancelView.setText(text);
            mCancelView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            // The divider shows only when both buttons are visible. For example, after
            // setCancel(""), only confirm remains and the line is hidden.
            mLineView.setVisibility(mCancelView.getVisibility() == View.VISIBLE
                    && mConfirmView.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
            return (B) this;
        }

        public B setConfirm(@StringRes int id) {
            return setConfirm(getString(id));
        }

        /**
         * 设置确定按钮文字，为空时只显示取消按钮
         */
        public B setConfirm(CharSequence text) {
            mConfirmView.setText(text);
            mConfirmView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            // The divider rule is checked again here because either setter can change the
            // visibility of one button.
            mLineView.setVisibility(mCancelView.getVisibility() == View.VISIBLE
                    && mConfirmView.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
            return (B) this;
        }

        /**
         * 点击按钮后是否自动关闭（默认关闭）
         */
        public B setAutoDismiss(boolean dismiss) {
            mAutoDismiss = dismiss;
            return (B) this;
        }

        /**
         * 按 {@link #setAutoDismiss(boolean)} 的设置关闭对话框
         */
        public void autoDismiss() {
            // When auto-dismiss is off, the dialog stays open and the subclass must close it
            // itself.
            if (mAutoDismiss) {
                dismiss();
            }
        }

        /**
         * 延迟执行（对话框还没显示时等它显示后再计时）
         */
        public void postDelayed(Runnable runnable, long delayMillis) {
            // Uses View.postDelayed on the content view, so the runnable runs on that view's
            // message queue.
            getContentView().postDelayed(runnable, delayMillis);
        }
    }
}
