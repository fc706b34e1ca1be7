/*
 * Builds a dialog that shows a horizontal strip of images, given as Integer items, and reports
 * which one was tapped. Each popup builder owns a private adapter that setData fills. A tap runs
 * onItemClick, which first dismisses the dialog when autoDismiss is on and then passes the
 * position and item to the listener. Each row holder reads a string flag from the default MMKV
 * store once, when it is created, and uses it to mark one of the first four positions as selected.
 */
package app.home.popup;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.hb.android.R;
import com.tencent.mmkv.MMKV;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.hb.android.http.glide.ImageLoader;
import app.common.AppAdapter;
import base.BaseDialog2;
import com.hb.base.BaseRecyclerAdapter;
import com.hb.base.style.DialogStyles;

import java.util.List;

/**
 * description: 图片列表弹窗
 */

public final class ImageListPopups {

    public static final class ImageListPopup
            extends BaseDialog2.Builder<ImageListPopup>
            implements BaseRecyclerAdapter.ItemClickListener {
        private ImageView closeImage;
        private RecyclerView recyclerView;
        private ImageListAdapter adapter;
        /**
         * True unless setAutoDismiss(false) is called; decides whether a tap closes the dialog
         * before the listener runs.
         */
        private boolean autoDismiss;
        private ImageListPopups.OnImageItemSelectListener listener;

        public ImageListPopup(Context context) {
            super(context);
            this.autoDismiss = true;
            super.setContentLayout(R.layout.mb_popup);
            this.closeImage = findViewById(R.id.iv_close);
            this.recyclerView = findViewById(R.id.recyclerView);
            // A one-span grid turned horizontal lays the items out in a single scrolling row; the
            // cast holds because GridLayoutManager extends LinearLayoutManager.
            RecyclerView.LayoutManager manager = new GridLayoutManager(getContext(), 1);
            ((LinearLayoutManager) manager).setOrientation(RecyclerView.HORIZONTAL);
            this.adapter = new ImageListAdapter(this.getContext());
            this.recyclerView.setLayoutManager(manager);
            this.adapter.setOnItemClickListener(this);
            this.recyclerView.setAdapter(this.adapter);
        }

        public ImageListPopup setAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        @Override
        public ImageListPopup setGravity(int gravity) {
            // Only the two centred gravities switch to the centre animation; any other value
            // leaves the animation as it was.
            if (gravity == Gravity.CENTER_VERTICAL || gravity == Gravity.CENTER) {
                this.setAnimStyle(DialogStyles.CENTER_ANIM);
            }

            return super.setGravity(gravity);
        }

        /**
         * Each Integer item is handed unchanged to ImageLoader.load when its row is bound.
         */
        public ImageListPopup setData(List<Integer> data) {
            this.adapter.setData(data);
            return this;
        }

        public ImageListPopup setOnItemSelectListener(ImageListPopups.OnImageItemSelectListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void onItemClick(RecyclerView recyclerView, View itemView, int position) {

            // The dialog is dismissed before the listener is called, so the listener gets a dialog
            // that is already closing.
            if (this.autoDismiss) {
                this.dismiss();
            }
            if (null != this.listener) {
                // The stored raw listener is cast to its Integer form, matching the adapter's item
                // type.
                ImageListPopups.OnImageItemSelectListener<Integer> l = (ImageListPopups.OnImageItemSelectListener<Integer>) this.listener;
                l.onSelected(this.getDialog(), position, this.adapter.getItem(position));
            }

        }
    }

    public interface OnImageItemSelectListener<T> {
        void onSelected(BaseDialog2 dialog, int position, T item);
    }

    public static final class ImageListAdapter extends AppAdapter<Integer> {

        private ImageListAdapter(Context context) {
            super(context);
        }

        @Override
        @NonNull
        public ImageListAdapter.ImageItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ImageItemHolder();
        }

        public final class ImageItemHolder extends BaseRecyclerAdapter.BaseViewHolder {
            public MMKV mmkv = MMKV.defaultMMKV();
            private LinearLayoutCompat llScore;
            private ImageView ivImg;
            private ImageView ivSelect;
            private final String flag;
            /**
             * ivSelect's visibility as inflated, put back on rows that are not marked.
             */
            private final int selectDefault;

            public ImageItemHolder() {

                super(R.layout.mb_item);
                this.llScore = findViewById(R.id.ll_score);
                this.ivImg = findViewById(R.id.iv_img);
                this.ivSelect = findViewById(R.id.iv_select);
                this.selectDefault = this.ivSelect.getVisibility();
                // Read once per holder, so a later change to the stored flag reaches only holders
                // created afterwards; a missing key yields a, which marks position 0.
                flag = mmkv.decodeString("flag", "a");
            }

            @Override
            public void onBindView(int position) {

                // Images are centre-cropped and then given 3 dp rounded corners, converted to
                // pixels for the current density; at density 2.0 the radius is 6 px.
                ImageLoader.with(ImageListAdapter.this.getContext())
                        .load(ImageListAdapter.this.getItem(position))
                        .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int)
                                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.0F, ImageListAdapter.this.getResources().getDisplayMetrics()))))
                        .into(this.ivImg);

                // Flags "a" to "d" mark positions 0 to 3. Any other flag, or a position past 3,
                // returns ivSelect to its inflated visibility.
                if ("a".equals(flag) && position == 0) {
                    ivSelect.setVisibility(View.VISIBLE);
                } else if ("b".equals(flag) && position == 1) {
                    ivSelect.setVisibility(View.VISIBLE);
                } else if ("c".equals(flag) && position == 2) {
                    ivSelect.setVisibility(View.VISIBLE);
                } else if ("d".equals(flag) && position == 3) {
                    ivSelect.setVisibility(View.VISIBLE);
                } else {
                    // Setting it back matters because a recycled holder may still show the mark
                    // from an earlier position.
                    ivSelect.setVisibility(selectDefault);
                }


            }
        }

    }
}
