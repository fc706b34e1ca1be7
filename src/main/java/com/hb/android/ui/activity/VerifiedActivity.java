/*
 * Collects a name, ID number and phone to submit an income withdrawal. initData requests tax
 * details for the "points" value, which prefill the three fields and the confirmation text. It
 * also shows the intent's points minus tax as the price. onClick handles every tap: the agreement
 * row toggles the agreed flag, and the submit button runs the input checks in a fixed order before
 * calling submitWithdraw. Other views open the tax explanation or protocol pages. A successful
 * submit shows a dialog whose button closes this screen and the withdraw screen.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.hb.android.R;
import com.hb.widget.view.RegexEditText;
import com.hb.widget.view.SubmitButton;

import com.hb.android.app.BaseActivity;
import app.api.request.WithdrawalTaxRequest;
import app.api.request.IncomeWithdrawalRequest;
import app.model.IncomeWithdrawTaxHolder;
import com.hb.android.helper.InputFormHelper;
import com.hb.android.config.ApiConfig;
import com.hb.android.util.IdCardUtils;
import com.hb.android.http.model.ApiResponse;
import com.hb.base.BaseDialog;
import com.hb.base.style.DialogStyles;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.text.ParseException;
import java.util.Objects;

/**
 * 实名认证
 */
public final class VerifiedActivity extends BaseActivity implements View.OnClickListener {


  private TextView tvQuestion;
  private TextView tvPrice;
  private RegexEditText etName;
  private RegexEditText etIdNumber;
  private RegexEditText etPhone;
  private LinearLayoutCompat llOkCheck;
  private ImageView ivOkCheck;
  private TextView tvXy;
  private TextView tvYs;
  private SubmitButton btnCommit;
  private TextView tvContentSure;

  /**
   * 是否同意协议
   */
  private boolean agreed = false;
  private String pointsValue;


  @Override
  public int getLayoutId() {
    return R.layout.verified_activity;
  }


  private void loadPoints() {
    // 网络请求
    EasyHttp.get(this)
        .api(new WithdrawalTaxRequest()
            .setPoints(getString("points")))
        .request(new HttpCallback<ApiResponse<IncomeWithdrawTaxHolder>>(this) {

          @Override
          public void onSucceed(ApiResponse<IncomeWithdrawTaxHolder> data) {
            // When the reply arrives, setText replaces anything the user already typed in the
            // name, ID and phone fields with the server's values.
            pointsValue = data.getData().getIncomeWithdrawTaxVO().getPoints();
            etName.setText(data.getData().getIncomeWithdrawTaxVO().getName());
            etIdNumber.setText(data.getData().getIncomeWithdrawTaxVO().getIdNumber());
            etPhone.setText(data.getData().getIncomeWithdrawTaxVO().getPhone());
            tvContentSure.setText(data.getData().getIncomeWithdrawTaxVO().getContent());
          }


        });
  }


  /**
   * 提交提现申请
   */
  private void submitWithdraw() {
    // 网络请求
    EasyHttp.post(this)
        .api(new IncomeWithdrawalRequest()
            .setPayId(getString("payId"))
            .setPoints(getString("points"))
            .setName(etName.getText().toString())
            .setIdNumber(etIdNumber.getText().toString())
            .setPhone(etPhone.getText().toString())
        )
        .request(new HttpCallback<ApiResponse<Void>>(this) {

          @Override
          public void onSucceed(ApiResponse<Void> data) {
            new BaseDialog.DialogBuilder<>(VerifiedActivity.this)
                .setContentView(R.layout.custom_withdraw_ok)
                .setAnimStyle(DialogStyles.ANIM_STYLE)
                .setOnClickListener(R.id.btn_dialog_custom_ok, (baseDialog, view) -> {
                  // Finishes both this screen and the one held in WithdrawActivity.instance, so
                  // neither stays on the back stack after a completed withdrawal.
                  finish();
                  WithdrawActivity.instance.finish();

                }).show();

          }

        });
  }


  @Override
  public void initData() {
    loadPoints();
    Intent intent = getIntent();
    String points = intent.getStringExtra("points");
    String tax = intent.getStringExtra("tax");
    try {
      // The shown amount is points minus tax. For example, points "100" and tax "12.5" give 87.5.
      // A value that is not a number is caught and leaves tvPrice unchanged.
      double result = Double.parseDouble(points) - Double.parseDouble(tax);
      tvPrice.setText(String.valueOf(result));
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }

  }

