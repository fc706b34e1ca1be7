/*
 * Shows a sequence of full images, each item being a drawable resource id set into the row.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.hb.android.R;

import com.hb.base.BaseRecyclerAdapter;

/**
 *  引导页适配器
 */
public final class GuideAdapter extends BaseRecyclerAdapter<Integer> {

    public GuideAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public GuideViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GuideViewHolder();
    }

    public final class GuideViewHolder extends BaseViewHolder {

       /**
        * Field initializers run after the super constructor has inflated the layout, so the root
        * view already exists here and is itself the ImageView.
        */
       private final ImageView imageView = (ImageView) getItemView();

        private GuideViewHolder(){
            super(R.layout.guide_item);
        }

        @Override
        public void bind(int position) {
            imageView.setImageResource(getItem(position));
        }
    }
}
