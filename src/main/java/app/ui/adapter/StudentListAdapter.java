/*
 * Lists people with an avatar, name, likes count, title, a VIP badge and up to four medal icons,
 * one row per item. Each holder inflates the same layout and looks up its views once. bind then
 * sets every view from the item at the position, and each choice sets its view in both branches so
 * nothing carries over between recycled rows.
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
import app.model.TeacherInfo;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

public final class StudentListAdapter extends BaseRecyclerAdapter<TeacherInfo> {

    public StudentListAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public StudentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same holder, and its layout is inflated inside the holder's
        // constructor through BaseViewHolder.
        return new StudentHolder();
    }

    public final class StudentHolder extends BaseViewHolder {
        private ImageView head;
        private TextView name;
        private TextView likesNum;
        private TextView title;
        private ImageView vip;
        /**
         * Each medal view is driven by the item getter with the same prefix, for example xyMedal
         * by getXyMedal.
         */
        private ImageView xyMedal;
        private ImageView dsMedal;
        private ImageView jsMedal;
        private ImageView zjMedal;

        private StudentHolder() {
            super(R.layout.students_list_item);
            head = findViewById(R.id.iv_head);
            name = findViewById(R.id.tv_name);
            likesNum = findViewById(R.id.tv_likesNum);
            title = findViewById(R.id.tv_title);
            vip = findViewById(R.id.iv_vip);
            xyMedal = findViewById(R.id.iv_xy_medal);
            dsMedal = findViewById(R.id.iv_ds_medal);
            jsMedal = findViewById(R.id.iv_js_medal);
            zjMedal = findViewById(R.id.iv_zj_medal);

        }

        /**
         * Every field is read from getItem(position), so the list must already hold an item at
         * that index.
         */
        @Override
        public void bind(int position) {
            // The avatar goes through CenterCrop and then CircleCrop, in that order.
            ImageLoader.with(getContext())
                    .load(getItem(position).getAvatar())
                    .transform(new MultiTransformation<>(
                            new CenterCrop(), new CircleCrop()))
                    .into(head);
            name.setText(getItem(position).getName());
            // The count is appended to the prefix with no space, so 12 likes read "点赞数12".
            likesNum.setText("点赞数" + getItem(position).getLikesNum());
            title.setText(getItem(position).getTitle());
            // Levels "1" to "3" each pick a badge. Any other value clears the background.
            String isVip = getItem(position).getVipLevel();
            if ("1".equals(isVip)) {
                vip.setBackgroundResource(R.mipmap.ordinary_vip);
            } else if ("2".equals(isVip)) {
                vip.setBackgroundResource(R.mipmap.higt_vip);
            } else if ("3".equals(isVip)) {
                vip.setBackgroundResource(R.mipmap.super_vip);
            } else {
                vip.setBackgroundResource(0);
            }
            // Each medal is shown for "1" and hidden otherwise, so a recycled row never keeps
            // an earlier person's medal.
            if ("1".equals(getItem(position).getXyMedal())) {
                xyMedal.setVisibility(View.VISIBLE);
            } else {
                xyMedal.setVisibility(View.GONE);
            }
            if ("1".equals(getItem(position).getDsMedal())) {
                dsMedal.setVisibility(View.VISIBLE);
            } else {
                dsMedal.setVisibility(View.GONE);
            }
            if ("1".equals(getItem(position).getJsMedal())) {
                jsMedal.setVisibility(View.VISIBLE);
            } else {
                jsMedal.setVisibility(View.GONE);
            }
            if ("1".equals(getItem(position).getZjMedal())) {
                zjMedal.setVisibility(View.VISIBLE);
            } else {
                zjMedal.setVisibility(View.GONE);
            }
        }


    }
}
