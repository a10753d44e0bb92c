/*
 * Tests BackendInterceptor.rewrite, which points request URLs at the address in the "backend"
 * system property. Unset or blank, the property leaves the URL object itself unchanged. Set, it
 * replaces scheme, host and port, keeps path and encoded query verbatim, and treats a value
 * without a scheme as http. A value with an unknown scheme makes rewrite throw IOException.
 */
package rennevia.okhttp3net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.io.IOException;

import okhttp3.HttpUrl;

import org.junit.After;
import org.junit.Test;

/** The backend setting: scheme/host/port rewritten, path and query kept; unset leaves the URL; a bad value fails. */
public class BackendInterceptorTest {
    /**
     * The URL has a path and a percent-encoded query, so the tests can check that both survive the
     * rewrite byte for byte.
     */
    private static final HttpUrl CODE_URL = HttpUrl.parse("https://api.backend-service.example:8080/api-m/users/current?page=1&q=%E8%8C%B6");

    @After
    public void clear() {
        // The property is process-wide, so it is cleared after each test to keep one test's
        // setting from leaking into the next.
        System.clearProperty("backend");
    }

    @Test
    public void rewritesOnlySchemeHostAndPort() throws IOException {
        // assertSame checks that the very same instance is returned when the property is unset,
        // and also when it is blank.
        assertSame(CODE_URL, BackendInterceptor.rewrite(CODE_URL));
        System.setProperty("backend", " ");
        assertSame(CODE_URL, BackendInterceptor.rewrite(CODE_URL));

        // Only scheme, host and port change; the path /api-m/users/current and the encoded query
        // stay as they were.
        System.setProperty("backend", "http://127.0.0.1:8090");
        assertEquals("http://127.0.0.1:8090/api-m/users/current?page=1&q=%E8%8C%B6",
                BackendInterceptor.rewrite(CODE_URL).toString());
        // no scheme: taken as http://
        System.setProperty("backend", "127.0.0.1:9");
        assertEquals("http://127.0.0.1:9/api-m/users/current?page=1&q=%E8%8C%B6",
                BackendInterceptor.rewrite(CODE_URL).toString());
    }

    @Test
    public void badValueFailsInsteadOfUsingTheCodesAddress() {
        // An unknown scheme must raise IOException; if rewrite returns normally, fail() ends the
        // test.
        System.setProperty("backend", "htp://127.0.0.1:8090");   // a typo in the scheme
        try {
            BackendInterceptor.rewrite(CODE_URL);
            fail("expected IOException");
        } catch (IOException expected) {
        }
    }
}
