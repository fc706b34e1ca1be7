/*
 * Builds a dialog that lists plain text items in a RecyclerView created in code and styled by
 * PopupBackground. Items can come from a list, string resource ids or string literals. Every path
 * ends in setData on the private adapter, which shows each item's toString. A tap runs
 * onItemClick, which dismisses first when autoDismiss is on and then reports the position and item
 * to the listener.
 */
package app.home.popup;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.hb.base.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.common.AppAdapter;
import app.graphics.PopupBackground;
import base.BaseDialog2;
import com.hb.base.BaseRecyclerAdapter;
import com.hb.base.style.DialogStyles;

/**
 * description: 文本列表弹窗
 */

public final class TextListPopups {

    public static final class TextListPopup
            extends BaseDialog2.Builder<TextListPopup>
            implements BaseRecyclerAdapter.ItemClickListener {
        private boolean autoDismiss;
        private final TextListAdapter adapter;
        private OnTextItemSelectListener listener;

        public TextListPopup(Context context) {
            super(context);
            this.autoDismiss = true;
            // The list is built here rather than inflated, sized to wrap its content, and becomes
            // the dialog's content view directly.
            RecyclerView recyclerView = new RecyclerView(context);
            ViewGroup.LayoutParams recyclerViewParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            recyclerView.setLayoutParams(recyclerViewParams);
            super.setContentView(recyclerView);
            this.adapter = new TextListAdapter(this.getContext());
            this.adapter.setOnItemClickListener(this);
            // After the adapter is attached, PopupBackground is applied with a top edge, centre
            // gravity, a size of 10 dp converted for the screen density, and white colour.
            recyclerView.setAdapter(this.adapter);
            (new PopupBackground.Builder(context)).setEdge(Gravity.TOP).setGravity(Gravity.CENTER).setSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, this.getResources().getDisplayMetrics())).setColor(Color.WHITE).apply(recyclerView);
        }

        public TextListPopup setAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        @Override
        public TextListPopup setGravity(int gravity) {
            // Any other gravity keeps the animation already set.
            if (gravity == Gravity.CENTER_VERTICAL || gravity == Gravity.CENTER) {
                this.setAnimStyle(DialogStyles.CENTER_ANIM);
            }

            return super.setGravity(gravity);
        }

        public TextListPopup setData(List data) {
            this.adapter.setData(data);
            return this;
        }

        public TextListPopup setDataIds(int... dataIds) {
            // Each id is resolved with getString in order, so two ids give a list of their two
            // strings in the same order, and no ids give an empty list.
            List data = new ArrayList(dataIds.length);
            int count = dataIds.length;

            for (int index = 0; index < count; ++index) {
                int dataId = dataIds[index];
                data.add(this.getString(dataId));
            }

            return this.setData(data);
        }

        public TextListPopup setDataTexts(String... dataTexts) {
            // Arrays.asList wraps the given array as a fixed-size list rather than copying it.
            return this.setData(Arrays.asList(dataTexts));
        }

        public TextListPopup setOnItemSelectListener(OnTextItemSelectListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void onItemClick(RecyclerView recyclerView, View itemView, int position) {

            if (this.autoDismiss) {
                this.dismiss();
            }
            if (null != this.listener) {
                // Unlike the image popups, no cast is made; the raw listener receives the item as
                // an Object.
                this.listener.onSelected(this.getDialog(), position, this.adapter.getItem(position));
            }

        }
    }

    public interface OnTextItemSelectListener<T> {
        void onSelected(BaseDialog2 dialog, int position, T item);
    }

    public static final class TextListAdapter extends AppAdapter<Object> {

        private TextListAdapter(Context context) {
            super(context);
        }

        @Override
        @NonNull
        public TextListAdapter.TextItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TextItemHolder();
        }

        public final class TextItemHolder extends BaseRecyclerAdapter.BaseViewHolder {
            private final TextView textView;

            public TextItemHolder() {
                super(new TextView(TextListAdapter.this.getContext()));
                this.textView = (TextView) this.getItemView();
                // Colour comes from the base module's black50; setTextSize(float) reads 16 as sp.
                this.textView.setTextColor(TextListAdapter.this.getColor(R.color.black50));
                this.textView.setTextSize(16.0F);
            }

            @Override
            public void onBindView(int position) {
                this.textView.setText(TextListAdapter.this.getItem(position).toString());
                // Padding is 12 dp at start and end and 10 dp at the bottom, and only the first
                // row gets 12 dp at the top, so that gap appears once above the list. At density
                // 3.0 this is 36 px at the sides and above row 0, and 30 px below each row.
                this.textView.setPaddingRelative((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0F, TextListAdapter.this.getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, position == 0 ? 12.0F : 0.0F, TextListAdapter.this.getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0F, TextListAdapter.this.getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, TextListAdapter.this.getResources().getDisplayMetrics()));
            }
        }
    }
}
