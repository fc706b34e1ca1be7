package app.ui.callbacks;

import android.content.Context;

import com.hb.android.ui.activity.BrowserActivity;

import j.c.b.c_2;
import j.c.c.b.a_2;

public class BrowserRouteTask extends a_2{

    public BrowserRouteTask(Object[] args) {
        super(args);
    }

    @Override
    public Object g(Object[] args) {
        // Uses the stored this.a, which must hold a Context, a URL String and a c_2, in that
        // order.
        BrowserActivity.launchBrowser((Context) this.a[0], (String) this.a[1], (c_2) this.a[2]);
        return null;
    }
}
