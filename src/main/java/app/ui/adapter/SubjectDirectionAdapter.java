/*
 * Shows category children as icon-and-name tiles, taking each item from the base adapter by
 * position. Items whose isOpen is not "1" still take a row, but their content layout is hidden.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.hb.android.R;

import com.hb.base.BaseAdapter;
import com.hb.base.BaseRecyclerAdapter;
import com.hb.android.http.glide.ImageLoader;
import app.model.CategoryTree;

public class SubjectDirectionAdapter extends BaseRecyclerAdapter<CategoryTree.CategoryNode.CategoryChild> {

    public SubjectDirectionAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public SubjectDirectionAdapter.SubjectDirectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SubjectDirectionAdapter.SubjectDirectionViewHolder();
    }

    public final class SubjectDirectionViewHolder extends BaseAdapter<BaseAdapter<?>.BaseViewHolder>.BaseViewHolder {

        private ImageView image;

        private TextView name;

        private LinearLayoutCompat layout;

        private SubjectDirectionViewHolder() {
            super(R.layout.subject_direction_item);
            image = findViewById(R.id.iv_img);
            name = findViewById(R.id.tv_name);
            layout = findViewById(R.id.ll_subject);

        }

        @Override
        public void bind(int position) {
            // Only "1" counts as open. The else branch hides the layout again, which matters
            // because a recycled holder may have been visible for an earlier open item.
            if ("1".equals(getItem(position).getIsOpen())) {
                layout.setVisibility(View.VISIBLE);
                // No placeholder is given, so the image view keeps whatever it showed until the
                // new image loads.
                ImageLoader.with(getContext())
                        .load(getItem(position).getImg())
                        .into(image);

                name.setText(getItem(position).getName());
            } else {

                layout.setVisibility(View.GONE);
            }
        }
    }
}
