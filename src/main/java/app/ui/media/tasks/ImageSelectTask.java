package app.ui.media.tasks;

import com.hb.android.ui.activity.demo.ImageSelectActivity;

import base.CoreActivity;

import j.c.b.c_2;
import j.c.c.b.a_2;
import j.c.c.b.e_2;

public class ImageSelectTask extends a_2{
    public ImageSelectTask(Object[] args) { super(args); }
    @Override
    public Object g(Object[] args) {
        // Same argument order as the video task: activity, converted a[1], listener, then c_2.
        ImageSelectActivity.launchSelect(
                (CoreActivity) a[0],
                e_2.l(a[1]),
                (ImageSelectActivity.ImageSelectListener) a[2],
                (c_2) a[3]
        );
        return null;
    }

}
