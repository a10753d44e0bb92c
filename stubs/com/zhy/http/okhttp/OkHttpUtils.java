/*
 * Stand-in for the com.zhy "okhttputils" library (com.zhy.http.okhttp.OkHttpUtils), which no registry here
 * serves. Written from the app's own calls only: OkHttpUtils.get()/post(), .url(), .addParams(), .addFile(),
 * .files(), .build(), .connTimeOut()/.writeTimeOut()/.readTimeOut(), .execute(StringCallback).
 * Runs over the served OkHttp 3; every request goes through rennevia.okhttp3net.BackendInterceptor;
 * callbacks run on the main thread.
 */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import rennevia.okhttp3net.BackendInterceptor;

public class OkHttpUtils {

    private static OkHttpClient client;
    private static Handler handler;

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    /** The shared client (10 s timeouts, through the backend interceptor). */
    public static synchronized OkHttpClient client() {
        if (client == null) {
            // Every request passes through BackendInterceptor here, unlike the library, whose
            // default client is a plain OkHttpClient with no interceptors.
            client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .addInterceptor(new BackendInterceptor())
                    .build();
        }
        return client;
    }

    /** Posts r to the main thread. */
    public static synchronized void main(Runnable r) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(r);
    }
}
