/*
 * Sends requests through Okhttp3net to the local BackendServer that the Backend rule starts, then
 * reads that server's request log (METHOD, PATH, QUERY and BODY, separated by tabs) to pin down
 * what each call sends. Every callback appends to results and threads. Backend.idleUntil then runs
 * the main looper until the expected number of results is in, so requests are issued before
 * waiting and the assertions come after. StartApp.storeLogin decides whether a login exists, and
 * without one no token or userId may appear. Two tests point the backend property at a dead or
 * broken port to reach the error branch.
 */
package rennevia.okhttp3net;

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

import org.json.JSONException;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.StartApp;
import testsupport.Backend;

/** Okhttp3net: which method sends form / JSON / query, which adds access_token and userId; the callback branches. */
@RunWith(RobolectricTestRunner.class)
public class Okhttp3netTest {
    /**
     * Each test gets a fresh server, data folder and log; the temporary folder only holds the
     * upload file.
     */
    @Rule public Backend backend = new Backend();
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Outcomes in arrival order, each "ok:" or "error:" followed by the callback's data.
     */
    private final List<String> results = new ArrayList<>();
    /**
     * The thread of each cb call, compared with the test thread, on which Robolectric runs the
     * main looper.
     */
    private final List<Thread> threads = new ArrayList<>();

    private final Okhttp3net.HttpCallBack cb = new Okhttp3net.HttpCallBack() {
        @Override public void onSusscess(String data) { threads.add(Thread.currentThread()); results.add("ok:" + data); }
        @Override public void onError(String data) { threads.add(Thread.currentThread()); results.add("error:" + data); }
    };

    /**
     * A new one-entry map for every request, so no two calls share a map; LinkedHashMap keeps
     * insertion order.
     */
    private static Map<String, Object> page1() {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("page", 1);
        return p;
    }

    /**
     * Fails unless exactly one request was logged for the path, so a missing or repeated request
     * shows up with the path as its message.
     */
    private String line(String path) throws Exception {
        List<String> lines = backend.requests(path);
        assertEquals(path, 1, lines.size());
        return lines.get(0);
    }

    @Test
    public void eachMethodSendsItsBodyKindAndLoginParams() throws Exception {
        // Stores user 42 and token TK before any request, since the expected lines below carry
        // them.
        StartApp.storeLogin("42", "TK");
        Okhttp3net net = Okhttp3net.getInstance();
        net.get("t/get", page1(), cb);
        net.getNow("t/getNow", page1(), cb);
        net.getNo("t/getNo", page1(), cb);
        net.post("t/post", page1(), cb);
        net.postNow("t/postNow", page1(), cb);
        net.postJson("t/postJson", page1(), cb);
        net.postJsonNow("t/postJsonNow", page1(), cb);
        // The expected line has an empty query: this path gets neither access_token nor userId.
        net.postJsonNo("external/list", page1(), cb);
        net.put("t/put", page1(), cb);
        // a caller's own userId is kept, and the caller's map is not changed
        Map<String, Object> own = new LinkedHashMap<>();
        own.put("userId", "7");
        net.postJson("t/own", own, cb);
        // a full address is used as it is (host rewritten by the backend setting), its ?query kept
        net.getNo("http://203.0.113.10:8080/t/full?type=2", page1(), cb);
        File face = tmp.newFile("a.jpg");
        // Ten zero bytes, so the log shows file=@a.jpg(10 bytes).
        Files.write(face.toPath(), new byte[10]);
        net.post_face("uploadFile", face.getPath(), cb);
        // Twelve requests were sent; idleUntil gives up silently after 10 s, so the next assert is
        // what fails when some never answer.
        Backend.idleUntil(() -> results.size() == 12);
        assertEquals(12, results.size());

        // Login params: get sends access_token and userId, getNow sends only access_token, getNo
        // sends neither; a GET has no body, so each line ends in a tab.
        assertEquals("GET\t/t/get\taccess_token=TK&page=1&userId=42\t", line("/t/get"));
        assertEquals("GET\t/t/getNow\taccess_token=TK&page=1\t", line("/t/getNow"));
        assertEquals("GET\t/t/getNo\tpage=1\t", line("/t/getNo"));
        // Form posts carry access_token in the query and the map, plus userId, as the form body.
        assertEquals("POST\t/t/post\taccess_token=TK\tpage=1&userId=42", line("/t/post"));
        assertEquals("POST\t/t/postNow\taccess_token=TK\tpage=1", line("/t/postNow"));
        // In JSON bodies page stays the number 1 while userId is the string "42".
        assertEquals("POST\t/t/postJson\taccess_token=TK\t{\"page\":1,\"userId\":\"42\"}", line("/t/postJson"));
        assertEquals("POST\t/t/postJsonNow\taccess_token=TK\t{\"page\":1}", line("/t/postJsonNow"));
        // Two tabs in a row mean an empty query.
        assertEquals("POST\t/external/list\t\t{\"page\":1}", line("/external/list"));
        assertEquals("PUT\t/t/put\taccess_token=TK\t{\"page\":1,\"userId\":\"42\"}", line("/t/put"));
        // The caller's "7" is kept instead of the stored 42.
        assertEquals("POST\t/t/own\taccess_token=TK\t{\"userId\":\"7\"}", line("/t/own"));
        // Still one entry: postJson added nothing to the caller's map.
        assertEquals(1, own.size());
        assertEquals("GET\t/t/full\ttype=2&page=1\t", line("/t/full"));
        assertEquals("POST\t/uploadFile\taccess_token=TK\tfile=@a.jpg(10 bytes)", line("/uploadFile"));
    }

