// Stand-in for me.logg.interceptor.LoggStructure (Logg), written from the vendored DefaultPrinter.
package me.logg.interceptor;

import me.logg.printer.Type;

/** 一条日志：级别、标签、内容（拦截器可以改写） */
public class LoggStructure {
    private Type type;
    private String tag;
    private String object;
    private Throwable throwable;

    public LoggStructure(Type type, String tag, String object, Throwable throwable) {
        this.type = type;
        this.tag = tag;
        this.object = object;
        this.throwable = throwable;
    }

    public Type getType() {
        return type;
    }

    public String getTag() {
        return tag;
    }

    public String getObject() {
        return object;
    }

}
