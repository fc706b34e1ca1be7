/*
 * Binds PushMessage items to message_item rows; each holder finds its views once and onBindView
 * refills them per position. The type code picks an icon, and title, time and content are copied
 * as text. A course block with a rounded course image and the course title is shown only for
 * messages flagged as having a course. A separate view is shown or hidden from the unread flag.
 * Every decision compares a string code such as "1" with equals on the literal, so null codes fall
 * into the hiding or no-icon branches.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.hb.android.R;

import app.common.AppAdapter;
import com.hb.android.http.glide.ImageLoader;
import app.model.PushMessage;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public final class MessageAdapter extends AppAdapter<PushMessage> {
    public MessageAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new MessageViewHolder();
    }

    public final class MessageViewHolder extends BaseViewHolder {

        private TextView titleView;

        private TextView timeView;

        private AppCompatTextView contentView;

        private ImageView imageView;

        private ImageView typeIcon;

        private TextView nameView;

        private TextView detailsView;

        private LinearLayoutCompat courseLayout;

        private View divider;

        private MessageViewHolder() {
            super(R.layout.message_item);
            divider = findViewById(R.id.view_message);
            titleView = findViewById(R.id.tv_title_message);
            timeView = findViewById(R.id.tv_time);
            contentView = findViewById(R.id.tv_content);
            imageView = findViewById(R.id.iv_image);
            nameView = findViewById(R.id.tv_title);
            detailsView = findViewById(R.id.tv_details);
            typeIcon = findViewById(R.id.tv_type_img);
            courseLayout = findViewById(R.id.ll_course);
        }

        @Override
        public void onBindView(int position) {
            // Type codes "1" through "5" each map to one icon resource. Any other value sets no
            // background here, so the view keeps whatever background it already had.
            if ("1".equals(getItem(position).getType())) {
                typeIcon.setBackgroundResource(R.mipmap.system_message);
            } else if ("2".equals(getItem(position).getType())) {
                typeIcon.setBackgroundResource(R.mipmap.points_message);
            } else if ("3".equals(getItem(position).getType())) {
                typeIcon.setBackgroundResource(R.mipmap.gakusha_message);
            } else if ("4".equals(getItem(position).getType())) {
                typeIcon.setBackgroundResource(R.mipmap.certification_message);
            } else if ("5".equals(getItem(position).getType())) {
                typeIcon.setBackgroundResource(R.mipmap.service_message);
            }

            titleView.setText(getItem(position).getTitle());
            timeView.setText(getItem(position).getTime());
            contentView.setText(getItem(position).getContent());
            // The details view follows hasCourse alone, while the course block also needs a
            // non-empty image URL. So a course message without an image shows details but hides
            // the course block.
            if ("1".equals(getItem(position).getHasCourse())) {

                courseLayout.setVisibility(View.VISIBLE);

                detailsView.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(getItem(position).getCourseImage())) {

                    courseLayout.setVisibility(View.VISIBLE);

                    // The corner radius is 5dp converted to pixels with the current display
                    // density, applied after the center crop.
                    ImageLoader.with(getContext())
                            .load(getItem(position).getCourseImage())
                            .transform(new MultiTransformation<>(
                                    new CenterCrop(),
                                    new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()))))
                            .into(imageView);
                } else {
                    courseLayout.setVisibility(View.GONE);
                }

                // The course title is set whether or not the image check hid the course block.
                nameView.setText(getItem(position).getCourseTitle());
            } else {
                courseLayout.setVisibility(View.GONE);
                detailsView.setVisibility(View.GONE);
            }

            // Only the exact flag "1" shows this view; any other value, null included, hides it.
            if ("1".equals(getItem(position).getUnreadFlag())) {
                divider.setVisibility(View.VISIBLE);
            } else {
                divider.setVisibility(View.GONE);
            }
        }
    }
}
