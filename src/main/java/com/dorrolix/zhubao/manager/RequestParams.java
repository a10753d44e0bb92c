/*
 * Builds the parameter maps sent with the app's requests: site lookup, password login, SMS code
 * sending, SMS login, user info and the new-user check. Each static method returns a fresh
 * LinkedHashMap, so the keys keep the order they were put in. No method checks its arguments, so a
 * null argument is stored as a null value.
 */
package com.dorrolix.zhubao.manager;

import java.util.LinkedHashMap;
import java.util.Map;

public class RequestParams {
    public static Map<String, String> getSiteId() {
        Map<String, String> map = new LinkedHashMap<>();
        // The domain name is fixed here rather than passed in by the caller.
        map.put("domainName", "http://shop.example");
        return map;
    }


    public static Map<String, String> LoginByPassword(String username, String password) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("username", username);
        map.put("password", password);
        return map;
    }

    public static Map<String, String> sendCode(String phone, String siteId, String smsEmploy, String smsType) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("phone", phone);
        map.put("siteId", siteId);
        map.put("smsEmploy", smsEmploy);
        map.put("smsType", smsType);
        return map;
    }

    public static Map<String, String> LoginBySms(String phone, String key, String code) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("phone", phone);
        map.put("key", key);
        map.put("code", code);
        // appType is always "android"; callers cannot override it.
        map.put("appType", "android");
        return map;
    }

    public static Map<String, String> getUserMessage(String accessToken) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("access_token", accessToken);
        return map;
    }

    /**
     * Unlike the other builders this returns Map<String, Object>, so it cannot be passed where a
     * Map<String, String> is expected.
     */
    public static Map<String, Object> isNewUser(String phone, String siteId) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("phone", phone);
        map.put("siteId", siteId);
        map.put("userType", "APP");// 默认是会员状态
        return map;
    }
}
