/*
 * Defines the binder protocol a host uses to hand an extraction request to a plugin service. The
 * host sends a parameter map and a callback binder under transaction code 1. ExtractorStub unpacks
 * both, turns the binder into an IExtractorCallback, and calls extract, which subclasses
 * implement. Results travel back through the callback, never in the reply parcel.
 */
package com.lanrinex.m3u8downloader;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Map;

// M3u8Downloader Plugin system IPC protocol

public interface IExtractor extends IInterface {

    public static abstract class ExtractorStub extends Binder implements IExtractor {

        public ExtractorStub() {
            attachInterface(this, "com.lanrinex.m3u8downloader.IExtractor");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString("com.lanrinex.m3u8downloader.IExtractor");
                    return true;
                }
                // Code 1 is the only extraction call. Its reply holds just the no-exception
                // marker, so any answer must go through the callback.
                case 1: {
                    data.enforceInterface("com.lanrinex.m3u8downloader.IExtractor");
                    // The map is read with this class's loader, so parcelable values of classes in
                    // this package can be rebuilt.
                    Map map = data.readHashMap(getClass().getClassLoader());
                    IExtractorCallback callback = IExtractorCallback.CallbackStub
                            .asInterface(data.readStrongBinder());
                    extract(map, callback);
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }
    }

    void extract(Map map, IExtractorCallback callback);
}
