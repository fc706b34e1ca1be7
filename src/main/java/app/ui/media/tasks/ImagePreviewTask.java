/*
 * Closure whose run calls ImagePreviewActivity.launchPreview with a Context, a string list, an int
 * unboxed from state[2] and the join point, taken in that order from its stored state. It ignores
 * run's own args and returns null. The List cast is unchecked.
 */
package app.ui.media.tasks;

import android.content.Context;

import com.hb.android.ui.activity.demo.ImagePreviewActivity;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import java.util.List;

public class ImagePreviewTask extends AroundClosure{
    public ImagePreviewTask(Object[] args) { super(args); }
    @Override
    public Object run(Object[] args) {
        ImagePreviewActivity.launchPreview(
                (Context) state[0],
                (List<String>) state[1],
                Conversions.intValue(state[2]),
                (ProceedingJoinPoint) state[3]
        );
        return null;
    }

}
