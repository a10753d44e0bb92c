// Stand-in for me.logg.config.LoggConfiguration (Logg), written from the vendored DefaultPrinter.
package me.logg.config;

import me.logg.interceptor.LoggInterceptor;

import java.util.ArrayList;
import java.util.List;

/** 日志配置：拦截器列表 */
public class LoggConfiguration {
    private final List<LoggInterceptor> interceptors = new ArrayList<>();

    public List<LoggInterceptor> getInterceptors() {
        return interceptors;
    }
}
