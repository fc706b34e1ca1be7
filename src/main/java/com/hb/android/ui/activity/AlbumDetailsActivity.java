/*
 * Shows a course album from the "id" intent extra: cover, name, subtitle, price, and a list of
 * lessons, reloaded on every onResume. The response also fills the fields used by the title bar's
 * share action and by the purchase buttons. Tapping a lesson opens VideoDetailsActivity for a
 * result, and the returned like flag is written back into that row. Tapping a row's collection
 * icon passes through the SingleClick debounce inline in handleSingleClick, then posts a toggle
 * request whose response message decides the icon shown.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.hb.android.R;
import com.hb.android.aop.SingleClickAspect;
import com.hjq.bar.TitleBar;
import com.tencent.mmkv.MMKV;

import com.hb.android.aop.SingleClick;
import com.hb.android.app.BaseActivity;
import com.hb.android.http.model.ApiResponse;
import com.hb.android.config.ApiConfig;
import com.hb.base.BaseRecyclerAdapter;
import com.hb.share.SharePlatform;
import com.hb.share.ShareHelper;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import com.project.app.api.request.CollectionRequest;
import app.api.request.TeacherSubjectDetailsRequest;
import app.model.TeacherSubjectResult;
import app.ui.adapter.TutorCourseAdapter;
import app.ui.dialog.ShareBuilder;
import app.util.HttpStatisticsRequestUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import timber.log.Timber;

import java.lang.annotation.Annotation;

public final class AlbumDetailsActivity extends BaseActivity implements BaseRecyclerAdapter.ItemChildClickListener{

    private TitleBar titleBar;
    private ImageView coverImage;
    private TextView nameView, infoView;
    private RecyclerView recyclerView;
    private LinearLayoutCompat payLayout;
    private TextView submitView, purchaseView;
    /**
     * Created in setupRecyclerView from initData; loadCourseDetail and onActivityResult both
     * expect it to exist.
     */
    private TutorCourseAdapter adapter;
    /**
     * This field and the course fields below are filled only by a successful detail response;
     * until then they are null and the share link and purchase intent carry null.
     */
    private String shareImage;
    private String courseId;
    private String courseName;
    private String courseSubtitle;
    private String courseSummary;
    private String label;
    /**
     * A single flag for the whole screen, overwritten by each collection response; it is not kept
     * per row.
     */
    private boolean collected;
    /**
     * Holds the icon of the row last passed to handleCollect.
     */
    private ImageView collectionIcon;
    private String version;
    private String language;
    private String placeholder;
    /**
     * Set once in initView, so every share link from this screen instance carries the same
     * timestamp.
     */
    private long timeStamp;
    private String userId;

    public static TutorCourseAdapter getAdapter(AlbumDetailsActivity instance) {
        return instance.adapter;
    }

    @Override
    public int getLayoutId(){
        return R.layout.album_details_activity;
    }

    @Override
    public void initData() {
        setupRecyclerView();
    }

    /**
     * Clears the list first, so the old lessons vanish while the request is in flight. On success
     * it shows the pay bar only when status is "0", loads the cover, stores the share fields, and
     * replaces the lessons with the response's list.
     */
    private void loadCourseDetail(){
        adapter.clear();
        EasyHttp.get(this)
                .api(new TeacherSubjectDetailsRequest()
                        .setId(getIntent().getStringExtra("id")))
                .request(new HttpCallback<ApiResponse<TeacherSubjectResult>>(this) {
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }

                    @Override
                    public void onSucceed(ApiResponse<TeacherSubjectResult> result) {
                        if ("0".equals(result.getData().getTeacherSubjectVO().getStatus())){
                            getPayLayout(AlbumDetailsActivity.this).setVisibility(View.VISIBLE);
                        }else {
                            getPayLayout(AlbumDetailsActivity.this).setVisibility(View.GONE);
                        }
                        Glide.with(AlbumDetailsActivity.this).load(result.getData().getTeacherSubjectVO().getImage()).into(getCoverImage(AlbumDetailsActivity.this));
                        shareImage = setShareImage(AlbumDetailsActivity.this, result.getData().getTeacherSubjectVO().getShareImage());
                        courseId = setCourseId(AlbumDetailsActivity.this, result.getData().getTeacherSubjectVO().getId());
                        courseName = setCourseName(AlbumDetailsActivity.this, result.getData().getTeacherSubjectVO().getName());
                        courseSubtitle = setCourseSubtitle(AlbumDetailsActivity.this, result.getData().getTeacherSubjectVO().getSubtitle());
                        courseSummary = setCourseSummary(AlbumDetailsActivity.this, result.getData().getTeacherSubjectVO().getSummary());
                        getInfoView(AlbumDetailsActivity.this).setText(result.getData().getTeacherSubjectVO().getSubtitle());
                        getNameView(AlbumDetailsActivity.this).setText(result.getData().getTeacherSubjectVO().getName());
                        getAdapter(AlbumDetailsActivity.this).setData(result.getData().getTeacherSubjectVO().getLessons());
                        // The price is shown with the "元" suffix appended directly.
                        getSubmitView(AlbumDetailsActivity.this).setText(result.getData().getTeacherSubjectVO().getPrice() + "元");
                    }
                });
    }

    /**
     * Posts a type "2" collection request for the given lesson id; the same request both adds and
     * removes, and the server's reply says which.
     */
    private void updateCollection(String id){
        final ImageView icon = getCollectionIcon(this);
        EasyHttp.post(this)
                .api(new CollectionRequest()
                        .setCollectionId(id)
                        .setType("2"))
                .request(new HttpCallback<ApiResponse<Void>>(this) {
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        showToast("收藏失败");
                    }
                    @Override
                    public void onSucceed(ApiResponse<Void> result) {
                        // Only the exact message "收藏成功" counts as added; any other success message
                        // is treated as removed, and the statistic is sent only on add.
                        if ("收藏成功".equals(result.getMessage())){
                            HttpStatisticsRequestUtils.start(AlbumDetailsActivity.this, "02", "08", "05", id);
                            showToast("收藏成功");
                            collected = setCollected(AlbumDetailsActivity.this, true);
                        }else {
                            showToast("取消收藏");
                            collected = setCollected(AlbumDetailsActivity.this, false);
                        }
                        // icon is the icon of the row clicked when this request was sent, so a
                        // later click on another row does not receive this response.
                        icon.setImageResource(isCollected(AlbumDetailsActivity.this) ? R.mipmap.favorites_selected : R.mipmap.favorites_not_selected);
                    }
                });
    }

    /**
     * Row taps go to openVideo; taps on a row's iv_collection child go to this activity's
     * onChildClick.
     */
    private void setupRecyclerView(){
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TutorCourseAdapter(this);
        adapter.setOnItemClickListener((recyclerView, itemView, position) -> openVideo(recyclerView, itemView, position));
        adapter.addOnItemChildClickListener(R.id.iv_collection, this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The position is sent along so VideoDetailsActivity can return it, letting onActivityResult
     * update the same row under request code 888.
     */
    private void openVideo(RecyclerView recyclerView, View itemView, int position){
        Intent intent = new Intent(this, VideoDetailsActivity.class);
        intent.putExtra("flag", "OnlineStudy");
        intent.putExtra("id", adapter.getItem(position).getId());
        intent.putExtra("position", position);
        startActivityForResult(intent, 888);
    }

    /**
     * Describes onChildClick for the SingleClick aspect; built once in the static initializer
     * below and reused for every click.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    /**
     * The SingleClick annotation of onChildClick, read once by reflection and then cached.
     */
    private static Annotation clickAnnotation;

    // Static join point for the woven SingleClick advice
    private static void initJoinPoint(){
        Factory factory = new Factory("AlbumDetailsActivity.java", AlbumDetailsActivity.class);

        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onChildClick",
                "com.hb.android.ui.activity.AlbumDetailsActivity",
                "androidx.recyclerview.widget.RecyclerView:android.view.View:int",
                "recyclerView:childView:position", "", "void"), 248);
    }

    static {
        initJoinPoint();
    }

    @Override
    @SingleClick
    public void onChildClick(RecyclerView recyclerView, View childView, int position){
        // Boxes the position, wraps the arguments in a join point, and hands everything to
        // handleSingleClick; any Throwable, checked or not, is rethrown unchanged through
        // sneakyThrow.
        try {
            JoinPoint joinPoint = Factory.makeJP(AlbumDetailsActivity.joinPoint, this, this, new Object[]{recyclerView, childView, Conversions.intObject(position)});
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = clickAnnotation;
            if (annotation == null){
                annotation = AlbumDetailsActivity.class.getDeclaredMethod("onChildClick", RecyclerView.class, View.class, int.class).getAnnotation(SingleClick.class);
                clickAnnotation = annotation;
            }
            handleSingleClick(this, recyclerView, childView, position, joinPoint, aspect, proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Saves the tapped row's icon first, so the collection response can update it, then toggles
     * that row's lesson by its id.
     */
    private static final void handleCollect(AlbumDetailsActivity instance, RecyclerView recyclerView, View childView, int position,JoinPoint joinPoint){
        instance.collectionIcon = childView.findViewById(R.id.iv_collection);
        instance.updateCollection(instance.adapter.getItem(position).getId());
    }

    /**
     * Builds a key from the declaring type, method name and arguments, then lets the click through
     * only if enough time has passed or the key differs from the last one. The key holds each
     * argument's toString, so the view and position are part of it. For example, if value() is 500
     * and the same row is tapped again 200 ms later, the key matches and 200 < 500, so the tap is
     * only logged.
     */
    private static final void handleSingleClick(AlbumDetailsActivity instance, RecyclerView recyclerView, View childView, int position, JoinPoint joinPoint, SingleClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint, SingleClick singleClick){
        String methodName, typeName, key;
        Signature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        typeName = signature.getDeclaringType().getName();
        methodName = signature.getName();
        StringBuilder builder = new StringBuilder(typeName + "." + methodName);
        builder.append("(");
        Object[] args = proceedingJoinPoint.getArgs();
        for (int index = 0; index < args.length; index++){
            Object object = args[index];
            if (index == 0){
                builder.append(object);
            }else {
                builder.append(", ").append(object);
            }
        }
        key = builder.append(")").toString();
        long currentTime = System.currentTimeMillis();
        // Repeated clicks on the same call within the interval are dropped
        if ((currentTime - SingleClickAspect.ajc$inlineAccessFieldGet$com_hb_android_aop_SingleClickAspect$com_hb_android_aop_SingleClickAspect$mLastTime(aspect)) >= singleClick.value()
                || !key.equals(SingleClickAspect.ajc$inlineAccessFieldGet$com_hb_android_aop_SingleClickAspect$com_hb_android_aop_SingleClickAspect$mLastTag(aspect))){
            // The last time and key live on the aspect singleton, so they are shared with every
            // other SingleClick-guarded call in the app.
            SingleClickAspect.ajc$inlineAccessFieldSet$com_hb_android_aop_SingleClickAspect$com_hb_android_aop_SingleClickAspect$mLastTime(aspect, currentTime);
            SingleClickAspect.ajc$inlineAccessFieldSet$com_hb_android_aop_SingleClickAspect$com_hb_android_aop_SingleClickAspect$mLastTag(aspect, key);
            handleCollect(instance, recyclerView, childView, position, proceedingJoinPoint);
        }else {
            // Timber.tag sets the tag for the next log call only, so it must come right before
            // Timber.i.
            Timber.tag("SingleClick");
            Timber.i("%s 毫秒内发生快速点击：%s", singleClick.value(), key);
        }
    }

    /**
     * Generic erasure makes the cast unchecked, so checked exceptions pass through without a
     * throws clause; the return type lets callers write throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T{
        throw (T) throwable;
    }

    public static String getCourseId(AlbumDetailsActivity activity) {
        return activity.courseId;
    }

    /**
     * These setters return the value they assign so the response callback can assign and store in
     * one expression.
     */
    public static String setCourseId(AlbumDetailsActivity activity, String id) {
        return activity.courseId = id;
    }

    public static LinearLayoutCompat getPayLayout(AlbumDetailsActivity activity) {
        return activity.payLayout;
    }

    public static TextView getSubmitView(AlbumDetailsActivity activity) {
        return activity.submitView;
    }

    public static boolean isCollected(AlbumDetailsActivity activity) {
        return activity.collected;
    }

    public static boolean setCollected(AlbumDetailsActivity activity, boolean b) {
        return activity.collected = b;
    }

    public static ImageView getCollectionIcon(AlbumDetailsActivity activity) {
        return activity.collectionIcon;
    }

    public static ImageView getCoverImage(AlbumDetailsActivity activity) {
        return activity.coverImage;
    }

    public static String setShareImage(AlbumDetailsActivity activity, String image) {
        return activity.shareImage = image;
    }

    public static String setCourseName(AlbumDetailsActivity activity, String name) {
        return activity.courseName = name;
    }

    public static String setCourseSubtitle(AlbumDetailsActivity activity, String subtitle) {
        return activity.courseSubtitle = subtitle;
    }

    public static String setCourseSummary(AlbumDetailsActivity activity, String summary) {
        return activity.courseSummary = summary;
    }

    public static TextView getInfoView(AlbumDetailsActivity activity) {
        return activity.infoView;
    }

    public static TextView getNameView(AlbumDetailsActivity activity) {
        return activity.nameView;
    }

    @Override
    public void initView() {
        // Language defaults to "1" when unset; userId may be null if no "uid" is stored, and it
        // then appears as "null" in the share link.
        MMKV spCustomizUtils = MMKV.defaultMMKV();
        version = "1";
        language = spCustomizUtils.decodeString("language", "1");
        spCustomizUtils.decodeString("key");
        spCustomizUtils.decodeString("time");
        userId = spCustomizUtils.decodeString("uid");
        timeStamp = System.currentTimeMillis();
        titleBar = findViewById(R.id.titleBar);
        coverImage = findViewById(R.id.tv_img);
        nameView = findViewById(R.id.tv_name);
        infoView = findViewById(R.id.tv_info);
        recyclerView = findViewById(R.id.recyclerView);
        payLayout = findViewById(R.id.ll_an);
        submitView = findViewById(R.id.tv_submit);
        purchaseView = findViewById(R.id.tv_xs);

        // Pays for the album with type "6", using the intent's id rather than the loaded courseId.
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AlbumDetailsActivity.this, PayCourseActivity.class);
                intent.putExtra("id", getIntent().getStringExtra("id"));
                intent.putExtra("type", "6");
                startActivity(intent);
            }
        });

        // Uses the courseId from the last successful response, which is null if the detail request
        // has not succeeded yet.
        purchaseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(AlbumDetailsActivity.this, CourseStorePurchaseActivity.class);
                intent.putExtra("id", getCourseId(AlbumDetailsActivity.this));
                intent.putExtra("type", "3");
                startActivity(intent);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the lesson screen (888) that carry result code 999 and data are
        // handled. A missing position falls back to row 0, and any isLike other than 1 marks the
        // row as not liked.
        if (requestCode == 888 && resultCode == 999 && data != null){
            int position = data.getIntExtra("position", 0);
            if (data.getIntExtra("isLike", 0) == 1){
                adapter.getItem(position).setLike("1");
                adapter.notifyItemChanged(position);
            }else {
                adapter.getItem(position).setLike("0");
                adapter.notifyItemChanged(position);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The details are reloaded each time the screen returns to the foreground, so a purchase
        // made elsewhere is reflected; this also clears the list each time.
        loadCourseDetail();
    }

    @Override
    public void onRightClick(View view) {
        // Shares the fields stored by the last detail response; the link is built by plain
        // concatenation, for example
        // ".../projectDetails.html?language=1&id=<courseId>&shareMemberId=<uid>&version=1&timeStamp=<ms>".
        new ShareBuilder.Builder(this, shareImage, courseId)
                .setTitle(courseName)
                .setSubtitle(courseSubtitle)
                .setDescription(courseSummary)
                .setSummary(courseSummary)
                .setUrl(ApiConfig.getH5Host() + "/appother/mentorOutsideH5/projectDetails.html?" +
                        "language=" + language +
                        "&id=" + courseId +
                        "&shareMemberId=" + userId +
                        "&version=" + version +
                        "&timeStamp=" + timeStamp)
                .setShareListener(new ShareHelper.ShareListener() {
                    @Override
                    public void onSucceed(SharePlatform platform) {
                        // Logs a share statistic for this course, using the same helper as the
                        // collection path but with a different fourth code.
                        HttpStatisticsRequestUtils.start(AlbumDetailsActivity.this, "02", "08", "03", getCourseId(AlbumDetailsActivity.this));
                        showToast("分享成功");
                    }
                    @Override
                    public void onCancel(SharePlatform platform) {
                        showToast("分享取消");
                    }
                    @Override
                    public void onError(SharePlatform platform, Throwable t) {
                        showToast(t.getMessage());
                    }
                }).show();
    }
}
