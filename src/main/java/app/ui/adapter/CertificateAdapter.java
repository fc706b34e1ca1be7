/*
 * Shows certificate groups as rows, each with a title and a nested three-column grid of that
 * group's certificate items, and opens a screen when an item is tapped. Each outer holder builds
 * its inner grid and CertificateItemAdapter once, in its constructor. Every bind then feeds the
 * inner adapter the current group's certificate list. Clicks flow from the inner adapter back to
 * the outer holder's onItemClick, which reads the tapped item from the inner adapter and picks an
 * activity by the item's isApply value. The inner holder loads the item image and uses the same
 * isApply values to show or hide an overlay layout.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;
import com.hb.android.ui.activity.AWMCertificateRequestActivity;
import com.hb.android.ui.activity.CertificateDownloadActivity;
import com.hb.android.ui.activity.CertificateRequestActivity;
import com.hb.android.ui.activity.UploadIdActivity;

import com.hb.base.BaseRecyclerAdapter;
import com.hb.android.http.glide.ImageLoader;
import app.model.CertificateGroupList;

import com.hb.base.BaseAdapter;

/**
 *    desc   : app 列表适配器
 */
public final class CertificateAdapter extends BaseRecyclerAdapter<CertificateGroupList.CertificateGroup> {

    public CertificateAdapter(Context context) {
        super(context);
    }

    @Override
    @NonNull
    public CertificateViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new CertificateViewHolder();
    }

    public final class CertificateViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        private TextView nameView;
        private RecyclerView recyclerView;

        private CertificateItemAdapter adapter;
        /**
         * Set by onItemClick just before it builds the intent, so no earlier click's value reaches
         * a later intent.
         */
        private String typeId;

        /**
         * Inflates item_title and creates the grid layout manager and inner adapter once per
         * holder; binds only swap data, so the click listener stays wired across recycling.
         */
        private CertificateViewHolder() {
            super(R.layout.item_title);
            nameView = findViewById(R.id.tv_name);
            recyclerView = findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new GridLayoutManager(CertificateAdapter.this.getContext(), 3));
            adapter = new CertificateItemAdapter(CertificateAdapter.this.getContext());
            adapter.setOnItemClickListener(this::onItemClick);
            recyclerView.setAdapter(adapter);
        }

        /**
         * Chooses the id to send: classifyId when it is non-empty, otherwise typeId. For example,
         * classifyId "" and typeId "7" send "7". The isApply values "2", "3" and "4" open
         * CertificateRequestActivity, UploadIdActivity and AWMCertificateRequestActivity with only
         * typeId. Any other value, null included, opens CertificateDownloadActivity with url,
         * typeId and price. position indexes the inner adapter, not the outer group list.
         */
        private void onItemClick(RecyclerView recyclerView, View itemView, int position) {
            if(!TextUtils.isEmpty(adapter.getItem(position).getClassifyId())){
                typeId = adapter.getItem(position).getClassifyId();
            }else{
                typeId = adapter.getItem(position).getTypeId();
            }
            if("2".equals(adapter.getItem(position).getIsApply())) {
                Intent intent = new Intent(CertificateAdapter.this.getContext(), CertificateRequestActivity.class);
                intent.putExtra("typeId", typeId);
                CertificateAdapter.this.getContext().startActivity(intent);
            }else if("3".equals(adapter.getItem(position).getIsApply())) {
                Intent intent = new Intent(CertificateAdapter.this.getContext(), UploadIdActivity.class);
                intent.putExtra("typeId", typeId);
                CertificateAdapter.this.getContext().startActivity(intent);
            }else if("4".equals(adapter.getItem(position).getIsApply())){
                Intent intent = new Intent(CertificateAdapter.this.getContext(), AWMCertificateRequestActivity.class);
                intent.putExtra("typeId", typeId);
                CertificateAdapter.this.getContext().startActivity(intent);
            }else{
                // The fallback is the only branch that also passes the image url and price.
                Intent intent = new Intent(CertificateAdapter.this.getContext(), CertificateDownloadActivity.class);
                intent.putExtra("url", adapter.getItem(position).getImg());
                intent.putExtra("typeId", typeId);
                intent.putExtra("price", adapter.getItem(position).getPrice());
                CertificateAdapter.this.getContext().startActivity(intent);
            }
        }

        @Override
        public void onBindView(int position) {
            // Replaces the inner grid's data with this group's list, so a recycled row never shows
            // the previous group's certificates.
            adapter.setData(getItem(position).getCertificateList());
            nameView.setText(getItem(position).getName());
        }
    }

    /**
     * Static, so it holds no reference to the outer adapter; its click listener is installed by
     * the outer holder's constructor.
     */
    public static class CertificateItemAdapter extends BaseRecyclerAdapter<CertificateGroupList.CertificateGroup.CertificateItem> {

        public CertificateItemAdapter(Context context){
            super(context);
        }

        @Override
        @NonNull
        public CertificateItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            return new CertificateItemViewHolder();
        }

        public final class CertificateItemViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

            private LinearLayout zsLayout;
            private ImageView image;
            private TextView title;

            private CertificateItemViewHolder() {
                super(R.layout.item_content);
                zsLayout = findViewById(R.id.ll_zs);
                image = findViewById(R.id.iv_content);
                title = findViewById(R.id.tv_title);
            }

            /**
             * isApply "2", "3" or "4" shows zsLayout and brings it to the front so it draws over
             * the image; any other value hides it. The else branch matters for recycled holders,
             * which may still show the overlay from an earlier item.
             */
            @Override
            public void onBindView(int position) {
                ImageLoader.with(CertificateItemAdapter.this.getContext()).load(getItem(position).getImg()).into(image);
                if("2".equals(getItem(position).getIsApply())){
                    zsLayout.setVisibility(View.VISIBLE);
                    zsLayout.bringToFront();
                } else if ("3".equals(getItem(position).getIsApply())) {
                    zsLayout.setVisibility(View.VISIBLE);
                    zsLayout.bringToFront();
                } else if ("4".equals(getItem(position).getIsApply())) {
                    zsLayout.setVisibility(View.VISIBLE);
                    zsLayout.bringToFront();
                }else{
                    zsLayout.setVisibility(View.GONE);
                }
            }
        }
    }
}
