/*
 * Renders a horizontal strip of tool shortcuts and sends each tap to the screen that tool names.
 * initViews builds a query string from values stored in MMKV and finds the container, so it must
 * run before bindData. bindData inflates one child per tool in a ToolSection, highlights each name
 * against the stored search text, loads a rounded icon, and gives the child a click listener that
 * holds its index. A tap goes through onItemClick to openTool, which picks a web page or a native
 * activity from the tool's jump type and type, then sends a statistics request.
 */
package app.home.card.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hb.android.R;
import com.hb.android.ui.activity.AnswerSignActivity;
import com.hb.android.ui.activity.BrowserActivity;
import com.hb.android.ui.activity.CompanyInfoActivity;
import com.hb.android.ui.activity.InsuranceInfoActivity;
import com.hb.android.ui.activity.MyNotepadActivity;
import com.hb.android.ui.activity.NewDailyCheckActivity;
import com.hb.android.ui.activity.RightIconWebViewActivity;
import com.hb.android.ui.activity.ScienceDailyActivity;
import com.tencent.mmkv.MMKV;

import app.home.card.CardItem;
import app.home.card.CardView2;
import app.model.HomeData;
import app.util.AppUtils;
import app.util.HttpStatisticsRequestUtils;
import app.util.TextHighlighter;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hb.android.http.glide.ImageLoader;
import timber.log.Timber;

public class ToolItemView implements CardView2, CardItem {

    // views
    private LinearLayout toolContainer;
    /**
     * The tool opened most recently; only openTool sets and reads it, so it stays null until the
     * first tap.
     */
    private HomeData.ToolSection.Tool currentItem;
    private String query;

    @Override
    public void initViews(View itemView) {
        MMKV mmkv = MMKV.defaultMMKV();
        // Query string appended to ordinary browser links. It is built once per initViews call, so
        // timeStamp records when the views were set up, not when the tap happens; language falls
        // back to "1" when unset.
        query = "?version=" + 1
                + "&language=" + mmkv.decodeString("language", "1")
                + "&key=" + mmkv.decodeString("key")
                + "&time=" + mmkv.decodeString("time")
                + "&uid=" + mmkv.decodeString("uid")
                + "&timeStamp=" + System.currentTimeMillis();
        toolContainer = itemView.findViewById(R.id.ll_hor_view);
    }

    /**
     * Static entry point used by every child's click listener; it only forwards to openTool on the
     * given instance.
     */
    public static void onItemClick(ToolItemView toolItemView, Context context, HomeData.ToolSection itemData, int pos) {
        toolItemView.openTool(context, itemData, pos);

    }

    private void openTool(Context context, HomeData.ToolSection itemData, int position) {
        // position is the index captured when the strip was bound, so it must still be within the
        // section's list when the tap arrives.
        currentItem = itemData.getList().get(position);
        // Jump type "1" means a web page. URLs containing "communication" or "InsuredHelper" open
        // RightIconWebViewActivity with name and url extras and no query string. Any other URL
        // opens BrowserActivity with the query appended.
        if ("1".equals(currentItem.getJumpType())) {
            if (currentItem.getUrl().contains("communication")) {
                Intent intent = new Intent(context, RightIconWebViewActivity.class);
                intent.putExtra("name", currentItem.getName());
                intent.putExtra("url", currentItem.getUrl());
                context.startActivity(intent);
            } else if (currentItem.getUrl().contains("InsuredHelper")) {
                Intent intent = new Intent(context, RightIconWebViewActivity.class);
                intent.putExtra("name", currentItem.getName());
                intent.putExtra("url", currentItem.getUrl());
                context.startActivity(intent);
            } else {
                BrowserActivity.start(context, currentItem.getUrl() + query);
            }
        } else {
            // Any other jump type picks a native screen by type. Types "1", "2", "3", "37" and
            // "38" pass the type as an extra, "39" passes no extra, and an unlisted type opens
            // nothing.
            if ("1".equals(currentItem.getType())) {
                Intent intent = new Intent(context, CompanyInfoActivity.class);
                intent.putExtra("type", currentItem.getType());
                context.startActivity(intent);
            } else if ("2".equals(currentItem.getType())) {
                Intent intent = new Intent(context, InsuranceInfoActivity.class);
                intent.putExtra("type", currentItem.getType());
                context.startActivity(intent);
            } else if ("3".equals(currentItem.getType())) {
                Intent intent = new Intent(context, MyNotepadActivity.class);
                intent.putExtra("type", currentItem.getType());
                context.startActivity(intent);
            } else if ("37".equals(currentItem.getType())) {
                Intent intent = new Intent(context, NewDailyCheckActivity.class);
                intent.putExtra("type", currentItem.getType());
                context.startActivity(intent);
            } else if ("38".equals(currentItem.getType())) {
                Intent intent = new Intent(context, ScienceDailyActivity.class);
                intent.putExtra("type", currentItem.getType());
                context.startActivity(intent);
            } else if ("39".equals(currentItem.getType())) {
                Intent intent = new Intent(context, AnswerSignActivity.class);
                context.startActivity(intent);
            }
        }

        // The statistics request is sent after every tap, even when no screen opened, with the
        // tool's type in both type positions.
        HttpStatisticsRequestUtils.start(context, "01",
                currentItem.getType(),
                "01",
                currentItem.getType(),
                "2");


    }

    @Override
    public int getViewType() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.hor_search_tool_item;
    }

    @Override
    public void bindData(CardItem item, Context context) {
        // Stored search text; the part of each tool name that matches it is highlighted. It is
        // read again on every bind.
        String ssInfo = MMKV.defaultMMKV().decodeString("ssInfo");
        Timber.tag("LJP").d("MallItemViewData = %s", item);

        Timber.tag("LJP").d("ToolItemView = %s", item);
        if (item instanceof HomeData.ToolSection) {
            HomeData.ToolSection data = (HomeData.ToolSection) item;
            // Clearing first stops a rebind from adding a second set of children to the reused
            // container.
            toolContainer.removeAllViews();
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LayoutInflater inflater = LayoutInflater.from(context);

            // One child per list entry; an empty list leaves the container empty.
            for (int i = 0; i < data.getList().size(); ++i) {
                View        itemView = inflater.inflate(R.layout.search_tool_item, null);
                ImageView   toolImage = itemView.findViewById(R.id.iv_tool);
                TextView    toolText = itemView.findViewById(R.id.tv_tool);
                // Gives each tool a 15 dp right margin, converted to pixels for this context.
                layoutParams.setMargins(0, 0, AppUtils.dpToPxWithContext(context, 15.0F), 0);

                try {
                    // Appending "" always yields a String even when the name is null. Any failure
                    // while highlighting is caught and printed, leaving that child's text as
                    // inflated.
                    SpannableString spannableString2 = TextHighlighter.highlight(Color.parseColor("#3883E0"), data.getList().get(i).getName() + "", ssInfo);
                    toolText.setText(spannableString2);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }

                // The icon is center-cropped, then rounded with a 5 dp corner radius converted to
                // pixels with the display metrics.
                ImageLoader.with(context).load(data.getList().get(i).getIcon()).transform(new MultiTransformation<>(new CenterCrop(),
                        new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics()))))
                        .into(toolImage);

                itemView.setLayoutParams(layoutParams);
                toolContainer.addView(itemView);

                // Effectively final copy of the loop index for the listener. For example, the
                // third child captures 2, and openTool then opens the third tool in the list.
                int fi = i;
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick(ToolItemView.this, context, data, fi);
                    }
                });

            }
        }


    }


}
