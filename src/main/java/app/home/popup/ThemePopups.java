/*
 * Shows a dialog listing theme entries in a single-column list, each row drawn with an image and a
 * check mark. ThemePickerPopup builds the dialog, creates its ThemeAdapter and records it as the
 * latest adapter, so the static selectPosition and submitData calls reach whichever popup was
 * built last. Rows decide their check mark by comparing their position with the integer stored
 * under "pos" in the default MMKV store. A row click is forwarded, after an optional dismiss, to
 * the ItemSelectListener together with the clicked item.
 */
package app.home.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.hb.android.R;
import com.tencent.mmkv.MMKV;

import app.common.AppAdapter;
import com.hb.android.http.glide.ImageLoader;
import app.model.TypefaceListBean;

import base.BaseDialog2;
import com.hb.base.BaseRecyclerAdapter;
import com.hb.base.style.DialogStyles;

import java.lang.ref.WeakReference;
import java.util.List;

public final class ThemePopups {

    /**
     * Receives a picked row: the dialog it came from, the adapter position, and the item at that
     * position.
     */
    public interface ItemSelectListener<T> {

        void onItemSelected(BaseDialog2 dialog, int position, T t);
    }

    public static final class ThemeAdapter extends AppAdapter<TypefaceListBean.Typeface2> {

        /**
         * Private, so within this code only ThemePickerPopup creates it.
         */
        private ThemeAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public ThemeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // viewType is ignored; every row uses the same holder and the zt_item layout.
            return new ThemeViewHolder();
        }

        public final class ThemeViewHolder extends ViewHolder {

            private ImageView image;
            private ImageView okMark;
            public MMKV kv = MMKV.defaultMMKV();

            public ThemeViewHolder() {
                super(R.layout.zt_item);
                image = findViewById(R.id.iv_img);
                okMark = findViewById(R.id.iv_ok);
            }

            @Override
            public void onBind(int position) {
                // 第 0 项显示内置图片，其余项显示条目自带的图片
                if (position == 0) {
                    // Row 0's image comes from a bundled resource, so the image of the item at
                    // position 0 is never shown; both branches request the image at 400 by 100.
                    ImageLoader.with(getContext())
                            .load(R.mipmap.qd_mrzt)
                            .override(400, 100)
                            .into(image);
                } else{
                    ImageLoader.with(getContext())
                            .load(getItem(position).getImg())
                            .override(400, 100)
                            .into(image);
                }
                // 与保存的位置一致时显示选中标记
                int decodeInt = kv.decodeInt("pos", 0);
                // With no saved "pos", the default 0 marks the first row. The mark moves when the
                // key is written (a pick, or selectPosition) and the row is bound again.
                if (decodeInt == position){
                    okMark.setVisibility(View.VISIBLE);
                } else {
                    okMark.setVisibility(View.GONE);
                }
            }
        }
    }

    public static final class ThemePickerPopup extends BaseDialog2.Builder<ThemePickerPopup>
            implements BaseRecyclerAdapter.ItemClickListener {

        private boolean dismissOnClick = true;
        private  TextView titleView;
        private  ImageView closeView;
        private  RecyclerView recyclerView;

        private ItemSelectListener listener;
        /**
         * The most recently built popup's adapter, held weakly so that it does not keep the
         * activity alive. The static methods act on it and need at least one popup constructed
         * first.
         */
        private static WeakReference<ThemeAdapter> lastAdapter;
        /** This popup's own adapter. */
        private final ThemeAdapter adapter;

        public ThemePickerPopup(Context context) {
            super(context);
            setContentView(R.layout.zt_popup);

            titleView = findViewById(R.id.tv_zt);
            closeView = findViewById(R.id.iv_close);
            recyclerView = findViewById(R.id.recyclerView);

            //设置框架布局
            LinearLayoutManager layoutManager =  new GridLayoutManager(getContext(), 1);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            adapter = new ThemeAdapter(getContext());
            // Replaces any earlier popup's entry, so the static methods then act on this popup.
            lastAdapter = new WeakReference<>(adapter);

            recyclerView.setLayoutManager(layoutManager);
            //设置适配器监听
            adapter.setOnItemClickListener(this);
            recyclerView.setAdapter(adapter);
        }

        /**
         * The stored "pos" is written and the adapter is called only while the latest adapter is
         * still reachable; once it has been collected, nothing is saved.
         */
        public static void selectPosition(int pos) {
            ThemeAdapter last = lastAdapter.get();
            if (last != null) {
                MMKV.defaultMMKV().encode("pos", pos);
                last.selectItem(pos);
            }
        }

        /**
         * 刷新data
         */
        public static void submitData(List<TypefaceListBean.Typeface2> data) {
            // Targets the latest built popup's adapter, not necessarily the one the caller holds,
            // and does nothing once that adapter is collected.
            ThemeAdapter last = lastAdapter.get();
            if (last != null) {
                last.setData(data);
            }
        }

        /**
         * 设置点击 Item 后是否自动关闭
         */
        public ThemePickerPopup setDismissOnClick(boolean dismiss) {
            // Defaults to true, so without this call every click closes the dialog.
            dismissOnClick = dismiss;
            return this;
        }

        @Override
        public ThemePickerPopup setGravity(int gravity) {
            // Only centered gravities switch to the scale animation; other values keep whatever
            // animation was set before.
            if (gravity == Gravity.CENTER_VERTICAL || gravity == Gravity.CENTER) {
                setAnimStyle(DialogStyles.ANIM_SCALE);
            }
            return super.setGravity(gravity);
        }

        public ThemePickerPopup setData(List<TypefaceListBean.Typeface2> data) {
            // Unlike submitData, this fills this popup's own adapter.
            adapter.setData(data);
            return this;
        }

        public ThemePickerPopup setOnItemSelectListener(ItemSelectListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
            // Dismissing first means the listener receives a dialog that is already closing. This
            // method does not store "pos", so the check mark follows only what the listener or
            // selectPosition writes.
            if (dismissOnClick) {
                dismiss();
            }

            if (listener != null) {
                // The item comes from this popup's own adapter.
                listener.onItemSelected(getDialog(), position,adapter.getItem(position));
            }
        }

    }

}
