/*
 * Treats null, whitespace-only text and "null" in any letter case as empty.
 */
package com.util;

/**
 * 字符串工具
 */
public class StringUtils {
    /**
     * null、空串或 "null" 都视为空
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0 || "null".equalsIgnoreCase(str.trim());
    }
}
