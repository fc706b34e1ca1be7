/*
 * Collects a teacher's or student's profile details, photos and four groups of entries, then
 * submits them to the server. The launching intent's "type" extra picks the teacher path when it
 * is "1" and the student path otherwise. initData builds the group headers and their child lists,
 * sets up the expandable list and the photo grid, then loadInfo fills the form from the server.
 * Entries are added or edited in AddInfoActivity under request code 888 and merged back in
 * onActivityResult, or removed through onDeleteChild. Picked images pass through cropImage,
 * showImage and uploadImage, whose returned URLs feed photoUrl, imageUri, uploadedUrls and
 * idBuffer for the submit request.
 */
package com.hb.android.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hb.android.R;
import com.hb.android.app.BaseActivity;
import com.hb.android.config.ApiConfig;
import com.hb.android.http.glide.ImageLoader;
import com.hb.android.http.model.ApiResponse;
import app.api.request.DeleteTeacherInfoRequest;
import app.api.request.StudentApplyRequest;
import app.api.request.StudentInfoRequest;
import app.api.request.TeacherApplyRequest;
import app.api.request.TeacherInfoRequest;
import app.api.request.UploadImageRequest;
import app.model.LinkUrl;
import app.model.NameHolder;
import com.hb.android.http.response.StudentInforBean;
import com.hb.android.http.response.TeacherInforBean;
import com.hb.android.ui.activity.demo.ImageSelectActivity;
import app.ui.adapter.ProfileInfoAdapter;
import app.ui.adapter.SelectImageAdapter;
import com.hb.android.widget.CustomerExpandableListView;
import com.hb.base.BaseRecyclerAdapter;
import com.hb.widget.layout.SettingBar;
import com.hb.widget.layout.WrapRecyclerView;
import com.hb.widget.view.ClearEditText;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.model.FileContentResolver;
import com.hjq.http.request.GetRequest;
import com.hjq.http.request.PostRequest;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Implements ItemChildClickListener for the delete icon of the photo grid only; see
 * onItemChildClick.
 */
public final class FillInfoActivity extends BaseActivity implements BaseRecyclerAdapter.ItemChildClickListener {
    private TextView submitButton;
    private ImageView headImage;
    private SettingBar headBar;
    private ImageView infoImage;
    private ClearEditText emailEdit;
    private ClearEditText phoneEdit;
    private ClearEditText nameEdit;
    /**
     * Main photo sent as "photo". It holds a server URL once loaded or uploaded, otherwise a local
     * path or URI set by showImage, and submit is refused while it is null.
     */
    private Uri imageUri;
    private CustomerExpandableListView expandableList;
    /**
     * One map per group, each holding a NameHolder under "parentName"; its index order matches
     * childData.
     */
    public List<Map<String, Object>> groupData = new ArrayList<>();
    /**
     * After initData this holds exactly four raw lists indexed by group: 0 work, 1 certificate, 2
     * award, 3 education. Being raw lets the teacher and student entry types share it.
     */
    public List<List> childData = new ArrayList<>();
    private ProfileInfoAdapter adapter;

    /**
     * Created in initData only on the teacher path; studentInfo is then left null, and the reverse
     * holds on the student path.
     */
    private TeacherInforBean.teacherInforVO teacherInfo;

    private StudentInforBean.studentInforVO studentInfo;
    /**
     * Comma-joined server URLs of uploaded photos, rebuilt in full after each upload and each
     * removal of an uploaded photo, with a trailing comma. For example, uploads u1 and u2 give
     * "u1,u2,".
     */
    private StringBuffer idBuffer;
    /**
     * Paths of the grid photos in pick order, handed to imageAdapter. Each is the compressed
     * file's path from pickImages and becomes a key of uploadedUrlByPath once its upload finishes.
     */
    private final  ArrayList<String> selectedPaths = new ArrayList<>();
    private SelectImageAdapter imageAdapter;
    /**
     * Filesystem path of the image last shown by showImage; the head bar crops again from it.
     */
    private String localPath;
    private WrapRecyclerView photoList;
    private String unusedString;
    private TextView unusedTextView;
    private String teacherType;
    private MMKV kv;
    /**
     * Its text, toggled between "+86" and "+852", is sent as the area field.
     */
    private AppCompatTextView areaCodeView;
    private LinearLayoutCompat addPhotoButton;

    /**
     * Display URI of the image last shown; an imgType "1" upload sets it to the server URL.
     */
    private Uri headUri;
    /**
     * URL sent as imagePhoto, set by loadInfo or by an imgType "1" upload; null if neither has
     * happened.
     */
    private String photoUrl;

