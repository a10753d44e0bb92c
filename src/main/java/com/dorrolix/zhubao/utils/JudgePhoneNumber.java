/*
 * Checks whether a string is an 11-digit mainland mobile number.
 */
package com.dorrolix.zhubao.utils;

import java.util.regex.Pattern;

/**
 * 手机号判断
 */
public class JudgePhoneNumber {
    /** 1开头的11位数字，第二位为3-9 */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobileNO(String mobile) {
        // Surrounding spaces are trimmed before matching. For example, " 13912345678 " matches,
        // while "12912345678" fails on its second digit and null returns false.
        return mobile != null && MOBILE.matcher(mobile.trim()).matches();
    }
}
