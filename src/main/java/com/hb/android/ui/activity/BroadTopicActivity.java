/*
 * Shows a topic detail page: a header with cover, counts, name and introduction, an intro tab that
 * renders HTML content, and a catalog tab with an expandable chapter list. initView binds the
 * views and wires the two tabs, which swap the visibility of the HTML text view and the chapter
 * list. initData fires two independent GET requests with the "id" extra. loadTopic fills the
 * header, the HTML body and a row of round teacher avatars, while loadChapters replaces the
 * chapter list and adapter. Tapping a course opens VideoDetailsActivity, and tapping an avatar
 * opens MentorDetailsActivity.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.hb.android.R;
import com.hb.android.widget.CustomerExpandableListView;
import com.tencent.mmkv.MMKV;

import com.hb.android.app.BaseActivity;
import app.api.request.CollectionCourseRequest;
import app.api.request.SubjectCollectionDetailsRequest;
import com.hb.android.http.glide.ImageLoader;
import com.hb.android.http.model.ApiResponse;
import app.model.CourseCategoryResult;
import app.model.SubjectCollectionInfo;
import app.ui.adapter.TopicExpandableAdapter;
import com.zzhoujay.richtext.RichText;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.util.ArrayList;
import java.util.List;

/**
 *    ui    Activity: 首页直播专题详情界面
 */
public final class BroadTopicActivity extends BaseActivity {
    private ImageView coverImage;
    private TextView courseCount;
    private TextView playCount;
    private TextView nameView;
    private TextView infoView;
    private LinearLayoutCompat introLayout;
    private TextView introTab;
    private ImageView introIndicator;
    private LinearLayoutCompat catalogLayout;
    private TextView catalogTab;
    private ImageView catalogIndicator;

    /**
     * TextView that receives the topic's HTML content through RichText; the intro tab shows it and
     * the catalog tab hides it.
     */
    private TextView webTab;

    /**
     * Created anew on each successful chapter load and bound to chapterList.
     */
    private TopicExpandableAdapter adapter;
    /**
     * Starts empty and is replaced, not filled, by loadChapters; the child click handler reads
     * whichever list is current.
     */
    private List<CourseCategoryResult.CourseCategory> chapters = new ArrayList<>();
    private CustomerExpandableListView chapterList;

    private String version;
    private String language;
    private String uid;
    private LinearLayout webContainer;

    @Override
    public int getLayoutId() {
        return R.layout.broad_topic_activity;
    }

