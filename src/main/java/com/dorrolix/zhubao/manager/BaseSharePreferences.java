/*
 * Declares three constant string keys, each equal to its own field name.
 */
package com.dorrolix.zhubao.manager;

public class BaseSharePreferences {
    public static final String password = "password";
    public static final String token = "token";
    public static final String isHasPassword = "isHasPassword";

}
