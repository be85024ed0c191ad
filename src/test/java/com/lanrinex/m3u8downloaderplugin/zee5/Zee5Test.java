/*
 * Checks the Zee5 plug-in end to end against a MockWebServer on the port that the string table's
 * base URLs name. Each test queues bodies for the token, suffix and playlist calls in that order
 * and runs an extraction through HostExample.send. It then reads the recorded requests back in the
 * same order. Expected texts come from StringTable.get, so the assertions follow the table.
 */
package com.lanrinex.m3u8downloaderplugin.zee5;

import static app.strings.table.StringTable.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.os.IBinder;
import android.os.Parcel;

import com.lanrinex.m3u8downloader.IExtractorCallback;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Zee5Test {
    private static final String PAGE = "https://www.example.com/shows/a-show/0-1-7";
    private final MockWebServer server = new MockWebServer();

    @Before
    public void start() throws Exception {
        server.start(InetAddress.getByName("127.0.0.1"), 18085);
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    /**
     * Responses are served one per request in queue order; null queues an unparseable status line,
     * which the client reports as a transport failure.
     */
    private void answer(String... bodies) {
        for (String body : bodies) {
            server.enqueue(body == null
                    ? new MockResponse().setStatus("garbage")
                    : new MockResponse().setBody(body));
        }
    }

    private static String extract(String url, String userAgent) throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("url", url);
        map.put("userAgent", userAgent);
        return HostExample.send(map);
    }

    @Test
    public void bindAnswersTheExtractorDescriptor() throws Exception {
        Parcel reply = Parcel.obtain();
        // Binder answers INTERFACE_TRANSACTION with its descriptor, which must match the token
        // that HostExample writes.
        HostExample.bind().transact(IBinder.INTERFACE_TRANSACTION, Parcel.obtain(), reply, 0);
        assertEquals("com.lanrinex.m3u8downloader.IExtractor", reply.readString());
    }

    @Test
    public void extractGivesOneLinkFromTheThreeAnswers() throws Exception {
        answer("{\"token\":\"tk\"}", "{\"suffix\":\"?s=1\"}", "{\"status\":1,\"urls\":[\"/a/b.m3u8?x=1\",\"/c.m3u8\"]}");
        // Worked example: the first url /a/b.m3u8?x=1 loses its query, takes the suffix ?s=1 and
        // gets entry 42 in front; the second url is dropped.
        assertEquals("links: [" + get(42) + "/a/b.m3u8?s=1]", extract(PAGE, "UA/1"));
        // Requests arrive as token, suffix, playlist; the id 0-1-7 from PAGE becomes the playlist
        // path, and tk returns under header entry 7.
        assertEquals("/token/platform_tokens.php?platform_name=plugin_android", server.takeRequest().getPath());
        assertEquals("/suffix/url_suffix", server.takeRequest().getPath());
        RecordedRequest playlist = server.takeRequest();
        assertEquals("/playlist/0-1-7", playlist.getPath());
        assertEquals("tk", playlist.getHeader(get(7)));
    }

    @Test
    public void userAgentFromTheMapIsSentAndABlankOneKeepsIt() throws Exception {
        answer("{\"token\":\"tk\"}", "{\"suffix\":\"?s\"}", "{\"status\":0}");
        extract(PAGE, "UA/2");
        // Entries 0, 2 and 1 name the user agent header of the token, suffix and playlist
        // requests, in that order.
        assertEquals("UA/2", server.takeRequest().getHeader(get(0)));
        assertEquals("UA/2", server.takeRequest().getHeader(get(2)));
        assertEquals("UA/2", server.takeRequest().getHeader(get(1)));
        answer("{\"token\":\"tk\"}", "{\"suffix\":\"?s\"}", "{\"status\":0}");
        // send binds a new service, yet a blank user agent still yields UA/2 from the call before,
        // so the remembered value outlives the service instance.
        extract(PAGE, " ");
        assertEquals("UA/2", server.takeRequest().getHeader(get(0)));
        server.takeRequest();
        assertEquals("UA/2", server.takeRequest().getHeader(get(1)));
    }

    @Test
    public void urlErrors() throws Exception {
        // A URL without a content id fails with entry 56 before any request is made.
        assertEquals("error: " + get(56), extract("https://www.example.com/about", "UA"));
        assertEquals(0, server.getRequestCount());
        // Malformed maps throw out of send instead of calling onError: no keys gives
        // NullPointerException, and a missing userAgent gives ClassCastException.
        assertThrows(NullPointerException.class, () -> HostExample.send(new HashMap<>()));
        Map<String, String> noUserAgent = new HashMap<>();
        noUserAgent.put("url", PAGE);
        assertThrows(ClassCastException.class, () -> HostExample.send(noUserAgent));
        assertNull(server.takeRequest(1, TimeUnit.SECONDS));
    }

    @Test
    public void tokenAndSuffixErrors() throws Exception {
        answer((String) null);
        // A broken token call gives entry 25, a token of one space 28, a broken suffix call 31 and
        // an empty suffix 34.
        assertEquals("error: " + get(25), extract(PAGE, "UA"));
        answer("{\"token\":\" \"}");
        assertEquals("error: " + get(28), extract(PAGE, "UA"));
        answer("{\"token\":\"tk\"}", null);
        assertEquals("error: " + get(31), extract(PAGE, "UA"));
        answer("{\"token\":\"tk\"}", "{\"suffix\":\"\"}");
        assertEquals("error: " + get(34), extract(PAGE, "UA"));
    }

    @Test
    public void playlistErrors() throws Exception {
        answer("{\"token\":\"tk\"}", "{\"suffix\":\"?s\"}");
        server.enqueue(new MockResponse().setResponseCode(404).setBody("{\"status\":1,\"urls\":[\"/a\"]}"));
        // A 404 fails with entry 39 even though its body holds status 1 and a url, so the HTTP
        // code is checked first.
        assertEquals("error: " + get(39), extract(PAGE, "UA"));
        answer("{\"token\":\"tk\"}", "{\"suffix\":\"?s\"}", "{\"status\":0,\"urls\":[\"/a\"]}");
        // Status 0 gives entry 40 even with urls present; status 1 with an empty list gives 41.
        assertEquals("error: " + get(40), extract(PAGE, "UA"));
        answer("{\"token\":\"tk\"}", "{\"suffix\":\"?s\"}", "{\"status\":1,\"urls\":[]}");
        assertEquals("error: " + get(41), extract(PAGE, "UA"));
        answer("{\"token\":\"tk\"}", "{\"suffix\":\"?s\"}", null);
        // A transport failure on the playlist call passes the exception message through instead of
        // a table entry.
        assertEquals("error: Unexpected status line: garbage", extract(PAGE, "UA"));
    }

    @Test
    public void callbackProtocolCarriesLinksAndErrors() throws Exception {
        List<Object> received = new ArrayList<>();
        IExtractorCallback.CallbackStub stub = new IExtractorCallback.CallbackStub() {
            @Override
            public void onLinks(List links) {
                received.add(new ArrayList<>(links));
                links.add("added");
            }

            @Override
            public void onError(String error) {
                received.add(error);
            }

            @Override
            public IBinder asBinder() {
                return this;
            }
        };
        // asInterface maps null to null and, even for a local stub, gives a distinct proxy, so
        // calls pass through parcels.
        assertNull(IExtractorCallback.CallbackStub.asInterface(null));
        IExtractorCallback proxy = IExtractorCallback.CallbackStub.asInterface(stub);
        assertNotSame(stub, proxy);
        List<String> links = new ArrayList<>(Arrays.asList("a"));
        proxy.onLinks(links);
        proxy.onError("boom");
        assertEquals(Arrays.asList(Arrays.asList("a"), "boom"), received);
        // The list comes back changed through the proxy: the stub's ['a','added'] is appended
        // after the caller's 'a', giving ['a','a','added'], while received keeps the snapshot
        // taken before the add.
        assertEquals(Arrays.asList("a", "a", "added"), links);
        Parcel reply = Parcel.obtain();
        stub.transact(IBinder.INTERFACE_TRANSACTION, Parcel.obtain(), reply, 0);
        assertEquals("com.lanrinex.m3u8downloader.IExtractorCallback", reply.readString());
    }
}
