/*
 * Builds a loading dialog that cannot be cancelled, with a spinner layout and an optional line of
 * message text. It uses a scale animation and no background dim, and the caller must dismiss it.
 */
package app.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.hb.android.R;
import com.hb.base.BaseDialog;
import com.hb.base.style.DialogStyles;

/**
 * 加载中对话框：转圈和一行提示文字，不能被取消，由调用方关闭
 */
public final class LoadingDialogBuilder {

    private LoadingDialogBuilder() {}

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final TextView mMessageView;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.loading_dialog);
            setAnimStyle(DialogStyles.ANIM_SCALE);
            setBackgroundDimAmount(0);
            // The dialog is not cancelable, so the code that shows it has to dismiss it when the
            // work ends.
            setCancelable(false);
            mMessageView = findViewById(R.id.tv_loading_message);
        }

        public Builder setMessage(@StringRes int id) {
            return setMessage(getString(id));
        }

        /**
         * 设置提示文字，为空时不显示
         */
        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            // A null or empty message hides the line instead of leaving a blank gap in the layout.
            mMessageView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            return this;
        }

        /**
         * 同 {@link #create()}
         */
        public BaseDialog build() {
            return create();
        }
    }
}