    @Override
    public void initView() {
        MMKV mmkv = MMKV.defaultMMKV();
        version = "1";
        language = mmkv.decodeString("language", "1");
        String key = mmkv.decodeString("key");
        String time = mmkv.decodeString("time");
        uid = mmkv.decodeString("uid");

        // 获取当前的时间戳
        long timeStamp = System.currentTimeMillis();

        StringBuilder queryParametersBuilder = new StringBuilder();
        queryParametersBuilder.append("?version=").append(version)
                .append("&language=").append(language)
                .append("&key=").append(key)
                .append("&time=").append(time)
                .append("&uid=").append(uid)
                .append("&timeStamp=").append(timeStamp);

        String queryParameters = queryParametersBuilder.toString();



        coverImage=  findViewById(R.id.iv_img);
        courseCount = findViewById(R.id.tv_kc);
        playCount = findViewById(R.id.tv_bf);
        nameView = findViewById(R.id.tv_name);
        infoView = findViewById(R.id.tv_info);
        introLayout = findViewById(R.id.ll_xq);
        introTab= findViewById(R.id.tv_xq);
        introIndicator= findViewById(R.id.iv_xq);
        catalogLayout = findViewById(R.id.ll_kcb);
        catalogTab = findViewById(R.id.tv_kcb);
        catalogIndicator = findViewById(R.id.iv_kcb);

        webTab =findViewById(R.id.web_view);
        webContainer = findViewById(R.id.webViewContainer);

        chapterList = findViewById(R.id.expandableListView);
        // Sets up the RichText cache directory here, before the callback in loadTopic calls
        // RichText.fromHtml.
        RichText.initCacheDir(this);

        // Intro tab selected: its label gets the selected colour and a visible indicator, and the
        // catalog indicator goes INVISIBLE, keeping its space so the tab row does not shift. The
        // HTML text then replaces the chapter list.
        introLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                introTab.setTextColor(Color.parseColor("#3883E0"));
                introIndicator.setVisibility(View.VISIBLE);
                catalogTab.setTextColor(Color.parseColor("#8B8B8B"));
                catalogIndicator.setVisibility(View.INVISIBLE);
                webTab.setVisibility(View.VISIBLE);
                chapterList.setVisibility(View.GONE);
            }
        });

        // The catalog tab is the mirror image: colours and indicators swap, and the chapter list
        // replaces the HTML text, which goes GONE and frees its space.
        catalogLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                introTab.setTextColor(Color.parseColor("#8B8B8B"));
                introIndicator.setVisibility(View.INVISIBLE);
                catalogTab.setTextColor(Color.parseColor("#3883E0"));
                catalogIndicator.setVisibility(View.VISIBLE);
                webTab.setVisibility(View.GONE);
                chapterList.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    public void initData() {
        // The two requests run independently and may complete in either order, since each callback
        // touches separate views.
        loadTopic();
        loadChapters();
        // The listener is set before the chapters arrive; until then there is no adapter and so no
        // child to click.
        chapterList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                Intent intent= new Intent(BroadTopicActivity.this, VideoDetailsActivity.class);
                // Finds the tapped course in the current chapters list by group and child
                // position; this matches the adapter's rows because the same list was handed to
                // it.
                CourseCategoryResult.CourseCategory.CourseItem courseItem= chapters.get(groupPosition).getCourseList().get(childPosition);
                intent.putExtra("flag", "OnlineStudy");
                intent.putExtra("id",courseItem.getCourseId());
                startActivity(intent);
                // Returning false reports the click to the ExpandableListView as not consumed.
                return false;
            }
        });
    }


    private void loadTopic() {
       // Requests the topic details with the "id" extra, read through getBundleString.
       EasyHttp.get(this).api(new SubjectCollectionDetailsRequest().setId(getBundleString("id")))
                .request(new HttpCallback<ApiResponse<SubjectCollectionInfo>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<SubjectCollectionInfo> result) {
                        // The cover is loaded with the activity context, and every header field
                        // below comes from the same SubjectCollection object.
                        ImageLoader.withContext(BroadTopicActivity.this.getContext())
                                .load(result.getData().getSubjectCollection().getDetailsImg())
                                .into(coverImage);
                        // The course count and view count are inserted into fixed label text, e.g.
                        // a course count of 12 yields a label built around 12.
                        courseCount.setText("共" + result.getData().getSubjectCollection().getCourseCount() + "节课");
                        playCount.setText("播放量：" + result.getData().getSubjectCollection().getViewCount() + "次");
                        nameView.setText(result.getData().getSubjectCollection().getName());
                        infoView.setText(result.getData().getSubjectCollection().getIntroduction());
                        // Renders the HTML content into the text view that the intro tab shows.
                        RichText.fromHtml(result.getData().getSubjectCollection().getContent())
                                .into(webTab);

                        List<SubjectCollectionInfo.SubjectDetail.SubjectLesson> imageUrls =result.getData().getSubjectCollection().getTeacherList();

                        // A HorizontalScrollView accepts a single direct child, so every avatar
                        // goes into the one horizontal LinearLayout built below.
                        HorizontalScrollView ssoc =BroadTopicActivity.this.findViewById(R.id.horizontalScrollView);



                        // 创建一个LinearLayout作为水平容器
                        LinearLayout linearLayout = new LinearLayout(BroadTopicActivity.this);
                        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

                        // One avatar per teacher entry, in list order; an empty list leaves an
                        // empty row.
                        for (SubjectCollectionInfo.SubjectDetail.SubjectLesson s:imageUrls){
                            String imageUrl =s.getImagePhoto();
                            // Each ImageView is loaded through ImageLoader with a center crop
                            // followed by a circle crop, so the picture fills the view before it
                            // is cut into a circle.
                            ImageView imageView = new ImageView(BroadTopicActivity.this);
                            // 使用ImageLoader加载和显示图片
                            ImageLoader.withActivity(BroadTopicActivity.this)
                                    .load(imageUrl)
                                    .transform(new MultiTransformation<>
                                            (
                                                    new CenterCrop(),
                                                    new CircleCrop())
                                    )
                                    .into(imageView);
                            // Width and height come from the image_width and image_height
                            // dimension resources, converted to pixels.
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                    BroadTopicActivity.this.getResources().getDimensionPixelSize(R.dimen.image_width),
                                    BroadTopicActivity.this.getResources().getDimensionPixelSize(R.dimen.image_height)
                            );
                            // setMargins takes raw pixels, so 15 is not scaled by screen density.
                            params.setMargins(15, 15, 15, 15);                     // 设置布局参数（包括间距等）
                            imageView.setLayoutParams(params);
                            // The listener captures the loop entry s, so each avatar opens
                            // MentorDetailsActivity with its own teacher id.
                            imageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(BroadTopicActivity.this, MentorDetailsActivity.class);
                                    intent.putExtra("id", s.getId());
                                    BroadTopicActivity.this.startActivity(intent);
                                }
                            });

                            linearLayout.addView(imageView);
                        }

                        // The row is attached once, after all avatars have been added.
                        ssoc.addView(linearLayout);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    private void loadChapters() {
        // Reads the same "id" extra directly from the intent.
        EasyHttp.get(this).api(new CollectionCourseRequest().setId(getIntent().getStringExtra("id")))
                .request(new HttpCallback<ApiResponse<CourseCategoryResult>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<CourseCategoryResult> result) {
                        // Replaces the field with the server list and builds a new adapter around
                        // it, so the click handler and the adapter index the same list.
                        chapters = result.getData().getList();
                        adapter = new TopicExpandableAdapter(BroadTopicActivity.this, chapters);
                        chapterList.setAdapter(adapter);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }
}
