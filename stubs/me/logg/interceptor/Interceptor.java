// Stand-in for me.logg.interceptor.Interceptor (Logg), written from the vendored DefaultPrinter.
package me.logg.interceptor;

import me.logg.printer.Type;

/** 日志拦截器：对 isLoggable 的级别改写日志 */
public interface Interceptor {
    boolean isLoggable(Type type);

    LoggStructure intercept(LoggStructure structure);
}
