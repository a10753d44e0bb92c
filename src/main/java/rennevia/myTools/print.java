/*
 * Writes debug output to the Android log through several entry points, tagging each message with
 * the caller's source location. Public methods pass the message to protected helpers, which send
 * it to Logg (error or JSON), to print_line as Gson-built JSON, or to android.util.Log at error
 * level. Each tag is ":---:" followed by the "(File.java:line)" part of a frame found by walking
 * the current thread's stack. memory logs the runtime's heap figures in megabytes.
 */
package rennevia.myTools;

import android.util.Log;

import com.google.gson.Gson;

import java.util.logging.Logger;

import me.logg.Logg;

/**
 * 测试用
 */

public class print {
    private static final String is_show_log = "1";

    public static void all(Object message) {
        print_info_for_all(message);
    }

    protected static void print_info_for_all(Object msg) {
        Logg.e(":---:" + getStackTraceFormatter(),msg);
    }

    public static void json(Object message) {
        print_info_for_json(message);
    }

    protected static void print_info_for_json(Object msg) {
        Logg.json(":---:" + getStackTraceFormatter(),msg);
    }

    public static void string(String message) {
        print_info_string(message);
    }

    public static void object(Object message) {
        Gson gson = new Gson();
        print_info(gson.toJson(message));
    }

    /**
     * Each Runtime byte count is divided by 1024 twice to give whole megabytes, e.g. 536870912
     * bytes becomes 512.
     */
    public static void memory() {
        //最大分配内存
        int memory = (int) Runtime.getRuntime().maxMemory()/1024/1024;
        //应用程序已获得内存
        long dvm_total = (int) Runtime.getRuntime().totalMemory()/1024/1024;
        //已获得内存中未使用内存
        long dvm_fein = (int) Runtime.getRuntime().freeMemory()/1024/1024;
        print_info_string("--->最大可用内存: "+memory+"M");
        print_info_string("--->应用程序已获得内存: "+dvm_total+"M");
        print_info_string("--->已获得内存中未使用内存: "+dvm_fein+"M");
    }

    protected static void print_info(String msg) {
        print_line.printJson(":---:" + getStackTraceFormatter(),msg);
    }

    protected static void print_info_string(String msg) {
        String trackFormat = getStackTraceFormatter();
        // Anything thrown by Log.e is discarded, so logging failures do not reach the caller.
        try {
            Log.e(":---:" + trackFormat, msg);
        } catch (Exception e) {

        }
    }

    private static String getStackTraceFormatter() {
        StackTraceElement stackTrace = getCurrentStackTrace();
        if (stackTrace == null) {
            return "";
        }
        String fullCallerName = stackTrace.toString();
        // Keeps only the text from the last '(' on, turning Class.method(File.java:42) into
        // (File.java:42).
        int idx = fullCallerName.lastIndexOf('(');

        fullCallerName = fullCallerName.substring(idx, fullCallerName.length());
        return fullCallerName;

    }

    /**
     * Scans from index 5 to the end of the stack. Each frame of this class sets the result to the
     * frame just after it, so the last print frame wins and the caller of the outermost print
     * method is returned. Returns null when no print frame appears.
     */
    private static StackTraceElement getCurrentStackTrace() {
        final StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        int loggerIndex = -1;

        int startIndex = 5;
        for (int i = startIndex; i < stackTrace.length; i++) {
            final StackTraceElement elem = stackTrace[i];
            if (print.class.equals(Logger.class) &&
                    (i < stackTrace.length - 1 && stackTrace[i + 1].getClassName().equals(Logger.class.getName()))) {
                continue;
            }

            final String className = elem.getClassName();
            if (className.equals(print.class.getName())) {
                // 取本类帧的下一帧作为调用方，并跳过该帧
                i++;
                loggerIndex = i;
            }
        }
        return loggerIndex != -1 ? stackTrace[loggerIndex] : null;
    }
}
