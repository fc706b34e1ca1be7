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
        // Same argument order as the video task: activity, converted a[1], listener, then ProceedingJoinPoint.
        ImageSelectActivity.launchSelect(
                (CoreActivity) a[0],
                Conversions.intValue(a[1]),
                (ImageSelectActivity.ImageSelectListener) a[2],
                (ProceedingJoinPoint) a[3]
        );
        return null;
    }

}
