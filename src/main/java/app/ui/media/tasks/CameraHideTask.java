package app.ui.media.tasks;

import com.hb.android.ui.activity.demo.CameraActivity;

import base.CoreActivity;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class CameraHideTask extends AroundClosure{
    public CameraHideTask(Object[] args) { super(args); }
    @Override
    public Object run(Object[] args) {
        // Uses the same four arguments as CameraShowTask but calls ensurePermissions instead of
        // launchCapture.
        CameraActivity.ensurePermissions(
                (CoreActivity) a[0],
                Conversions.booleanValue(a[1]),
                (CameraActivity.OnCameraListener) a[2],
                (ProceedingJoinPoint) a[3]
        );
        return null;
    }

}
