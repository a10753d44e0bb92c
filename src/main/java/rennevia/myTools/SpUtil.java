package rennevia.myTools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SP存储数据工具类，方便数据存储 通常应用于存储类的数据
 */

public class SpUtil {
    public static final String storageFlieName = "zhubo";
    public static final String isCloseKeFuIconStutasKeyName = "isCloseKeFuIconStutas";
    private static SharedPreferences sp;

    /**
     * 需要存储的键值对
     * @param context  锁定activity
     * @param filename
     * @param key
     * @param value
     */
    public static void spSave(Context context,String filename, String key, String value){
        // Each call replaces the static reference with the named file. MODE_PRIVATE keeps it to
        // this app.
        sp = context.getSharedPreferences(filename, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(key, value);
        // commit writes synchronously and blocks until the value is stored.
        edit.commit();
    }
    /**
     * 需要获取的key值
     * @param context 锁定activity
     * @param filename
     * @param key
     * @param defValue
     * @return
     */
    public static String spGet(Context context,String filename, String key,String defValue){
        sp = context.getSharedPreferences(filename, Context.MODE_PRIVATE);
        // Returns defValue when the key is absent.
        return sp.getString(key, defValue);
    }
}
