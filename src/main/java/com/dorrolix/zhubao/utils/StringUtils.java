/*
 * Checks that a string has non-whitespace content other than the word null in any case; for
 * example " NULL " gives false and " a " gives true.
 */
package com.dorrolix.zhubao.utils;

/**
 * 字符串工具
 */
public class StringUtils {
    /**
     * 是否是有内容的字符串（非 null、非空白、非 "null"）
     */
    public static boolean isReal(String str) {
        return str != null && str.trim().length() > 0 && !"null".equalsIgnoreCase(str.trim());
    }
}
