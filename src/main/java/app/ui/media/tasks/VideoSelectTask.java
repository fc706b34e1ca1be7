package app.ui.media.tasks;

import com.hb.android.ui.activity.demo.VideoSelectActivity;

import base.CoreActivity;

import j.c.b.c_2;
import j.c.c.b.a_2;
import j.c.c.b.e_2;

public class VideoSelectTask extends a_2{
    public VideoSelectTask(Object[] args) { super(args); }
    @Override
    public Object g(Object[] args) {
        // a[2] must be a VideoSelectActivity.VideoSelectListener; an image listener fails the
        // cast.
        VideoSelectActivity.launchSelect(
                (CoreActivity) a[0],
                e_2.l(a[1]),
                (VideoSelectActivity.VideoSelectListener) a[2],
                (c_2) a[3]
        );
        return null;
    }

}
