/*
 * Holds three static final base-URL strings for network requests, each ending with a slash.
 */
package rennevia.okhttp3net;

/**
 * 网络请求使用的常量
 */
 
public class ConstantUtil {

    //  常量定义 -------------------------------------------------------------
    public static final String BASE_URL = "http://api.backend-service.example:8080/";
    /**
     * Same host as BASE_URL but on port 9000.
     */
    public static final String BASE_URL_upload    = "http://api.backend-service.example:9000/";
    /**
     * Separate host, default HTTP port.
     */
    public static final String BASE_URL_cjb = "http://cjb.device-lookup.example/";
}
