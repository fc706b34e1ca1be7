/*
 * Closure that passes its stored CoreActivity, an int unboxed from state[1], a video select
 * listener and the join point to VideoSelectActivity.ensurePermissions. It ignores run's args and
 * returns null.
 */
package app.ui.media.tasks;

import com.hb.android.ui.activity.demo.VideoSelectActivity;

import base.CoreActivity;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class VideoSelectMultiTask extends AroundClosure{
    public VideoSelectMultiTask(Object[] args) { super(args); }
    @Override
    public Object run(Object[] args) {
        VideoSelectActivity.ensurePermissions(
                (CoreActivity) state[0],
                Conversions.intValue(state[1]),
                (VideoSelectActivity.VideoSelectListener) state[2],
                (ProceedingJoinPoint) state[3]
        );
        return null;
    }

}
