/*
 * Closure that hands its stored state to ImageSelectActivity.launchSelect: a CoreActivity, an int
 * unboxed from state[1], an image select listener and the join point. The args given to run are
 * ignored, and it returns null.
 */
package app.ui.media.tasks;

import com.hb.android.ui.activity.demo.ImageSelectActivity;

import base.CoreActivity;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ImageSelectTask extends AroundClosure{
    public ImageSelectTask(Object[] args) { super(args); }
    @Override
    public Object run(Object[] args) {
        // Same argument order as the video task: activity, converted state[1], listener, then ProceedingJoinPoint.
        ImageSelectActivity.launchSelect(
                (CoreActivity) state[0],
                Conversions.intValue(state[1]),
                (ImageSelectActivity.ImageSelectListener) state[2],
                (ProceedingJoinPoint) state[3]
        );
        return null;
    }

}
