package app.ui.callbacks;

import android.content.Context;

import com.hb.android.ui.activity.BrowserActivity;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BrowserRouteTask extends AroundClosure{

    public BrowserRouteTask(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Uses the stored this.state, which must hold a Context, a URL String and a ProceedingJoinPoint, in that
        // order.
        BrowserActivity.launchBrowser((Context) this.state[0], (String) this.state[1], (ProceedingJoinPoint) this.state[2]);
        return null;
    }
}
