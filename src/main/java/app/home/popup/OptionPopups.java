/*
 * Builds a dialog from the nr_popup layout and looks up its close icon and two option rows,
 * attaching no click handling to them here. Its setGravity picks the centre animation for centred
 * gravities before passing the value on to the base builder, which it then returns.
 */
package app.home.popup;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.hb.android.R;

import base.BaseDialog2;
import com.hb.base.style.DialogStyles;

public final class OptionPopups {

    public static final class OptionPopup extends BaseDialog2.Builder<OptionPopup> {
        private ImageView ivClose;
        private LinearLayoutCompat llWa;
        private LinearLayoutCompat llXg;

        public OptionPopup(Context context) {
            super(context);
            super.setContentLayout(R.layout.nr_popup);
            this.ivClose = findViewById(R.id.iv_close);
            this.llWa = findViewById(R.id.ll_wa);
            this.llXg = findViewById(R.id.ll_xg);
        }

        @Override
        public OptionPopup setGravity(int gravity) {
            if (gravity == Gravity.CENTER_VERTICAL || gravity == Gravity.CENTER) {
                this.setAnimStyle(DialogStyles.CENTER_ANIM);
            }

            return super.setGravity(gravity);
        }
    }
}
