/*
 * Form, JSON, GET and multipart upload requests all use one shared OkHttp client. Each public
 * method resolves the address through url(), builds a Request and hands it to send. send enqueues
 * the call, reads the body on OkHttp's thread, closes the response, and posts the result to the
 * main thread through this instance's handler. url() and network failures post errors through
 * fail. The client is static and built once; the handler and progress listener belong to each
 * instance.
 */
package com.dorrolix.zhubao.utils;

import android.os.Handler;
import android.os.Looper;

import com.dorrolix.zhubao.custominterface.OnProgressListener;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import rennevia.okhttp3net.BackendInterceptor;

/**
 * 旧版页面的网络请求（OkHttp 3），new HttpUtils() 后调用。
 * url 可以是完整地址，也可以是相对 ConstantUtil.BASE_URL 的路径。不带登录信息，调用方自己放参数。
 * postMap1 / postMap / post：POST 表单；postJson：POST JSON；get：GET，参数在地址上；
 * postFileProgress：上传一个文件（字段名 "file"），上传进度交给 setOnProgressListener 设置的监听。
 * 回调在主线程：HTTP 2xx 回 onSusscess(返回内容)，其它回 onError(返回内容，为空时是状态码)，网络出错回 onError(异常信息)。
 */
public class HttpUtils {

    /**
     * 网络请求回调（在主线程执行）
     */
    public interface HttpCallBack {
        void onSusscess(String data);

        void onError(String msg);
    }

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType FILE = MediaType.parse("application/octet-stream");

    /**
     * Shared by every instance. It is built the first time any constructor runs, under the class
     * lock, so two threads constructing at once still create one client.
     */
    private static OkHttpClient client;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Read at the moment each upload chunk is written, so a listener set after postFileProgress is
     * called still gets the later progress.
     */
    private OnProgressListener onProgressListener;

    public HttpUtils() {
        synchronized (HttpUtils.class) {
            if (client == null) {
                client = new OkHttpClient.Builder()
                        .connectTimeout(15, TimeUnit.SECONDS)
                        .readTimeout(20, TimeUnit.SECONDS)
                        .writeTimeout(20, TimeUnit.SECONDS)
                        .addInterceptor(new BackendInterceptor())
                        .build();
            }
        }
    }

    public void setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
    }

    /**
     * postMap1, postMap and post all send the same URL-encoded form through postForm.
     */
    public void postMap1(String url, Map<String, ?> params, HttpCallBack callBack) {
        postForm(url, params, callBack);
    }

    public void postMap(String url, Map<String, ?> params, HttpCallBack callBack) {
        postForm(url, params, callBack);
    }

    public void post(String url, Map<String, ?> params, HttpCallBack callBack) {
        postForm(url, params, callBack);
    }

    public void postJson(String url, Map<String, ?> params, HttpCallBack callBack) {
        HttpUrl httpUrl = url(url, callBack);
        if (httpUrl == null) return;
        // Null params are sent as "{}"; otherwise Gson serializes the map as a JSON object.
        String json = new Gson().toJson(params == null ? new HashMap<String, Object>() : params);
        send(new Request.Builder().url(httpUrl).post(RequestBody.create(JSON, json)).build(), callBack);
    }

    public void get(String url, Map<String, ?> params, HttpCallBack callBack) {
        HttpUrl httpUrl = url(url, callBack);
        if (httpUrl == null) return;
        HttpUrl.Builder builder = httpUrl.newBuilder();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                // Values go through String.valueOf, so a null value is sent as the text "null".
                // addQueryParameter encodes keys and values.
                builder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        send(new Request.Builder().url(builder.build()).get().build(), callBack);
    }

    /**
     * 上传文件，position 原样交给进度监听（调用方用它找到列表里的那一项）
     */
    public void postFileProgress(String url, String filePath, final int position, HttpCallBack callBack) {
        HttpUrl httpUrl = url(url, callBack);
        if (httpUrl == null) return;
        File file = new File(filePath);
        final RequestBody fileBody = RequestBody.create(FILE, file);
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), new RequestBody() {
                    @Override
                    public MediaType contentType() {
                        return fileBody.contentType();
                    }

                    @Override
                    public long contentLength() throws IOException {
                        return fileBody.contentLength();
                    }

                    @Override
                    public void writeTo(BufferedSink sink) throws IOException {
                        // total is the file length reported by fileBody.
                        final long total = contentLength();
                        // A new counting sink is made on every writeTo call, so if the body is
                        // written again the count starts from 0.
                        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                            long current = 0;

                            @Override
                            public void write(Buffer source, long byteCount) throws IOException {
                                super.write(source, byteCount);
                                current += byteCount;
                                // Called on the thread writing the request, not the main thread,
                                // once per chunk. current is the running byte count, and position
                                // is passed through unchanged.
                                if (onProgressListener != null) {
                                    onProgressListener.progress(current, total, position);
                                }
                            }
                        });
                        fileBody.writeTo(counting);
                        // The buffered wrapper can keep bytes back; flushing pushes them through
                        // the counter to the real sink before writeTo returns.
                        counting.flush();
                    }
                })
                .build();
        send(new Request.Builder().url(httpUrl).post(body).build(), callBack);
    }

    private void postForm(String url, Map<String, ?> params, HttpCallBack callBack) {
        HttpUrl httpUrl = url(url, callBack);
        if (httpUrl == null) return;
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                form.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        send(new Request.Builder().url(httpUrl).post(form.build()).build(), callBack);
    }

    /**
     * 完整地址原样使用，否则接在 ConstantUtil.BASE_URL 后面
     */
    private HttpUrl url(String url, HttpCallBack callBack) {
        HttpUrl httpUrl = HttpUrl.parse(ConstantUtil.BASE_URL).resolve(url == null ? "" : url);
        if (httpUrl == null) {
            fail(callBack, "bad url: " + url);
        }
        return httpUrl;
    }

    private void send(Request request, final HttpCallBack callBack) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Falls back to the exception's toString when it has no message.
                fail(callBack, String.valueOf(e.getMessage() != null ? e.getMessage() : e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int code = response.code();
                final boolean ok = response.isSuccessful();
                final String data;
                try {
                    // The body is read here on OkHttp's thread because string() blocks. The
                    // finally closes the response whether the read succeeds or fails.
                    data = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    fail(callBack, String.valueOf(e.getMessage() != null ? e.getMessage() : e));
                    return;
                } finally {
                    response.close();
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack == null) return;
                        if (ok) {
                            callBack.onSusscess(data);
                        } else {
                            // A non-2xx reply with an empty body reports its status code as text;
                            // for example, an empty 500 reply gives "500".
                            callBack.onError(data.isEmpty() ? String.valueOf(code) : data);
                        }
                    }
                });
            }
        });
    }

    /**
     * Always posts onError to the main thread so every error reaches the caller the same way; a
     * null callBack is skipped.
     */
    private void fail(final HttpCallBack callBack, final String error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) callBack.onError(error);
            }
        });
    }
}
