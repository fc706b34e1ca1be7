/*
 * Binder interface through which a client, possibly in another process, asks a service to look up
 * or format a phone string, read its name, and register or unregister EventCallback listeners.
 * TextServiceProxy marshals each call into a Parcel and sends it to the remote IBinder.
 * TextServiceStub.onTransact unpacks the call by transaction code, runs the implementation and
 * writes the result. Callbacks cross as binder objects, so the service can later call into the
 * client through EventCallback. Descriptor, codes and argument order must match on both ends.
 */
package app.service.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface TextService extends IInterface {

    String lookup(String phone) throws RemoteException;

    void registerCallback(EventCallback callback) throws RemoteException;

    String getName() throws RemoteException;

    void unregisterCallback(EventCallback callback) throws RemoteException;

    String format(String phone) throws RemoteException;

    abstract class TextServiceStub extends Binder implements TextService {
        /**
         * Checked by enforceInterface on every call except the descriptor query. It differs from
         * EventCallback's token, so the two interfaces do not share requests.
         */
        private static final String DESCRIPTOR = "e.b.b.a.a";

        /**
         * Codes are fixed by this list, not by declaration order: registerCallback is 3 and
         * unregisterCallback is 2.
         */
        public static final int TRANSACTION_lookup = (IBinder.FIRST_CALL_TRANSACTION + 0);
        public static final int TRANSACTION_getName = (IBinder.FIRST_CALL_TRANSACTION + 1);
        public static final int TRANSACTION_unregisterCallback = (IBinder.FIRST_CALL_TRANSACTION + 2);
        public static final int TRANSACTION_registerCallback = (IBinder.FIRST_CALL_TRANSACTION + 3);
        public static final int TRANSACTION_format = (IBinder.FIRST_CALL_TRANSACTION + 4);

        public TextServiceStub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the local stub when the binder lives in this process, a new proxy otherwise, and
         * null for a null binder.
         */
        public static TextService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iIface = obj.queryLocalInterface(DESCRIPTOR);
            if (iIface != null && iIface instanceof TextService) {
                return (TextService) iIface;
            }
            return new TextServiceProxy(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_lookup: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    // The implementation's String result is written after the success marker, and
                    // a null result crosses as null.
                    String _result = this.lookup(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getName: {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getName();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_unregisterCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    EventCallback _arg0;
                    // The callback arrives as a binder and is wrapped by
                    // EventCallbackStub.asInterface. A null binder gives a null callback, and a
                    // remote binder gives a fresh proxy object on each call.
                    _arg0 = EventCallback.EventCallbackStub.asInterface(data.readStrongBinder());
                    this.unregisterCallback(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_registerCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    EventCallback _arg0;
                    // Unwrapped the same way as in unregisterCallback. For one remote callback,
                    // the implementation therefore receives different proxy objects in the
                    // register call and the unregister call.
                    _arg0 = EventCallback.EventCallbackStub.asInterface(data.readStrongBinder());
                    this.registerCallback(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_format: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    String _result = this.format(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                // Replies with the descriptor for the framework's interface query.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static final class TextServiceProxy implements TextService {

            private IBinder remote;

            public TextServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final String lookup(String phone) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    // Writes the token first, then the arguments in the order the stub reads them.
                    _data.writeInterfaceToken(getDescriptor());
                    _data.writeString(phone);
                    remote.transact(TRANSACTION_lookup, _data, _reply, 0);
                    // readException rethrows an exception reported by the stub; otherwise the
                    // result string follows.
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public final void registerCallback(EventCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(getDescriptor());
                    // A null callback is sent as a null binder. Otherwise its binder goes across:
                    // the stub itself for a local callback, or the wrapped remote binder for a
                    // proxy.
                    _data.writeStrongBinder((callback != null ? callback.asBinder() : null));
                    remote.transact(TRANSACTION_registerCallback, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final String getName() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(getDescriptor());
                    // Sends only the token, since getName takes no arguments.
                    remote.transact(TRANSACTION_getName, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public final IBinder asBinder() {
                // Returns the remote binder, not the proxy, so passing this service into another
                // call sends the original binder.
                return remote;
            }

            @Override
            public final void unregisterCallback(EventCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(getDescriptor());
                    // Marshals the callback the same way registerCallback does.
                    _data.writeStrongBinder((callback != null ? callback.asBinder() : null));
                    remote.transact(TRANSACTION_unregisterCallback, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final String format(String phone) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(getDescriptor());
                    // The phone string is the only argument, and the returned string is the
                    // reply's only value after the success marker.
                    _data.writeString(phone);
                    remote.transact(TRANSACTION_format, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Every proxy call writes this shared DESCRIPTOR, which is the token the stub
             * enforces.
             */
            private static String getDescriptor() {
                return DESCRIPTOR;
            }
        }
    }
}
