/*
 * Lists notepad entries with a title, content, a time label and a pin icon, and switches between a
 * normal mode and a selection mode driven by the public editMode field. setEditMode stores the
 * mode and rebinds all rows. In selection mode, each row's background and check image follow the
 * item's isSelect flag.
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

import com.hb.base.BaseRecyclerAdapter;
import app.model.NotepadBean;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 *
 * desc   : 记事本
 */
public final class NotepadAdapter extends BaseRecyclerAdapter<NotepadBean> {

    public NotepadAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public NotepadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NotepadViewHolder();
    }

    public final class NotepadViewHolder extends BaseRecyclerAdapter<?>.BaseViewHolder {

        private final LinearLayoutCompat container;
        private final ImageView selector;
        private final ImageView topIcon;
        private final TextView title;
        private final TextView time;
        private final TextView content;

        private NotepadViewHolder() {
            super(R.layout.notepad_item);
            container = findViewById(R.id.ll_bg);
            selector = findViewById(R.id.iv_selector);
            topIcon = findViewById(R.id.iv_top);
            title = findViewById(R.id.tv_title);
            time = findViewById(R.id.tv_time);
            content = findViewById(R.id.tv_content);
        }

        @Override
        public void bindData(int position) {
            title.setText(getItem(position).getTitle());
            content.setText(getItem(position).getContent());

            // getIsTop must be non-null; "0" means not pinned, and any other value shows the pin
            // icon with the tinted background.
            if (getItem(position).getIsTop().equals("0")){
                topIcon.setVisibility(View.GONE);
                container.setBackgroundColor(0xFFFFFFFF);
            }else {
                topIcon.setVisibility(View.VISIBLE);
                container.setBackgroundColor(0xFFF7FAFF);
            }

            // The pattern yields today's date as "yyyy-MM-dd" in the device's default time zone.
            // An entry whose createDate contains that string shows only characters 11 to 16, which
            // for a "yyyy-MM-dd HH:mm:ss" value is the HH:mm part; every other entry shows the
            // first 10 characters, the date. createDate must therefore be non-null and at least 16
            // characters long.
            SimpleDateFormat ft = new SimpleDateFormat();
            ft.applyPattern("yyyy-MM-dd");
            Date date = new Date();

            if (getItem(position).getCreateDate().contains(ft.format(date))){
                time.setText(getItem(position).getCreateDate().substring(11,16));
            }else {
                time.setText(getItem(position).getCreateDate().substring(0,10));
            }
            // 判断是否处于编辑模式
            if (editMode == DEFAULT_EDIT_MODE) {
                selector.setVisibility(View.GONE);
            } else {
                selector.setVisibility(View.VISIBLE);
                // In edit mode the selection state overrides the pinned background set above, so a
                // pinned but unselected row turns white.
                if (getItem(position).isSelect()) {
                    container.setBackgroundColor(0xFFF7FAFF);
                    selector.setBackgroundResource(R.mipmap.notepad_select);
                } else {
                    container.setBackgroundColor(0xFFFFFFFF);
                    selector.setBackgroundResource(R.mipmap.notepad_no_select);
                }
            }
        }


    }

    /**
     * bindData treats any mode other than 0 as edit mode.
     */
    private static final int DEFAULT_EDIT_MODE =0;
    // 默认为不可编辑模式
    public int editMode = DEFAULT_EDIT_MODE;

    public void setEditMode(int mode) {
        editMode = mode;
        notifyDataSetChanged();
    }
}
