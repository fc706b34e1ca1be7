package app.ui.media.tasks;

import com.hb.android.ui.activity.demo.ImageSelectActivity;

import base.CoreActivity;

import j.c.b.c_2;
import j.c.c.b.a_2;
import j.c.c.b.e_2;

public class ImageSelectMultiTask extends a_2{
    public ImageSelectMultiTask(Object[] args) { super(args); }
    @Override
    public Object g(Object[] args) {
        // Calls ensurePermissions rather than launchSelect; a[2] must be an
        // ImageSelectActivity.ImageSelectListener.
        ImageSelectActivity.ensurePermissions(
                (CoreActivity) a[0],
                e_2.l(a[1]),
                (ImageSelectActivity.ImageSelectListener) a[2],
                (c_2) a[3]
        );
        return null;
    }

}
