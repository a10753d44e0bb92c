// Stand-in for me.logg.printer.Printer (Logg), written from the vendored DefaultPrinter.
package me.logg.printer;

/** 日志输出器 */
public interface Printer {
    void printer(Type type, String tag, String object);
}
