// Stand-in for me.logg.interceptor.callback.GlobalCallback (Logg), written from the vendored DefaultPrinter.
package me.logg.interceptor.callback;

import me.logg.printer.Printer;
import me.logg.printer.Type;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** 每条输出后的全局回调：转给登记的接收者 */
public class GlobalCallback {
    private static final GlobalCallback INSTANCE = new GlobalCallback();
    private final List<Printer> callbacks = new CopyOnWriteArrayList<>();

    public static GlobalCallback getInstance() {
        return INSTANCE;
    }

    public void addCallback(Printer callback) {
        if (callback != null) {
            callbacks.add(callback);
        }
    }

    public void printerAll(Type type, String tag, String object) {
        for (Printer callback : callbacks) {
            callback.printer(type, tag, object);
        }
    }
}
