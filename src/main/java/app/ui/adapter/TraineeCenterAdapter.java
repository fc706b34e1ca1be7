/*
 * Builds a five-row student home page. Each row has a title and a horizontal strip of course
 * cards, and the row's position picks which of five lists from the shared StudentHome it shows.
 * Every row holder owns one inner list adapter, re-reads its list fields from the adapter-level
 * StudentHome on each bind, and swaps the inner adapter's items to match. A tap on a card is
 * dispatched by the row's title text to a detail screen, an in-app browser page or a VIP dialog.
 * The query string used for the web pages is built from values stored in MMKV whenever a row
 * holder is created.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;
import com.hb.android.ui.activity.AlbumDetailsActivity;
import com.hb.android.ui.activity.BrowserActivity;
import com.hb.android.ui.activity.ConsultationArticleDetailsActivity;
import com.hb.android.ui.activity.ExploreShortVideosActivity;
import com.hb.android.ui.activity.VideoDetailsActivity;
import com.tencent.mmkv.MMKV;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import app.common.AppAdapter;
import com.hb.android.http.glide.ImageLoader;
import com.hb.android.config.ApiConfig;
import com.hb.base.BaseDialog;
import com.hb.base.BaseRecyclerAdapter;
import com.hb.base.style.DialogStyles;

import app.model.StudentHome;

import java.util.List;

public final class TraineeCenterAdapter extends AppAdapter<String> {

    /**
     * Data source for every row. It must be non-null before any holder is created, because the
     * holder constructor already reads its lists; replace it through setTraineeCenterBean so that
     * the rows rebind.
     */
    private StudentHome traineeCenterBean;
    /**
     * Shared by all rows and rebuilt each time a holder is created, from the version, language,
     * key, time and uid values.
     */
    private String queryString;


    public final class TraineeTitleHolder extends BaseViewHolder {
        private TextView titleView;
        private TextView moreView;
        private RecyclerView categoryRecycler;

        /**
         * Per-holder references to the five lists, refreshed in bind. The click listener reads
         * them, so a tap indexes the list the row held at its last bind.
         */
        private List<StudentHome.StudentHomeData.StudentCourse> boughtCourses;
        private List<StudentHome.StudentHomeData.StudentCourse> registeredActivities;
        private List<StudentHome.StudentHomeData.StudentCourse> relatedCourses;
        private List<StudentHome.StudentHomeData.StudentCourse> favorites;
        private List<StudentHome.StudentHomeData.StudentCourse> learningHistory;
        /**
         * Created once per holder and reused; bind only swaps its items.
         */
        private final TraineeCenterListAdapter listAdapter;


        private TraineeTitleHolder() {
            super(R.layout.trainee_title_item);
            titleView = findViewById(R.id.tv_title);
            moreView = findViewById(R.id.tv_more);
            categoryRecycler = findViewById(R.id.recyclerView);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            // Cards scroll sideways within a row.
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            categoryRecycler.setLayoutManager(layoutManager);


            // Filled here as well as in bind so the lists are set before the first bind. The inner
            // adapter starts with the second list and gets its real list on bind.
            boughtCourses = traineeCenterBean.getMyStudentHomeVO().getBuyList();
            registeredActivities = traineeCenterBean.getMyStudentHomeVO().getOfflineList();
            relatedCourses = traineeCenterBean.getMyStudentHomeVO().getOnlineList();
            favorites = traineeCenterBean.getMyStudentHomeVO().getCollectionList();
            learningHistory = traineeCenterBean.getMyStudentHomeVO().getStudyList();
            TraineeCenterListAdapter traineeCenterListAdapter = new TraineeCenterListAdapter(getContext(), registeredActivities);
            listAdapter = traineeCenterListAdapter;

            MMKV mmkv_language = MMKV.defaultMMKV();
            // Language falls back to "1" when nothing is stored under that key.
            String language = mmkv_language.decodeString("language", "1");
            String key = mmkv_language.decodeString("key");
            String time = mmkv_language.decodeString("time");
            String uid = mmkv_language.decodeString("uid");
            // Read once per holder, so every activity link opened from this row carries the
            // holder's creation time, not the time of the tap.
            long msTime = System.currentTimeMillis();


            // For language 1, key k, time t and uid u this gives
            // ?version=1&language=1&key=k&time=t&uid=u; the URLs below append further parameters
            // with &.
            queryString = "?version=1&language=" + language + "&key=" + key + "&time=" + time + "&uid=" + uid;
            traineeCenterListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
                @Override
                public void onClick(RecyclerView recyclerView, View itemView, int position) {
                    // Dispatch goes by the title text set in bind, not by the row position, so
                    // these titles must match the ones in bind exactly. Any unmatched title falls
                    // through to the last branch, which reads the learning history list.
                    String registration = titleView.getText().toString();

                    if ("已购课程".equals(registration)) {
                        // Bought items of type "1" open the album screen with only the id; every
                        // other type opens the video screen in OnlineStudy mode with the card
                        // position.
                        if("1".equals(boughtCourses.get(position).getType())){
                            Intent intent = new Intent(getContext(), AlbumDetailsActivity.class);
                            intent.putExtra("id", boughtCourses.get(position).getId());
                            getContext().startActivity(intent);
                        }else{
                            Intent intent = new Intent(getContext(), VideoDetailsActivity.class);
                            intent.putExtra("flag", "OnlineStudy");
                            intent.putExtra("id", boughtCourses.get(position).getId());
                            intent.putExtra("position", position);
                            getContext().startActivity(intent);
                        }


                    } else if ("已报名活动".equals(registration)) {
                        // Registered activities open a web page in the in-app browser. The URL
                        // joins the host, the page path, the query string, isShare=no, the
                        // activity id and the timestamp taken when the holder was created.
                        BrowserActivity.start(getContext(), ApiConfig.getHostUrl() + "/appother/offlineCommunication/offlineChat.html" + queryString + "&isShare=no&id=" + registeredActivities.get(position).getId() + "&timeStamp=" + msTime);

                    } else if ("相关课程".equals(registration)) {
                        Intent intent = new Intent(getContext(), VideoDetailsActivity.class);
                        intent.putExtra("flag", "OnlineStudy");
                        intent.putExtra("id", relatedCourses.get(position).getId());
                        intent.putExtra("position", position);

                        getContext().startActivity(intent);

                    } else if ("收藏".equals(registration)) {
                        // Favorites by type: "1" opens the video screen in BasicKnowledge mode,
                        // "2" opens it in OnlineStudy mode, "3" and "4" open an article or the VIP
                        // dialog depending on access type, and "5" opens the short video screen.
                        // Any other type does nothing.
                        if ("1".equals(favorites.get(position).getType())) {
                            Intent intent = new Intent(getContext(), VideoDetailsActivity.class);
                            intent.putExtra("flag", "BasicKnowledge");
                            intent.putExtra("id", favorites.get(position).getId());
                            intent.putExtra("position", position);
                            getContext().startActivity(intent);
                        } else if ("2".equals(favorites.get(position).getType())) {
                            Intent intent = new Intent(getContext(), VideoDetailsActivity.class);
                            intent.putExtra("flag", "OnlineStudy");
                            intent.putExtra("id", favorites.get(position).getId());
                            intent.putExtra("position", position);
                            getContext().startActivity(intent);
                        } else if ("3".equals(favorites.get(position).getType())) {
                            // Access type "1" opens the article by its id; "2" and any other value
                            // both show the VIP upgrade dialog with the membership page URL.
                            if ("1".equals(favorites.get(position).getAccessType())) {
                                //根据id跳转
                                Intent intent = new Intent(getContext(), ConsultationArticleDetailsActivity.class);
                                intent.putExtra("id", favorites.get(position).getId());
                                intent.putExtra("type", "行业资讯");
                                intent.putExtra("position", position);
                                getContext().startActivity(intent);
                            } else if ("2".equals(favorites.get(position).getAccessType())) {
                                //跳转vip
                                showVipDialog(ApiConfig.getHostUrl() + "/appother/member/levelUpNew.html" + queryString);
                            } else {
                                showVipDialog(ApiConfig.getHostUrl() + "/appother/member/levelUpNew.html" + queryString);
                            }
                        } else if ("4".equals(favorites.get(position).getType())) {
                            if ("1".equals(favorites.get(position).getAccessType())) {
                                //根据id跳转
                                Intent intent = new Intent(getContext(), ConsultationArticleDetailsActivity.class);
                                intent.putExtra("id", favorites.get(position).getId());
                                intent.putExtra("type", "行业资讯");
                                intent.putExtra("position", position);
                                getContext().startActivity(intent);
                            } else if ("2".equals(favorites.get(position).getAccessType())) {
                                //跳转vip
                                showVipDialog(ApiConfig.getHostUrl() + "/appother/member/levelUpNew.html" + queryString);
                            } else {
                                showVipDialog(ApiConfig.getHostUrl() + "/appother/member/levelUpNew.html" + queryString);
                            }
                        } else if ("5".equals(favorites.get(position).getType())) {
                            Intent intent = new Intent(getContext(), ExploreShortVideosActivity.class);
                            intent.putExtra("id", favorites.get(position).getId());
                            getContext().startActivity(intent);
                        }


                    } else {
                        // Reached for the learning history row and also for any title not matched
                        // above.
                        Intent intent = new Intent(getContext(), VideoDetailsActivity.class);
                        intent.putExtra("flag", "OnlineStudy");
                        intent.putExtra("id", learningHistory.get(position).getId());
                        intent.putExtra("position", position);
                        getContext().startActivity(intent);

                    }
                }
            });
            categoryRecycler.setAdapter(traineeCenterListAdapter);

        }

        @Override
        public void bind(int position) {
            // Re-read on every bind, so a StudentHome replaced through setTraineeCenterBean
            // reaches both the inner list and the click listener.
            boughtCourses = traineeCenterBean.getMyStudentHomeVO().getBuyList();
            registeredActivities = traineeCenterBean.getMyStudentHomeVO().getOfflineList();
            relatedCourses = traineeCenterBean.getMyStudentHomeVO().getOnlineList();
            favorites = traineeCenterBean.getMyStudentHomeVO().getCollectionList();
            learningHistory = traineeCenterBean.getMyStudentHomeVO().getStudyList();
            // The position fixes the row content: 0 bought, 1 registered activities, 2 related, 3
            // favorites and 4 learning history. getItemCount returns 5, so no other position is
            // bound.
            switch (position) {
                case 0:
                    titleView.setText("已购课程");
                    listAdapter.setItems(boughtCourses);
                    break;
                case 1:
                    titleView.setText("已报名活动");
                    listAdapter.setItems(registeredActivities);
                    break;
                case 2:
                    titleView.setText("相关课程");
                    listAdapter.setItems(relatedCourses);

                    break;
                case 3:
                    titleView.setText("收藏");
                    listAdapter.setItems(favorites);
                    break;
                case 4:
                    titleView.setText("学习历史");
                    listAdapter.setItems(learningHistory);
                    break;
            }
        }
    }

    /**
     * The bean is stored before any holder exists; the first holder created reads its lists at
     * once.
     */
    public TraineeCenterAdapter(Context context, StudentHome mTraineeCenterBean) {
        super(context);
        traineeCenterBean = mTraineeCenterBean;
    }

    /**
     * Replaces the data source and rebinds all five rows, which re-reads the lists from the new
     * bean.
     */
    public void setTraineeCenterBean(StudentHome traineeCenterBean) {
        this.traineeCenterBean = traineeCenterBean;
        notifyDataSetChanged();
    }

    @Override
    public TraineeTitleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TraineeTitleHolder();
    }

    /**
     * Fixed at five rows, one per list, whatever the data holds; an empty list still gets its row,
     * with an empty card strip.
     */
    @Override
    public int getItemCount() {
        return 5;
    }

    /**
     * Shows the VIP dialog. The close icon only dismisses it, and the confirm button opens the
     * given URL in the in-app browser and then dismisses the dialog.
     */
    private void showVipDialog(String url) {
        new BaseDialog.DialogBuilder<>(getContext())
                .setContentView(R.layout.vip_dialog)
                .setAnimStyle(DialogStyles.DIALOG_ANIM)

                .setOnClickListener(R.id.vip_close, new BaseDialog.DialogClickListener<AppCompatImageView>() {
                    @Override
                    public void onClick(final BaseDialog dialog, AppCompatImageView view) {
                        dialog.dismiss();
                    }
                })

                .setOnClickListener(R.id.btn_dialog_custom_ok, new BaseDialog.DialogClickListener<Button>() {
                    @Override
                    public void onClick(final BaseDialog dialog, Button view) {
                        openBrowser(url, dialog, view);
                    }
                })
                .setOnKeyListener(new BaseDialog.DialogKeyListener() {
                    // Returning false leaves every key event to the dialog's default handling.
                    @Override
                    public boolean onKey(BaseDialog dialog, KeyEvent event) {
                        return false;
                    }
                })
                .show();
    }

    /**
     * Starts the browser first and only then dismisses the dialog.
     */
    private void openBrowser(String url, BaseDialog dialog, Button view) {
        BrowserActivity.start(getContext(), url);
        dialog.dismiss();
    }

    /**
     * Inner adapter for one row's card strip. It keeps its own list instead of the base adapter's
     * data, so getItemCount and bind both read items.
     */
    public static class TraineeCenterListAdapter extends AppAdapter<String> {

        public List<StudentHome.StudentHomeData.StudentCourse> items;

        public TraineeCenterListAdapter(Context context, List<StudentHome.StudentHomeData.StudentCourse> mCategoryBeans) {
            super(context);
            items = mCategoryBeans;
        }

        @Override
        public TraineeCenterItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TraineeCenterItemHolder();
        }

        /**
         * Takes the list as given and rebinds every card. The list must be non-null, because
         * getItemCount reads its size.
         */
        public void setItems(List<StudentHome.StudentHomeData.StudentCourse> traineeCenters) {
            items = traineeCenters;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public final class TraineeCenterItemHolder extends BaseViewHolder {
            private ImageView imageView;
            private TextView titleView;

            private TraineeCenterItemHolder() {
                super(R.layout.trainee_center_item);
                imageView = findViewById(R.id.iv_imager);
                titleView = findViewById(R.id.tv_content);
            }

            @Override
            public void bind(int position) {
                // Reads from items rather than the base adapter's data, matching getItemCount.
                StudentHome.StudentHomeData.StudentCourse studentCourse = items.get(position);
                // Corners are rounded by 10dp converted to pixels for the screen density, after a
                // center crop.
                ImageLoader.with(getContext())
                        .load(studentCourse.getImg())
                        .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()))))
                        .into(imageView);

                titleView.setText(studentCourse.getName());
            }
        }
    }


}
