/*
 * Takes the single choice from the exam-hall list dialog that WealthManagementActivity opens. It
 * writes the chosen hall's id and display text into the subject's location item, then refreshes
 * that row through the activity's location adapter. The halls and names lists are built in the
 * same order, so one selected index addresses both.
 */
package com.hb.android.ui.activity;

import app.model.SubjectSelection;
import app.ui.dialog.ListSelectDialog;
import com.hb.base.BaseDialog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ExamHallPickCallback implements ListSelectDialog.ListSelectDialogListener<String> {
    private final WealthManagementActivity activity;

    private final SubjectSelection.SubjectList.LocationItem item;
    private final List halls;
    private final List names;
    private final int position;

    public ExamHallPickCallback(final WealthManagementActivity activity, final SubjectSelection.SubjectList.LocationItem item, final List halls, final List names, final int position){
        super();
        this.activity = activity;
        this.item=item;
        this.halls=halls;
        this.names=names;
        this.position=position;
    }

    @Override
    public void onSelected(BaseDialog dialog, HashMap<Integer, String> data) {
        // Only the first key is read because the dialog is single-select. If the map is empty,
        // nothing is written, but the row is still refreshed.
        Iterator val=data.keySet().iterator();
        if (val.hasNext()) {
            Integer k =(Integer) val.next();
            item.setExaminationHallId(((SubjectSelection.SubjectList.LocationItem.ExaminationHall)halls.get(k)).getId());
            item.setExaminationHallName((String) names.get(k));
        }
        WealthManagementActivity.getLocationAdapter(this.activity).notifyItemChanged(position);
    }

    @Override
    public void onCancel(BaseDialog dialog) {

    }
}
