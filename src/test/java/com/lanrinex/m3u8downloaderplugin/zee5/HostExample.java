/*
 * Plays the host against the Zee5 service inside Robolectric. bind creates a new service and takes
 * its binder. send writes the request map and a callback binder into transaction 1, then runs the
 * main looper until the callback reports. Zee5Test reuses both helpers, so the strings built in
 * the callback are what its assertions compare.
 */
package com.lanrinex.m3u8downloaderplugin.zee5;

import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import com.lanrinex.m3u8downloader.IExtractorCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The host's part, with Robolectric as the Android host: binds the plug-in, sends transaction 1 with
 * the page URL (-Durl) and user agent (-DuserAgent), and prints what the callback gets.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    @Test
    public void extract() throws Exception {
        Map<String, String> map = new HashMap<>();
        // An unset property gives an empty string, so the map always carries both keys; Zee5Test
        // shows that a map without userAgent throws instead.
        map.put("url", System.getProperty("url", ""));
        map.put("userAgent", System.getProperty("userAgent", ""));
        String answer = send(map);
        System.out.println(answer == null ? "no answer in 30 s" : answer);
    }

    static IBinder bind() {
        return Robolectric.buildService(Zee5.class).create().get().onBind(new Intent());
    }

    /** Sends transaction 1 with this map as a host does; gives "links: [...]" or "error: ...", null if none came. */
    static String send(Map<String, String> map) throws Exception {
        // A new queue per call keeps earlier answers out; with capacity 2, add would throw on a
        // third callback.
        BlockingQueue<String> answers = new ArrayBlockingQueue<>(2);
        IExtractorCallback.CallbackStub callback = new IExtractorCallback.CallbackStub() {
            @Override
            public void onLinks(List links) {
                answers.add("links: " + links);
            }

            @Override
            public void onError(String error) {
                answers.add("error: " + error);
            }

            @Override
            public IBinder asBinder() {
                return this;
            }
        };
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // Parcel fields are read back in the order written, so the token, map and binder must keep
        // this order.
        data.writeInterfaceToken("com.lanrinex.m3u8downloader.IExtractor");
        data.writeMap(map);
        data.writeStrongBinder(callback);
        bind().transact(1, data, reply, 0);
        // Rethrows an exception the service wrote to the reply, so service failures surface here
        // rather than through onError.
        reply.readException();
        // Retrofit hands its callbacks to the main looper, so it runs while the answer is awaited.
        for (int i = 0; i < 3000; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            // 3000 rounds of a 10 ms poll bound the wait near 30 s; the first answer wins.
            String answer = answers.poll(10, TimeUnit.MILLISECONDS);
            if (answer != null) {
                return answer;
            }
        }
        return null;
    }
}
