/*
 * Shows one notepad entry for editing and saves it to the server together with its pinned state.
 * initView reads the note list and position from the intent, and initData fills title, content and
 * the pin label from that entry and remembers its id. Both the save button (through
 * SaveClickListener) and the pin toggle call saveNote, which posts the current id, pin flag, title
 * and content. On success it stores the id the server returns, so later saves target the same
 * note, then shows the server message and sends a statistics event.
 */
package com.hb.android.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hb.android.R;

import app.api.request.EditNotesRequest;
import app.model.NotepadBean;
import app.util.HttpStatisticsRequestUtils;
import com.google.gson.JsonObject;
import com.hb.android.app.BaseActivity;
import com.hb.android.http.model.ApiResponse;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 新增记事本
 */
public final class AddNotepadActivity extends BaseActivity {

    private TextView tv_top;
    private TextView tv_save;
    private EditText et_content;
    private EditText et_title;
    private List<NotepadBean> notes;
    /**
     * Index into notes; defaults to 0 when the intent has no "position" extra.
     */
    private int position;
    /**
     * Null until initData loads an existing note or a successful save returns an id.
     */
    private String noteId;
    /**
     * Pin flag sent as isTop: "0" unpinned, "1" pinned.
     */
    private String topFlag="0";

    /**
     * These static accessors let SaveClickListener and the anonymous listener reach private state
     * and saveNote.
     */
    public static void invokeSave(AddNotepadActivity activity) {
        activity.saveNote();
    }

    public static TextView getTopText(AddNotepadActivity activity) {
        return activity.tv_top;
    }

    public static String setTopFlag(AddNotepadActivity activity,  String topFlag) {
        activity.topFlag = topFlag;
        return topFlag;
    }

    public static String getNoteId(AddNotepadActivity activity) {
        return activity.noteId;
    }

    public static String setNoteId(AddNotepadActivity activity,  String noteId) {
        activity.noteId = noteId;
        return noteId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_notepad_activity;
    }

    @Override
    public void initView() {
        tv_top = findViewById(R.id.tv_top);
        tv_save = findViewById(R.id.tv_save);
        et_content = findViewById(R.id.et_content);
        et_title = findViewById(R.id.et_title);
        notes = new ArrayList<>();
        // Replaces the empty list just created; it becomes null when no "list" extra was passed,
        // which initData checks.
        notes= (List<NotepadBean>) getIntent().getSerializableExtra("list");
        position = getIntent().getIntExtra("position",0);
        tv_save.setOnClickListener(new SaveClickListener(this));
        tv_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pin state is read back from the label text, so the label and topFlag must
                // stay in step; each toggle saves right away.
                if (getTopText(AddNotepadActivity.this).getText().toString().equals("置顶")) {
                    getTopText(AddNotepadActivity.this).setText("取消置顶");
                    setTopFlag(AddNotepadActivity.this,"1");
                    invokeSave(AddNotepadActivity.this);
                } else {
                    getTopText(AddNotepadActivity.this).setText("置顶");
                    setTopFlag(AddNotepadActivity.this,"0");
                    invokeSave(AddNotepadActivity.this);
                }
            }
        });
    }

    @Override
    public void initData() {
        // Without a list nothing is prefilled and noteId stays null.
        if (notes==null){
            return;
        }
        noteId = notes.get(position).getId();
        et_content.setText(notes.get(position).getContent());
        et_title.setText(notes.get(position).getTitle());
        // Any isTop other than "0", including null, is shown as pinned.
        if ("0".equals(notes.get(position).getIsTop())){
            tv_top.setText("置顶");
            topFlag="0";
        }else {
            tv_top.setText("取消置顶");
            topFlag="1";
        }
    }

    private void saveNote() {
        EasyHttp.post(this)
                .api(new EditNotesRequest()
                .setId(noteId)
                .setIsTop(topFlag)
                .setContent(et_content.getText().toString())
                .setTitle(et_title.getText().toString()))
                .request(new HttpCallback<ApiResponse<JsonObject>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<JsonObject> data) {
                        // The response data must contain an "id" field.
                        noteId = data.getData().get("id").getAsString();
                        showToast(data.getMessage());
                        // Reports the saved note's id to the statistics helper with fixed category
                        // codes.
                        HttpStatisticsRequestUtils.start(AddNotepadActivity.this, "01", "03", "02", getNoteId(AddNotepadActivity.this));
                    }
                });
    }


}
