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
        // Calls ensurePermissions rather than launchSelect, with the same casts as
        // VideoSelectTask.
        VideoSelectActivity.ensurePermissions(
                (CoreActivity) a[0],
                Conversions.intValue(a[1]),
                (VideoSelectActivity.VideoSelectListener) a[2],
                (ProceedingJoinPoint) a[3]
        );
        return null;
    }

}
