/*
 * Checks that calls made through the generated proxies reach anonymous stubs with the same
 * arguments, and that return values come back. Each stub records its calls as slash-joined strings
 * in a shared list, so one list comparison checks the arguments, null handling and call order. The
 * EventCallback proxy is then passed to the text service as a callback. The service side must
 * receive an object whose isActive reaches the first stub, and it must be able to remove that
 * object again.
 */
package app.service.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The Binder interface: a call through the proxy arrives at the stub with its arguments, and the answer comes
 * back (the wire codes and argument order of both sides agree).
 */
@RunWith(RobolectricTestRunner.class)
public class EventCallbackTest {

    @Test
    public void callsThroughTheProxyReachTheStub() throws RemoteException {
        // Filled by both stubs; its order is the order the proxy calls were made.
        List<String> calls = new ArrayList<>();
        EventCallback.EventCallbackStub stub = new EventCallback.EventCallbackStub() {
            @Override
            public void onEvent(String packageName, String place, int result, Bundle bundle) {
                // A null bundle is recorded as "null", so the test can see that a null argument
                // arrives as null rather than as an empty Bundle.
                calls.add(packageName + "/" + place + "/" + result + "/" + (bundle == null ? null : bundle.getString("k")));
            }

            @Override
            public boolean isActive() {
                return true;
            }

            @Override
            public void setFlag(boolean flag, String pkg) {
                calls.add(flag + "/" + pkg);
            }
        };
        // in the same process asInterface hands back the stub itself
        assertSame(stub, EventCallback.EventCallbackStub.asInterface(stub));

        // The stub's own binder is what a remote client would hold.
        IBinder binder = stub.asBinder();
        // The proxy is built directly on the binder instead of through asInterface, which returns
        // the local stub, so the calls go through the proxy's side.
        EventCallback proxy = new EventCallback.EventCallbackStub.EventCallbackProxy(binder);
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        proxy.onEvent("com.hb.android", "home", 7, bundle);
        // Second call with result 0 and a null bundle.
        proxy.onEvent("com.hb.android", "me", 0, null);
        proxy.setFlag(true, "pkg");
        assertTrue(proxy.isActive());
        // Each expected string must match field for field, so a swapped argument order on either
        // side fails here.
        assertEquals(java.util.Arrays.asList("com.hb.android/home/7/v", "com.hb.android/me/0/null", "true/pkg"), calls);

        // the text service: strings both ways, a callback handed over as a binder
        List<EventCallback> registered = new ArrayList<>();
        TextService.TextServiceStub service = new TextService.TextServiceStub() {
            @Override
            public String lookup(String phone) {
                return "lookup " + phone;
            }

            @Override
            public void registerCallback(EventCallback callback) {
                registered.add(callback);
            }

            @Override
            public String getName() {
                return "text";
            }

            @Override
            public void unregisterCallback(EventCallback callback) {
                registered.remove(callback);
            }

            @Override
            public String format(String phone) {
                return "+86 " + phone;
            }
        };
        // The service stub itself is given as the binder.
        TextService serviceProxy = new TextService.TextServiceStub.TextServiceProxy(service);
        assertEquals("lookup 138", serviceProxy.lookup("138"));
        assertEquals("text", serviceProxy.getName());
        assertEquals("+86 138", serviceProxy.format("138"));
        // The EventCallback proxy is handed over as a callback; the service receives it as an
        // EventCallback.
        serviceProxy.registerCallback(proxy);
        assertEquals(1, registered.size());
        // True only if isActive on the object the service received reaches the first stub, which
        // returns true.
        assertTrue(registered.get(0).isActive());
        // List.remove compares with equals, so the list empties only if the object passed back
        // matches the one stored at registration.
        serviceProxy.unregisterCallback(registered.get(0));
        assertTrue(registered.isEmpty());
        assertFalse(calls.isEmpty());
    }
}
