/*
 * Handles a tap on a child row's edit control in FillInfoActivity by opening AddInfoActivity to
 * edit one existing entry. The group position picks the group code "0" to "3", sent as "type", and
 * which of the host's four lists is bundled. The host intent's own "type" extra picks the teacher
 * lists when it is "1" and the student lists otherwise, and it is passed on as "title". The edited
 * entry comes back to FillInfoActivity.onActivityResult under request code 888.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.io.Serializable;

public class ChildActionListener implements View.OnClickListener {
    private final int groupPosition;
    private final int childPosition;
    private final FillInfoActivity activity;
    /**
     * Both positions are fixed at construction, so a listener always edits the row index it was
     * created for.
     */
    public ChildActionListener(final FillInfoActivity activity, final int groupPosition, final int childPosition) {
        this.activity = activity;

        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }


    @Override
    public void onClick(View v) {
        switch (groupPosition) {
            case 0:
                Intent intent0 = new Intent(activity, AddInfoActivity.class);
                intent0.putExtra("type", "0");
                intent0.putExtra("title",activity.getIntent().getStringExtra("type"));
                // Sent as a decimal string, so 3 becomes "3"; onActivityResult parses it and
                // replaces the entry at that index instead of appending, because the value is
                // never "null".
                intent0.putExtra("childPosition", childPosition + "");
                Bundle bundleWork = new Bundle();
                // The role decides both the bundle key and the list: "teacherWorkList" from
                // getTeacherInfo on the teacher path, "studentWorkList" from getStudentInfo
                // otherwise. The cast requires the list object to implement Serializable.
                if ("1".equals(activity.getIntent().getStringExtra("type"))) {
                    bundleWork.putSerializable("teacherWorkList", (Serializable) activity.getTeacherInfo().getTeacherWorkList());}
                else {
                    bundleWork.putSerializable("studentWorkList", (Serializable) activity.getStudentInfo().getStudentWorkList());
                }
                intent0.putExtras(bundleWork);
                // Request code 888 is the only code FillInfoActivity.onActivityResult handles.
                activity.startActivityForResult(intent0, 888);
                break;
            case 1:
                Intent intent1 = new Intent(activity, AddInfoActivity.class);
                intent1.putExtra("type", "1");
                intent1.putExtra("title",activity.getIntent().getStringExtra("type"));
                intent1.putExtra("childPosition", childPosition + "");
                Bundle bundleCertificate = new Bundle();

                if ("1".equals(activity.getIntent().getStringExtra("type"))) {
                    bundleCertificate.putSerializable("teacherCertificateList", (Serializable) activity.getTeacherInfo().getTeacherCertificateList());}
                else {
                    bundleCertificate.putSerializable("studentCertificateList", (Serializable) activity.getStudentInfo().getStudentCertificateList());
                }

                intent1.putExtras(bundleCertificate);
                activity.startActivityForResult(intent1, 888);
                break;
            case 2:
                Intent intent2 = new Intent(activity, AddInfoActivity.class);
                intent2.putExtra("type", "2");
                intent2.putExtra("title",activity.getIntent().getStringExtra("type"));
                intent2.putExtra("childPosition", childPosition + "");
                Bundle bundleAward = new Bundle();
                if ("1".equals(activity.getIntent().getStringExtra("type"))) {
                    bundleAward.putSerializable("teacherAwardList", (Serializable) activity.getTeacherInfo().getTeacherAwardList());}
                else {
                    bundleAward.putSerializable("studentAwardList", (Serializable) activity.getStudentInfo().getStudentAwardList());}

                intent2.putExtras(bundleAward);
                activity.startActivityForResult(intent2, 888);
                break;
            case 3:
                Intent intent3 = new Intent(activity, AddInfoActivity.class);
                intent3.putExtra("type", "3");
                intent3.putExtra("title",activity.getIntent().getStringExtra("type"));
                intent3.putExtra("childPosition", childPosition + "");
                Bundle bundleEducation = new Bundle();

                if ("1".equals(activity.getIntent().getStringExtra("type"))) {
                    bundleEducation.putSerializable("teacherEducationList", (Serializable) activity.getTeacherInfo().getTeacherEducationList());}
                else {
                    bundleEducation.putSerializable("studentEducationList", (Serializable) activity.getStudentInfo().getStudentEducationList());}
                intent3.putExtras(bundleEducation);
                activity.startActivityForResult(intent3, 888);
                break;
            // Group positions outside 0 to 3 start nothing.
            default:
                break;
        }
    }
}
