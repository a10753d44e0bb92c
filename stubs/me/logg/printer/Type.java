// Stand-in for me.logg.printer.Type (Logg), written from the vendored DefaultPrinter.
package me.logg.printer;

/** 日志级别：V D I W E WTF，J 为 JSON，X 为 XML */
public enum Type {
    V, D, I, W, E, WTF, J, X
}
