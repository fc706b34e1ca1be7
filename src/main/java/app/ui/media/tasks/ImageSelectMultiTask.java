/*
 * Closure that unpacks its stored state into a CoreActivity, an int unboxed from state[1], an
 * image select listener and the join point, in that order. The args given to run are never read,
 * and run returns null once the call finishes.
 */
package app.ui.media.tasks;

import com.hb.android.ui.activity.demo.ImageSelectActivity;

import base.CoreActivity;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ImageSelectMultiTask extends AroundClosure{
    public ImageSelectMultiTask(Object[] args) { super(args); }
    @Override
    public Object run(Object[] args) {
        // Calls ensurePermissions rather than launchSelect; state[2] must be an
        // ImageSelectActivity.ImageSelectListener.
        ImageSelectActivity.ensurePermissions(
                (CoreActivity) state[0],
                Conversions.intValue(state[1]),
                (ImageSelectActivity.ImageSelectListener) state[2],
                (ProceedingJoinPoint) state[3]
        );
        return null;
    }

}
