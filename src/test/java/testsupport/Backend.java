/*
 * A JUnit rule that gives each test its own BackendServer. before() makes a temporary folder with
 * a data subfolder and a log file, starts the server on a free port and sets the backend property;
 * after() undoes this in reverse. During a test, answer() adds data files for the server to serve,
 * requests() reads back the log it writes, and idleUntil runs the main looper while the app's
 * calls complete. answerCutOff serves a broken answer on a socket the test opens itself.
 */
package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendServer;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;

/**
 * JUnit rule for tests: the stand-in backend on a temporary data folder, with the app's backend setting pointing at
 * it while the test runs. answer(path, json) writes the data file for a path; requests() reads the request log.
 */
public class Backend extends ExternalResource {
    /**
     * Created and deleted by hand in before() and after(), so the folder lives exactly as long as
     * the server.
     */
    private final TemporaryFolder folder = new TemporaryFolder();
    /**
     * Null until before() runs, so answer and requests work only inside a test.
     */
    private BackendServer server;
    private File data;
    private File log;

    @Override
    protected void before() throws Throwable {
        folder.create();
        data = folder.newFolder("data");
        log = new File(folder.getRoot(), "requests.log");
        server = BackendServer.start(0, data, log);
        System.setProperty("backend", "http://127.0.0.1:" + server.port());
        // ScreenUtils' one-click-a-second guard keeps its last click in a static, while Robolectric's clock starts
        // again with every test: clear it so a test's first click isn't taken for a double click.
        java.lang.reflect.Field last = com.util.ScreenUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    @Override
    protected void after() {
        // The property goes first, then the server, then its files.
        System.clearProperty("backend");
        server.stop();
        folder.delete();
    }

    /** The backend answers PATH (e.g. "api-m/users/current") with this JSON. */
    public Backend answer(String path, String json) throws IOException {
        // answer("t/ok", json) writes data/t/ok.json and creates the parent folders; returning
        // this allows chained answers.
        File f = new File(data, path + ".json");
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), json.getBytes(StandardCharsets.UTF_8));
        return this;
    }

    /** The request log: one line a request, METHOD TAB PATH TAB QUERY TAB BODY. */
    public List<String> requests() throws IOException {
        // The server creates the log on its first request, so before that the list is empty.
        return log.exists() ? Files.readAllLines(log.toPath(), StandardCharsets.UTF_8) : List.of();
    }

    /** The logged requests for a path ("/api-m/users/current"). */
    public List<String> requests(String path) throws IOException {
        // Field 1 is the path with its leading slash, compared exactly; the -1 limit keeps empty
        // trailing fields such as a GET's empty body.
        return requests().stream().filter(l -> l.split("\t", -1)[1].equals(path)).collect(java.util.stream.Collectors.toList());
    }

    /** Runs the main looper (and its clock) until the condition holds, for at most 10 s of real time. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // On timeout it returns without failing, so callers assert afterwards.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            // The sleep lets other threads finish network work; idleFor then moves the looper
            // clock 50 ms so that delayed posts run.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Answers the first request on server with a 200 whose body breaks off after its first bytes; returns the started thread. */
    public static Thread answerCutOff(ServerSocket server) {
        Thread answer = new Thread(() -> {
            try (Socket s = server.accept()) {
                java.io.BufferedReader in = new java.io.BufferedReader(new java.io.InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
                // Reads and drops the request headers up to the blank line.
                for (String l = in.readLine(); l != null && !l.isEmpty(); l = in.readLine()) { }
                // Content-Length says 100 but only six body bytes are sent; closing the socket
                // then cuts the body short.
                s.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 100\r\n\r\n{\"ret\"".getBytes(StandardCharsets.UTF_8));
                s.getOutputStream().flush();
            } catch (Exception ignored) {
            }
        });
        answer.start();
        return answer;
    }
}
