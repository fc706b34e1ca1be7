/*
 * Shows one teaching material's detail and turns the buyer's choice of paper book and ebook into
 * an order. initData fetches the detail by the "id" extra, fills in the cover, name, the two
 * priced options and an HTML body, and keeps the item id for the order. Clicks on the option rows
 * or their check boxes flip the "1"/"2" selection flags and show or hide the receiver form and the
 * ebook email field; choosing paper also prefills the form from saved sign-in info. The pay button
 * checks the form, then submitOrder posts everything and opens the payment screen with the new
 * order id.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.gson.JsonObject;
import com.hb.android.R;
import com.hb.widget.view.ClearEditText;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import com.hb.base.BaseDialog;
import com.hb.android.app.BaseActivity;
import com.hb.android.http.glide.ImageLoader;
import app.model.BookDetailResult;
import app.model.SignInResponse;
import app.api.request.AuthenticationOrderInfoRequest;
import app.api.request.CurriculumDetailRequest;
import app.api.request.TeachingMaterialOrderRequest;
import com.hb.android.http.model.ApiResponse;
import app.ui.dialog.AddressPickerDialog;
import com.hb.android.util.HtmlUtils;
import app.util.HttpStatisticsRequestUtils;

/**
 *    desc   : 教材详情
 */
public final class CourseMaterialsDetailsActivity extends BaseActivity implements View.OnClickListener {

    private ImageView coverImage;//封面
    private TextView nameText;//名称
    private LinearLayoutCompat courseLayout;//课程布局
    private CheckBox courseCheckBox;//选中框
    private TextView courseLabel;//书籍/课程
    private TextView coursePriceText;//价格
    private LinearLayoutCompat ebookLayout;//电子书布局
    private CheckBox ebookCheckBox;//选中框
    private TextView ebookLabel;//电子书
    private TextView ebookPriceText;//价格
    private LinearLayoutCompat infoLayout;//信息布局
    private ClearEditText nameInput;//输入收货人姓名
    private AppCompatTextView areaCodeText;//区号
    private ClearEditText phoneInput;//输入手机号码
    private ClearEditText emailInput;//输入电子邮箱
    private TextView addressText;//选择地址
    private ClearEditText addressInput;//输入详细地址
    private WebView contentWebView;//详情内容
    private TextView payButton;//立即支付

    private ClearEditText ebookEmailInput;//电子邮箱
    private TextView ebookEmailLabel;//电子邮箱


    private String courseTitle;//课程标题
    /**
     * Item id from the detail response; submitOrder sends it as the order's id, so it stays null
     * until loadCourseDetail succeeds.
     */
    private String courseKey;//课程ID
    private String coursePrice;//课程价格

    /**
     * Selection flags sent with the order: "1" means the option is chosen and "2" means it is not.
     * Both start at "2", so nothing counts as selected until the user taps a row or box.
     */
    private String ebookType = "2";//电子书
    private String courseType = "2";//书籍类型

    /**
     * Region parts come from the address picker or from saved sign-in info, whichever ran last.
     * submitOrder sends province, city and area; detailAddress is not read there, because the site
     * comes from the detail-address input.
     */
    private String province;
    private String city;
    private String area;
    private String detailAddress;


    @Override
    public int getLayoutId() {
        return R.layout.course_materials_details_activity;
    }

    @Override
    public void initView() {
        coverImage = findViewById(R.id.iv_img);
        nameText = findViewById(R.id.tv_name);
        courseCheckBox = findViewById(R.id.cb_course_selector);
        courseLabel = findViewById(R.id.tv_course);
        coursePriceText = findViewById(R.id.tv_course_price);
        ebookCheckBox = findViewById(R.id.cb_ebook_selector);
        ebookLabel = findViewById(R.id.tv_ebook);
        ebookPriceText = findViewById(R.id.tv_ebook_price);
        infoLayout = findViewById(R.id.ll_info);
        nameInput = findViewById(R.id.et_name);
        areaCodeText = findViewById(R.id.tv_area_code);
        phoneInput = findViewById(R.id.et_phone);
        emailInput = findViewById(R.id.et_email);
        addressText = findViewById(R.id.tv_address);
        addressInput = findViewById(R.id.et_address);
        contentWebView = findViewById(R.id.webView);
        courseLayout = findViewById(R.id.ll_course);
        ebookLayout = findViewById(R.id.ll_ebook);
        ebookEmailLabel = findViewById(R.id.tv_ebook_text);
        payButton = findViewById(R.id.tv_pay);
        ebookEmailInput = findViewById(R.id.et_input_email);

        // Both the rows and their check boxes get listeners, so onClick handles them differently.
        // A check box has already toggled itself when onClick runs, while a row tap must toggle
        // the box in code.
        setOnClickListeners(courseLayout, ebookLayout, courseCheckBox, ebookCheckBox, payButton, areaCodeText, addressText);

    }



