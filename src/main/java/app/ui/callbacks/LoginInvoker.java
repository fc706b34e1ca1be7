/*
 * AspectJ around-advice closure for the login launch. run reads its stored state rather than its
 * argument, casting index 0 to Context, 1 and 2 to Strings and 3 to JoinPoint. It passes them in
 * that order to LoginActivity.launchIntent and returns null.
 */
package app.ui.callbacks;

import android.content.Context;

import com.hb.android.ui.activity.LoginActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LoginInvoker extends AroundClosure {

    public LoginInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] arguments) {
        // 环绕通知的闭包：取出原方法的参数与切点，执行原方法体
        Object[] args = this.state;
        final Context mthis = (Context) args[0];
        final String tag = (String) args[1];
        final String fmt = (String) args[2];
        final JoinPoint tmp_joinPoint = (JoinPoint) args[3];
        LoginActivity.launchIntent(mthis, tag, fmt, tmp_joinPoint);
        return null;
    }
}