    @Test
    public void withoutLoginNoTokenOrUserIdIsSent() throws Exception {
        // There is no storeLogin here, and Robolectric starts each test with empty preferences, so
        // there is no login.
        Okhttp3net.getInstance().get("t/get", page1(), cb);
        Okhttp3net.getInstance().postJson("t/postJson", page1(), cb);
        Backend.idleUntil(() -> results.size() == 2);
        assertEquals("GET\t/t/get\tpage=1\t", line("/t/get"));
        assertEquals("POST\t/t/postJson\t\t{\"page\":1}", line("/t/postJson"));
    }

    @Test
    public void answersComeOnTheMainThreadAsSuccessOrError() throws Exception {
        // Writes data/t/ok.json; t/missing below has no file and so gets a 404 with an empty body.
        backend.answer("t/ok", "{\"ret\":200,\"msg\":\"ok\"}");
        Okhttp3net net = Okhttp3net.getInstance();
        // a JSONException thrown by onSusscess is caught: the app goes on and later callbacks still come
        net.getNo("t/ok", null, new Okhttp3net.HttpCallBack() {
            @Override public void onSusscess(String data) throws JSONException { results.add("thrown"); throw new JSONException("x"); }
            @Override public void onError(String data) { results.add("error:" + data); }
        });
        // Each request waits for its answer before the next is sent, so the order in results is
        // fixed.
        Backend.idleUntil(() -> results.size() == 1);
        net.getNo("t/ok", null, cb);
        Backend.idleUntil(() -> results.size() == 2);
        net.postJson("t/missing", page1(), cb);
        Backend.idleUntil(() -> results.size() == 3);
        // The 404 reaches onError with the data "404".
        assertEquals(List.of("thrown", "ok:{\"ret\":200,\"msg\":\"ok\"}", "error:404"), results);

        // I/O failure (nothing listens): onError with a message
        int closed;
        // Binds a free port and closes it at once, leaving a port where nothing listens, so the
        // connection is refused.
        try (ServerSocket s = new ServerSocket(0)) { closed = s.getLocalPort(); }
        // Overrides the Backend rule's setting for the rest of this test; the rule's after()
        // clears it.
        System.setProperty("backend", "http://127.0.0.1:" + closed);
        net.post("t/ok", page1(), cb);
        Backend.idleUntil(() -> results.size() == 4);
        assertEquals(4, results.size());
        // "error:" is six characters, so a length over 6 means the message is not empty.
        assertTrue(results.get(3), results.get(3).startsWith("error:") && results.get(3).length() > 6);
        // Every cb call, successes and errors alike, ran on the test thread.
        for (Thread t : threads) assertSame(Thread.currentThread(), t);
    }

    @Test
    public void aBodyCutOffAfterItsHeadersEndsInOnError() throws Exception {
        // the answer's headers arrive, then the connection drops before the body is all there
        try (ServerSocket server = new ServerSocket(0)) {
            // The answer thread sends headers promising 100 body bytes, writes only six and closes
            // the socket.
            Thread answer = Backend.answerCutOff(server);
            System.setProperty("backend", "http://127.0.0.1:" + server.getLocalPort());
            Okhttp3net.getInstance().getNo("t/ok", null, cb);
            Backend.idleUntil(() -> results.size() == 1);
            // Waits up to 10 s for that thread before the try block closes the server socket.
            answer.join(10_000);
        }
        assertEquals(1, results.size());
        assertTrue(results.get(0), results.get(0).startsWith("error:"));
        assertSame(Thread.currentThread(), threads.get(0));
    }
}
