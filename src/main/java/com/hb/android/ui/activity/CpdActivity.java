/*
 * Fetches one CpdHomeResult and fills the screen from its CpdHome object. It shows an HTML info
 * text, four credit values suffixed with "分", and two remaining amounts: Yq minus Yh and MnYq
 * minus MnYh, each floored at zero. The IsDeclare and IsPass flags are compared with "1" to reveal
 * the declaration section and button, and the pass layout. tvSign opens SignStudyActivity and tvSb
 * opens CreditDeclarationActivity.
 */
package com.hb.android.ui.activity;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.hb.android.R;

import com.hb.android.app.BaseActivity;
import com.hb.android.http.model.ApiResponse;
import app.api.request.CpdHomeRequest;
import app.model.CpdHomeResult;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

public final class CpdActivity extends BaseActivity {


    private TextView tvInfo;
    private TextView tvSign;
    private TextView tvYq;
    private TextView tvYh;
    private TextView tvSx;
    private LinearLayoutCompat llQnXf;
    private TextView tvMnYq;
    private TextView tvMnYh;
    private TextView tvMnSx;
    private TextView tvSb;
    private LinearLayoutCompat llPass;

    @Override
    public int getLayoutId() {
        return R.layout.cpd_activity;
    }

    @Override
    public void initView() {
        tvInfo = findViewById(R.id.tv_info);
        tvSign = findViewById(R.id.tv_sign);
        tvYq = findViewById(R.id.tv_yq);
        tvYh = findViewById(R.id.tv_yh);
        tvSx = findViewById(R.id.tv_sx);
        llQnXf = findViewById(R.id.ll_qn_xf);
        tvMnYq = findViewById(R.id.tv_mn_yq);
        tvMnYh = findViewById(R.id.tv_mn_yh);
        tvMnSx = findViewById(R.id.tv_mn_sx);
        tvSb = findViewById(R.id.tv_sb);
        llPass = findViewById(R.id.ll_pass);


        tvSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(SignStudyActivity.class);
            }
        });

        tvSb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(CreditDeclarationActivity.class);
            }
        });
    }

    @Override
    public void initData() {
        loadCpdData();
    }

    private void loadCpdData() {
        EasyHttp.get(CpdActivity.this)
                .api(new CpdHomeRequest())
                .request(new HttpCallback<ApiResponse<CpdHomeResult>>(CpdActivity.this) {

                    @Override
                    public void onFail(Exception e) {
                        // Failure handling is left entirely to HttpCallback's default; no view is
                        // changed.
                        super.onFail(e);
                    }

                    @Override
                    public void onSucceed(ApiResponse<CpdHomeResult> result) {

                        // There is no else branch, so when the flag is not "1" these views keep
                        // whatever visibility the layout gives them.
                        if ("1".equals(result.getData().getCpdHome().getIsDeclare())) {
                            llQnXf.setVisibility(View.VISIBLE);
                            tvSb.setVisibility(View.VISIBLE);
                        }

                        // Html.fromHtml turns markup in the info string into styled text instead
                        // of showing the raw tags.
                        tvInfo.setText(Html.fromHtml(result.getData().getCpdHome().getInfo()));
                        // These four views show the server strings as they are, whereas the two
                        // remaining amounts below are recomputed as doubles.
                        tvYq.setText(result.getData().getCpdHome().getYq() + "分");
                        tvYh.setText(result.getData().getCpdHome().getYh() + "分");
                        tvMnYq.setText(result.getData().getCpdHome().getMnYq() + "分");
                        tvMnYh.setText(result.getData().getCpdHome().getMnYh() + "分");

                        // Unlike the declare flag, both outcomes are set explicitly, so the pass
                        // layout is hidden for any value other than "1".
                        if ("1".equals(result.getData().getCpdHome().getIsPass())) {
                            llPass.setVisibility(View.VISIBLE);
                        } else {
                            llPass.setVisibility(View.GONE);
                        }

                        // The strings are trimmed and parsed as doubles. For example, "30" and
                        // "12.5" give 17.5, shown as "17.5". A blank or non-numeric value makes
                        // parseDouble throw, and the remaining lines of onSucceed do not run.
                        double creditsStillNeeded = Double.parseDouble(result.getData().getCpdHome().getYq().trim()) -
                                Double.parseDouble(result.getData().getCpdHome().getYh().trim());
                        // Earning more than required would give a negative number. For example, 10
                        // required and 15 earned gives -5, which is shown as "0分" instead.
                        // Concatenating a double always adds a decimal, so 8 shows as "8.0分".
                        if (creditsStillNeeded < 0) {
                            tvSx.setText("0分");
                        } else {
                            tvSx.setText(creditsStillNeeded + "分");
                        }

                        // MnYq minus MnYh, clamped the same way. For example, 20 and 12 give "8.0分".
                        double lastYearCreditsStillNeeded = Double.parseDouble(result.getData().getCpdHome().getMnYq().trim()) -
                                Double.parseDouble(result.getData().getCpdHome().getMnYh().trim());
                        if (lastYearCreditsStillNeeded < 0) {
                            tvMnSx.setText("0分");
                        } else {
                            tvMnSx.setText(lastYearCreditsStillNeeded + "分");
                        }

                    }
                });
    }
}
