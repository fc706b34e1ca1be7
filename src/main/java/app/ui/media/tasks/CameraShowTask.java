package app.ui.media.tasks;

import com.hb.android.ui.activity.demo.CameraActivity;

import base.CoreActivity;

import j.c.b.c_2;
import j.c.c.b.a_2;
import j.c.c.b.e_2;

public class CameraShowTask extends a_2{
    public CameraShowTask(Object[] args) { super(args); }
    @Override
    public Object g(Object[] args) {
        // Reads a[0] to a[3] from the superclass array, not from args; each must have the cast
        // type or a ClassCastException is thrown.
        CameraActivity.launchCapture(
                (CoreActivity) a[0],
                e_2.b(a[1]),
                (CameraActivity.OnCameraListener) a[2],
                (c_2) a[3]
        );
        return null;
    }
}