    @Override
    public void initData() {
        // Only the detail request runs at start; sign-in info is fetched later, each time paper is
        // chosen.
        loadCourseDetail();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // isChecked is already the new state here, so checked means paper was just selected.
            // The form appears and saved receiver info is fetched again, which replaces typed
            // values whenever saved info exists.
            case R.id.cb_course_selector: {//书籍/课程选中框
                if (courseCheckBox.isChecked()) {
                    courseType = "1";
                    infoLayout.setVisibility(View.VISIBLE);
                    loadSignInfo();
                } else {
                    courseType = "2";
                    infoLayout.setVisibility(View.GONE);
                }
            }
            break;
            // Same pattern for the ebook: the email label and input follow the box's new state,
            // and no request is made.
            case R.id.cb_ebook_selector: {//电子书选中框
                if (ebookCheckBox.isChecked()) {
                    ebookType = "1";
                    ebookEmailLabel.setVisibility(View.VISIBLE);
                    ebookEmailInput.setVisibility(View.VISIBLE);
                } else {
                    ebookType = "2";
                    ebookEmailInput.setVisibility(View.GONE);
                    ebookEmailLabel.setVisibility(View.GONE);
                }
            }
            break;
            // A row tap reads the box's current state and inverts it by hand. This keeps
            // courseType, the box and the form in step, the same as the check-box path above.
            case R.id.ll_course: {//课程选中框
                if (courseCheckBox.isChecked()) {
                    courseType = "2";
                    courseCheckBox.setChecked(false);
                    infoLayout.setVisibility(View.GONE);
                } else {
                    courseType = "1";
                    loadSignInfo();
                    infoLayout.setVisibility(View.VISIBLE);
                    courseCheckBox.setChecked(true);
                }
            }
            break;
            // Mirrors the paper row for the ebook option, without the sign-in request.
            case R.id.ll_ebook: {//电子书选中框
                if (ebookCheckBox.isChecked()) {
                    ebookType = "2";
                    ebookCheckBox.setChecked(false);
                    ebookEmailLabel.setVisibility(View.GONE);
                    ebookEmailInput.setVisibility(View.GONE);
                } else {
                    ebookEmailInput.setVisibility(View.VISIBLE);
                    ebookEmailLabel.setVisibility(View.VISIBLE);
                    ebookType = "1";
                    ebookCheckBox.setChecked(true);
                }
            }
            break;
            case R.id.tv_area_code: {//区号
                // Toggles between two codes; any other label text becomes "+86" on the first tap.
                // Trace: "+86" → "+852" → "+86".
                if (areaCodeText.getText().toString().equals("+86")) {
                    areaCodeText.setText("+852");
                } else {
                    areaCodeText.setText("+86");
                }
            }
            break;
            case R.id.tv_address: {//地址选择
                showAddressPicker();
            }
            break;
            case R.id.tv_pay: {//立即支付
                // Both flags at "2" means neither option is selected, so nothing is sent.
                if ("2".equals(courseType) && "2".equals(ebookType)) {
                    toast("请选择购买书籍的类型");
                    return;
                }
                // Paper orders need name, phone and detail address to be non-empty, and the ebook
                // email too when the ebook is also chosen.
                if ("1".equals(courseType)) {
                    if (TextUtils.isEmpty(nameInput.getText().toString()) || TextUtils.isEmpty(phoneInput.getText().toString()) || TextUtils.isEmpty(addressInput.getText().toString())) {
                        toast("请填写收货地址");
                    } else if ("1".equals(ebookType) && "".equals(ebookEmailInput.getText().toString())) {
                        toast("请填写邮箱");
                    } else {
                        submitOrder();
                    }
                } else {
                    // Only the ebook is chosen here, so the receiver form is not checked and only
                    // the ebook email must be filled.
                    if ("".equals(ebookEmailInput.getText().toString())) {
                        toast("请填写邮箱");
                    } else {
                        submitOrder();
                    }
                }

            }
            break;
            default:
                break;
        }
    }

    /**
     * Opens the region picker. A selection replaces province, city and area and the address label,
     * and leaves the detail-address input as typed.
     */
    private void showAddressPicker() {
        new AddressPickerDialog.Builder(this)
                .setTitle(getString(R.string.address_title))
                .setListener(new AddressPickerDialog.OnListener() {

                    @Override
                    public void onSelected(BaseDialog dialog, String city, String secondCity, String area) {
                        province = city;
                        CourseMaterialsDetailsActivity.this.city = secondCity;
                        CourseMaterialsDetailsActivity.this.area = area;
                        // Equal first and second levels are shown once: ("A", "A", "B") displays
                        // "AB", while ("A", "C", "B") displays "ACB". The stored fields keep all
                        // three values either way.
                        if (city.equals(secondCity)) {
                            addressText.setText(city + area);
                        } else {
                            addressText.setText(city + secondCity + area);
                        }
                    }

                    // Cancelling keeps the previous region and label.
                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .show();
    }

    /**
     * Prefills the receiver form from the account's saved info. A response with null data throws
     * inside this callback; one with no sign-in object (no saved info) leaves the form as it is.
     */
    private void loadSignInfo() {
        EasyHttp.get(this)
                .api(new AuthenticationOrderInfoRequest())
                .request(new HttpCallback<ApiResponse<SignInResponse>>(this) {

                    @Override
                    public void onSucceed(ApiResponse<SignInResponse> result) {
                        if (result.getData().getSignInforVO() == null) {
                            return;
                        }
                        province = result.getData().getSignInforVO().getProvince();
                        city = result.getData().getSignInforVO().getCity();
                        area = result.getData().getSignInforVO().getRegion();
                        detailAddress = result.getData().getSignInforVO().getDetailAddress();
                        nameInput.setText(result.getData().getSignInforVO().getName());
                        phoneInput.setText(result.getData().getSignInforVO().getPhone());
                        emailInput.setText(result.getData().getSignInforVO().getEmail());
                        province = result.getData().getSignInforVO().getProvince();
                        city = result.getData().getSignInforVO().getCity();
                        area = result.getData().getSignInforVO().getRegion();
                        // This local variable shadows the area field, so the branches below only
                        // build the label text. The field keeps the region set just above, and
                        // that is what submitOrder sends.
                        String area;
                        // No saved province shows no region; otherwise the same province/city
                        // collapse as in the picker applies.
                        if (result.getData().getSignInforVO().getProvince() == null) {
                            area = "";
                        } else if (result.getData().getSignInforVO().getProvince().equals(result.getData().getSignInforVO().getCity())) {
                            area = result.getData().getSignInforVO().getProvince() + result.getData().getSignInforVO().getRegion();
                        } else {
                            area = result.getData().getSignInforVO().getProvince() + result.getData().getSignInforVO().getCity() + result.getData().getSignInforVO().getRegion();
                        }
                        addressText.setText(area);
                        // The saved detail address goes into the input, because submitOrder reads
                        // the site from there.
                        addressInput.setText(result.getData().getSignInforVO().getDetailAddress());
                    }
                });

    }


    private void loadCourseDetail() {
        EasyHttp.get(this)
                .api(new CurriculumDetailRequest()
                        .setId(getExtra("id")))
                .request(new HttpCallback<ApiResponse<BookDetailResult>>(this) {

                    @Override
                    public void onSucceed(ApiResponse<BookDetailResult> result) {
                        // courseKey feeds submitOrder. The displayed prices come from the separate
                        // course and ebook price getters below.
                        courseKey = result.getData().getDetail().getId();
                        courseTitle = result.getData().getDetail().getTitle();
                        coursePrice = result.getData().getDetail().getPrice();
                        ImageLoader.with(getActivity())
                                .load(result.getData().getDetail().getCover())
                                .into(coverImage);

                        nameText.setText(result.getData().getDetail().getName());
                        // A course flag of "1" shows the label, price and check box; any other
                        // value, including null, hides all three.
                        if ("1".equals(result.getData().getDetail().getCourseFlag())) {
                            coursePriceText.setVisibility(View.VISIBLE);
                            courseLabel.setVisibility(View.VISIBLE);
                            courseCheckBox.setVisibility(View.VISIBLE);
                            // Prices are shown with a yuan sign: a course price of "59.00"
                            // displays "¥59.00".
                            coursePriceText.setText("¥" + result.getData().getDetail().getCoursePrice());
                        } else {
                            courseLabel.setVisibility(View.GONE);
                            coursePriceText.setVisibility(View.GONE);
                            courseCheckBox.setVisibility(View.GONE);
                        }

                        if ("1".equals(result.getData().getDetail().getEbookFlag())) {
                            ebookPriceText.setVisibility(View.VISIBLE);
                            ebookLabel.setVisibility(View.VISIBLE);
                            ebookCheckBox.setVisibility(View.VISIBLE);
                            ebookPriceText.setText("¥" + result.getData().getDetail().getEbookPrice());
                        } else {
                            ebookLabel.setVisibility(View.GONE);
                            ebookPriceText.setVisibility(View.GONE);
                            ebookCheckBox.setVisibility(View.GONE);
                        }

                        ebookPriceText.setText("¥" + result.getData().getDetail().getEbookPrice());
                        // The body is converted by HtmlUtils and loaded as UTF-8 HTML with null
                        // base and history URLs.
                        contentWebView.loadDataWithBaseURL(null, HtmlUtils.toHtml(result.getData().getDetail().getContent()), "text/html", "utf-8", null);
                    }
                });
    }

    /**
     * Builds one order from the current flags and fields. The receiver block is always attached,
     * even when only the ebook is chosen, and the ebook email is sent whatever ebookType holds.
     */
    private void submitOrder() {
        EasyHttp.post(this)
                .api(new TeachingMaterialOrderRequest()
                        .setSignInfor(
                                new TeachingMaterialOrderRequest.ReceiverInfo()
                                        .setArea(areaCodeText.getText().toString())
                                        .setCity(city)
                                        .setEmail(emailInput.getText().toString())
                                        .setProvince(province)
                                        .setMobile(phoneInput.getText().toString())
                                        .setRegion(area)
                                        .setName(nameInput.getText().toString())
                                        .setSite(addressInput.getText().toString())
                        )
                        .setId(courseKey)
                        .setEmail(ebookEmailInput.getText().toString())
                        .setIsSelectElectronic(ebookType)
                        .setIsSelectPaper(courseType))
                .request(new HttpCallback<ApiResponse<JsonObject>>(this) {

                    @Override
                    public void onFail(Exception e) {
                        // Only delegates to the base callback; no extra failure handling happens
                        // here.
                        super.onFail(e);
                    }

                    @Override
                    public void onSucceed(ApiResponse<JsonObject> result) {
                        // The new order's id is read from the "id" member of the response object;
                        // data without that member fails here, before any statistics or
                        // navigation.
                        String orderId = result.getData().get("id").getAsString();
                        // Two statistics events are sent with the same order id before the payment
                        // screen opens; the codes are passed through as given.
                        HttpStatisticsRequestUtils.start(CourseMaterialsDetailsActivity.this, "03", "03", "06", orderId);
                        HttpStatisticsRequestUtils.start(CourseMaterialsDetailsActivity.this, "03", "03", "07", orderId);

                        Intent intent = new Intent(CourseMaterialsDetailsActivity.this, PayCourseActivity.class);
                        intent.putExtra("order", orderId);
                        // PayCourseActivity receives the order id under "order" and the fixed type
                        // "4" under "type".
                        intent.putExtra("type", "4");
                        startActivity(intent);
                    }
                });
    }
}
