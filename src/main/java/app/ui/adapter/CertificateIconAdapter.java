/*
 * Displays a list of image references as icons: each item string goes to the app's Glide-based
 * ImageLoader, which draws it into the one ImageView of the certificate_icon_item layout.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.hb.android.R;

import com.hb.base.BaseRecyclerAdapter;
import com.hb.android.http.glide.ImageLoader;
import com.hb.base.BaseAdapter;

public final class CertificateIconAdapter extends BaseRecyclerAdapter<String> {

    public CertificateIconAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public CertificateIconHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CertificateIconAdapter.CertificateIconHolder();
    }

    public final class CertificateIconHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        private ImageView icon;

        private CertificateIconHolder() {
            super(R.layout.certificate_icon_item);
            icon = findViewById(R.id.iv_icon);
        }

        @Override
        public void onBindView(int position) {
            // The item string is passed to the loader unchanged, and the result is bound into this
            // holder's icon. A recycled holder therefore shows the new image once it is rebound.
            ImageLoader.with(CertificateIconAdapter.this.getContext())
                    .load(getItem(position))
                    .into(icon);
        }
    }
}
