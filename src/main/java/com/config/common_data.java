/*
 * Holds static final configuration constants; because they are compile-time constants, Java
 * inlines their values into the code that reads them.
 */
package com.config;

public class common_data {
    public static final String domain_name = "service.example";

    //上传接口用
    public static final String uploadfile = "upload.example";

    public static final int cc_num = 0;

    // 0: 非直连  | 1: 直连
    public static final String loginType = "1";
    public static final String siteID = "1";
}
