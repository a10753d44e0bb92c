/*
 * OkHttp interceptor that redirects requests to the host named in the "backend" system property.
 * backend parses the property, rewrite copies only its scheme, host and port onto a request URL,
 * and intercept applies rewrite to each request passing through the chain. When the property is
 * unset, requests go through unchanged.
 */
package rennevia.okhttp3net;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 后台地址的唯一开关：Java 系统属性 "backend"，例如 -Dbackend=http://127.0.0.1:8090
 * 设置后，经过这里的每个请求（Okhttp3net、HttpUtils、OkHttpUtils、WsManager 以及自建的 OkHttpClient）
 * 都改发到这个地址：只换 scheme、host、port，路径和参数不变。
 * 没有设置时请求不变，仍发往代码里写的地址。
 */
public class BackendInterceptor implements Interceptor {

    public static final String PROPERTY = "backend";

    /**
     * 读取属性 "backend"；没有设置时返回 null。只写 host:port 时按 http:// 处理
     */
    public static HttpUrl backend() throws IOException {
        String value = System.getProperty(PROPERTY);
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        value = value.trim();
        HttpUrl url = HttpUrl.parse(value);
        if (url == null && !value.contains("://")) {
            url = HttpUrl.parse("http://" + value);
        }
        if (url == null) {
            // 属性写错时不让请求发到代码里的地址去
            throw new IOException("bad -D" + PROPERTY + "=" + value);
        }
        return url;
    }

    /**
     * 把 url 改到后台地址上（路径、参数不变）；没有设置属性时原样返回
     */
    public static HttpUrl rewrite(HttpUrl url) throws IOException {
        HttpUrl to = backend();
        if (to == null) {
            return url;
        }
        return url.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = rewrite(request.url());
        // The identity check works because rewrite returns the same HttpUrl object when no backend
        // is set, so no copy of the request is built.
        if (url == request.url()) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
