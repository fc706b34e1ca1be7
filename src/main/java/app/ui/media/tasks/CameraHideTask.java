package app.ui.media.tasks;

import com.hb.android.ui.activity.demo.CameraActivity;

import base.CoreActivity;

import j.c.b.c_2;
import j.c.c.b.a_2;
import j.c.c.b.e_2;

public class CameraHideTask extends a_2{
    public CameraHideTask(Object[] args) { super(args); }
    @Override
    public Object g(Object[] args) {
        // Uses the same four arguments as CameraShowTask but calls ensurePermissions instead of
        // launchCapture.
        CameraActivity.ensurePermissions(
                (CoreActivity) a[0],
                e_2.b(a[1]),
                (CameraActivity.OnCameraListener) a[2],
                (c_2) a[3]
        );
        return null;
    }

}
