package app.ui.media.tasks;

import com.hb.android.ui.activity.demo.CameraActivity;

import base.CoreActivity;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class CameraShowTask extends AroundClosure{
    public CameraShowTask(Object[] args) { super(args); }
    @Override
    public Object run(Object[] args) {
        // Reads state[0] to state[3] from the superclass array, not from args; each must have the cast
        // type or a ClassCastException is thrown.
        CameraActivity.launchCapture(
                (CoreActivity) state[0],
                Conversions.booleanValue(state[1]),
                (CameraActivity.OnCameraListener) state[2],
                (ProceedingJoinPoint) state[3]
        );
        return null;
    }
}
