/*
 * Builds a dialog with a horizontal strip of greeting image thumbnails and reports the tapped
 * DayGreetImage to a listener. A static weak reference to the newest adapter lets the static
 * setStaticData reach it without holding any builder. Instance setData fills only the calling
 * builder's adapter. A tap runs onItemClick, which dismisses first when autoDismiss is on and then
 * passes the position and item on.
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

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.hb.android.http.glide.ImageLoader;
import app.common.AppAdapter;
import base.BaseDialog2;
import com.hb.base.BaseRecyclerAdapter;
import com.hb.base.style.DialogStyles;

import app.model.DayGreetResult.DayGreet.DayGreetImage;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * description: 图片列表弹窗
 */

public final class TpListPopups {

    public static final class TpListPopup
            extends BaseDialog2.Builder<TpListPopup>
            implements BaseRecyclerAdapter.ItemClickListener {
        private ImageView closeImage;
        /**
         * Each TpListPopup has its own adapter; the most recently constructed one is also
         * remembered for setStaticData.
         */
        private TpListAdapter adapter;
        /**
         * Weak, so this static field alone does not keep a closed popup's adapter in memory; get()
         * returns null once it has been collected.
         */
        private static WeakReference<TpListAdapter> lastAdapter;
        private RecyclerView recyclerView;
        private boolean autoDismiss;
        private TpListPopups.OnTpItemSelectListener listener;

        public TpListPopup(Context context) {
            super(context);
            this.autoDismiss = true;
            super.setContentLayout(R.layout.tp_popup);
            this.closeImage = findViewById(R.id.iv_close);
            this.recyclerView = findViewById(R.id.recyclerView);
            // A one-span grid set horizontal gives a single scrolling row; the cast works because
            // GridLayoutManager extends LinearLayoutManager.
            RecyclerView.LayoutManager manager = new GridLayoutManager(getContext(), 1);
            ((LinearLayoutManager) manager).setOrientation(RecyclerView.HORIZONTAL);
            this.adapter = new TpListAdapter(this.getContext());
            // Each new builder overwrites this reference, so an earlier popup can no longer be
            // reached through setStaticData.
            lastAdapter = new WeakReference<>(this.adapter);
            this.recyclerView.setLayoutManager(manager);
            this.adapter.setOnItemClickListener(this);
            this.recyclerView.setAdapter(this.adapter);
        }

        /**
         * Writes to the adapter of the most recently constructed popup. At least one TpListPopup
         * must have been built first, or lastAdapter is still null.
         */
        public static void setStaticData(List<DayGreetImage> data) {
            TpListAdapter last = lastAdapter.get();
            // If the newest adapter has already been collected, the data is dropped without any
            // notice.
            if (last != null) {
                last.setData(data);
            }
        }

        public TpListPopup setAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        @Override
        public TpListPopup setGravity(int gravity) {
            // Centred gravities switch to the centre animation; other values keep the current one.
            if (gravity == Gravity.CENTER_VERTICAL || gravity == Gravity.CENTER) {
                this.setAnimStyle(DialogStyles.CENTER_ANIM);
            }

            return super.setGravity(gravity);
        }

        public TpListPopup setData(List<DayGreetImage> data) {
            // Sets this popup's own adapter.
            this.adapter.setData(data);
            return this;
        }

        public TpListPopup setOnItemSelectListener(TpListPopups.OnTpItemSelectListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void onItemClick(RecyclerView recyclerView, View itemView, int position) {

            // With autoDismiss on, the dialog closes before the listener is told.
            if (this.autoDismiss) {
                this.dismiss();
            }
            if (null != this.listener) {
                TpListPopups.OnTpItemSelectListener<DayGreetImage> l = (TpListPopups.OnTpItemSelectListener<DayGreetImage>) this.listener;
                // The stored raw listener is cast to its DayGreetImage form, matching the
                // adapter's item type.
                l.onSelected(this.getDialog(), position, this.adapter.getItem(position));
            }

        }
    }

    public interface OnTpItemSelectListener<T> {
        void onSelected(BaseDialog2 dialog, int position, T item);
    }

    public static final class TpListAdapter extends AppAdapter<DayGreetImage> {

        private TpListAdapter(Context context) {
            super(context);
        }

        @Override
        @NonNull
        public TpListAdapter.TpItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TpItemHolder();
        }

        public final class TpItemHolder extends BaseRecyclerAdapter.BaseViewHolder {
            private LinearLayoutCompat llScore;
            private ImageView ivImg;

            public TpItemHolder() {
                super(R.layout.tp_item);
                this.llScore = findViewById(R.id.ll_score);
                this.ivImg = findViewById(R.id.iv_img);
            }

            @Override
            public void onBindView(int position) {
                // Loads each item's thumbnail, centre-cropped with 3 dp rounded corners; at
                // density 3.0 the radius is 9 px.
                ImageLoader.with(TpListAdapter.this.getContext())
                        .load(TpListAdapter.this.getItem(position).getThumbnail())
                        .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int)
                                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.0F, TpListAdapter.this.getResources().getDisplayMetrics()))))
                        .into(this.ivImg);

            }
        }

    }
}