    /**
     * Uploaded gallery URLs in the order their uploads finished; idBuffer is built from this list.
     */
    private List<String> uploadedUrls = new ArrayList<>();
    /**
     * Maps the path a gallery upload started from to its server URL; submit compares its keys with
     * selectedPaths.
     */
    private final Map<String, String> uploadedUrlByPath = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.fill_info_activity;
    }

    /**
     * Binds views and click handlers; the lists and adapters are created in initData.
     */
    @Override
    public void initView() {
        kv = MMKV.defaultMMKV();
        headBar = findViewById(R.id.sb_head);
        submitButton = findViewById(R.id.tv_submit);
        expandableList = findViewById(R.id.info_list);
        infoImage = findViewById(R.id.info_image);
        photoList = findViewById(R.id.mRecyclerView);
        headImage = findViewById(R.id.iv_head);
        nameEdit = findViewById(R.id.et_name);
        areaCodeView = findViewById(R.id.tv_area_code);
        phoneEdit = findViewById(R.id.et_phone);
        emailEdit = findViewById(R.id.et_email);

        // Tapping the info image picks one image, which is cropped with imgType "1" and fills both
        // the info image and the head photo.
        infoImage.setOnClickListener(this::onHeadClick);
        areaCodeView.setOnClickListener(this::toggleAreaCode);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit needs imageUri, a non-empty name and every listed photo uploaded. Phone and
                // email may be empty.
                if (imageUri == null) {
                    toast("请上传形象照");
                } else if (nameEdit.getText().toString().isEmpty()) {
                    toast("请填写姓名");
                } else if (!uploadedUrlByPath.keySet().containsAll(selectedPaths)) {
                    // Reached while a listed photo has no URL yet: with paths a and b listed and
                    // only a uploaded, the keys {a} do not contain b.
                    toast("图片正在上传，请稍候");
                } else {
                    postInfo();
                }
            }
        });

        headBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // localPath is set only by showImage, so after loadInfo alone, which shows the
                // bar, it still asks for an image. A crop started here with "2" replaces only the
                // head photo.
                if (localPath != null) {
                    cropImage(new File(localPath), "2");
                }else {
                    toast("请先上传形象照");
                }
            }
        });

    }

    /**
     * Package-private accessors that ChildActionListener uses to bundle the current lists; each
     * returns null on the other role's path.
     */
    TeacherInforBean.teacherInforVO getTeacherInfo() {
        return teacherInfo;
    }

    StudentInforBean.studentInforVO getStudentInfo() {
        return studentInfo;
    }

    private void postInfo() {
        // Picks the request class by role. Both send photo from imageUri, imagePhoto from
        // photoUrl, img from idBuffer, the text fields and the role's four lists; only the teacher
        // request also sends teacherType.
        if ("1".equals(getIntent().getStringExtra("type"))) {

            teacherType = getIntent().getStringExtra("teacherType");


            HttpCallback<ApiResponse<Void>> teacher = new HttpCallback<ApiResponse<Void>>(FillInfoActivity.this) {
                @Override
                public void onSucceed(ApiResponse<Void> data) {
                    // The form stays open unless the server reports success.
                    openActivity(InfoSubmitSuccessActivity.class);
                }
            };
            // imageUri is set to the server URL only when an upload succeeds. Until then it holds
            // a local URI string. If no photo was uploaded, the photo list is sent empty.
            PostRequest post = EasyHttp.post(FillInfoActivity.this).api(new TeacherApplyRequest()
                    .setPhoto(imageUri.toString())
                    .setImagePhoto(photoUrl)
                    .setImg(idBuffer == null ? "" : idBuffer.toString())
                    .setType(teacherType)
                    .setName(nameEdit.getText().toString())
                    .setArea(areaCodeView.getText().toString())
                    .setMobile(phoneEdit.getText().toString())
                    .setEmail(emailEdit.getText().toString())
                    .setTeacherWorkList(teacherInfo.getTeacherWorkList())
                    .setTeacherCertificateList(teacherInfo.getTeacherCertificateList())
                    .setTeacherAwardList(teacherInfo.getTeacherAwardList())
                    .setTeacherEducationList(teacherInfo.getTeacherEducationList()));
            post.request(teacher);
        } else {
            HttpCallback<ApiResponse<Void>> student = new HttpCallback<ApiResponse<Void>>(FillInfoActivity.this) {
                @Override
                public void onSucceed(ApiResponse<Void> data) {
                    openActivity(InfoSubmitSuccessActivity.class);

                }
            };
           // Same fields as the teacher request, without a type.
           PostRequest post = EasyHttp.post(FillInfoActivity.this).api(new StudentApplyRequest()
                    .setPhoto(imageUri.toString())
                    .setImagePhoto(photoUrl)
                    .setImg(idBuffer == null ? "" : idBuffer.toString())
                    .setName(nameEdit.getText().toString())
                    .setArea(areaCodeView.getText().toString())
                    .setMobile(phoneEdit.getText().toString())
                    .setEmail(emailEdit.getText().toString())
                    .setStudentWorkList(studentInfo.getStudentWorkList())
                    .setStudentCertificateList(studentInfo.getStudentCertificateList())
                    .setStudentAwardList(studentInfo.getStudentAwardList())
                    .setStudentEducationList(studentInfo.getStudentEducationList()));
            post.request(student);
        }
    }

    private void loadInfo() {
        // Fills the form from the saved profile. The response overwrites the name, phone and email
        // fields, so text typed before it arrives is replaced.
        if ("1".equals(getIntent().getStringExtra("type"))) {
            teacherType = getIntent().getStringExtra("teacherType");

            // The teacher query carries teacherType; the student query has no parameters.
            GetRequest get = EasyHttp.get(FillInfoActivity.this).api(new TeacherInfoRequest()
                    .setType(teacherType));
            HttpCallback<ApiResponse<TeacherInforBean>> callback = new HttpCallback<ApiResponse<TeacherInforBean>>(FillInfoActivity.this) {
                @Override
                public void onSucceed(ApiResponse<TeacherInforBean> data) {
                    // Only an exact empty string skips this block. A non-empty imagePhoto becomes
                    // photoUrl, reveals the head bar and is loaded into infoImage with a
                    // placeholder.
                    if (!"".equals(data.getData().teacherInforVO.getImagePhoto())) {
                        photoUrl = data.getData().getTeacherInforVO().getImagePhoto();

                        headBar.setVisibility(View.VISIBLE);
                        ImageLoader.with(FillInfoActivity.this.getContext()).load(data.getData().getTeacherInforVO().getImagePhoto()).placeholder(R.mipmap.info_image).into(infoImage);
                    }

                    if (!"".equals(data.getData().teacherInforVO.getPhoto())) {
                        // Storing the server URL lets a returning user pass the submit check
                        // without picking a new photo, and postInfo resends it unchanged.
                        imageUri = Uri.parse(data.getData().teacherInforVO.getPhoto());
                        // The corner radius is 10 dp converted to pixels for this display, so 30
                        // px at density 3.
                        ImageLoader.with(getActivity()).load(data.getData().teacherInforVO.getPhoto()).transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics())))).into(headImage);
                    }
                    nameEdit.setText(data.getData().teacherInforVO.getName());
                    phoneEdit.setText(data.getData().teacherInforVO.getMobile());
                    emailEdit.setText(data.getData().teacherInforVO.getEmail());
                    // Each pass clears and refills childData, so after the loop it holds the four
                    // response lists in group order 0 to 3.
                    for (int i = 0; i < 3; i++) {
                        childData.clear();
                        childData.add(data.getData().teacherInforVO.getTeacherWorkList());
                        childData.add(data.getData().teacherInforVO.getTeacherCertificateList());
                        childData.add(data.getData().teacherInforVO.getTeacherAwardList());
                        childData.add(data.getData().teacherInforVO.getTeacherEducationList());
                    }
                    // teacherInfo receives the response lists as well, so ChildActionListener,
                    // onDeleteChild and postInfo read the loaded entries.
                    teacherInfo.setTeacherWorkList(data.getData().teacherInforVO.getTeacherWorkList());
                    teacherInfo.setTeacherCertificateList(data.getData().teacherInforVO.getTeacherCertificateList());
                    teacherInfo.setTeacherAwardList(data.getData().teacherInforVO.getTeacherAwardList());
                    teacherInfo.setTeacherEducationList(data.getData().teacherInforVO.getTeacherEducationList());
                    // Redraw both lists after the new data is in place.
                    adapter.notifyDataSetChanged();
                    imageAdapter.notifyDataSetChanged();
                }
            };
            get.request(callback);
        } else {
            GetRequest getStu = EasyHttp.get(FillInfoActivity.this).api(new StudentInfoRequest());

            HttpCallback<ApiResponse<StudentInforBean>> callback = new HttpCallback<ApiResponse<StudentInforBean>>(FillInfoActivity.this) {
                @Override
                public void onSucceed(ApiResponse<StudentInforBean> data) {
                    // Same mapping as the teacher branch: imagePhoto fills photoUrl and infoImage,
                    // and photo fills imageUri and headImage.
                    if (!"".equals(data.getData().studentInforVO.getImagePhoto())) {
                        photoUrl = data.getData().getStudentInforVO().getImagePhoto();

                        headBar.setVisibility(View.VISIBLE);
                        ImageLoader.with(FillInfoActivity.this.getContext()).load(data.getData().getStudentInforVO().getImagePhoto()).placeholder(R.mipmap.info_image).into(infoImage);
                    }
                    if (!"".equals(data.getData().studentInforVO.getPhoto())) {
                        imageUri = Uri.parse(data.getData().studentInforVO.getPhoto());
                        ImageLoader.with(getActivity()).load(data.getData().studentInforVO.getPhoto()).transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics())))).into(headImage);
                    }
                    nameEdit.setText(data.getData().studentInforVO.getName());
                    phoneEdit.setText(data.getData().studentInforVO.getMobile());
                    emailEdit.setText(data.getData().studentInforVO.getEmail());
                    // As in the teacher branch, childData ends holding the four response lists in
                    // group order.
                    for (int i = 0; i < 3; i++) {
                        childData.clear();
                        childData.add(data.getData().studentInforVO.getStudentWorkList());
                        childData.add(data.getData().studentInforVO.getStudentCertificateList());
                        childData.add(data.getData().studentInforVO.getStudentAwardList());
                        childData.add(data.getData().studentInforVO.getStudentEducationList());
                    }
                    // studentInfo receives the response lists for the edit, delete and submit
                    // paths.
                    studentInfo.setStudentWorkList(data.getData().studentInforVO.getStudentWorkList());
                    studentInfo.setStudentCertificateList(data.getData().studentInforVO.getStudentCertificateList());
                    studentInfo.setStudentAwardList(data.getData().studentInforVO.getStudentAwardList());
                    studentInfo.setStudentEducationList(data.getData().studentInforVO.getStudentEducationList());
                    adapter.notifyDataSetChanged();
                    imageAdapter.notifyDataSetChanged();
                }
            };
            getStu.request(callback);
        }
    }


    /**
     * Asks the server to delete one saved entry. type is the group code "1" to "4" chosen in
     * onDeleteChild and id is the entry's server id. deleteEntry has already removed the row
     * locally, so success only shows the server message and redraws.
     */
    private void deleteInfo(String type, String id) {
        GetRequest delete = EasyHttp.get(FillInfoActivity.this).api(new DeleteTeacherInfoRequest()
                .setType(type).setId(id));
        HttpCallback<ApiResponse<Void>> callback =
                new HttpCallback<ApiResponse<Void>>(FillInfoActivity.this) {
                    @Override
                    public void onSucceed(ApiResponse<Void> data) {
                        toast(data.getMessage());
                        adapter.notifyDataSetChanged();
                    }
                };
        delete.request(callback);
    }

    /**
     * Merges an entry returned by AddInfoActivity. Only request code 888 with result code 999 and
     * non-null data is handled; anything else is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 888) {
            if (resultCode == 999) {
                if (data != null) {
                    // type "0" to "3" selects the child list. A childPosition of "null" appends,
                    // and any other value is parsed as the index to replace, so type "2" with "1"
                    // replaces the second award entry. A value that is neither "null" nor a number
                    // makes parseInt throw.
                    String type = data.getStringExtra("type");
                    String position = data.getStringExtra("childPosition");
                    if ("null".equals(position)) {
                        if ("1".equals(getIntent().getStringExtra("type"))) {
                            if ("0".equals(type)) {
                                // The parcel class follows the role, so teacher and student each
                                // unpack their own entry type.
                                TeacherInforBean.teacherInforVO.teacherWorkList addInfoBean = data.getParcelableExtra("addInfoBean");
                                childData.get(0).add(addInfoBean);
                            } else if ("1".equals(type)) {
                                TeacherInforBean.teacherInforVO.teacherCertificateList addInfoBean = data.getParcelableExtra("addInfoBean");
                                childData.get(1).add(addInfoBean);
                            } else if ("2".equals(type)) {
                                TeacherInforBean.teacherInforVO.teacherAwardList addInfoBean = data.getParcelableExtra("addInfoBean");
                                childData.get(2).add(addInfoBean);
                            } else if ("3".equals(type)) {
                                TeacherInforBean.teacherInforVO.teacherEducationList addInfoBean = data.getParcelableExtra("addInfoBean");
                                childData.get(3).add(addInfoBean);
                            } else {
                                // An unknown type returns before the redraw and leaves every list
                                // unchanged.
                                return;
                            }
                        } else {
                            if ("0".equals(type)) {
                                StudentInforBean.studentInforVO.studentWorkList addInfoBean = data.getParcelableExtra("addInfoBean");
                                childData.get(0).add(addInfoBean);
                            } else if ("1".equals(type)) {
                                StudentInforBean.studentInforVO.studentCertificateList addInfoBean = data.getParcelableExtra("addInfoBean");
                                childData.get(1).add(addInfoBean);
                            } else if ("2".equals(type)) {
                                StudentInforBean.studentInforVO.studentAwardList addInfoBean = data.getParcelableExtra("addInfoBean");
                                childData.get(2).add(addInfoBean);
                            } else if ("3".equals(type)) {
                                StudentInforBean.studentInforVO.studentEducationList addInfoBean = data.getParcelableExtra("addInfoBean");
                                childData.get(3).add(addInfoBean);
                            } else {
                                return;
                            }
                        }
                    } else {
                        if ("1".equals(getIntent().getStringExtra("type"))) {
                            if ("0".equals(type)) {
                                TeacherInforBean.teacherInforVO.teacherWorkList addInfoBean = data.getParcelableExtra("addInfoBean");
                                // set keeps the list size; the index must be below that size or
                                // set throws.
                                childData.get(0).set(Integer.parseInt(position), addInfoBean);
                            } else if ("1".equals(type)) {
                                //认证
                                TeacherInforBean.teacherInforVO.teacherCertificateList addInfoBean = data.getParcelableExtra("addInfoBean");

                                childData.get(1).set(Integer.parseInt(position), addInfoBean);
                            } else if ("2".equals(type)) {
                                TeacherInforBean.teacherInforVO.teacherAwardList addInfoBean = data.getParcelableExtra("addInfoBean");

                                childData.get(2).set(Integer.parseInt(position), addInfoBean);
                            } else if ("3".equals(type)) {
                                TeacherInforBean.teacherInforVO.teacherEducationList addInfoBean = data.getParcelableExtra("addInfoBean");
                                childData.get(3).set(Integer.parseInt(position), addInfoBean);
                            } else {
                                return;
                            }
                        } else {
                            if ("0".equals(type)) {
                                StudentInforBean.studentInforVO.studentWorkList addInfoBean = data.getParcelableExtra("addInfoBean");
                                childData.get(0).set(Integer.parseInt(position), addInfoBean);
                            } else if ("1".equals(type)) {
                                //认证
                                StudentInforBean.studentInforVO.studentCertificateList addInfoBean = data.getParcelableExtra("addInfoBean");

                                childData.get(1).set(Integer.parseInt(position), addInfoBean);
                            } else if ("2".equals(type)) {
                                StudentInforBean.studentInforVO.studentAwardList addInfoBean = data.getParcelableExtra("addInfoBean");

                                childData.get(2).set(Integer.parseInt(position), addInfoBean);
                            } else if ("3".equals(type)) {
                                StudentInforBean.studentInforVO.studentEducationList addInfoBean = data.getParcelableExtra("addInfoBean");
                                childData.get(3).set(Integer.parseInt(position), addInfoBean);
                            } else {
                                return;
                            }
                        }
                    }
                    // Redraw after any append or replace.
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void initData() {
        // Group titles in display order. This order must match the order of the lists added to
        // childData and the group codes used by the click and result handlers.
        String[] parentArray = new String[]{getString(R.string.cyjl), getString(R.string.professional_qualifications), getString(R.string.hjjl), getString(R.string.jybj)};
        // Each pass creates a fresh info object and refills childData, so after the loop groupData
        // has four entries and childData holds the four lists of the last object created.
        for (String s : parentArray) {
            Map<String, Object> item;
                item = new HashMap<>();
                item.put("parentName", new NameHolder(s));
                groupData.add(item);
                if ("1".equals(getIntent().getStringExtra("type"))) {
                    teacherInfo = new TeacherInforBean.teacherInforVO();
                    childData.clear();
                    childData.add(teacherInfo.getTeacherWorkList());
                    childData.add(teacherInfo.getTeacherCertificateList());
                    childData.add(teacherInfo.getTeacherAwardList());
                    childData.add(teacherInfo.getTeacherEducationList());}
                else {
                    studentInfo = new StudentInforBean.studentInforVO();
                    childData.clear();
                    childData.add(studentInfo.getStudentWorkList());
                    childData.add(studentInfo.getStudentCertificateList());
                    childData.add(studentInfo.getStudentAwardList());
                    childData.add(studentInfo.getStudentEducationList());}
            }

        // Order matters: loadInfo's callback calls notifyDataSetChanged on both adapters and the
        // info object's setters, so those must exist before the request starts.
        initExpandableList();
        initPhotoList();
        loadInfo();
    }

    private void initPhotoList() {



        // Three columns, so the 9-photo limit fills at most three rows.
        photoList.setLayoutManager(new GridLayoutManager(this, 3));

        imageAdapter = new SelectImageAdapter(this, selectedPaths);
        photoList.setNestedScrollingEnabled(false);
        // Tapping a photo does nothing; only its iv_del icon reacts, through onItemChildClick.
        imageAdapter.setOnItemClickListener((parent, rv, pos)->{});
        // The footer is the add-photo button, hidden once 9 photos are listed.
        addPhotoButton = (LinearLayoutCompat) photoList.addFooterView(R.layout.up_image_item);
       addPhotoButton.setOnClickListener((v)->onAddPhotoClick(v));
        imageAdapter.setOnItemChildClickListener(R.id.iv_del, this);
        photoList.setAdapter(imageAdapter);

    }

    /**
     * Rebuilds idBuffer from scratch so it matches uploadedUrls, including after removals. An
     * empty list gives an empty buffer, which postInfo sends as an empty string.
     */
    private void rebuildIdBuffer() {
        idBuffer = new StringBuffer();
        for (String url: uploadedUrls) {
            idBuffer.append(url).append(",");
        }
    }

    @Override
    public void onItemChildClick(RecyclerView rv, View v, int pos) {
        // The tapped path is read before removeItem, so the lookup and the removal refer to the
        // same photo. removedUrl is null when that photo's upload has not finished, and then
        // idBuffer is not rebuilt.
        String removedUrl = uploadedUrlByPath.remove(selectedPaths.get(pos));
        this.imageAdapter.removeItem(pos);
        if (removedUrl != null) {
            uploadedUrls.remove(removedUrl);
            rebuildIdBuffer();
        }
        // The footer is hidden at 9 or more listed photos and shown otherwise, matching the limit
        // in pickImages.
        if (selectedPaths.size() >= 9) {
            addPhotoButton.setVisibility(View.GONE);
        } else {
            addPhotoButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Compresses file with Luban and uploads the result; imgType decides where the returned URL
     * goes. "1" sets photoUrl for type "head" or else adds a gallery URL, and also sets headUri
     * and imageUri. "2" sets only imageUri, and any other value, such as "3" from pickImages,
     * records a gallery photo.
     */
    private void uploadImage(File file, String imgType,String type) {
        // Captured before compression so the key stored in uploadedUrlByPath equals the path
        // pickImages put in selectedPaths, not the path of Luban's output.
        String path = file.getPath();
        Luban.with(this)
                .load(file)
                .ignoreBy(200)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onSuccess(File file) {
                        // The onSuccess parameter shadows the outer file, so the compressed copy
                        // is uploaded.
                        PostRequest uploadImage = EasyHttp.post(FillInfoActivity.this).api(new UploadImageRequest()
                                .setFile(file));
                        HttpCallback<ApiResponse<LinkUrl>> callback = new HttpCallback<ApiResponse<LinkUrl>>(FillInfoActivity.this) {
                            @Override
                            public void onSucceed(ApiResponse<LinkUrl> data) {
                                if ("1".equals(imgType)) {
                                    // Every caller that passes imgType "1" also passes type
                                    // "head", so this branch sets photoUrl.
                                    if (type.equals("head")){
                                        photoUrl = data.getData().getUrl();
                                    }else {
                                        uploadedUrls.add(data.getData().getUrl());
                                        rebuildIdBuffer();
                                    }
                                    headUri = Uri.parse(data.getData().getUrl());
                                    // imageUri also gets the URL, so one image uploaded with
                                    // imgType "1" fills both photo and imagePhoto until a head
                                    // crop with "2" replaces photo.
                                    imageUri = Uri.parse(data.getData().getUrl());
                                } else if ("2".equals(imgType)) {

                                    imageUri = Uri.parse(data.getData().getUrl());
                                } else {
                                    uploadedUrlByPath.put(path, data.getData().getUrl());
                                    uploadedUrls.add(data.getData().getUrl());
                                    rebuildIdBuffer();

                                }
                            }
                        };
                        uploadImage.request(callback);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression error only shows a toast; nothing is uploaded and no URL
                        // is recorded.
                        toast("上传图片出错");
                    }

                    @Override
                    public void onStart() {

                    }
                }).launch();
    }

    /**
     * On RESULT_OK the crop output is shown and uploaded. On cancel or failure, a MediaStore row
     * that cropImage inserted on Android Q and later is deleted, so no empty image entry is left.
     */
    private void onCropResult(File file,String imgType,int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            showImage(file, true,"head",imgType);
        } else if (file instanceof FileContentResolver) {
            getContentResolver().delete(((FileContentResolver) file).getFileUri(), null, null);
        }
    }

    /**
     * Tapping a group header opens AddInfoActivity for a new entry and sends no childPosition,
     * unlike ChildActionListener. Returning true consumes the click, so the header tap neither
     * collapses nor expands the group.
     */
    private boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

        TextView addInfo = v.findViewById(R.id.tv_add);
        switch (groupPosition) {
            case 0:
                Intent intent0 = new Intent(FillInfoActivity.this, AddInfoActivity.class);
                intent0.putExtra("type", "0");
                intent0.putExtra("title",getIntent().getStringExtra("type"));
                startActivityForResult(intent0, 888);
                break;
            case 1:
                Intent intent1 = new Intent(FillInfoActivity.this, AddInfoActivity.class);
                intent1.putExtra("type", "1");
                intent1.putExtra("title",getIntent().getStringExtra("type"));
                startActivityForResult(intent1, 888);
                break;
            case 2:
                Intent intent2 = new Intent(FillInfoActivity.this, AddInfoActivity.class);
                intent2.putExtra("type", "2");
                intent2.putExtra("title",getIntent().getStringExtra("type"));
                startActivityForResult(intent2, 888);
                break;
            case 3:
                Intent intent3 = new Intent(FillInfoActivity.this, AddInfoActivity.class);
                intent3.putExtra("type", "3");
                intent3.putExtra("title",getIntent().getStringExtra("type"));
                startActivityForResult(intent3, 888);
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Removes the row locally, then deletes it on the server only when idKey is non-empty, so
     * entries that were never saved are dropped locally only. childPosition is an int, so remove
     * uses the by-index overload of the raw List.
     */
    public void deleteEntry(int parentIndex,int childPosition, String typeFlag, String idKey) {
        if (!childData.get(parentIndex).isEmpty()) {
            childData.get(parentIndex).remove(childPosition);
        }
        if (!TextUtils.isEmpty(idKey)) {
            deleteInfo(typeFlag, idKey);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Maps groups 0 to 3 onto delete codes "1" to "4" and reads the entry's id from the role's
     * list before deleteEntry removes the row. childPosition must be a valid index in that list or
     * get throws.
     */
    private void onDeleteChild(int groupPosition, int childPosition, View v) {
        switch (groupPosition) {
            case 0:
                if ("1".equals(getIntent().getStringExtra("type"))) {
                    deleteEntry(groupPosition,childPosition, "1", teacherInfo.getTeacherWorkList().get(childPosition).getId());}
                else {deleteEntry(groupPosition,childPosition, "1", studentInfo.getStudentWorkList().get(childPosition).getId());}
                break;
            case 1:
                if ("1".equals(getIntent().getStringExtra("type"))) {
                    deleteEntry(groupPosition,childPosition, "2", teacherInfo.getTeacherCertificateList().get(childPosition).getId());}
                else {deleteEntry(groupPosition,childPosition, "2", studentInfo.getStudentCertificateList().get(childPosition).getId());}
                break;
            case 2:
                if ("1".equals(getIntent().getStringExtra("type"))) {
                    deleteEntry(groupPosition,childPosition, "3", teacherInfo.getTeacherAwardList().get(childPosition).getId());}
                else {deleteEntry(groupPosition,childPosition, "3", studentInfo.getStudentAwardList().get(childPosition).getId());}
                break;
            case 3:
                if ("1".equals(getIntent().getStringExtra("type"))) {
                    deleteEntry(groupPosition,childPosition, "4", teacherInfo.getTeacherEducationList().get(childPosition).getId());}
                else {deleteEntry(groupPosition,childPosition, "4", studentInfo.getStudentEducationList().get(childPosition).getId());}
                break;
            default:
                break;
        }
        return;
    }

    /**
     * Attaches the edit and delete handlers to the row's icons when the row is tapped, capturing
     * both positions at that moment. Returning true marks the click as handled.
     */
    private boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        ImageView iv_modify = v.findViewById(R.id.iv_modify);
        ImageView iv_del = v.findViewById(R.id.iv_del);
        iv_modify.setOnClickListener(new ChildActionListener(this, groupPosition, childPosition));
        iv_del.setOnClickListener(b->{
            onDeleteChild(groupPosition, childPosition, b);
        });
        return true;
    }

    private void onGroupCollapsed(int groupPosition) {
        // Shows the group map's toString, which includes its parentName entry.
        toast("折叠了数据___" + groupData.get(groupPosition));
    }

    private void onGroupExpanded(int groupPosition) {
        toast("展开了数据___" + groupData.get(groupPosition));
    }
    private void initExpandableList() {
        // The adapter gets the role type and the same groupData and childData lists, so later
        // changes to them appear after notifyDataSetChanged.
        adapter = new ProfileInfoAdapter(this, groupData, childData,getIntent().getStringExtra("type"));
        expandableList.setAdapter(adapter);

        // Every group starts expanded.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            expandableList.expandGroup(i);
        }

        expandableList.setOnGroupClickListener(this::onGroupClick);
        expandableList.setOnChildClickListener(this::onChildClick);
        expandableList.setOnGroupCollapseListener(this::onGroupCollapsed);
        expandableList.setOnGroupExpandListener(this::onGroupExpanded);
    }

    private void onAddPhotoClick(View v) {
        pickImages();
    }

    /**
     * Lets the user pick images until the grid holds 9. Each compressed file calls onSuccess
     * separately, so the footer limit is checked after every single file. Each file is shown and
     * then uploaded as a gallery photo.
     */
    private void pickImages() {
        // Only the remaining slots can be picked: with 4 photos listed, 5 more are allowed.
        ImageSelectActivity.start(this, 9 - selectedPaths.size(), new ImageSelectActivity.OnImageSelectListener() {
            @Override
            public void onSelected(List<String> data) {
                Luban.with(FillInfoActivity.this)
                        .load(data)
                        .ignoreBy(200)
                        .filter(path -> !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif"))
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onSuccess(File file) {
                                // The compressed file's path is listed first, then uploadImage
                                // starts from that same path, which is the key its URL will be
                                // stored under.
                                selectedPaths.add(file.getPath());
                                imageAdapter.setData(selectedPaths);
                                uploadImage(file, "3", "photo");
                                if (selectedPaths.size() >= 9) {
                                    addPhotoButton.setVisibility(View.GONE);
                                } else {
                                    addPhotoButton.setVisibility(View.VISIBLE);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                toast("上传图片出错");
                            }

                            @Override
                            public void onStart() {

                            }
                        }).launch();
            }

            @Override
            public void onCancel() {
                toast("取消了");
            }
        });
    }

    /**
     * Uses only the first picked path, so data must not be empty; the crop uses imgType "1" for
     * the info image.
     */
    private void cropPickedImage(List data) {
        cropImage(new File((String) data.get(0)),"1");
    }

    /** 同 {@link #cropPickedImage(List)}，供 FillInfoImageCallback 调用 */
    public void onImagesPicked(List<String> data) {
        cropPickedImage(data);
    }

    private void onHeadClick(View v) {
        // Single selection; the chosen image goes to cropPickedImage and then to cropImage.
        ImageSelectActivity.startSingle(this, this::cropPickedImage);
    }
    private void toggleAreaCode(View v) {
        // "+86" switches to "+852", and any other text switches to "+86".
        if (areaCodeView.getText().toString().equals("+86")) {
            areaCodeView.setText("+852");
        } else {
            areaCodeView.setText("+86");
        }
    }


    /**
     * Shows a cropped or picked image and starts its upload. imgType "1" with type "head" updates
     * headImage and infoImage, and imgType "2" updates only headImage. Any other imgType skips the
     * display but still uploads.
     */
    private void showImage(File file, boolean checkUrl,String type,String imgType) {
        if ("1".equals(imgType)) {
            if ("head".equals(type)) {
                localPath = file.getPath();
                headUri = Uri.parse(file.getPath());
                imageUri = Uri.parse(file.getPath());
                headBar.setVisibility(View.VISIBLE);
                if (file instanceof FileContentResolver) {
                    //头像（裁剪后）
                    FileContentResolver fileIdUri = (FileContentResolver) file;
                    headUri = fileIdUri.getFileUri();
                    imageUri = fileIdUri.getFileUri();
                    headBar.setVisibility(View.VISIBLE);
                } else {
                    headUri = Uri.fromFile(file);
                    imageUri = Uri.fromFile(file);
                }
                // Teachers get 10 dp rounded corners; students get a circle in a 200 by 200 pixel
                // view.
                if ("1".equals(getIntent().getStringExtra("type"))) {

                    ImageLoader.with(getActivity()).load(headUri).transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics())))).into(headImage);}
                else {
                    ViewGroup.LayoutParams layoutParams = headImage.getLayoutParams();
                    layoutParams.height = 200;
                    layoutParams.width = 200;
                    headImage.setLayoutParams(layoutParams);
                    ImageLoader.with(this).load(headUri).transform(new MultiTransformation<>(new CenterCrop(), new CircleCrop())).into(headImage);
                }

                // From here imageUri holds the plain path parsed as a URI, while headUri keeps the
                // content or file URI used for display.
                localPath = file.getPath();
                imageUri = Uri.parse(file.getPath());

                ImageLoader.with(getActivity()).load(headUri).into(infoImage);
            }
        } else if ("2".equals(imgType)) {

            localPath = file.getPath();
            imageUri = Uri.parse(file.getPath());
            if (file instanceof FileContentResolver) {
                FileContentResolver fileIdUri = (FileContentResolver) file;

                // localPath holds the URI string here only for the load below; the final block
                // replaces it with a filesystem path.
                localPath = String.valueOf(fileIdUri.getFileUri());

                imageUri = fileIdUri.getFileUri();
                headBar.setVisibility(View.VISIBLE);
            } else {
                localPath = String.valueOf(Uri.fromFile(file));
                imageUri = Uri.fromFile(file);

            }
            if ("1".equals(getIntent().getStringExtra("type"))) {
                ImageLoader.with(getActivity()).load(Uri.parse(localPath)).transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics())))).into(headImage);}
            else {
                ImageLoader.with(this).load(Uri.parse(localPath)).transform(new MultiTransformation<>(new CenterCrop(), new CircleCrop())).into(headImage);}
        }
        // A MediaStore output is resolved to a real file path for upload. If that file does not
        // exist, a toast is shown and nothing is uploaded. In both branches localPath ends as a
        // filesystem path that the head bar can crop again.
        if (file instanceof FileContentResolver) {
            FileContentResolver fileIdUri = (FileContentResolver) file;
            String realPhoneNumberImagePath = getRealPath(fileIdUri.getFileUri());
            localPath = getRealPath(fileIdUri.getFileUri());

            File face = new File(realPhoneNumberImagePath);
            if (!face.exists()) {
                toast("获取图片失败");
                return;
            }
            uploadImage(face,imgType,type);
        } else {
            localPath = file.getPath();
            uploadImage(file,imgType,type);
        }
    }



    /**
     * Reads the MediaStore DATA column for uri. The query must return a cursor with at least one
     * row, and the cursor is closed in finally even when a call throws.
     */
    public String getRealPath(Uri uri) {
        String path = null;
        Cursor cursor = null;
        try {
            String[] proj = new String[]{MediaStore.Images.Media.DATA};
            cursor = this.getContentResolver().query(uri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            path = cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return path;
    }


    /**
     * Chooses the crop output format by the lower-cased extension, so "A.PNG" gives PNG. Names not
     * ending in .png or .webp give JPEG.
     */
    private Bitmap.CompressFormat getCompressFormat(File image) {
        String name = image.getName().toLowerCase();
        if (name.endsWith(".png")) {
            return Bitmap.CompressFormat.PNG;
        } else if (name.endsWith(".webp")) {
            return Bitmap.CompressFormat.WEBP;
        }
        return Bitmap.CompressFormat.JPEG;
    }


    /**
     * Starts the system crop activity for file. imgType "1" crops the info image and any other
     * value crops the head photo, with aspect extras chosen by imgType, role and one device
     * manufacturer. The output goes to DCIM/CropImage and the result reaches onCropResult.
     */
    private void cropImage(File file,String imgType) {

        Intent intent = new Intent("com.android.camera.action.CROP");
        Uri imageCropUri;
        Uri outUri;
        File cropFile;

        // From Android N, the file is shared through a FileProvider content URI with read and
        // write grants; older versions pass a file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageCropUri = FileProvider.getUriForFile(getContext(), ApiConfig.getPackageName() + ".provider", file);
            //授权应用读写Uri
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            imageCropUri = Uri.fromFile(file);
        }
        String imageName = file.getName();

        intent.setDataAndType(imageCropUri, "image/*");
        intent.putExtra("crop", String.valueOf(true));

        if ("1".equals(imgType)) {
            if (Build.MANUFACTURER.toUpperCase().contains("HUAWEI")) {
                intent.putExtra("aspectX", 9998);
                intent.putExtra("aspectY", 9999);
            } else {
                intent.putExtra("aspectX", 9999);
                intent.putExtra("aspectY", 6933);
            }
        }else {
            if ("1".equals(getIntent().getStringExtra("type"))) {

                if (Build.MANUFACTURER.toUpperCase().contains("HUAWEI")) {
                    intent.putExtra("aspectX", 9998);
                    intent.putExtra("aspectY", 9999);
                } else {

                    intent.putExtra("aspectX", 7726);
                    intent.putExtra("aspectY", 9999);
                }
            }else {
                if (Build.MANUFACTURER.toUpperCase().contains("HUAWEI")) {
                    intent.putExtra("aspectX", 9998);
                    intent.putExtra("aspectY", 9999);
                } else {

                    intent.putExtra("aspectX", 2000);
                    intent.putExtra("aspectY", 2000);
                }
                // Only the student head crop asks for a circle, matching the circular display in
                // showImage.
                intent.putExtra("circleCrop", true);
            }
        }


        intent.putExtra("scale", false);
        intent.putExtra("scaleUpIfNeeded", true);
        // With return-data false the crop writes to the output URI instead of returning a bitmap
        // in the result intent.
        intent.putExtra("return-data", false);

        // From Android Q the output is a new MediaStore row in DCIM/CropImage named like the
        // source. It is wrapped in FileContentResolver so onCropResult can recognize it and delete
        // it on cancel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, imageName);
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + "CropImage");

            outUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            cropFile = new FileContentResolver(this, outUri, imageName);
        } else {
            File cropImageFilePath = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DCIM) + File.separator + "CropImage");
            // A plain file at the folder's path is deleted so mkdirs can create the folder.
            if (!cropImageFilePath.isDirectory()) {
                cropImageFilePath.delete();
            }
            if (!cropImageFilePath.exists()) {
                cropImageFilePath.mkdirs();
            }

            // Cuts the last four characters, such as ".png", and appends "_crop.jpg", so
            // "IMG_1.png" becomes "IMG_1_crop.jpg". A name shorter than four characters makes
            // substring throw.
            cropFile = new File(cropImageFilePath, imageName.substring(0, imageName.length() - 4).concat("_crop.jpg"));
            outUri = Uri.fromFile(cropFile);
        }
        intent.putExtra("output", outUri);
        //设置返回格式
        intent.putExtra("outputFormat", getCompressFormat(file).toString());

        try {
            // Copied to an effectively final variable so the lambda can capture it.
            File finalFile = cropFile;
            startForResult(intent, (resultCode, data) -> onCropResult(finalFile,imgType,resultCode, data));
        } catch (ActivityNotFoundException e) {
            // With no crop activity available, the exception is reported and showImage runs with
            // the uncropped source image.
            CrashReport.postCatchedException(e);
            showImage(file, true,"head",imgType);
        }
    }
}
