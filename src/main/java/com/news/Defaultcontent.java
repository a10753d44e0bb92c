/*
 * Holds public static, mutable default values for sharing (a link, title, text, an empty image
 * address and music and video links) that any caller can read or overwrite.
 */
package com.news;

public class Defaultcontent {
    public static String url = "https://www.pgyer.com/q12ca6d";
    public static String title = "E手E茶";
    public static String text = "欢迎使用E手E茶APP ： https://www.pgyer.com/q12ca6d";
    public static String imageurl = "";
    public static String musicurl = "http://music.huoxing.com/upload/20130330/1364651263157_1085.mp3";
    public static String videourl="http://video.sina.com.cn/p/sports/cba/v/2013-10-22/144463050817.html";
}
