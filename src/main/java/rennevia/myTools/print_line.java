/*
 * Debug logger that indents JSON objects or arrays by four spaces and writes the result at error
 * level, one log entry per line, between box-drawing borders.
 */
package rennevia.myTools;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 测试用：把一段 JSON 排版后逐行打印（不是 JSON 时原样打印）
 */
public class print_line {

    public static void printJson(String tag, String msg) {
        String message;
        try {
            String text = msg == null ? "" : msg.trim();
            if (text.startsWith("{")) {
                message = new JSONObject(text).toString(4);
            } else if (text.startsWith("[")) {
                message = new JSONArray(text).toString(4);
            } else {
                message = text;
            }
        } catch (JSONException e) {
            // Text that starts like JSON but does not parse is logged as the original msg,
            // untrimmed.
            message = msg;
        }
        Log.e(tag, "╔═══════════════════════════════════════════");
        // Splitting on newlines gives each line its own Log.e entry behind a "║ " prefix.
        for (String line : String.valueOf(message).split("\n")) {
            Log.e(tag, "║ " + line);
        }
        Log.e(tag, "╚═══════════════════════════════════════════");
    }
}
