/*
 * Shows a sorted list of pinyin-indexed students in a RecyclerView, one row per student with a
 * name and a round avatar. The adapter is also the StickyHeaderAdapter: getHeaderId and
 * bindHeaderViewHolder both read the item's index letter, so neighbouring rows with the same
 * letter fall under one header. The list is kept by reference, so any change to it must be
 * followed by a notify call on this adapter.
 */
package com.hb.android.widget.charview.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.hb.android.R;
import com.hb.android.http.glide.ImageLoader;
import com.hb.android.widget.charview.model.PinyinEntity;
import com.hb.android.widget.charview.pinyin.IndexedItem;

import java.util.List;

import app.ui.sticky.StickyHeaderAdapter;

/**
 * 学员列表：每个首字母一段，段头由 StickyHeaderDecoration 画出并吸顶
 */
public final class StudentAdapter extends RecyclerView.Adapter<StudentAdapter.StudentHolder>
        implements StickyHeaderAdapter<StudentAdapter.HeaderHolder> {

    /** The caller's list itself, so it must be sorted and changed on the main thread only. */
    private final List<IndexedItem<PinyinEntity>> items;

    public StudentAdapter(List<IndexedItem<PinyinEntity>> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public StudentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StudentHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.student_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull StudentHolder holder, int position) {
        // position comes from RecyclerView and must be inside the list, which holds because
        // getItemCount reads the same list.
        PinyinEntity student = items.get(position).getData();
        holder.nameView.setText(student.getName());
        // The avatar is first cropped to fill the view's frame and then cut to a circle, in that
        // order, so the circle is taken from the centred crop.
        ImageLoader.with(holder.itemView.getContext())
                .load(student.getImg())
                .transform(new MultiTransformation<>(new CenterCrop(), new CircleCrop()))
                .into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Items with the same letter share a header; the list is sorted, so they are adjacent.
     */
    @Override
    public long getHeaderId(int position) {
        // The char widens to its code as the id, for example 'A' gives 65 and '#' gives 35, so
        // rows with the same letter get equal ids.
        return items.get(position).getFirstChar();
    }

    @Override
    public HeaderHolder createViewHolder(ViewGroup parent) {
        return new HeaderHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.student_header_item, parent, false));
    }

    @Override
    public void bindHeaderViewHolder(HeaderHolder holder, int position) {
        // The header shows the item's single index letter, A to Z or '#'.
        holder.letterView.setText(String.valueOf(items.get(position).getFirstChar()));
    }

    static final class StudentHolder extends RecyclerView.ViewHolder {

        private final ImageView imageView;
        private final TextView nameView;

        StudentHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_image);
            nameView = itemView.findViewById(R.id.tv_name);
        }
    }

    static final class HeaderHolder extends RecyclerView.ViewHolder {

        private final TextView letterView;

        HeaderHolder(View itemView) {
            super(itemView);
            // The root of student_header_item must itself be a TextView; any other root type makes
            // this cast throw a ClassCastException.
            letterView = (TextView) itemView;
        }
    }
}
