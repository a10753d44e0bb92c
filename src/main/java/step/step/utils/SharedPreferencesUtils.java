/*
 * Saves and reads string values in the private preferences file step_data, which each instance
 * opens once in its constructor.
 */
package step.step.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 计步数据的保存（实例方式使用）
 */
public class SharedPreferencesUtils {
    private static final String FILE_NAME = "step_data";
    private final SharedPreferences sp;

    public SharedPreferencesUtils(Context context) {
        sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public void setParam(String key, String value) {
        // apply makes the value readable through getParam at once and writes it to disk in the
        // background.
        sp.edit().putString(key, value).apply();
    }

    public String getParam(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }
}
