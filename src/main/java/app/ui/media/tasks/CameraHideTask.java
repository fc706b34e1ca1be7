/*
 * Closure whose run passes its four stored values to CameraActivity.ensurePermissions: a
 * CoreActivity, a boolean unboxed from state[1], a camera listener and the join point. The args
 * given to run are ignored, and it returns null.
 */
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
        CameraActivity.ensurePermissions(
                (CoreActivity) state[0],
                Conversions.booleanValue(state[1]),
                (CameraActivity.OnCameraListener) state[2],
                (ProceedingJoinPoint) state[3]
        );
        return null;
    }

}
