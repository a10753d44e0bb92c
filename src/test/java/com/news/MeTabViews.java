/*
 * Static helpers for the Robolectric UI tests: tree walks that find views by text in an activity
 * or in the latest dialog, draining an activity's started-intent queue, and waiting in real time
 * plus looper time. It also resets the click throttle in com.util.ScreenUtils through reflection.
 * all flattens a view tree and is what find and inDialog search.
 */
package com.news;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;

/** Small view look-ups shared by the Me-tab tests. */
public final class MeTabViews {
    private MeTabViews() {
    }

    /** ScreenUtils.isFastClick lets one click a second through; tests click faster than that. */
    public static void allowClicks() throws Exception {
        // Writes 0 into the static lastClickTime so that the next click is not judged too fast;
        // reflection is used because the field is not reachable from the tests.
        java.lang.reflect.Field f = com.util.ScreenUtils.class.getDeclaredField("lastClickTime");
        f.setAccessible(true);
        f.setLong(null, 0L);
    }

    /** backend.requests(path) without the checked exception, for conditions. */
    public static List<String> requests(testsupport.Backend backend, String path) {
        try {
            return backend.requests(path);
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Lets in-flight answers arrive and the main looper run them (for "nothing happened" checks). */
    public static void settle(long ms) throws InterruptedException {
        // Wall-clock loop: short sleeps let background threads deliver answers, while each turn
        // runs 100 ms of the looper's clock so that delayed posts fire too.
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
    }

    /** The first shown TextView under root whose text contains text, or null. */
    public static TextView find(View root, String text) {
        for (View v : all(root)) {
            // isShown skips hidden views, so text in a hidden layout is not matched; matching is
            // by substring, so 5678 would match 138****5678.
            if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)) return (TextView) v;
        }
        return null;
    }

    public static TextView find(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text);
    }

    /** The view with exactly this text in the latest dialog (PromptDialog alerts, sheets), or null. */
    public static TextView inDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        // A dismissed dialog counts as none.
        if (d == null || !d.isShowing()) return null;
        for (View v : all(d.getWindow().getDecorView())) {
            if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return (TextView) v;
        }
        return null;
    }

    /** The started activities so far, oldest first; empties the queue. */
    public static List<Intent> started(Activity a) {
        List<Intent> out = new ArrayList<>();
        // Each call pops one intent and the loop stops at null, so a later call returns only
        // intents started since.
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) out.add(i);
        return out;
    }

    /** The one started intent for the class, or null. */
    public static Intent startedFor(Activity a, Class<?> type) {
        // Drains the whole queue, so intents for other classes started earlier are discarded as
        // well.
        for (Intent i : started(a)) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) return i;
        }
        return null;
    }

    /**
     * Preorder list: the root first, then each child's subtree in child order.
     */
    public static List<View> all(View v) {
        List<View> out = new ArrayList<>();
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(all(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }
}
