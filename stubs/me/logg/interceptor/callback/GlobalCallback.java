// Stand-in for me.logg.interceptor.callback.GlobalCallback (Logg), written from the vendored DefaultPrinter.
package me.logg.interceptor.callback;

import me.logg.printer.Type;

/** 每条输出后的全局回调：本应用没有登记接收者，所以不转给任何人 */
public class GlobalCallback {
    private static final GlobalCallback INSTANCE = new GlobalCallback();

    public static GlobalCallback getInstance() {
        return INSTANCE;
    }

    public void printerAll(Type type, String tag, String object) {
    }
}
