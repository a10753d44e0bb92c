/*
 * Stand-in for com.zhy.http.okhttp.request.RequestCall of the com.zhy "okhttputils" library (not served
 * here): optional per-call timeouts (milliseconds), then execute(StringCallback) enqueues the request and
 * answers on the main thread.
 */
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {

    private final Request request;
    private final String error;
    private long connTimeOut, writeTimeOut, readTimeOut;

    public RequestCall(Request request, String error) {
        this.request = request;
        this.error = error;
    }

    public RequestCall connTimeOut(long ms) {
        connTimeOut = ms;
        return this;
    }

    public RequestCall writeTimeOut(long ms) {
        writeTimeOut = ms;
        return this;
    }

    public RequestCall readTimeOut(long ms) {
        readTimeOut = ms;
        return this;
    }

    public void execute(final StringCallback callback) {
        // Always 0 here, whereas the library passes the id set on the request builder.
        final int id = 0;
        if (request == null) {
            OkHttpUtils.main(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) callback.onError(null, new IllegalArgumentException(error), id);
                }
            });
            return;
        }
        OkHttpClient client = OkHttpUtils.client();
        // Unset timeouts keep the shared client's values here; in the library, setting any one
        // timeout resets the unset ones to its ten-second default.
        if (connTimeOut > 0 || writeTimeOut > 0 || readTimeOut > 0) {
            OkHttpClient.Builder builder = client.newBuilder();
            if (connTimeOut > 0) builder.connectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
            if (writeTimeOut > 0) builder.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
            if (readTimeOut > 0) builder.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
            client = builder.build();
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                OkHttpUtils.main(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) callback.onError(call, e, id);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response response) throws IOException {
                final int code = response.code();
                final boolean ok = response.isSuccessful();
                final String body;
                try {
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                } finally {
                    response.close();
                }
                OkHttpUtils.main(new Runnable() {
                    @Override
                    public void run() {
                        if (callback == null) return;
                        if (ok) {
                            callback.onResponse(body, id);
                        } else {
                            callback.onError(call, new IOException("request failed, response code: " + code), id);
                        }
                    }
                });
            }
        });
    }
}
