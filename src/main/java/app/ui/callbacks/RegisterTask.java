package app.ui.callbacks;

import com.hb.android.ui.activity.RegisterActivity;

import base.ActivityHost;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * The stored argument array must hold the host, two strings, the listener and the ProceedingJoinPoint, in that
 * order.
 */
public class RegisterTask extends AroundClosure{

    public RegisterTask(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Reads the stored array this.state, not the args parameter.
        RegisterActivity.launchForResult((ActivityHost) this.state[0], (String) this.state[1], (String) this.state[2], (RegisterActivity.OnRegisterListener) this.state[3], (ProceedingJoinPoint) this.state[4]);
        return null;
    }
}
