/*
 * Builds a dialog listing QR code entries, each with a label, description and image, under a fixed
 * header card. The header card and the list rows have separate callbacks. A tap on the card calls
 * the image listener with the dialog. A row tap goes through onItemClick, which may dismiss first
 * and then reports the position and item. setData hands the items to the adapter, and every setter
 * returns the builder so calls can be chained.
 */
package app.home.popup;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.hb.android.R;
import com.hb.widget.layout.WrapRecyclerView;

import app.api.request.AppletQrCodeList.QrCodeItem;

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
 * description: 二维码的列表弹窗
 */

public final class QrCodePopups {

    public static final class QrCodePopup
            extends BaseDialog2.Builder<QrCodePopup>
            implements BaseRecyclerAdapter.ItemClickListener {
        private ImageView closeImage;
        private WrapRecyclerView recyclerView;
        private QrCodeAdapter adapter;
        private CardView upView;
        private boolean autoDismiss;
        private OnQrItemSelectListener itemListener;
        private OnImageClickListener imageListener;

        public QrCodePopup(Context context) {
            super(context);
            this.autoDismiss = true;
            super.setContentLayout(R.layout.qr_code_popup);

            this.closeImage = findViewById(R.id.iv_close);
            this.recyclerView = findViewById(R.id.recyclerView);
            this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
            this.adapter = new QrCodeAdapter(this.getContext());
            this.adapter.setOnItemClickListener(this);
            //设置最上面的头部item
            this.upView = (CardView) this.recyclerView.addHeaderView(R.layout.qr_up_item);
            // The header does not pass through onItemClick, so autoDismiss does not apply to it
            // and the dialog stays open unless the image listener closes it.
            this.upView.setOnClickListener((v) -> this.onImageClick(v));
            this.recyclerView.setAdapter(this.adapter);
        }

        private void onImageClick(View view) {
            if (null != this.imageListener) {
                // Nothing is dismissed here; with no image listener set, a tap on the header does
                // nothing.
                imageListener.onClick(this.getDialog());
            }
        }

        public QrCodePopup setAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        @Override
        public QrCodePopup setGravity(int gravity) {
            // Other values keep the current animation.
            if (gravity == Gravity.CENTER_VERTICAL || gravity == Gravity.CENTER) {
                this.setAnimStyle(DialogStyles.CENTER_ANIM);
            }

            return super.setGravity(gravity);
        }

        public QrCodePopup setOnImageClickListener(OnImageClickListener imgListener) {
            this.imageListener = imgListener;
            return this;
        }

        public QrCodePopup setData(List<QrCodeItem> data) {
            this.adapter.setData(data);
            return this;
        }

        public QrCodePopup setOnItemSelectListener(OnQrItemSelectListener itemListener) {
            this.itemListener = itemListener;
            return this;
        }

        @Override
        public void onItemClick(RecyclerView recyclerView, View itemView, int position) {

            // With autoDismiss on, the dialog closes before the item listener runs.
            if (this.autoDismiss) {
                this.dismiss();
            }
            if (null != this.itemListener) {
                OnQrItemSelectListener l = this.itemListener;
                // The listener is used as a raw type, so the QrCodeItem reaches it without a
                // compile-time check against the listener's type argument.
                l.onSelected(this.getDialog(), position, this.adapter.getItem(position));
            }

        }


    }

    /**
     * The type parameter is declared, but onClick takes only the dialog.
     */
    public interface OnImageClickListener<T> {
        void onClick(BaseDialog2 dialog);
    }

    public interface OnQrItemSelectListener<T> {
        void onSelected(BaseDialog2 dialog, int position, T item);
    }

    public static final class QrCodeAdapter extends AppAdapter<QrCodeItem> {

        private QrCodeAdapter(Context context) {
            super(context);
        }

        @Override
        @NonNull
        public QrCodeAdapter.QrCodeItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new QrCodeItemHolder();
        }

        public final class QrCodeItemHolder extends BaseRecyclerAdapter.BaseViewHolder {
            private LinearLayoutCompat llScore;
            private ImageView ivImg;
            private TextView tvName;
            private TextView tvInfo;
            private ImageView ivSelect;

            public QrCodeItemHolder() {
                super(R.layout.qr_code_item);
                this.llScore = findViewById(R.id.ll_score);
                this.ivImg = findViewById(R.id.iv_img);
                this.tvName = findViewById(R.id.tv_name);
                this.tvInfo = findViewById(R.id.tv_info);
                this.ivSelect = findViewById(R.id.iv_select);
            }

            @Override
            public void onBindView(int position) {
                // Label and description come straight from the item, with getItem called again for
                // each field at the same position.
                this.tvName.setText(QrCodeAdapter.this.getItem(position).getLabel());
                this.tvInfo.setText(QrCodeAdapter.this.getItem(position).getDescription());
                // The image is loaded from the item's img value, centre-cropped and given 3 dp
                // rounded corners converted with the current display metrics.
                ImageLoader.with(QrCodeAdapter.this.getContext())
                        .load(QrCodeAdapter.this.getItem(position).getImg())
                        .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int)
                                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.0F, QrCodeAdapter.this.getResources().getDisplayMetrics()))))
                        .into(this.ivImg);

            }
        }
    }
}
