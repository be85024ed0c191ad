/*
 * Defines the binder callback a plugin uses to report extraction results: onLinks with a list of
 * links under code 1, or onError with a message under code 2. CallbackStub serves these
 * transactions on the receiving side and dispatches them to the abstract methods. On the sending
 * side, asInterface hands back either a same-process object or a CallbackProxy that packs each
 * call into a parcel and waits on transact. Both sides must use the same codes and the same
 * interface token string, or enforceInterface rejects the call.
 */
package com.lanrinex.m3u8downloader;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public interface IExtractorCallback extends IInterface {
    public static abstract class CallbackStub extends Binder implements IExtractorCallback {

        /**
         * A null binder gives a null callback, which callers must expect. Otherwise, if
         * queryLocalInterface finds an IExtractorCallback under the descriptor, it is used
         * directly with no parceling; only a foreign binder gets a proxy.
         */
        public static IExtractorCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface("com.lanrinex.m3u8downloader.IExtractorCallback");
            if (iInterface != null && iInterface instanceof IExtractorCallback) {
                return (IExtractorCallback) iInterface;
            }
            return new CallbackProxy(binder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString("com.lanrinex.m3u8downloader.IExtractorCallback");
                    return true;
                }
                case 1: {
                    data.enforceInterface("com.lanrinex.m3u8downloader.IExtractorCallback");
                    // The list is read with this class's loader so parcelable elements from this
                    // package can be rebuilt before onLinks sees them.
                    ArrayList list = data.readArrayList(getClass().getClassLoader());
                    onLinks(list);
                    reply.writeNoException();
                    // After onLinks returns, the same list object goes back in the reply. The
                    // order, marker first and list second, must match what CallbackProxy.onLinks
                    // reads.
                    reply.writeList(list);
                    return true;
                }
                case 2: {
                    data.enforceInterface("com.lanrinex.m3u8downloader.IExtractorCallback");
                    String error = data.readString();
                    onError(error);
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Stands in on the sending side for a callback that lives behind another binder. Each
         * method writes the token and arguments, makes a synchronous transact with flags 0, and
         * rethrows any exception the receiver recorded in the reply.
         */
        private static class CallbackProxy implements IExtractorCallback {
            private IBinder remote;

            CallbackProxy(IBinder iBinder) {
                remote = iBinder;
            }

            @Override
            public void onError(String error) {
                try {
                    Parcel data = Parcel.obtain();
                    // Both parcels are recycled in the finally block, so they return to the pool
                    // even when transact or readException throws.
                    Parcel reply = Parcel.obtain();

                    try {
                        data.writeInterfaceToken("com.lanrinex.m3u8downloader.IExtractorCallback");
                        data.writeString(error);
                        this.remote.transact(2, data, reply, 0);
                        reply.readException();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    // Every failure, including a checked RemoteException, leaves through rethrow
                    // unchanged. The throw keyword only satisfies the compiler, since rethrow
                    // never returns normally.
                    throw rethrow(thrown);
                }
            }

            @Override
            public void onLinks(List links) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();

                    try {
                        data.writeInterfaceToken("com.lanrinex.m3u8downloader.IExtractorCallback");
                        data.writeList(links);
                        this.remote.transact(1, data, reply, 0);
                        reply.readException();
                        // Reads the list the stub wrote after its marker into the caller's links
                        // object, so contents set by the receiver reach the caller.
                        reply.readList(links, getClass().getClassLoader());
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            /**
             * Returns the remote binder, not this proxy, so passing the callback onward sends the
             * original binder.
             */
            public IBinder asBinder() {
                return remote;
            }

            // Passes checked exceptions such as RemoteException through without declaring them.
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    void onError(String error);

    void onLinks(List links);
}
