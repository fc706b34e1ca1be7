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
        // Calls ensurePermissions rather than launchSelect; a[2] must be an
        // ImageSelectActivity.ImageSelectListener.
        ImageSelectActivity.ensurePermissions(
                (CoreActivity) a[0],
                Conversions.intValue(a[1]),
                (ImageSelectActivity.ImageSelectListener) a[2],
                (ProceedingJoinPoint) a[3]
        );
        return null;
    }

}
