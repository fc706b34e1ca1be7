/*
 * Recycler adapter for TypefaceListBean.Typeface2 font entries, showing a preview image and either
 * a download or an uninstall label on each row.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.android.R;

import com.hb.base.BaseRecyclerAdapter;
import com.hb.android.http.glide.ImageLoader;

import app.model.TypefaceListBean;

/**
 * describe : 字库
 */
public final class FontAdapter extends BaseRecyclerAdapter<TypefaceListBean.Typeface2> {

    public FontAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public FontViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FontViewHolder();
    }

    public final class FontViewHolder extends BaseViewHolder {

        private ImageView imageView;
        private TextView downloadText;
        private TextView uninstallText;

        private FontViewHolder() {
            super(R.layout.more_font_item);
            imageView = findViewById(R.id.iv_img);
            downloadText = findViewById(R.id.tv_download);
            uninstallText = findViewById(R.id.tv_uninstall);
        }

        @Override
        public void onBindView(int position) {
            // When getIsOk is true only the uninstall label shows, otherwise only the download
            // label; both views are set on every bind so a reused holder never keeps stale state.
            if (getItem(position).getIsOk()){
                downloadText.setVisibility(View.GONE);
                uninstallText.setVisibility(View.VISIBLE);
            }else {
                downloadText.setVisibility(View.VISIBLE);
                uninstallText.setVisibility(View.GONE);
            }

            // The preview is loaded without any transformation or placeholder.
            ImageLoader.with(getContext())
                    .load(getItem(position).getImg())
                    .into(imageView);
        }
    }
}
