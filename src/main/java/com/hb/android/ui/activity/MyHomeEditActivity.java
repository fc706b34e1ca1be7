/*
 * Edits a member home page. It loads the current home info and lets the user change the
 * background, avatar, name, one-line intro, personal profile and a list of text entries, then
 * hands everything to MyViewHomeActivity on save. Picked images go from ImageSelectActivity
 * through the system crop action, Luban compression and UploadImageRequest, and the returned URLs
 * land in bgPhoto and photoUrl. The background choice is shared by loadHomeInfo, confirmStyle, the
 * upload callback and the save branch through bgImageKey and bgPhoto. Entries live in expList and
 * are stored on the server as one string joined by "//".
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hb.android.R;
import com.hb.android.http.response.AddExpBean;
import com.hb.android.ui.activity.demo.ImageSelectActivity;
import com.hb.widget.layout.SettingBar;
import com.hb.widget.view.ClearEditText;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hb.android.app.BaseActivity;
import com.hb.android.config.ApiConfig;
import com.hb.android.http.glide.ImageLoader;
import com.hb.android.http.model.ApiResponse;
import app.api.request.MemberHomeInfoRequest;
import app.api.request.UploadImageRequest;
import app.model.LinkUrl;
import app.model.MemberHomeResult;
import app.ui.adapter.AddExpAdapter2;
import app.ui.dialog.InputDialog;
import com.hb.base.BaseDialog;
import com.hb.base.BaseRecyclerAdapter;
import base.util.ClickGuard;
import com.hb.base.style.DialogStyles;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Clicks on this screen's own views go to onClick, and clicks on the add and remove buttons inside
 * each list row go to onChildClick.
 */
