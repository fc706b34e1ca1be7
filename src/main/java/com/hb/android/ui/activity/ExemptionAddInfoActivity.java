/*
 * A form screen for adding or editing one entry of a work history, award or education list, chosen
 * by the "type" string extra. initView binds every field, reads "type" and "childPosition", and
 * reveals the matching section. initData then, if the caller passed the matching list extra, fills
 * the form from the element at childPosition, so it depends on initView having run first. Date
 * fields open pickers that reject dates after today, and the education field opens a fixed list of
 * levels. Submit checks the required fields, builds a new bean of the matching type, and returns
 * it with childPosition and type under result code 999 before finishing.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.hb.android.R;
import com.hb.android.http.response.ExemptionCertificationBean;
import com.hb.widget.view.ClearEditText;
import com.hjq.bar.TitleBar;

import com.hb.android.app.BaseActivity;
import app.ui.dialog.DatePickerDialogs;
import app.ui.dialog.StatusCallbacks;
import com.hb.base.BaseDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class ExemptionAddInfoActivity extends BaseActivity implements View.OnClickListener {

    private TitleBar titleBar;
    /**
     * 工作经历
     **/
    private LinearLayoutCompat workLayout;
    private ClearEditText companyNameEdit;
    private ClearEditText jobTitleEdit;
    private TextView workStartTimeText;
    private TextView resignationTimeText;
    private ClearEditText jobDescriptionEdit;
    /**
     * 执业资格
     **/
    private LinearLayoutCompat certificateLayout;
    private ClearEditText certificateNameEdit;
    private TextView certificateTimeText;
    /**
     * 教育背景
     **/
    private LinearLayoutCompat educationLayout;
    private ClearEditText collegeNameEdit;
    private TextView educationText;
    private ClearEditText majorNameEdit;
    private TextView enrollmentTimeText;
    private TextView graduationTimeText;
    /**
     * 获奖情况
     **/
    private LinearLayoutCompat awardLayout;
    private AppCompatEditText awardNameEdit;
    private TextView awardTimeText;

    private TextView submitText;

    //0工作经历，1获奖情况，2教育背景
    private String type;
    /**
     * Entry index received as a string. It is parsed with Integer.parseInt each time an existing
     * entry is read. It is sent back as "" + childPosition, which gives "null" when the extra was
     * absent.
     */
    private String childPosition;
    /**
     * Replaced by the deserialized list extra in initData; only the element at childPosition is
     * read from it.
     */
    private List<ExemptionCertificationBean.authenticationExemptionVO.authenticationExemptionWorkList> workList = new ArrayList<>();
    private List<ExemptionCertificationBean.authenticationExemptionVO.authenticationExemptionAwardList> awardList = new ArrayList<>();
    private List<ExemptionCertificationBean.authenticationExemptionVO.authenticationExemptionEducationList> educationList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.add_info_activity;
    }

    @Override
    public void initData() {
        if ("0".equals(type)) {
            // The form is filled only when the caller passed the list matching the type; without
            // it the form starts empty.
            if (getIntent().getSerializableExtra("WorkList") != null) {
                workList = (List<ExemptionCertificationBean.authenticationExemptionVO.authenticationExemptionWorkList>) getIntent().getSerializableExtra("WorkList");
                // Integer.parseInt throws NumberFormatException when childPosition is null or not
                // numeric, and get throws when the index is outside the list.
                companyNameEdit.setText(workList.get(Integer.parseInt(childPosition)).getCompanyName());
                jobTitleEdit.setText(workList.get(Integer.parseInt(childPosition)).getPosition());
                workStartTimeText.setText(workList.get(Integer.parseInt(childPosition)).getDateStart());
                resignationTimeText.setText(workList.get(Integer.parseInt(childPosition)).getDateEnd());
                jobDescriptionEdit.setText(workList.get(Integer.parseInt(childPosition)).getDescribe());
            }
        } else if ("1".equals(type)) {
            if (getIntent().getSerializableExtra("AwardList") != null) {
                awardList = (List<ExemptionCertificationBean.authenticationExemptionVO.authenticationExemptionAwardList>) getIntent().getSerializableExtra("AwardList");
                awardNameEdit.setText(awardList.get(Integer.parseInt(childPosition)).getName());
                awardTimeText.setText(awardList.get(Integer.parseInt(childPosition)).getGetDate());
            }
        } else if ("2".equals(type)) {
            if (getIntent().getSerializableExtra("EducationList") != null) {
                educationList = (List<ExemptionCertificationBean.authenticationExemptionVO.authenticationExemptionEducationList>) getIntent().getSerializableExtra("EducationList");
                collegeNameEdit.setText(educationList.get(Integer.parseInt(childPosition)).getSchoolName());
                educationText.setText(educationList.get(Integer.parseInt(childPosition)).getRecordOfSchool());
                majorNameEdit.setText(educationList.get(Integer.parseInt(childPosition)).getMajor());
                enrollmentTimeText.setText(educationList.get(Integer.parseInt(childPosition)).getDateStart());
                graduationTimeText.setText(educationList.get(Integer.parseInt(childPosition)).getDateEnd());
            }
        }
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.mTitle);
        //工作经历
        workLayout = findViewById(R.id.ll_cy);
        companyNameEdit = findViewById(R.id.et_company_name);
        jobTitleEdit = findViewById(R.id.et_job_title);
        workStartTimeText = findViewById(R.id.tv_working_time);
        resignationTimeText = findViewById(R.id.tv_resignation_time);
        jobDescriptionEdit = findViewById(R.id.et_job_description);
        //执业资格
        certificateLayout = findViewById(R.id.ll_zy);
        certificateNameEdit = findViewById(R.id.et_certificate_name);
        certificateTimeText = findViewById(R.id.tv_certificate_time);
        //教育背景
        educationLayout = findViewById(R.id.ll_jy);
        collegeNameEdit = findViewById(R.id.et_college_name);
        educationText = findViewById(R.id.tv_education);
        majorNameEdit = findViewById(R.id.et_professional_name);
        enrollmentTimeText = findViewById(R.id.tv_enrollment_time);
        graduationTimeText = findViewById(R.id.tv_graduation_time);
        //获奖情况
        awardLayout = findViewById(R.id.ll_hj);
        awardNameEdit = findViewById(R.id.et_awarded_name);
        awardTimeText = findViewById(R.id.tv_award_time);
        submitText = findViewById(R.id.tv_submit);

        setOnClickListeners(workStartTimeText, resignationTimeText, certificateTimeText, enrollmentTimeText, educationText,
                graduationTimeText, awardTimeText, submitText);
        // type and childPosition are read here, so initData, which branches on them, must run
        // after initView.
        type = getIntent().getStringExtra("type");
        childPosition = getIntent().getStringExtra("childPosition");
        // Only the section for a known type is made visible and titled; a missing or unknown type
        // leaves the title and sections as the layout defines them.
        if ("0".equals(type)) {
            titleBar.setTitle("工作经历");
            workLayout.setVisibility(View.VISIBLE);
        } else if ("1".equals(type)) {
            titleBar.setTitle("获奖经历");
            awardLayout.setVisibility(View.VISIBLE);
        } else if ("2".equals(type)) {
            titleBar.setTitle("教育背景");
            educationLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Each branch compares the clicked view by identity. Only the resignation field uses the
        // picker that falls back to "至今".
        if (v == workStartTimeText) {
            showDatePicker(workStartTimeText);
        }
        if (v == resignationTimeText) {
            showDatePickerWithToday(resignationTimeText);
        }
        if (v == certificateTimeText) {
            showDatePicker(certificateTimeText);
        }
        if (v == awardTimeText) {
            showDatePicker(awardTimeText);
        }

        if (v == educationText) {
            showEducationPicker(educationText);
        }
        if (v == enrollmentTimeText) {
            showDatePicker(enrollmentTimeText);
        }
        if (v == graduationTimeText) {
            showDatePicker(graduationTimeText);
        }
        if (v == submitText) {
            // The work entry requires company, job title, start time and description; the
            // resignation time may stay empty.
            if ("0".equals(type)) {
                workLayout.setVisibility(View.VISIBLE);
                String companyName = companyNameEdit.getText().toString();
                String jobTitle = jobTitleEdit.getText().toString();
                String workStartTime = workStartTimeText.getText().toString();
                String resignationTime = resignationTimeText.getText().toString();
                String jobDescription = jobDescriptionEdit.getText().toString();
                // Only exactly empty strings are rejected, so a field holding only spaces passes
                // the check.
                if ("".equals(companyName) || "".equals(jobTitle) || "".equals(workStartTime) || "".equals(jobDescription)) {
                    showToast("请填写完整信息");
                } else {
                    ExemptionCertificationBean.authenticationExemptionVO.authenticationExemptionWorkList addInfoBean=new ExemptionCertificationBean.authenticationExemptionVO.authenticationExemptionWorkList();
                    addInfoBean.setCompanyName(companyName);
                    addInfoBean.setPosition(jobTitle);
                    addInfoBean.setDateStart(workStartTime);
                    addInfoBean.setDateEnd(resignationTime);
                    addInfoBean.setDescribe(jobDescription);
                    Intent i = new Intent();
                    i.putExtra("addInfoBean", addInfoBean);
                    // The result carries the same index the screen was started with, alongside the
                    // type.
                    i.putExtra("childPosition",""+childPosition);
                    i.putExtra("type",type);
                    // The result is reported with code 999 rather than RESULT_OK.
                    setResult(999, i);
                    finish();
                }
            } else if ("1".equals(type)) {
                awardLayout.setVisibility(View.VISIBLE);
                String awardName = awardNameEdit.getText().toString();
                String awardTime = awardTimeText.getText().toString();
                // An award needs both a name and a date.
                if ("".equals(awardName) || "".equals(awardTime)) {
                    showToast("请填写完整信息");
                } else {
                    ExemptionCertificationBean.authenticationExemptionVO.authenticationExemptionAwardList addInfoBean=new ExemptionCertificationBean.authenticationExemptionVO.authenticationExemptionAwardList();
                    addInfoBean.setName(awardName);
                    addInfoBean.setGetDate(awardTime);
                    Intent i = new Intent();
                    i.putExtra("addInfoBean", addInfoBean);
                    i.putExtra("childPosition",""+childPosition);
                    i.putExtra("type",type);
                    setResult(999, i);
                    finish();
                }
            } else {
                educationLayout.setVisibility(View.VISIBLE);
                String schoolName = collegeNameEdit.getText().toString();
                String recordOfSchool = educationText.getText().toString();
                String major = majorNameEdit.getText().toString();
                String dateStart = enrollmentTimeText.getText().toString();
                String dateEnd = graduationTimeText.getText().toString();
                // All five education fields are required, including the graduation date.
                if ("".equals(schoolName) || "".equals(recordOfSchool) || "".equals(major) || "".equals(dateStart) || "".equals(dateEnd)) {
                    showToast("请填写完整信息");
                } else {
                    // A new bean is built from the form fields alone; values of the prefilled list
                    // element are not carried over.
                    ExemptionCertificationBean.authenticationExemptionVO.authenticationExemptionEducationList addInfoBean=new ExemptionCertificationBean.authenticationExemptionVO.authenticationExemptionEducationList();
                    addInfoBean.setSchoolName(schoolName);
                    addInfoBean.setRecordOfSchool(recordOfSchool);
                    addInfoBean.setMajor(major);
                    addInfoBean.setDateStart(dateStart);
                    addInfoBean.setDateEnd(dateEnd);
                    Intent i = new Intent();
                    i.putExtra("addInfoBean", addInfoBean);
                    i.putExtra("childPosition",""+childPosition);
                    i.putExtra("type",type);
                    setResult(999, i);
                    finish();
                }
            }


        }
    }

    private void showEducationPicker(TextView textView) {
        List<String> stringList = new ArrayList<>();
        // Five fixed education levels; the chosen label is written straight into the field as its
        // text.
        String[] data = new String[]{"高中", "大专", "本科", "硕士", "博士"};
        for (int i = 0; i < data.length; i++) {
            stringList.add(data[i]);
        }
        StatusCallbacks.Builder builder = new StatusCallbacks.Builder(this)
                .setItems(stringList)
                .setItemListener(new StatusCallbacks.StatusListener<String>() {
                    @Override
                    public void onItemSelected(BaseDialog dialog, int position, String item) {
                        textView.setText(item);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                });
        builder.show();
    }

    private void showDatePicker(TextView textView) {

        DatePickerDialogs.DatePickerBuilder builder = new DatePickerDialogs.DatePickerBuilder(this)
                .setTitle(getString(R.string.date_title))  // 日期选择对话框的标题
                .setPositiveButton(getString(R.string.common_confirm))  // 确认按钮的文本
                .setNegativeButton(getString(R.string.common_cancel))  // 取消按钮的文本
                .setDateSetListener(new DatePickerDialogs.DateSetListener() {
                    @Override
                    public void onDateSet(BaseDialog dialog, int year, int month, int day) {
                        // Compares year, then month, then day with today, so a date is rejected
                        // only when it lies after today. Picking today's year and month with a day
                        // one past today is refused, while today itself is accepted.
                        boolean allow = true;
                        Calendar calendar = Calendar.getInstance();
                        int yearCurrent = calendar.get(Calendar.YEAR);
                        // Calendar.MONTH counts from 0, so adding 1 puts it on the 1 to 12 scale
                        // used for the picked month.
                        int monthCurrent = calendar.get(Calendar.MONTH) + 1;
                        int dayCurrent = calendar.get(Calendar.DATE);
                        if (year > yearCurrent) {
                            allow = false;
                        } else if (year == yearCurrent) {
                            if (month > monthCurrent) {
                                allow = false;
                            } else if (month == monthCurrent) {
                                if (day > dayCurrent) {
                                    allow = false;
                                }
                            }
                        }
                        if (allow) {
                            // The date text has no zero padding; month 3 and day 7 give
                            // "year-3-7".
                            String date = year + "-" + month + "-" + day;
                            textView.setText(date);
                        } else {
                            // A rejected date only shows a toast and leaves the field's previous
                            // text unchanged.
                            showToast("不能大于当前时间");
                        }
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }

                });

        builder.show();
    }

    private void showDatePickerWithToday(TextView textView) {

        DatePickerDialogs.DatePickerBuilder builder = new DatePickerDialogs.DatePickerBuilder(this)
                .setTitle(getString(R.string.date_title))  // 日期选择对话框的标题
                .setPositiveButton(getString(R.string.common_confirm))  // 确认按钮的文本
                .setNegativeButton(getString(R.string.common_cancel))  // 取消按钮的文本
                .setDateSetListener(new DatePickerDialogs.DateSetListener() {
                    @Override
                    public void onDateSet(BaseDialog dialog, int year, int month, int day) {
                        // Same check as showDatePicker, but a future date writes "至今" instead of
                        // showing a toast.
                        boolean allow = true;
                        Calendar calendar = Calendar.getInstance();
                        int yearCurrent = calendar.get(Calendar.YEAR);
                        int monthCurrent = calendar.get(Calendar.MONTH) + 1;
                        int dayCurrent = calendar.get(Calendar.DATE);
                        if (year > yearCurrent) {
                            allow = false;
                        } else if (year == yearCurrent) {
                            if (month > monthCurrent) {
                                allow = false;
                            } else if (month == monthCurrent) {
                                if (day > dayCurrent) {
                                    allow = false;
                                }
                            }
                        }
                        if (allow) {
                            String date = year + "-" + month + "-" + day;
                            textView.setText(date);
                        } else {
                            textView.setText("至今");
                        }
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        // Cancelling also writes "至今", replacing any date chosen earlier.
                        textView.setText("至今");
                    }
                });

        builder.show();
    }
}
