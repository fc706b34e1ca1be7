/*
 * Binder interface for a callback that can live in another process. Callers invoke onEvent,
 * isActive and setFlag, and EventCallbackProxy writes the arguments into a Parcel and sends it
 * through the remote IBinder. On the receiving side, EventCallbackStub.onTransact reads the
 * arguments back in the same order and calls the concrete implementation. Both ends must agree on
 * the descriptor token, the transaction codes and the order of fields in each call.
 */
package app.service.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface EventCallback extends IInterface {

    void onEvent(String packageName, String place, int result, Bundle bundle) throws RemoteException;

    boolean isActive() throws RemoteException;

    void setFlag(boolean flag, String pkg) throws RemoteException;

    abstract class EventCallbackStub extends Binder implements EventCallback {
        /**
         * The proxy writes this first into every request, and the stub checks it with
         * enforceInterface, so a mismatched token makes the call fail instead of misreading data.
         */
        private static final String DESCRIPTOR = "e.b.b.a.b";

        /**
         * Codes are numbered independently of declaration order: setFlag is 1 and isActive is 2. A
         * peer process must use the same numbers.
         */
        public static final int TRANSACTION_onEvent = (IBinder.FIRST_CALL_TRANSACTION + 0);
        public static final int TRANSACTION_setFlag = (IBinder.FIRST_CALL_TRANSACTION + 1);
        public static final int TRANSACTION_isActive = (IBinder.FIRST_CALL_TRANSACTION + 2);

        /**
         * Registering this object under the descriptor lets queryLocalInterface find it when the
         * binder is used in its own process.
         */
        public EventCallbackStub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static EventCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // In the same process the object itself is returned and calls skip parceling.
            // Otherwise every call wraps the binder in a new proxy.
            IInterface iIface = obj.queryLocalInterface(DESCRIPTOR);
            if (iIface != null && iIface instanceof EventCallback) {
                return (EventCallback) iIface;
            }
            return new EventCallbackProxy(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_onEvent: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    int _arg2;
                    _arg2 = data.readInt();
                    Bundle _arg3;
                    // A leading int flags whether a Bundle follows. Zero means null; any other
                    // value means the Bundle was written right after.
                    if ((0 != data.readInt())) {
                        _arg3 = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg3 = null;
                    }
                    this.onEvent(_arg0, _arg1, _arg2, _arg3);
                    // writeNoException marks success. The proxy's readException reads this marker
                    // and rethrows any exception written in its place.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setFlag: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    // Booleans travel as ints, and any non-zero value reads as true.
                    _arg0 = (0 != data.readInt());
                    String _arg1;
                    _arg1 = data.readString();
                    this.setFlag(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_isActive: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isActive();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                // Answers the framework's descriptor query with the token; no enforceInterface
                // check is made for it.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
            }
            // Unknown codes fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static final class EventCallbackProxy implements EventCallback {

            private IBinder remote;

            public EventCallbackProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final void onEvent(String packageName, String place, int result, Bundle e) throws RemoteException {
                // Parcels come from a shared pool and go back in the finally block, so they are
                // recycled even when transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(getDescriptor());
                    _data.writeString(packageName);
                    _data.writeString(place);
                    _data.writeInt(result);
                    if ((e != null)) {
                        _data.writeInt(1);
                        e.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Flags 0 makes the call synchronous: transact waits for the reply before
                    // readException checks it.
                    remote.transact(TRANSACTION_onEvent, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            @Override
            public final boolean isActive() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(getDescriptor());
                    remote.transact(TRANSACTION_isActive, _data, _reply, 0);
                    _reply.readException();
                    // Reads the int that the stub's isActive case writes after the success marker.
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public final void setFlag(boolean flag, String place) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(getDescriptor());
                    // This order must match the stub's reads: the flag as an int, then the string.
                    _data.writeInt(((flag) ? (1) : (0)));
                    _data.writeString(place);
                    remote.transact(TRANSACTION_setFlag, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            private static String getDescriptor() {
                return DESCRIPTOR;
            }
        }
    }
}
