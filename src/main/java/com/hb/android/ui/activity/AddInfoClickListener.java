/*
 * Opens ExemptionAddInfoActivity for one fixed group of the exemption form when its view is
 * tapped. Request code 888 is used so that the reply reaches onActivityResult of
 * ExemptionCertificationActivity.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.view.View;

/**
 * 按分组位置打开对应的添加信息页面
 */
public class AddInfoClickListener implements View.OnClickListener {

    /**
     * The index of the group, from 0 to 3. It is sent as the "type" extra in string form, so group
     * 2 sends "2".
     */
    private final int groupPosition;
    /**
     * Serves both as the Context for the Intent and as the starter of the result request, so the
     * reply is delivered to this activity.
     */
    private final ExemptionCertificationActivity activity;

    public AddInfoClickListener(ExemptionCertificationActivity activity, int groupPosition) {
        this.activity = activity;
        this.groupPosition = groupPosition;
    }

    @Override
    public void onClick(View v) {

        // An index outside 0 to 3 opens nothing. The "title" extra is copied from the "type" extra
        // of the activity's own intent.
        switch (groupPosition) {
            case 0:
                Intent intent0 = new Intent(activity, ExemptionAddInfoActivity.class);
                intent0.putExtra("type", "0");
                intent0.putExtra("title", activity.getIntent().getStringExtra("type"));
                activity.startActivityForResult(intent0, 888);
                break;
            case 1:
                Intent intent1 = new Intent(activity, ExemptionAddInfoActivity.class);
                intent1.putExtra("type", "1");
                intent1.putExtra("title", activity.getIntent().getStringExtra("type"));
                activity.startActivityForResult(intent1, 888);
                break;

            case 2:
                Intent intent2 = new Intent(activity, ExemptionAddInfoActivity.class);
                intent2.putExtra("type", "2");
                intent2.putExtra("title", activity.getIntent().getStringExtra("type"));
                activity.startActivityForResult(intent2, 888);
                break;

            case 3:
                Intent intent3 = new Intent(activity, ExemptionAddInfoActivity.class);
                intent3.putExtra("type", "3");
                intent3.putExtra("title", activity.getIntent().getStringExtra("type"));
                activity.startActivityForResult(intent3, 888);
                break;
        }

    }
}
