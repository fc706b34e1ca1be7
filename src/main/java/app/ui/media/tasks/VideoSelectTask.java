/*
 * Closure that hands its stored state to VideoSelectActivity.launchSelect: a CoreActivity, an int
 * unboxed from state[1], a video listener and the join point. The args given to run are never
 * read, and it returns null.
 */
package app.ui.media.tasks;

import com.hb.android.ui.activity.demo.VideoSelectActivity;

import base.CoreActivity;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class VideoSelectTask extends AroundClosure{
    public VideoSelectTask(Object[] args) { super(args); }
    @Override
    public Object run(Object[] args) {
        // state[2] must be a VideoSelectActivity.VideoSelectListener; an image listener fails the
        // cast.
        VideoSelectActivity.launchSelect(
                (CoreActivity) state[0],
                Conversions.intValue(state[1]),
                (VideoSelectActivity.VideoSelectListener) state[2],
                (ProceedingJoinPoint) state[3]
        );
        return null;
    }

}
