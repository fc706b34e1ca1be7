/*
 * Collects one work-experience entry: company name, job title, start and end dates, and a
 * description. Each date field opens a date picker that writes the chosen date back into the field
 * that was tapped. Submit copies the current text of all five views into a WorkListBean and
 * returns it to the calling screen under result code 999, then the activity finishes. The views
 * are looked up in initView, and the static accessors and click listeners read them from there.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.hb.android.R;
import com.hb.android.http.response.GetApplyBean;
import com.hb.widget.view.ClearEditText;
import com.hb.widget.view.SubmitButton;

import com.hb.android.app.BaseActivity;
import com.hb.android.helper.InputFormHelper;
import com.hb.base.BaseDialog;

import app.ui.dialog.DatePickerDialogs;

import java.util.Calendar;

public final class AddWorkExperienceActivity extends BaseActivity{

    private LinearLayoutCompat container;
    /**
     * These text views are copied verbatim into the result bean, with no trimming or checking
     * here; all view fields stay null until initView runs.
     */
    private ClearEditText companyName, jobTitle, jobDescription;
    private TextView workingTime, resignationTime;
    private SubmitButton submitButton;

    /**
     * Static accessors used by the anonymous listeners in initView; each returns the named field
     * of the given activity.
     */
    public static TextView getWorkingTime(AddWorkExperienceActivity activity) {
        return activity.workingTime;
    }

    /**
     * The TextView passed in decides which of the two date fields receives the picked date.
     */
    public static void openDatePicker(AddWorkExperienceActivity instance, TextView workingTime) {
        instance.showDatePicker(workingTime);
    }

    public static TextView getResignationTime(AddWorkExperienceActivity activity) {
        return activity.resignationTime;
    }

    public static ClearEditText getCompanyName(AddWorkExperienceActivity activity) {
        return activity.companyName;
    }

    public static ClearEditText getJobTitle(AddWorkExperienceActivity activity) {
        return activity.jobTitle;
    }

    public static ClearEditText getJobDescription(AddWorkExperienceActivity activity) {
        return activity.jobDescription;
    }

    @Override
    public int getLayoutId(){
        return R.layout.add_work_experience_activity;
    }

    @Override
    public void initData() {

    }

    /**
     * Builds and shows the picker with localized title and buttons; the listener captures
     * dateView, so the same method serves both the start and end fields.
     */
    private void showDatePicker(TextView dateView){
        new DatePickerDialogs.DatePickerBuilder(this)
                .setTitle(getString(R.string.date_title))
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new DatePickerDialogs.DateSetListener() {
                    @Override
                    public void onDateSet(BaseDialog dialog, int year, int month, int day) {
                        // The current date comes from the device clock; Calendar.MONTH is
                        // zero-based, so one is added, and the comparison below therefore treats
                        // the picker's month as 1 to 12.
                        Calendar startTime = Calendar.getInstance();
                        int currentYear = startTime.get(Calendar.YEAR);
                        int feeMonth = startTime.get(Calendar.MONTH) + 1;
                        int feeDay = startTime.get(Calendar.DAY_OF_MONTH);

                        // A date later than today is shown as the present
                        if (year > currentYear || (year == currentYear && month > feeMonth)
                                || (year == currentYear && month == feeMonth && day > feeDay)){
                            // Example: if today is day 10 of month 3, picking day 11 of month 3 of
                            // this year lands here, while day 10 falls to the else branch.
                            dateView.setText("至今");
                        }else {
                            // Parts are not zero-padded, so year Y, month 3, day 9 becomes
                            // "Y-3-9".
                            final String date = year + "-" + month + "-" + day;
                            dateView.setText(date);
                        }
                    }
                    @Override
                    public void onCancel(BaseDialog dialog) {}
                })
                .show();
    }

    @Override
    public void initView() {
        container = findViewById(R.id.ll_cy);
        companyName = findViewById(R.id.et_company_name);
        jobTitle = findViewById(R.id.et_job_title);
        workingTime = findViewById(R.id.tv_working_time);
        resignationTime = findViewById(R.id.tv_resignation_time);
        jobDescription = findViewById(R.id.et_job_description);
        submitButton = findViewById(R.id.btn_submit);

        // Runs after the lookups because it receives the views themselves; submitButton is the
        // same button whose click listener is set below.
        InputFormHelper.with(this)
                .addInput(companyName)
                .addInput(jobTitle)
                .addInput(workingTime)
                .addInput(resignationTime)
                .addInput(jobDescription)
                .setSubmitButton(submitButton)
                .build();

        // Both date fields use the same picker; only the target view differs.
        workingTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDatePicker(AddWorkExperienceActivity.this, getWorkingTime(AddWorkExperienceActivity.this));
            }
        });

        resignationTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDatePicker(AddWorkExperienceActivity.this, getResignationTime(AddWorkExperienceActivity.this));
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every field is read with getText().toString() at click time, so empty fields
                // become empty strings in the bean.
                GetApplyBean.AuthenticationClassifyApplyVOBean.WorkListBean workListBean = new GetApplyBean.AuthenticationClassifyApplyVOBean.WorkListBean();
                workListBean.setCompanyName(getCompanyName(AddWorkExperienceActivity.this).getText().toString());
                workListBean.setPosition(getJobTitle(AddWorkExperienceActivity.this).getText().toString());
                workListBean.setDateStart(getWorkingTime(AddWorkExperienceActivity.this).getText().toString());
                workListBean.setDateEnd(getResignationTime(AddWorkExperienceActivity.this).getText().toString());
                workListBean.setDescribe(getJobDescription(AddWorkExperienceActivity.this).getText().toString());
                Intent intent = new Intent();
                // putExtra with an object needs the bean to be Serializable or Parcelable; the
                // caller must read the "workListBean" key.
                intent.putExtra("workListBean", workListBean);
                // The caller must check for result code 999 to detect a submitted entry; pressing
                // back returns no result and no bean.
                setResult(999, intent);
                finish();
            }
        });
    }
}