public final class MyHomeEditActivity extends BaseActivity
        implements View.OnClickListener,BaseRecyclerAdapter.ItemChildClickListener {

    /**
     * Set to the most recently created instance in initView, and cleared when it finishes.
     */
    public static MyHomeEditActivity instance;
    private AppCompatImageView scBgImage;
    private AppCompatImageView bgImage;

    private SettingBar avatarBar;
    private SettingBar nameBar;
    private SettingBar profileBar;
    private AppCompatImageView avatarImage;
    private SettingBar introBar;

    private TextView modifyText;
    private TextView mbText;
    private RecyclerView recyclerView;
    private TextView saveText;
    /**
     * Entries shown by the adapter, one line of content each. An entry whose info is "" counts as
     * a row still being filled, and it blocks adding another row.
     */
    private List<AddExpBean> expList;
    private AddExpAdapter2 adapter;
    /**
     * Holds the blank entry that onChildClick last created. It is only used while that entry is
     * inserted.
     */
    private AddExpBean currentExp;
    /**
     * Background sent on save when no upload happened. It holds one of the preset keys "imageXk",
     * "imageXs" or "imageJg", or the background value loaded from the server, unchanged.
     */
    private String bgImageKey;
    /**
     * Holds "1", "2" or "3" from the style dialog's pickers and stays null until one is tapped. It
     * is read only by confirmStyle.
     */
    private String styleChoice;
    /**
     * The entries joined with "//", built in the save branch of onClick.
     */
    private String contentText;
    /**
     * Result of the most recent scan in onChildClick. It keeps its value between clicks.
     */
    private boolean canAddExp;
    /**
     * URL of an uploaded background. confirmStyle clears it so that a preset key is sent instead,
     * and the save branch fills it from bgImageKey when it is empty.
     */
    private String bgPhoto;
    /**
     * Set only when an avatar upload succeeds.
     */
    private String avatarPhoto;
    /**
     * What the avatar view shows: first the loaded URL, then the local path of a picked file.
     */
    private String avatarUrl;
    /**
     * Avatar URL sent on save. It is the loaded URL until an avatar upload succeeds.
     */
    private String photoUrl;



    @Override
    public int getLayoutId() {
        return R.layout.my_home_edit_activity;
    }

    /**
     * Only looks up views and routes clicks. The list, the adapter and the server data are set up
     * in initData.
     */
    @Override
    public void initView() {
        instance = this;
        // 背景图片
        scBgImage = findViewById(R.id.iv_sc_bg);
        bgImage = findViewById(R.id.iv_bg);

        // 头像
        avatarBar = findViewById(R.id.sb_avatar);
        avatarImage = findViewById(R.id.iv_avatar);

        // 点击编辑
        modifyText = findViewById(R.id.tv_modify);

        nameBar = findViewById(R.id.sb_name);
        introBar = findViewById(R.id.sb_introduction);
        profileBar = findViewById(R.id.sb_personal_profile);
        mbText = findViewById(R.id.tv_mb);

        // 经历
        recyclerView = findViewById(R.id.recyclerView);
        saveText = findViewById(R.id.tv_save);
        // All eight views share onClick, which tells them apart by identity.
        setOnClickListener(mbText, bgImage, avatarBar, saveText,nameBar,introBar,profileBar,modifyText);

    }

    @Override
    protected void onDestroy() {
        // Kept while the screen is only destroyed to be recreated, since MyViewHomeActivity
        // finishes it through this field after a submit.
        if (instance == this && isFinishing()) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void initData() {
        //加载主页信息
        loadHomeInfo();
        // 初始化适配器
        initAdapter();
    }

    /**
     * Requests the home info with type "1" and the id from getString("id"). The success callback
     * fills expList and adapter, which initAdapter creates after this call returns. This works
     * because the response arrives later and not within this call.
     */
    private void loadHomeInfo() {
        //加载主页信息
        EasyHttp.get(this).api(new MemberHomeInfoRequest().setType("1").setId(getString("id")))
                .request(new HttpCallback<ApiResponse<MemberHomeResult>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<MemberHomeResult> result) {
                        //设置背景
                        String backgroundImg = result.getData().getMemberHomeVO().getBackgroundImg();
                        // Each of the three preset keys maps to a bundled image and is kept as the
                        // key itself. Any other value is loaded as an image location and kept
                        // unchanged in bgImageKey, so a save with no background change sends back
                        // what was loaded.
                        if("imageXk".equals(backgroundImg)){
                            scBgImage.setBackgroundResource(R.mipmap.info_xk);
                            bgImageKey = "imageXk";
                        }else if("imageXs".equals(backgroundImg)){
                            scBgImage.setBackgroundResource(R.mipmap.info_xs);
                            bgImageKey = "imageXs";
                        }else if("imageJg".equals(backgroundImg)){
                            scBgImage.setBackgroundResource(R.mipmap.info_jg);
                            bgImageKey = "imageJg";
                        }else{
                            ImageLoader.with(MyHomeEditActivity.this)
                                    .load(backgroundImg)
                                    .into(scBgImage);
                            bgImageKey = backgroundImg;
                        }
                        //头像
                        photoUrl = result.getData().getMemberHomeVO().getPhoto();
                        // Both fields start as the loaded photo. photoUrl is what save sends,
                        // while avatarUrl follows whatever is shown. The corner radius is 10dp
                        // converted to pixels for the current density, for example 30 px at
                        // density 3.0.
                        avatarUrl = result.getData().getMemberHomeVO().getPhoto();
                        ImageLoader.with(MyHomeEditActivity.this).load(result.getData().getMemberHomeVO().getPhoto())
                                .transform(new MultiTransformation<>(
                                        new CenterCrop(),
                                        new RoundedCorners((int) TypedValue.applyDimension(
                                                TypedValue.COMPLEX_UNIT_DIP, 10f,
                                                getResources().getDisplayMetrics()))))
                                .into(avatarImage);
                        //昵称
                        nameBar.setRightText(result.getData().getMemberHomeVO().getName());
                        //一句话简介
                        introBar.setRightText(result.getData().getMemberHomeVO().getIntroduction());
                        //个人简介
                        profileBar.setRightText(result.getData().getMemberHomeVO().getPersonalProfile());

                        profileBar.setRightText(result.getData().getMemberHomeVO().getPersonalProfile());

                        //内容展示
                        String content = result.getData().getMemberHomeVO().getContent();
                        // Splits the stored content at each "//" into one entry per piece: "a//b"
                        // gives entries "a" and "b". An empty string gives one entry with empty
                        // info. The save branch joins the entries back the same way.
                        String[] arrayContent = content.split("//");
                        for(String item:arrayContent){
                            expList.add(new AddExpBean().setInfo(item));
                        }
                        adapter.notifyDataSetChanged();

                    }
                });
    }

    /**
     * The list object is never replaced afterwards, only cleared and refilled, so the adapter
     * keeps working on the same instance. The add and remove buttons of every row report to
     * onChildClick.
     */
    private void initAdapter() {
        expList = new ArrayList<>();
        adapter = new AddExpAdapter2(this, expList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter.setOnChildClickListener(R.id.tv_add, this);
        adapter.setOnChildClickListener(R.id.tv_removed, this);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }



    @Override
    public void onChildClick(RecyclerView recyclerView, View childView, int position) {
        // Adding is allowed only when no entry has empty info. The scan stops at the first "" and
        // sets canAddExp to false; otherwise every row sets it to true. With an empty list the
        // loop does not run, and canAddExp keeps its previous value, which starts as false.
        if (childView.getId() == R.id.tv_add) {
            for (int i = 0; i < expList.size(); i++) {
                if ("".equals(expList.get(i).getInfo())) {
                    canAddExp = false;
                    break;
                } else {
                    canAddExp = true;
                }
            }
            if (canAddExp) {
                currentExp = new AddExpBean();
                currentExp.setInfo("");
                // The blank entry goes directly below the clicked row. For example, clicking add
                // on row 0 of [a, b] gives [a, "", b].
                expList.add(position + 1, currentExp);
                adapter.notifyDataSetChanged();
            }else{
                toast("\u4e00\u6b65\u4e00\u6b65\u6765,\u586b\u5b8c\u518d\u52a0,\u8c22\u8c22");
            }
        } else if (childView.getId() == R.id.tv_removed) {
            // Removing the only entry replaces it with one blank entry, so removal never leaves
            // the list empty.
            if (expList.size() == 1) {
                expList.clear();
                currentExp = new AddExpBean();
                currentExp.setInfo("");
                expList.add(currentExp);
                adapter.notifyDataSetChanged();
            } else {
                expList.remove(position);
                adapter.notifyDataSetChanged();
            }
        }
    }



    @Override
    public void onClick(View v) {
        ClickGuard.check(this, v);
        // These are separate if checks rather than an else-if chain, but each view can match at
        // most one of them.
        if (v == bgImage) {
            showEditDialog();
        }
        if (v == avatarBar) {
            ImageSelectActivity.start(this, this::onAvatarSelected);
        }
        if(v == nameBar){
            // The dialog opens with the current name, and onNameConfirmed checks the new name's
            // weighted length before applying it.
            new InputDialog.InputDialogBuilder(this)
                    .setTitle(getString(R.string.personal_data_name_hint))
                    .setContent(nameBar.getRightText())
                    .setListener(this::onNameConfirmed)
                    .show();
        }
        if(v == introBar){
            new InputDialog.InputDialogBuilder(this)
                    .setTitle("\u8bbe\u7f6e\u4e00\u53e5\u8bdd\u7b80\u4ecb")
                    .setContent(introBar.getRightText())
                    .setHint("\u8bf7\u8f93\u516512\u4e2a\u5b57\u4ee5\u5185\u7684\u7b80\u4ecb")
                    .setListener(this::onIntroductionConfirmed)
                    .show();
        }
        // Opens an editor for the personal profile, prefilled with the current text and showing a
        // live "n/70" counter. tv_ok copies the text into profileBar through saveIntroduction, and
        // tv_close discards it.
        if (v == profileBar) {
            new BaseDialog.DialogBuilder<>(this)
                    .setContentView(R.layout.home_input_dialog)
                    .setAnimStyle(DialogStyles.ANIM_SCALE)
                    .setText(R.id.et_info,profileBar.getRightText().toString())
                    .addOnShowListener(new BaseDialog.DialogShowListener() {
                        private int textLength;

                        @Override
                        public void onShow(BaseDialog dialog) {
                            ClearEditText editClear = dialog.findViewById(R.id.et_info);
                            final TextView displayContent = dialog.findViewById(R.id.tv_sum);
                            textLength = editClear.getText().length();
                            // The counter only displays the length; nothing in this code stops
                            // input beyond 70.
                            displayContent.setText(textLength + "/70");

                            editClear.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {

                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    displayContent.setText(s.length() + "/70");
                                }
                            });
                        }
                    })
                    .setOnClickListener(R.id.tv_close, (BaseDialog.DialogClickListener<TextView>) (dialog, view) -> {
                        dialog.dismiss();
                    })
                    .setOnClickListener(R.id.tv_ok, (BaseDialog.DialogClickListener<TextView>) (dialog, view) -> {
                        saveIntroduction(dialog,view);
                    })
                    .setOnKeyListener((dialog, event) -> {
                        // 不处理返回键
                        return false;
                    })
                    .show();
        }
        // Shows the mb_dialog layout. It closes on a titleBar tap or on any key event, but a tap
        // outside does not close it.
        if(v==mbText){
            new BaseDialog.DialogBuilder<>(this)
                    .setContentView(R.layout.mb_dialog)
                    .setCanceledOnTouchOutside(false)
                    .setOnClickListener(R.id.titleBar, new BaseDialog.DialogClickListener() {
                        @Override
                        public void onClick(BaseDialog dialog, View view) {
                            dialog.dismiss();
                        }
                    })
                    .setOnKeyListener((dialog, event) -> {
                        // Dismisses on every key event, key-up included, and returns false so the
                        // event still gets its default handling.
                        dialog.dismiss();
                        // 不处理返回键
                        return false;
                    })
                    .show();
        }

        // Passes the entry list to MyHomeModifyActivity under request code 888, and
        // onActivityResult takes the edited list back. The Serializable cast holds because expList
        // is always an ArrayList.
        if(v==modifyText){
            Intent intent = new Intent(this,MyHomeModifyActivity.class);
            intent.putExtra("list", (Serializable) expList);
            startActivityForResult(intent,888);
        }

        if(v == saveText){
            // Joins the entry texts with "//" between them, the same format loadHomeInfo splits.
            // For example, entries "a", "b" and "" give "a//b//".
            StringBuffer sb = new StringBuffer();
            for(int i=0;i<expList.size();i++){
                String textInfo = expList.get(i).getInfo();
                if(i==0){
                    sb.append(textInfo);
                }else{
                    sb.append("//"+textInfo);
                }
            }
            contentText = sb.toString();
            // With no uploaded background, the preset key or the background value from loading is
            // sent instead. bgPhoto keeps that value for later saves until a style is confirmed.
            if(TextUtils.isEmpty(bgPhoto)) {
                bgPhoto = bgImageKey;
            }
            // Every edited value travels in this intent; no request is sent from this screen when
            // saving.
            Intent intent = new Intent(this,MyViewHomeActivity.class);
            //图片都是自己上传的,选择的(字符串标志,不是图片)
            intent.putExtra("imagePhoto",bgPhoto);
            intent.putExtra("introduction",profileBar.getRightText().toString());
            intent.putExtra("content",contentText);
            intent.putExtra("name",nameBar.getRightText().toString());
            intent.putExtra("inShort",introBar.getRightText().toString());
            // photoUrl holds the loaded URL or the URL from the last finished avatar upload, never
            // the local path shown in avatarImage.
            intent.putExtra("photo",photoUrl);
            startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 888 is handled, and only when the result code is 999 and data is present.
        // The returned list then replaces the entries in place.
        switch (requestCode) {
            case 888:
                if (resultCode == 999 && data != null) {
                    expList.clear();
                    ArrayList<AddExpBean> list = data.getParcelableArrayListExtra("list");
                    expList.addAll(list);
                    adapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    //上传主页头像背景图片
    private void uploadImage(File file,String Indicator){

        // Compresses the file with Luban, uploads the result, and routes the returned URL by
        // Indicator: "bg" goes to bgPhoto, and any other value goes to both avatarPhoto and
        // photoUrl. Files of about 100 KB or less skip compression because of ignoreBy(100).
        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .filter(new CompressionPredicate() {

                    @Override
                    public boolean apply(String path) {
                        // GIFs and empty paths fail this filter and are passed on without
                        // compression. The lowercasing means "A.GIF" is caught too.
                        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                    }
                })
                .setCompressListener(new OnCompressListener() {

                    @Override
                    public void onStart() {}

                    @Override
                    public void onSuccess(File file) {
                        // The upload and the preview start together. showImage shows the local
                        // file at once, while bgPhoto or photoUrl change only once the upload
                        // succeeds, so a save made before then still sends the earlier values.
                        EasyHttp.post(MyHomeEditActivity.this).api(new UploadImageRequest().setFile(file))
                                .request(new HttpCallback<ApiResponse<LinkUrl>>(MyHomeEditActivity.this) {

                                    @Override
                                    public void onSucceed(ApiResponse<LinkUrl> result) {
                                        if("bg".equals(Indicator)){
                                            bgPhoto = result.getData().getUrl();
                                        }else{
                                            avatarPhoto = result.getData().getUrl();
                                            photoUrl = result.getData().getUrl();
                                        }
                                    }
                                });


                        showImage(file,Indicator);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached on compression errors; the upload request has its own callback.
                        toast("\u4e0a\u4f20\u56fe\u7247\u51fa\u9519");
                    }
                }).launch();
    }

    /**
     * 输出文件格式
     */
    private Bitmap.CompressFormat getCompressFormat(File file) {
        // Picks the crop output format from the file name's extension, ignoring case. "x.PNG"
        // gives PNG and "x.webp" gives WEBP; anything else, such as ".jpeg", ".gif" or no
        // extension, gives JPEG.
        String filePath = file.getName().toLowerCase();
        if (filePath.endsWith(".png")) {
            return Bitmap.CompressFormat.PNG;
        } else if (filePath.endsWith(".webp")) {
            return Bitmap.CompressFormat.WEBP;
        } else {
            return Bitmap.CompressFormat.JPEG;
        }
    }

    private void showEditDialog() {

        // Opens the background style sheet with the first preset shown in the large preview.
        // setCancelable(false) keeps outside taps and back presses from closing it. styleChoice is
        // not reset here, so it still holds the pick from an earlier opening.
        new BaseDialog.DialogBuilder<>(this)
                .setContentView(R.layout.pz_dialog)
                .setAnimStyle(DialogStyles.ANIM_BOTTOM)
                .setCancelable(false)
                .setBackground(R.id.iv_image, R.mipmap.info_xk)
                .setOnClickListener(R.id.iv_closer, (BaseDialog.DialogClickListener<ImageView>) (dialog, view) -> dialog.dismiss())
                .setOnClickListener(R.id.btn_dialog_custom_ok, (BaseDialog.DialogClickListener<AppCompatButton>) (dialog, view) -> confirmStyle(dialog,view))
                .setOnClickListener(R.id.tv_xxz, (BaseDialog.DialogClickListener<TextView>) (dialog, view) -> chooseFromGallery(dialog,view))
                .setOnClickListener(R.id.iv_1, (BaseDialog.DialogClickListener<ImageView>) (dialog, view) -> selectStyleXk(dialog,view))
                .setOnClickListener(R.id.iv_2, (BaseDialog.DialogClickListener<ImageView>) (dialog, view) -> selectStyleXs(dialog,view))
                .setOnClickListener(R.id.iv_3, (BaseDialog.DialogClickListener<ImageView>) (dialog, view) -> selectStyleJg(dialog,view))
                .setOnKeyListener((dialog, event) -> {
                    // 不处理返回键
                    return false;
                })
                .show();
    }



    /**
     * The cropped file is uploaded only on RESULT_OK. A cancelled crop leaves the previews and
     * URLs as they were.
     */
    private void onCropResult(File imageFile,String Indicator, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            uploadImage(imageFile,Indicator);
        }
    }


    //选择相册
    private void chooseFromGallery(BaseDialog dialog, TextView view){
        // The dialog closes right after the picker starts. The picked file then goes to
        // onBackgroundSelected and on to the crop step with Indicator "bg".
        ImageSelectActivity.start(this, this::onBackgroundSelected);
        dialog.dismiss();
    }


    //选择主页风格设置
    private void selectStyleXk(BaseDialog dialog, ImageView view){
        // Each of the three picker methods swaps the large preview, shows only its own selector
        // mark and records its number in styleChoice. Nothing outside the dialog changes until
        // confirmStyle runs.
        ImageView imageXk = dialog.findViewById(R.id.iv_image);
        ImageView imageSelector1 = dialog.findViewById(R.id.iv_selector1);
        ImageView imageSelector2 = dialog.findViewById(R.id.iv_selector2);
        ImageView imageSelector3 = dialog.findViewById(R.id.iv_selector3);
        imageXk.setBackgroundResource(R.mipmap.info_xk);
        imageSelector1.setVisibility(View.VISIBLE);
        imageSelector1.setBackgroundResource(R.mipmap.info_select_bg);
        imageSelector2.setVisibility(View.INVISIBLE);
        imageSelector3.setVisibility(View.INVISIBLE);
        styleChoice="1";

    }
    //选择主页风格设置
    private void selectStyleXs(BaseDialog dialog, ImageView view){
        ImageView imageXs = dialog.findViewById(R.id.iv_image);
        ImageView imageSelector1 = dialog.findViewById(R.id.iv_selector1);
        ImageView imageSelector2 = dialog.findViewById(R.id.iv_selector2);
        ImageView imageSelector3 = dialog.findViewById(R.id.iv_selector3);
        imageXs.setBackgroundResource(R.mipmap.info_xs);
        imageSelector1.setVisibility(View.INVISIBLE);
        imageSelector2.setBackgroundResource(R.mipmap.info_select_bg);
        imageSelector2.setVisibility(View.VISIBLE);
        imageSelector3.setVisibility(View.INVISIBLE);
        styleChoice="2";
    }
    //选择主页风格设置
    private void selectStyleJg(BaseDialog dialog, ImageView view){
        ImageView imageJg = dialog.findViewById(R.id.iv_image);
        ImageView imageSelector1 = dialog.findViewById(R.id.iv_selector1);
        ImageView imageSelector2 = dialog.findViewById(R.id.iv_selector2);
        ImageView imageSelector3 = dialog.findViewById(R.id.iv_selector3);
        imageJg.setBackgroundResource(R.mipmap.info_jg);
        imageSelector1.setVisibility(View.INVISIBLE);
        imageSelector3.setBackgroundResource(R.mipmap.info_select_bg);
        imageSelector2.setVisibility(View.INVISIBLE);
        imageSelector3.setVisibility(View.VISIBLE);
        styleChoice="3";
    }
    //确认主页风格设置
    private void confirmStyle(BaseDialog dialog, AppCompatButton button){
        // Clearing bgPhoto makes the next save send bgImageKey instead of an earlier uploaded
        // background. The first preset is applied before the checks, so when styleChoice is still
        // null the result is "imageXk".
        bgPhoto = null;
        bgImageKey = "imageXk";
        ImageLoader.with(this).load(R.mipmap.info_xk).into(scBgImage);
        //判断确定是哪个
        if("1".equals(styleChoice)){
            bgImageKey = "imageXk";
            ImageLoader.with(this).load(R.mipmap.info_xk).into(scBgImage);
        }else if("2".equals(styleChoice)){
            bgImageKey = "imageXs";
            ImageLoader.with(this).load(R.mipmap.info_xs).into(scBgImage);
        }else if("3".equals(styleChoice)){
            bgImageKey = "imageJg";
            ImageLoader.with(this).load(R.mipmap.info_jg).into(scBgImage);
        }
        dialog.dismiss();
    }




    //选择图片回调(背景界面)
    private void onBackgroundSelected(List<String> data) {
        // Only the first picked path is used, so data must hold at least one entry.
        File file = new File(data.get(0));
        cropImage(file,"bg");
    }

    /** 同 {@link #onBackgroundSelected(List)}，供 MyHomeImageCallback 调用 */
    public void onBgPickedPublic(List<String> data) {
        onBackgroundSelected(data);
    }

    //选择图片回调(头像界面)
    private void onAvatarSelected(List<String> data) {
        File file = new File(data.get(0));
        cropImage(file,"avatar");
    }

    /** 同 {@link #onAvatarSelected(List)}，供 MyHomeImageSelectCallback 调用 */
    public void onAvatarPickedPublic(List<String> data) {
        onAvatarSelected(data);
    }

    //修改昵称
    private void onNameConfirmed(BaseDialog dialog, String name) {

        int count = 0;
        //检验字数大小
        for(int i = 0; i < name.length(); i++){
            char c = name.charAt(i);
            if(c >='\u4e00' && c < '\u9fa5'){
                count += 2;
            }else{
                count++;
            }
        }
        if(count>9){
            toast("\u6700\u591a\u53ef\u8f93\u51659\u4e2a\u5b57\u7b26");
        }else {
            // Only an accepted name reaches nameBar; a rejected one leaves the old text in place.
            nameBar.setRightText(name);
        }
    }

    /** 同 {@link #onNameConfirmed(BaseDialog, String)}，供 MyHomeNameCallback 调用 */
    public void onNameEdited(BaseDialog dialog, String name) {
        onNameConfirmed(dialog, name);
    }

    //修改一句话简介
    private void onIntroductionConfirmed(BaseDialog dialog, String persona) {
        // The limit uses length(), so every UTF-16 unit counts 1 here, unlike the weighted count
        // for names. Twelve units pass and thirteen are rejected.
        if(persona.length()>12) {
            toast("\u4e0d\u80fd\u8d85\u8fc712\u4e2a\u6c49\u5b57");
        }else {
            introBar.setRightText(persona);
        }
    }

    /** 同 {@link #onIntroductionConfirmed(BaseDialog, String)}，供 MyHomeEditCallback 调用 */
    public void onProfileEdited(BaseDialog dialog, String persona) {
        onIntroductionConfirmed(dialog, persona);
    }

    /**
     * Writes the editor text, whatever its length, into profileBar and closes the dialog.
     */
    private void saveIntroduction(BaseDialog dialog,TextView view) {
        ClearEditText editText = dialog.findViewById(R.id.et_info);
        String intro = editText.getText().toString();
        profileBar.setRightText(intro);
        dialog.dismiss();
    }




    /**
     * Previews a local file. "bg" sends it to the page background; any other Indicator sends it to
     * the avatar with the same 10dp rounded crop used on load. avatarUrl then holds the local
     * path, not the upload URL.
     */
    private void showImage(File file,String Indicator){
        if("bg".equals(Indicator)){
            ImageLoader.with(getActivity()).load(file.getPath()).into(scBgImage);
        }else{
            avatarUrl = file.getPath();
            ImageLoader.with(getActivity()).load(avatarUrl)
                    .transform(new MultiTransformation<>(
                            new CenterCrop(),
                            new RoundedCorners((int) TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP, 10f,
                                    getResources().getDisplayMetrics()))))
                    .into(avatarImage);
        }
    }


    /**
     * Starts the system crop action on the picked file, with the output written next to the source
     * under a new name. If no app handles the action, the source is only previewed; onCropResult
     * never runs, so nothing is uploaded.
     */
    private void cropImage(File sourceFile,String Indicator) {
        Intent cropIntent = new Intent("com.android.camera.action.CROP");
        Uri uri;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //如果是7.0版本以上,需要通过FileProvider来找到要去的路径
            uri = FileProvider.getUriForFile(getContext(), ApiConfig.getPackageName()+".provider",sourceFile);
            //设置读写权限
            cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(sourceFile);
        }

        String compreessParentPath = sourceFile.getParent();
        String compreessName = sourceFile.getName();
        // Inserts "_crop_" and the current HHmmss time before the last extension, e.g. "a.b.jpg"
        // at 14:03:05 becomes "a.b_crop_140305.jpg". A name with no extension gets the suffix at
        // its end.
        compreessName = compreessName.replaceFirst("^(.+?)(\\.[^.]+)?$","$1_crop_" + new SimpleDateFormat("HHmmss",Locale.getDefault()).format(new Date()) + "$2");
        File cropFile = new File(compreessParentPath,compreessName);

        // A leftover file with the same crop name, for example from a crop in the same second, is
        // deleted so the crop writes a fresh file.
        if(cropFile.exists()){
            cropFile.delete();
        }

        cropIntent.setDataAndType(uri,"image/*");
        //允许剪切
        cropIntent.putExtra("crop",String.valueOf(true));

        // When the manufacturer string contains the checked name, both image kinds request a
        // 9998:9999 ratio. Elsewhere the background requests 9999:7726, about 1.29:1, and the
        // avatar 1:1.
        if(Build.MANUFACTURER.toUpperCase().contains("HUAWEI")) {
            cropIntent.putExtra("aspectX",9998);
            cropIntent.putExtra("aspectY",9999);
        }else{
            if("bg".equals(Indicator)){
                //按9999比7726的比例裁剪
                    cropIntent.putExtra("aspectX",9999);
                    cropIntent.putExtra("aspectY",7726);
            }else{
                //这是1比1的比例裁剪
                cropIntent.putExtra("aspectX",1);
                cropIntent.putExtra("aspectY",1);
            }

        }
        cropIntent.putExtra("scale",true);
        cropIntent.putExtra("scaleUpIfNeeded",true);
        //不返回数据,裁剪结果输出到文件
        cropIntent.putExtra("return-data",false);
        cropIntent.putExtra("output",Uri.fromFile(cropFile));
        // The output format follows the source extension through getCompressFormat, for example
        // "PNG" for a .png source.
        cropIntent.putExtra("outputFormat", getCompressFormat(sourceFile).toString());
        if (cropIntent.resolveActivity(getPackageManager()) != null ) {
            // The callback form of startActivityForResult passes the prepared cropFile and the
            // Indicator to onCropResult, so the upload reads the cropped file rather than the
            // source.
            startActivityForResult(cropIntent,(resultCode, data) -> onCropResult(cropFile,Indicator,resultCode,data));
        } else {
            showImage(sourceFile,Indicator);
        }
    }
}
