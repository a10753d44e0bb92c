/*
 * Stand-in for the app's own REST backend (the api-* / external / sys gateway and the older *.action server),
 * which can't be had here. Plain JDK (com.sun.net.httpserver), no Android, no answers of its own and no
 * business logic: it serves data files and writes down what it was asked.
 *
 * Answer rule: a request for PATH (any method: GET, POST form or JSON, multipart upload, PUT) is answered with
 * the content of the file  dataDir/PATH.json  (leading and trailing "/" of PATH dropped), status 200,
 * Content-Type application/json; charset=utf-8. No such file: 404 with an empty body.
 *   /api-m/users/current                        -> dataDir/api-m/users/current.json
 *   /api-c/programe/getAllProgramNoPageType/    -> dataDir/api-c/programe/getAllProgramNoPageType.json
 *   /user/login.action                          -> dataDir/user/login.action.json
 * The query string does not choose the file.
 *
 * Log: one line per request, appended to the log file as it comes in, fields separated by a TAB:
 *   METHOD  PATH  QUERY  BODY
 * QUERY is the raw query string (empty if none). BODY is the raw body for form (a=1&b=2) and JSON requests;
 * for multipart/form-data it is the parts joined by "&", text parts as name=value and file parts as
 * name=@filename(N bytes). Line breaks, tabs and backslashes inside a field are written as \n, \r, \t, \\.
 *
 * Start it alone:  java -cp <classes> backend.BackendServer PORT DATA_DIR LOG_FILE   (PORT 0: any free port)
 * or from a test:  BackendServer server = BackendServer.start(0, dataDir, logFile); ... server.port(); server.stop();
 * Then point the app at it with the system property backend, e.g. -Dbackend=http://127.0.0.1:PORT
 * (read by rennevia.okhttp3net.BackendInterceptor).
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

    private final HttpServer server;
    private final ExecutorService executor;
    private final File dataDir;
    private final File log;

    public BackendServer(int port, File dataDir, File log) throws IOException {
        this.dataDir = dataDir.getCanonicalFile();
        this.log = log;
        File parent = log.getAbsoluteFile().getParentFile();
        if (parent != null) parent.mkdirs();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.start();
    }

    public static BackendServer start(int port, File dataDir, File log) throws IOException {
        return new BackendServer(port, dataDir, log);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 3) {
            System.err.println("usage: java backend.BackendServer PORT DATA_DIR LOG_FILE");
            System.exit(2);
        }
        BackendServer s = start(Integer.parseInt(args[0]), new File(args[1]), new File(args[2]));
        System.out.println("backend stand-in on http://127.0.0.1:" + s.port() + "/ serving " + s.dataDir);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            URI uri = exchange.getRequestURI();
            String path = uri.getPath() == null ? "" : uri.getPath();
            String query = uri.getRawQuery() == null ? "" : uri.getRawQuery();
            byte[] body = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            writeLog(exchange.getRequestMethod() + "\t" + clean(path) + "\t" + clean(query) + "\t"
                    + clean(bodyText(type, body)));

            File file = dataFile(path);
            if (file == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] answer = Files.readAllBytes(file.toPath());
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, answer.length == 0 ? -1 : answer.length);
            if (answer.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(answer);
                }
            }
        } finally {
            exchange.close();
        }
    }

    /** dataDir/PATH.json, or null when there is no such file (or PATH leaves dataDir). */
    private File dataFile(String path) throws IOException {
        String p = path;
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        if (p.isEmpty()) return null;
        File file = new File(dataDir, p + ".json").getCanonicalFile();
        if (!file.getPath().startsWith(dataDir.getPath() + File.separator) || !file.isFile()) return null;
        return file;
    }

    private synchronized void writeLog(String line) throws IOException {
        Files.write(log.toPath(), (line + "\n").getBytes(StandardCharsets.UTF_8),
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }

    private static String bodyText(String type, byte[] body) {
        if (body.length == 0) return "";
        if (type != null && type.toLowerCase().startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (m.find()) return multipart(body, m.group(1));
        }
        return new String(body, StandardCharsets.UTF_8);
    }

    /** The parts of a multipart body: name=value, or name=@filename(N bytes) for a file. */
    private static String multipart(byte[] body, String boundary) {
        // ISO-8859-1 keeps one char per byte, so sizes and offsets stay byte counts
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        List<String> parts = new ArrayList<>();
        int at = all.indexOf(delimiter);
        while (at >= 0) {
            int start = at + delimiter.length();
            if (all.startsWith("--", start)) break;
            int next = all.indexOf("\r\n" + delimiter, start);
            if (next < 0) break;
            String part = all.substring(start, next);
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd >= 0) {
                String headers = part.substring(0, headersEnd);
                String content = part.substring(headersEnd + 4);
                String name = attribute(headers, "name");
                String filename = attribute(headers, "filename");
                if (filename != null) {
                    parts.add(name + "=@" + utf8(filename) + "(" + content.length() + " bytes)");
                } else {
                    parts.add(name + "=" + utf8(content));
                }
            }
            at = next + 2;
        }
        return String.join("&", parts);
    }

    private static String attribute(String headers, String key) {
        Matcher m = Pattern.compile("(?i)[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static String utf8(String latin1) {
        return new String(latin1.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }

    private static String clean(String s) {
        return s.replace("\\", "\\\\").replace("\n", "\\n").replace("\r", "\\r").replace("\t", "\\t");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
