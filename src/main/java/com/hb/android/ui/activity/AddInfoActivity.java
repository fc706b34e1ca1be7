/*
 * Edits one profile entry (work experience, professional certificate, award or education) and
 * hands it back to the calling screen as an activity result. initView reads the "type" extra ("0"
 * to "3") to pick the title and which of four form sections to show. initData then uses that type
 * and "childPosition" to prefill the form from a serialized student or teacher list, if one was
 * passed. Date fields open a date picker and the education field a degree list. Submit checks that
 * the visible section has no empty field, builds a teacher bean when the "title" extra is "1" and
 * a student bean otherwise, and returns it with result code 999 before finishing.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.hb.android.R;
import com.hb.android.http.response.StudentInforBean;
import com.hb.android.http.response.TeacherInforBean;
import com.hb.widget.view.ClearEditText;
import com.hjq.bar.TitleBar;

import com.hb.android.app.BaseActivity;
import app.ui.dialog.DatePickerDialogs;
import app.ui.dialog.StatusCallbacks;
import com.hb.base.BaseDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 描述 编辑页面
 */
public final class AddInfoActivity extends BaseActivity implements View.OnClickListener {

    private TitleBar mTitle;
    private ClearEditText et_company_name;
    private ClearEditText et_job_title;
    private TextView tv_working_time;
    private TextView tv_resignation_time;
    private ClearEditText et_job_description;
    private TextView tv_submit;
    /**
     * Section selector from the intent: "0" work, "1" certificate, "2" award, "3" education;
     * initView, initData and submit all branch on it.
     */
    private String type;
    /**
     * Index of the entry being edited, kept as a string: initData parses it on every lookup, and
     * submit sends it back unchanged so the caller can place the result.
     */
    private String childPosition;
    private ClearEditText et_professional_name;
    private TextView tv_enrollment_time;
    private TextView tv_graduation_time;
    private AppCompatEditText et_awarded_name;
    private TextView tv_award_time;
    /**
     * The four section containers; initView makes exactly one visible for a known type and leaves
     * visibility alone for any other value.
     */
    private LinearLayoutCompat ll_cy;
    private LinearLayoutCompat ll_zy;
    private LinearLayoutCompat ll_jy;
    private LinearLayoutCompat ll_hj;
    private ClearEditText et_certificate_name;
    private TextView tv_certificate_time;
    private ClearEditText et_college_name;
    private TextView tv_education;
    /**
     * These lists start empty and are replaced only in initData, and only the one matching both
     * the type and the list extra actually present; they are used solely to prefill the form.
     */
    private List<StudentInforBean.studentInforVO.studentWorkList> studentWorkList=new ArrayList<>();
    private List<TeacherInforBean.teacherInforVO.teacherWorkList> teacherWorkList=new ArrayList<>();
    private List<StudentInforBean.studentInforVO.studentCertificateList> studentCertificateList=new ArrayList<>();
    private List<TeacherInforBean.teacherInforVO.teacherCertificateList> teacherCertificateList=new ArrayList<>();
    private List<StudentInforBean.studentInforVO.studentAwardList> studentAwardList=new ArrayList<>();
    private List<TeacherInforBean.teacherInforVO.teacherAwardList> teacherAwardList=new ArrayList<>();
    private List<StudentInforBean.studentInforVO.studentEducationList> studentEducationList=new ArrayList<>();
    private List<TeacherInforBean.teacherInforVO.teacherEducationList> teacherEducationList=new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.add_info_activity;
    }

    @Override
    public void initView() {
        mTitle = findViewById(R.id.mTitle);
        ll_cy=findViewById(R.id.ll_cy);
        et_company_name = findViewById(R.id.et_company_name);
        et_job_title = findViewById(R.id.et_job_title);
        tv_working_time = findViewById(R.id.tv_working_time);
        tv_resignation_time = findViewById(R.id.tv_resignation_time);
        et_job_description = findViewById(R.id.et_job_description);
        ll_zy=findViewById(R.id.ll_zy);
        et_certificate_name = findViewById(R.id.et_certificate_name);
        tv_certificate_time = findViewById(R.id.tv_certificate_time);
        ll_jy=findViewById(R.id.ll_jy);
        et_professional_name = findViewById(R.id.et_professional_name);
        tv_enrollment_time = findViewById(R.id.tv_enrollment_time);
        tv_graduation_time = findViewById(R.id.tv_graduation_time);
        et_college_name = findViewById(R.id.et_college_name);
        tv_education= findViewById(R.id.tv_education);
        ll_hj=findViewById(R.id.ll_hj);
        et_awarded_name = findViewById(R.id.et_awarded_name);
        tv_award_time = findViewById(R.id.tv_award_time);
        tv_submit = findViewById(R.id.tv_submit);
        // All pickers and the submit button share this activity's onClick, which tells them apart
        // by view identity.
        setOnClickListener(tv_working_time,tv_resignation_time,tv_certificate_time,
                tv_enrollment_time,tv_education,tv_graduation_time,tv_award_time,tv_submit);
        // Read here rather than in initData because initData's branching depends on both values
        // already being set.
        type=getIntent().getStringExtra("type");
        childPosition=getIntent().getStringExtra("childPosition");
        // Any type outside "0"–"3" sets no title and shows no section.
        if ("0".equals(type)){
            mTitle.setTitle(getString(R.string.qualification));
            ll_cy.setVisibility(View.VISIBLE);
        }else if ("1".equals(type)){
            mTitle.setTitle(getString(R.string.professional_qualifications));
            ll_zy.setVisibility(View.VISIBLE);
        }else if ("2".equals(type)){
            mTitle.setTitle(getString(R.string.award_experience));
            ll_hj.setVisibility(View.VISIBLE);
        }else if ("3".equals(type)){
            mTitle.setTitle(getString(R.string.education_background));
            ll_jy.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void initData() {
        // The student list is checked first, so if a caller passed both a student and a teacher
        // list, the student entry wins; if neither is present the form stays empty.
        if ("0".equals(type)){
                if (getIntent().getSerializableExtra("studentWorkList")!=null){
                    studentWorkList= (List<StudentInforBean.studentInforVO.studentWorkList>) getIntent().getSerializableExtra("studentWorkList");
                    // childPosition must be a decimal index inside the list, otherwise parseInt or
                    // get throws here; for example "2" with a three-entry list loads the third
                    // entry.
                    et_company_name.setText(studentWorkList.get(Integer.parseInt(childPosition)).getCompanyName());
                    et_job_title.setText(studentWorkList.get(Integer.parseInt(childPosition)).getPosition());
                    tv_working_time.setText(studentWorkList.get(Integer.parseInt(childPosition)).getDateStart());
                    tv_resignation_time.setText(studentWorkList.get(Integer.parseInt(childPosition)).getDateEnd());
                    et_job_description.setText(studentWorkList.get(Integer.parseInt(childPosition)).getDescribe());
                }else if (getIntent().getSerializableExtra("teacherWorkList")!=null){
                    teacherWorkList= (List<TeacherInforBean.teacherInforVO.teacherWorkList>) getIntent().getSerializableExtra("teacherWorkList");
                    et_company_name.setText(teacherWorkList.get(Integer.parseInt(childPosition)).getCompanyName());
                    et_job_title.setText(teacherWorkList.get(Integer.parseInt(childPosition)).getPosition());
                    tv_working_time.setText(teacherWorkList.get(Integer.parseInt(childPosition)).getDateStart());
                    tv_resignation_time.setText(teacherWorkList.get(Integer.parseInt(childPosition)).getDateEnd());
                    et_job_description.setText(teacherWorkList.get(Integer.parseInt(childPosition)).getDescribe());
                }
        }else if ("1".equals(type)){
                if (getIntent().getSerializableExtra("studentCertificateList")!=null){
                    studentCertificateList= (List<StudentInforBean.studentInforVO.studentCertificateList>) getIntent().getSerializableExtra("studentCertificateList");
                    et_certificate_name.setText(studentCertificateList.get(Integer.parseInt(childPosition)).getName());
                    // The two bean types name the date differently: student certificates expose
                    // getGetDate while teacher certificates use getDate, as on the teacher branch
                    // below.
                    tv_certificate_time.setText(studentCertificateList.get(Integer.parseInt(childPosition)).getGetDate());
                }else if (getIntent().getSerializableExtra("teacherCertificateList")!=null){
                    teacherCertificateList= (List<TeacherInforBean.teacherInforVO.teacherCertificateList>) getIntent().getSerializableExtra("teacherCertificateList");
                    et_certificate_name.setText(teacherCertificateList.get(Integer.parseInt(childPosition)).getName());
                    tv_certificate_time.setText(teacherCertificateList.get(Integer.parseInt(childPosition)).getDate());
                }
        }else if ("2".equals(type)){
                if (getIntent().getSerializableExtra("studentAwardList")!=null){
                    studentAwardList= (List<StudentInforBean.studentInforVO.studentAwardList>) getIntent().getSerializableExtra("studentAwardList");
                    et_awarded_name.setText(studentAwardList.get(Integer.parseInt(childPosition)).getName());
                    // Award entries follow the same naming split as certificates: getGetDate for
                    // students, getDate for teachers.
                    tv_award_time.setText(studentAwardList.get(Integer.parseInt(childPosition)).getGetDate());
                }else if (getIntent().getSerializableExtra("teacherAwardList")!=null){
                    teacherAwardList= (List<TeacherInforBean.teacherInforVO.teacherAwardList>) getIntent().getSerializableExtra("teacherAwardList");
                    et_awarded_name.setText(teacherAwardList.get(Integer.parseInt(childPosition)).getName());
                    tv_award_time.setText(teacherAwardList.get(Integer.parseInt(childPosition)).getDate());
                }
        }else if ("3".equals(type)){
                if (getIntent().getSerializableExtra("studentEducationList")!=null){
                    studentEducationList= (List<StudentInforBean.studentInforVO.studentEducationList>) getIntent().getSerializableExtra("studentEducationList");
                    et_college_name.setText(studentEducationList.get(Integer.parseInt(childPosition)).getSchoolName());
                    // The education level is restored as plain text into the picker field, so it
                    // need not be one of the five labels showDegreePicker offers.
                    tv_education.setText(studentEducationList.get(Integer.parseInt(childPosition)).getRecordOfSchool());
                    et_professional_name.setText(studentEducationList.get(Integer.parseInt(childPosition)).getMajor());
                    tv_enrollment_time.setText(studentEducationList.get(Integer.parseInt(childPosition)).getDateStart());
                    tv_graduation_time.setText(studentEducationList.get(Integer.parseInt(childPosition)).getDateEnd());
                }else if (getIntent().getSerializableExtra("teacherEducationList")!=null){
                    teacherEducationList= (List<TeacherInforBean.teacherInforVO.teacherEducationList>) getIntent().getSerializableExtra("teacherEducationList");
                    et_college_name.setText(teacherEducationList.get(Integer.parseInt(childPosition)).getSchoolName());
                    tv_education.setText(teacherEducationList.get(Integer.parseInt(childPosition)).getRecordOfSchool());
                    et_professional_name.setText(teacherEducationList.get(Integer.parseInt(childPosition)).getMajor());
                    tv_enrollment_time.setText(teacherEducationList.get(Integer.parseInt(childPosition)).getDateStart());
                    tv_graduation_time.setText(teacherEducationList.get(Integer.parseInt(childPosition)).getDateEnd());
                }
        }

    }

    /**
     * The checks are separate ifs rather than else-ifs, but each compares v against a different
     * view, so at most one branch runs per click.
     */
    @Override
    public void onClick(View v) {
        if (v==tv_working_time){
            //开始时间
            showDatePicker(tv_working_time);
        }
        if (v==tv_resignation_time){
            //结束时间
            showDatePicker(tv_resignation_time);
        }
        if (v==tv_certificate_time){
            //证书获取时间
            showDatePicker(tv_certificate_time);
        }
        if (v==tv_award_time){
            //获奖经历时间
            showDatePicker(tv_award_time);
        }
        //学历
        if (v==tv_education){
            showDegreePicker(tv_education);
        }
        if (v==tv_enrollment_time){
            //入学时间
            showDatePicker(tv_enrollment_time);
        }
        if (v==tv_graduation_time){
            //毕业时间
            showDatePicker(tv_graduation_time);
        }
        // Submit reads only the fields of the section selected by type, so text left in hidden
        // sections is ignored.
        if (v==tv_submit){
            //提交
            if ("0".equals(type)){
                // The title and section visibility are set again here to the same values initView
                // chose for this type.
                mTitle.setTitle(getString(R.string.qualification));
                ll_cy.setVisibility(View.VISIBLE);
                String companyName = et_company_name.getText().toString();
                String jobTitle=et_job_title.getText().toString();
                String workingTimeText=tv_working_time.getText().toString();
                String resignationTimeText=tv_resignation_time.getText().toString();
                String jobDescription=et_job_description.getText().toString();
                // Only the exact empty string is rejected; a field holding just spaces passes.
                // Date fields showing "至今" also count as filled.
                if ("".equals(companyName) || "".equals(jobTitle) || "".equals(workingTimeText)
                || "".equals(resignationTimeText) || "".equals(jobDescription)){
                    toast(R.string.input_infor);
                }else {
                    // A "title" extra of "1" produces teacher beans; any other value, including a
                    // missing extra, produces student beans.
                    if ("1".equals(getIntent().getStringExtra("title"))){
                        TeacherInforBean.teacherInforVO.teacherWorkList infoBean=new TeacherInforBean.teacherInforVO.teacherWorkList();
                        infoBean.setCompanyName(companyName);
                        infoBean.setPosition(jobTitle);
                        infoBean.setDateStart(workingTimeText);
                        infoBean.setDateEnd(resignationTimeText);
                        infoBean.setDescribe(jobDescription);
                        Intent intent=new Intent();
                        intent.putExtra("addInfoBean",  infoBean);
                        // Concatenating with "" turns a missing childPosition into the text "null"
                        // rather than a null extra.
                        intent.putExtra("childPosition", ""+childPosition);
                        intent.putExtra("type",type);
                        // The caller has to check for result code 999 and read "addInfoBean",
                        // whose concrete class depends on both type and title.
                        setResult(999,intent);
                        finish();
                    }else {
                        StudentInforBean.studentInforVO.studentWorkList infoBean=new StudentInforBean.studentInforVO.studentWorkList();
                        infoBean.setCompanyName(companyName);
                        infoBean.setPosition(jobTitle);
                        infoBean.setDateStart(workingTimeText);
                        infoBean.setDateEnd(resignationTimeText);
                        infoBean.setDescribe(jobDescription);
                        Intent intent=new Intent();
                        intent.putExtra("addInfoBean",  infoBean);
                        intent.putExtra("childPosition", ""+childPosition);
                        intent.putExtra("type",type);
                        setResult(999,intent);
                        finish();
                    }

                }
            }else if ("1".equals(type)){
                mTitle.setTitle(getString(R.string.professional_qualifications));
                ll_zy.setVisibility(View.VISIBLE);
                String certificateName=et_certificate_name.getText().toString();
                String certificateTime=tv_certificate_time.getText().toString();
                if ("".equals(certificateName) || "".equals(certificateTime)){
                    toast(R.string.input_infor);
                }else {
                    if ("1".equals(getIntent().getStringExtra("title"))){
                        TeacherInforBean.teacherInforVO.teacherCertificateList infoBean=new TeacherInforBean.teacherInforVO.teacherCertificateList();
                        infoBean.setName(certificateName);
                        infoBean.setDate(certificateTime);
                        Intent intent=new Intent();
                        intent.putExtra("addInfoBean",  infoBean);
                        intent.putExtra("childPosition", ""+childPosition);
                        intent.putExtra("type",type);
                        setResult(999,intent);
                        finish();
                    }else {
                        StudentInforBean.studentInforVO.studentCertificateList infoBean=new StudentInforBean.studentInforVO.studentCertificateList();
                        infoBean.setName(certificateName);
                        // The student certificate date goes through setGetDate, matching the
                        // getter used when prefilling.
                        infoBean.setGetDate(certificateTime);
                        Intent intent=new Intent();
                        intent.putExtra("addInfoBean",  infoBean);
                        intent.putExtra("childPosition", ""+childPosition);
                        intent.putExtra("type",type);
                        setResult(999,intent);
                        finish();
                    }

                }
            }else if ("2".equals(type)){
                mTitle.setTitle(getString(R.string.award_experience));
                ll_hj.setVisibility(View.VISIBLE);
                String awardedName=et_awarded_name.getText().toString();
                String awardTime=tv_award_time.getText().toString();
                if ("".equals(awardedName) || "".equals(awardTime)){
                    toast(R.string.input_infor);
                }else {
                    if ("1".equals(getIntent().getStringExtra("title"))){
                        TeacherInforBean.teacherInforVO.teacherAwardList infoBean=new TeacherInforBean.teacherInforVO.teacherAwardList();
                        infoBean.setName(awardedName);
                        infoBean.setDate(awardTime);
                        Intent intent=new Intent();
                        intent.putExtra("addInfoBean",  infoBean);
                        intent.putExtra("childPosition", ""+childPosition);
                        intent.putExtra("type",type);
                        setResult(999,intent);
                        finish();
                    }else {
                        StudentInforBean.studentInforVO.studentAwardList infoBean=new StudentInforBean.studentInforVO.studentAwardList();
                        infoBean.setName(awardedName);
                        infoBean.setGetDate(awardTime);
                        Intent intent=new Intent();
                        intent.putExtra("addInfoBean",  infoBean);
                        intent.putExtra("childPosition", ""+childPosition);
                        intent.putExtra("type",type);
                        setResult(999,intent);
                        finish();
                    }

                }
            }else {
                mTitle.setTitle(getString(R.string.education_background));
                ll_jy.setVisibility(View.VISIBLE);
                String collegeName=et_college_name.getText().toString();
                String education=tv_education.getText().toString();
                String  professionalName=et_professional_name.getText().toString();
                String enrollmentTime=tv_enrollment_time.getText().toString();
                String  graduationTime=tv_graduation_time.getText().toString();
                // All five education fields must be non-empty; for example, picking a degree but
                // leaving the graduation time blank shows the input_infor toast and nothing is
                // returned.
                if ("".equals(collegeName) || "".equals(education)
                        || "".equals(professionalName) || "".equals(enrollmentTime)
                        || "".equals(graduationTime)){
                    toast(R.string.input_infor);
                }else {
                    if ("1".equals(getIntent().getStringExtra("title"))){
                        TeacherInforBean.teacherInforVO.teacherEducationList infoBean=new TeacherInforBean.teacherInforVO.teacherEducationList();
                        infoBean.setSchoolName(collegeName);
                        infoBean.setRecordOfSchool(education);
                        infoBean.setMajor(professionalName);
                        infoBean.setDateStart(enrollmentTime);
                        infoBean.setDateEnd(graduationTime);
                        Intent intent=new Intent();
                        intent.putExtra("addInfoBean",  infoBean);
                        intent.putExtra("childPosition", ""+childPosition);
                        intent.putExtra("type",type);
                        setResult(999,intent);
                        finish();
                    }else {
                        StudentInforBean.studentInforVO.studentEducationList infoBean=new StudentInforBean.studentInforVO.studentEducationList();
                        infoBean.setSchoolName(collegeName);
                        infoBean.setRecordOfSchool(education);
                        infoBean.setMajor(professionalName);
                        infoBean.setDateStart(enrollmentTime);
                        infoBean.setDateEnd(graduationTime);
                        Intent intent=new Intent();
                        intent.putExtra("addInfoBean",  infoBean);
                        intent.putExtra("childPosition", ""+childPosition);
                        intent.putExtra("type",type);
                        setResult(999,intent);
                        finish();
                    }

                }
            }
        }
    }
    /**
     * Writes the chosen date into tv as unpadded "year-month-day" text, or the label "至今" when the
     * date lies after today.
     */
    private void showDatePicker(TextView tv){
        new DatePickerDialogs.DatePickerBuilder(this)
                .setTitle(getString(R.string.date_title))
                .setConfirmText(getString(R.string.common_confirm))
                .setCancelText(getString(R.string.common_cancel))
                .setOnDateSetListener(new DatePickerDialogs.DateSetListener() {
                    @Override
                    public void onDateSet(BaseDialog dialog, int year, int month, int day) {
                        Calendar cl = Calendar.getInstance();
                        int currentYear = cl.get(Calendar.YEAR);
                        // Calendar.MONTH counts from 0, so one is added; the comparison below
                        // therefore assumes the picker reports months counting from 1.
                        int currentMonth = cl.get(Calendar.MONTH) + 1;
                        int currentDay = cl.get(Calendar.DATE);
                        // 选择了未来的日期时显示"至今"
                        if (year>currentYear|| (year==currentYear&&month>currentMonth)||(year==currentYear && month==currentMonth && day>currentDay)){
                            tv.setText("至今");
                        }else {
                            // No zero padding is added: day 7 of month 3 becomes "<year>-3-7", and
                            // prefilled values are shown exactly as stored.
                            String s = year + "-" + month + "-" + day ;
                            tv.setText(s);
                        }
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .show();
    }

    /**
     * Offers five degree labels in a fixed order (high school up to PhD) and writes the selected
     * label into tv.
     */
    private void showDegreePicker(TextView tv){
        List<String> list = new ArrayList<>();
        String[] stringArray = {getString(R.string.high_school),getString(R.string.Junior_college),getString(R.string.undergraduate),
                getString(R.string.master),getString(R.string.phd)};
        // The string resources are copied into a List because the dialog builder takes a list of
        // items.
        for (int i = 0; i < stringArray.length; i++) {
            list.add(stringArray[i]);
        }
        new StatusCallbacks.Builder(this)
                .setItems(list)
                .setListener(new StatusCallbacks.StatusListener<String>() {
            @Override
            public void onCancel(BaseDialog dialog) {
                toast(R.string.cancelled);
            }

            @Override
            public void onSelected(BaseDialog dialog, int position, String string) {
                tv.setText(string);
            }
        }).show();
    }
}
