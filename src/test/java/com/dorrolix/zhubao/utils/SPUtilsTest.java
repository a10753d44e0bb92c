/*
 * Checks that SPUtils gives stored values back in the types its callers expect. Numbers read with
 * a default of another number type come back in the default's type, and an int read with a string
 * default still gives its text. remove drops one key, while clear empties the store. Robolectric
 * starts each test with a fresh application, so the store begins empty.
 */
package com.dorrolix.zhubao.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** SPUtils read back as its callers read it: login strings, StartActivity's run_time, typed values, logout. */
@RunWith(RobolectricTestRunner.class)
public class SPUtilsTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void valuesComeBackInTheTypeTheCallersRead() {
        // nothing stored: the default, as StartActivity reads userid/token and run_time
        assertEquals("", SPUtils.get(ctx, "userid", "").toString());
        // run_time is kept as text and parsed as a long; with nothing stored the default 0 parses
        // to 0.
        assertEquals(0L, Long.parseLong(SPUtils.get(ctx, "run_time", "0").toString()));

        SPUtils.put(ctx, "userid", "42");
        // Stored as the long's decimal text, which is why it is read back through parseLong.
        SPUtils.put(ctx, "run_time", "" + 1_700_000_000_123L);
        SPUtils.put(ctx, "isfirst", true);
        SPUtils.put(ctx, "count", 3);
        SPUtils.put(ctx, "stamp", 1_700_000_000_123L);
        assertEquals("42", SPUtils.get(ctx, "userid", ""));
        assertEquals(1_700_000_000_123L, Long.parseLong(SPUtils.get(ctx, "run_time", "0").toString()));
        assertEquals(true, SPUtils.get(ctx, "isfirst", false));
        assertEquals(3, SPUtils.get(ctx, "count", 0));
        assertEquals(1_700_000_000_123L, SPUtils.get(ctx, "stamp", 0L));
        // a number read with a default of another number type comes back in the default's type, not a ClassCastException
        assertEquals(3L, SPUtils.get(ctx, "count", 0L));
        // an int read with a string default (SPUtils.get(..., "").toString()) still gives its text
        assertEquals("3", SPUtils.get(ctx, "count", "").toString());

        // logout: remove / clear
        SPUtils.remove(ctx, "userid");
        // remove drops only userid; isfirst is still there on the next line.
        assertEquals("", SPUtils.get(ctx, "userid", ""));
        assertEquals(true, SPUtils.get(ctx, "isfirst", false));
        SPUtils.clear(ctx);
        // After clear every key is gone, so run_time falls back to its default 0.
        assertEquals("0", SPUtils.get(ctx, "run_time", "0"));
    }
}
