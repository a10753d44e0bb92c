/*
 * Exercises HttpUtils against Backend, which records each request as method, path, query and body
 * joined by tabs and answers 404 for paths it was not told about. The shared callback records each
 * result's text together with the thread it ran on, so the tests can check both the outcome and
 * that callbacks arrive on the test's main thread. Backend.idleUntil waits until the expected
 * number of results has arrived.
 */
package com.dorrolix.zhubao.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.StartApp;
import testsupport.Backend;

/** The older client: form / JSON / query as named, no login added, callbacks on the main thread, upload progress. */
@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {
    @Rule public Backend backend = new Backend();
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    private final List<String> results = new ArrayList<>();
    private final List<Thread> threads = new ArrayList<>();
    private final HttpUtils.HttpCallBack cb = new HttpUtils.HttpCallBack() {
        @Override public void onSusscess(String data) { threads.add(Thread.currentThread()); results.add("ok:" + data); }
        @Override public void onError(String msg) { threads.add(Thread.currentThread()); results.add("error:" + msg); }
    };

    @Test
    public void sendsFormJsonOrQueryWithoutLoginAndAnswersOnMainThread() throws Exception {
        // A stored login exists, yet the recorded requests must carry no token in their query or
        // body.
        StartApp.storeLogin("42", "TK");
        backend.answer("sys/multi-login-sms", "{\"ret\":200}");
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("phone", "13800000000");
        p.put("code", 1234);
        HttpUtils http = new HttpUtils();
        // the full addresses the login screens use, and a relative path (resolved against ConstantUtil.BASE_URL)
        http.postMap1("http://203.0.113.10:8080/sys/multi-login-sms", p, cb);
        http.get("http://203.0.113.10:8080/api-m/multiuser-anon/appFindByPhone", p, cb);
        http.postJson("api-m/multiuser-anon/codesApp", p, cb);
        Backend.idleUntil(() -> results.size() == 3);

        // Form fields keep the LinkedHashMap order, phone then code, with the number 1234 sent as
        // text.
        assertEquals(List.of("POST\t/sys/multi-login-sms\t\tphone=13800000000&code=1234"), backend.requests("/sys/multi-login-sms"));
        assertEquals(List.of("GET\t/api-m/multiuser-anon/appFindByPhone\tphone=13800000000&code=1234\t"),
                backend.requests("/api-m/multiuser-anon/appFindByPhone"));
        // In the JSON body 1234 stays a number rather than a quoted string.
        assertEquals(List.of("POST\t/api-m/multiuser-anon/codesApp\t\t{\"phone\":\"13800000000\",\"code\":1234}"),
                backend.requests("/api-m/multiuser-anon/codesApp"));
        assertEquals(3, results.size());
        // Only multi-login-sms has an answer, so the other two calls end in error:404.
        assertEquals(2, results.stream().filter("error:404"::equals).count());
        assertEquals(1, results.stream().filter("ok:{\"ret\":200}"::equals).count());
        // Robolectric runs the test on the main looper thread, so the same thread object proves
        // callbacks were posted back to the main thread.
        for (Thread t : threads) assertSame(Thread.currentThread(), t);
    }

    @Test
    public void uploadReportsProgressUpToTheFileSizeWithItsPosition() throws Exception {
        File pic = tmp.newFile("p.jpg");
        // 5000 zero bytes give a known size to compare the progress against.
        Files.write(pic.toPath(), new byte[5000]);
        List<long[]> progress = new java.util.concurrent.CopyOnWriteArrayList<>();
        HttpUtils http = new HttpUtils();
        // Each report stores bytes sent, total bytes and the position given to postFileProgress.
        http.setOnProgressListener((current, total, position) -> progress.add(new long[]{current, total, position}));
        http.postFileProgress("uploadFile", pic.getPath(), 3, cb);
        Backend.idleUntil(() -> results.size() == 1);

        assertEquals(List.of("POST\t/uploadFile\t\tfile=@p.jpg(5000 bytes)"), backend.requests("/uploadFile"));
        assertEquals(List.of("error:404"), results);
        long[] last = progress.get(progress.size() - 1);
        // The last report must have reached the full 5000 bytes and echo position 3.
        assertEquals(5000, last[0]);
        assertEquals(5000, last[1]);
        assertEquals(3, last[2]);
    }

    @Test
    public void aBodyCutOffAfterItsHeadersEndsInOnError() throws Exception {
        // the answer's headers arrive, then the connection drops before the body is all there
        try (ServerSocket server = new ServerSocket(0)) {
            Thread answer = Backend.answerCutOff(server);
            // The test relies on this property to send even the absolute address below to the
            // local server that cuts the body off.
            System.setProperty("backend", "http://127.0.0.1:" + server.getLocalPort());
            new HttpUtils().postMap1("http://203.0.113.10:8080/sys/multiLogin", new LinkedHashMap<String, Object>(), cb);
            Backend.idleUntil(() -> results.size() == 1);
            // Waits, for at most 10 seconds, for the answering thread to finish before the server
            // socket is closed.
            answer.join(10_000);
        }
        assertEquals(1, results.size());
        // Any error text is accepted; only the error: prefix is checked.
        assertTrue(results.get(0), results.get(0).startsWith("error:"));
        assertSame(Thread.currentThread(), threads.get(0));
    }
}
