/*
 * Reads a file from the app's assets as UTF-8 and joins its lines without line breaks. This is
 * enough for JSON, because line breaks between tokens carry no meaning.
 */
package com.json;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * 读取assets目录下的json文件
 */
public class GetJsonDataUtil {

    /*
     * 文件内容；读取失败时为空字符串
     * */
    public String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // If opening or reading throws IOException, the trace is printed and the text read so
            // far is returned, which may be empty.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
