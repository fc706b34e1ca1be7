package app.ui.callbacks;

import com.hb.android.ui.activity.RegisterActivity;

import base.ActivityHost;

import j.c.b.c_2;
import j.c.c.b.a_2;

/**
 * The stored argument array must hold the host, two strings, the listener and the c_2, in that
 * order.
 */
public class RegisterTask extends a_2{

    public RegisterTask(Object[] args) {
        super(args);
    }

    @Override
    public Object g(Object[] args) {
        // Reads the stored array this.a, not the args parameter.
        RegisterActivity.launchForResult((ActivityHost) this.a[0], (String) this.a[1], (String) this.a[2], (RegisterActivity.OnRegisterListener) this.a[3], (c_2) this.a[4]);
        return null;
    }
}
