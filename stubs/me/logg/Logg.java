// Stand-in for me.logg.Logg (Logg), written from its callers (rennevia.myTools.print).
package me.logg;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import me.logg.config.LoggConfiguration;
import me.logg.printer.DefaultPrinter;
import me.logg.printer.Type;

/** 日志入口：经 DefaultPrinter（拦截器 + android.util.Log）输出 */
public class Logg {
    private static final DefaultPrinter PRINTER = new DefaultPrinter(new LoggConfiguration());

    public static void e(String tag, Object msg) {
        PRINTER.printer(Type.E, tag, String.valueOf(msg));
    }

    /** 把 JSON 字符串或对象排版成带缩进的 JSON 再输出；不是 JSON 的字符串原样输出 */
    public static void json(String tag, Object msg) {
        String text;
        com.google.gson.Gson pretty = new GsonBuilder().setPrettyPrinting().create();
        if (msg instanceof String) {
            try {
                JsonElement element = JsonParser.parseString((String) msg);
                text = pretty.toJson(element);
            } catch (RuntimeException e) {
                text = (String) msg;
            }
        } else {
            text = pretty.toJson(msg);
        }
        PRINTER.printer(Type.J, tag, text);
    }
}