  @Override
  public void initView() {
    tvQuestion = findViewById(R.id.tv_question);
    tvPrice = findViewById(R.id.tv_price);
    etName = findViewById(R.id.et_name);
    etIdNumber = findViewById(R.id.et_id_number);
    etPhone = findViewById(R.id.et_phone);
    llOkCheck = findViewById(R.id.ll_ok_check);
    ivOkCheck = findViewById(R.id.iv_ok_check);
    tvXy = findViewById(R.id.tv_xy);
    tvYs = findViewById(R.id.tv_ys);
    btnCommit = findViewById(R.id.btn_commit);
    tvContentSure = findViewById(R.id.tv_contentSure);
    // A single listener, this activity's onClick, serves all five views and tells them apart by
    // comparing view references.
    setOnClickListener(btnCommit, llOkCheck, tvQuestion, tvXy, tvYs);

    // 设置按钮是否启用
    InputFormHelper.with(this)
        .addView(etName)
        .addView(etIdNumber)
        .addView(etPhone)
        .setMain(btnCommit)
        .build();
  }


  @Override
  public void onClick(View view) {
    if (llOkCheck == view) {
      // The icon is picked from the state before the flip. While not yet agreed, the tap shows the
      // selected image and agreed then becomes true; the next tap reverses both.
      if (!agreed) {
        ivOkCheck.setBackgroundResource(R.mipmap.login_select);
      } else {
        ivOkCheck.setBackgroundResource(R.mipmap.login_notchecked);
      }
      agreed = !agreed;
    }

    // The checks run in order and stop at the first failure. Each failure shakes the offending
    // view, puts the button in its error state and shows a toast. The order is empty name, empty
    // ID, empty phone, invalid ID, short phone, then missing agreement.
    if (btnCommit == view) {

      // 姓名不能为空
      if (TextUtils.isEmpty(Objects.requireNonNull(etName.getText()).toString())) {
        etName.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
        btnCommit.showError(1500);
        toast("姓名不能为空");
        return;
      }
      // 身份证不能为空
      if (TextUtils.isEmpty(Objects.requireNonNull(etIdNumber.getText()).toString())) {
        etIdNumber.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
        btnCommit.showError(1500);
        toast("身份证不能为空");
        return;
      }
      // 手机号不能为空
      if (TextUtils.isEmpty(Objects.requireNonNull(etPhone.getText()).toString())) {
        etPhone.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
        btnCommit.showError(1500);
        toast("手机号不能为空");
        return;
      }
      // A ParseException from the ID check is treated as an invalid ID number.
      try {
        if (!IdCardUtils.isValidIdCard(etIdNumber.getText().toString())) {
          toast("您输入的身份证有误");
          etIdNumber.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
          btnCommit.showError(1500);
          return;
        }
      } catch (ParseException e) {
        e.printStackTrace();
        toast("您输入的身份证有误");
        etIdNumber.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
        btnCommit.showError(1500);
        return;
      }

      // 判断手机号是否正确
      if (etPhone.getText().toString().length() < 11) {
        etPhone.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
        btnCommit.showError(1500);
        toast(R.string.common_phone_input_error);
        return;
      }
      // 是否同意协议
      if (!agreed) {
        llOkCheck.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
        btnCommit.showError(1500);
        toast("请确认本人协议");
        return;
      }

      // Reached only when all six checks above have passed.
      submitWithdraw();


    }


    // These branches are not chained with else, so each compares the same view in turn; a given
    // view matches at most one of them.
    if (tvQuestion == view) {
      startActivity(TaxExplanationActivity.class);
    }

    if (view == tvXy) {
      // The appended timestamp makes the URL differ on every tap. Type 1 and type 2 pick between
      // the two protocol pages served from the same path.
      BrowserActivity.start(this, ApiConfig.getBaseUrl() + "/appother/detailsH5/getProtocol.html?type=1&timeStamp=" + System.currentTimeMillis());
      return;
    }
    if (view == tvYs) {
      BrowserActivity.start(this, ApiConfig.getBaseUrl() + "/appother/detailsH5/getProtocol.html?type=2&timeStamp=" + System.currentTimeMillis());
      return;
    }
  }

}
