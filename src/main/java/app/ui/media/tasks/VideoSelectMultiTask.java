package app.ui.media.tasks;

import com.hb.android.ui.activity.demo.VideoSelectActivity;

import base.CoreActivity;

import j.c.b.c_2;
import j.c.c.b.a_2;
import j.c.c.b.e_2;

public class VideoSelectMultiTask extends a_2{
    public VideoSelectMultiTask(Object[] args) { super(args); }
    @Override
    public Object g(Object[] args) {
        // Calls ensurePermissions rather than launchSelect, with the same casts as
        // VideoSelectTask.
        VideoSelectActivity.ensurePermissions(
                (CoreActivity) a[0],
                e_2.l(a[1]),
                (VideoSelectActivity.VideoSelectListener) a[2],
                (c_2) a[3]
        );
        return null;
    }

}
