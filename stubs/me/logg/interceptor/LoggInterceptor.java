// Stand-in for me.logg.interceptor.LoggInterceptor (Logg), written from the vendored DefaultPrinter.
package me.logg.interceptor;

/** 加进配置里的拦截器 */
public interface LoggInterceptor extends Interceptor {
}
