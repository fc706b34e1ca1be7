/*
 * Holds a static registration hook whose body is empty, so the given listener is not used.
 */
package app.ui.callbacks;

import com.hb.android.ui.activity.RegisterActivity;

public final class RegisterEventHandler {

    public static void onRegistered(RegisterActivity.OnRegisterListener listener) {

    }
}
