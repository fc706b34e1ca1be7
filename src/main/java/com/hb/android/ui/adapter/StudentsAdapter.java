/*
 * Binds StudentsListBean items to rows that show a round photo, a name and a description.
 * onCreateViewHolder makes a new StudentsHolder for each view it is asked for. The holder finds
 * its three views once, when it is built, and onBindView fills them from the item at the given
 * position.
 */
package com.hb.android.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.hb.android.R;
import com.hb.android.http.glide.ImageLoader;
import com.hb.android.http.response.StudentsListBean;

import app.common.AppAdapter;

/**
 *    desc   : 优秀学员列表适配器
 */
public final class StudentsAdapter extends AppAdapter<StudentsListBean> {

    public StudentsAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public StudentsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same students_item layout.
        return new StudentsHolder();
    }

    public final class StudentsHolder extends BaseViewHolder {

        private final ImageView pictureView;
        private final TextView nameView;
        private final TextView describeView;

        private StudentsHolder() {
            super(R.layout.students_item);
            pictureView = findViewById(R.id.iv_picture);
            nameView = findViewById(R.id.tv_name);
            describeView = findViewById(R.id.tv_describe);
        }

        @Override
        public void onBindView(int position) {
            StudentsListBean item = getItem(position);
            // MultiTransformation applies CenterCrop first, which fills the view's box, and then
            // CircleCrop, which cuts the result to a circle. The photo comes out round and
            // undistorted.
            ImageLoader.with(getContext())
                    .load(item.getPicture())
                    .transform(new MultiTransformation<>(new CenterCrop(), new CircleCrop()))
                    .into(pictureView);
            nameView.setText(item.getName());
            describeView.setText(item.getDescribe());
        }
    }
}
