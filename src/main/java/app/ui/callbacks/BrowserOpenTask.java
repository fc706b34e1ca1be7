/*
 * AspectJ around-advice closure for opening the browser. run ignores its own argument and reads
 * the stored state instead: index 0 as Context, 1 as String and 2 as JoinPoint. It passes them to
 * NewBrowserActivity.launch and returns null.
 */
package app.ui.callbacks;

import android.content.Context;

import com.hb.android.ui.activity.NewBrowserActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BrowserOpenTask extends AroundClosure {

    public BrowserOpenTask(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] arguments) {
        // 环绕通知的闭包：取出原方法的参数与切点，执行原方法体
        Object[] args = this.state;
        final Context mthis = (Context) args[0];
        final String tag = (String) args[1];
        final JoinPoint tmp_joinPoint = (JoinPoint) args[2];
        NewBrowserActivity.launch(mthis, tag, tmp_joinPoint);
        return null;
    }
}
