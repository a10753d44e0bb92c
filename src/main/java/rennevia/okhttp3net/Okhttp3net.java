/*
 * Singleton OkHttp client whose many public wrappers all feed three builders: get puts parameters
 * in the query string, postForm sends a form body, and json sends a Gson-encoded body with a given
 * method. Each builder first calls url to resolve the path against a base and, depending on the
 * login level, append access_token. It then calls params to copy the map and possibly add userId,
 * and finally send queues the call. Responses and errors reported through fail are delivered to
 * the callback on the main thread by handler.
 */
package rennevia.okhttp3net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.base.mmApplication;
import com.dorrolix.zhubao.utils.SPUtils;
import com.google.gson.Gson;

import org.json.JSONException;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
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

/**
 * 新版接口的网络请求（OkHttp 3），用法：Okhttp3net.getInstance().postJson(path, params, new Okhttp3net.HttpCallBack(){...})
 *
 * path 是相对 ConstantUtil.BASE_URL 的接口路径（如 "api-m/users/current"），也可以是完整地址（"http://..."）。
 * 登录信息取自 SPUtils："token" 作为参数 access_token 放在地址上，"userid" 作为参数 userId（参数里已有 userId 时不加）；
 * 没有保存的值不加。回调在主线程：HTTP 2xx 回 onSusscess(返回内容)，其它回 onError(返回内容，为空时是状态码)，
 * 网络出错回 onError(异常信息)。
 *
 * 方法                                                               请求               地址             登录
 * get, get1                                                          GET 参数在地址上   BASE_URL         token + userId
 * getNow, getNow2, getRefund                                         GET                BASE_URL         token
 * getNo, getNo1, getNo2, getJG                                       GET                BASE_URL         无
 * get8083                                                            GET                BASE_URL 的 8083 端口  token
 * post, postFrom                                                     POST 表单          BASE_URL         token + userId
 * postNow, postNows, postlive                                        POST 表单          BASE_URL         token
 * postJson, PostJson, postJson2, postJson12345, postJsonRefund       POST JSON          BASE_URL         token + userId
 * postJsonNow, postJson_nouserid, postDefaultJson, postDefaultJson2  POST JSON          BASE_URL         token
 * postJsonNo, postJsonNo10, postJson_noid                            POST JSON          BASE_URL         无
 * post8083Json                                                       POST JSON          BASE_URL 的 8083 端口  token
 * put                                                                PUT JSON           BASE_URL         token + userId
 * post_face(path, 文件路径)                                           POST multipart，文件字段 "file"  BASE_URL_upload  token
 */
public class Okhttp3net {

    /**
     * 网络请求回调（在主线程执行）；onSusscess 里解析 JSON 出错可以直接抛出，这里只记日志
     */
    public interface HttpCallBack {
        /**
         * Called on the main thread for 2xx responses with the raw body; a JSONException thrown
         * here is caught and logged by send, and onError is not called.
         */
        void onSusscess(String data) throws JSONException;

        /**
         * Receives the error body, the status code as text when that body is empty, an exception
         * message, or "bad url: " plus the path.
         */
        void onError(String data);
    }

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Generic binary type used for the uploaded file part whatever the file's real format.
     */
    private static final MediaType FILE = MediaType.parse("application/octet-stream");

    // 登录信息：不带 / 带 token / 带 token 和 userId
    private static final int NO_LOGIN = 0;
    /**
     * TOKEN_USERID adds both access_token and userId, TOKEN adds only access_token and NO_LOGIN
     * adds neither; the level is passed down to url and params.
     */
    private static final int TOKEN = 1;
    private static final int TOKEN_USERID = 2;

    /**
     * Same scheme, host and path as ConstantUtil.BASE_URL with the port replaced by 8083, computed
     * once when the class loads.
     */
    private static final String BASE_URL_8083 =
            HttpUrl.parse(ConstantUtil.BASE_URL).newBuilder().port(8083).build().toString();

    /**
     * Created on first use by getInstance, which is synchronized so concurrent first calls get the
     * same client.
     */
    private static Okhttp3net instance;

    private final OkHttpClient client;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    private Okhttp3net() {
        // Adding BackendInterceptor here lets the backend system property redirect every request
        // this client sends.
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(new BackendInterceptor())
                .build();
    }

    public static synchronized Okhttp3net getInstance() {
        if (instance == null) {
            instance = new Okhttp3net();
        }
        return instance;
    }

    //  GET -------------------------------------------------------------

    public void get(String path, Map<String, ?> params, HttpCallBack callBack) {
        get(ConstantUtil.BASE_URL, path, params, TOKEN_USERID, callBack);
    }

    public void get1(String path, Map<String, ?> params, HttpCallBack callBack) {
        get(ConstantUtil.BASE_URL, path, params, TOKEN_USERID, callBack);
    }

    public void getNow(String path, Map<String, ?> params, HttpCallBack callBack) {
        get(ConstantUtil.BASE_URL, path, params, TOKEN, callBack);
    }

    public void getNow2(String path, Map<String, ?> params, HttpCallBack callBack) {
        get(ConstantUtil.BASE_URL, path, params, TOKEN, callBack);
    }

    public void getRefund(String path, Map<String, ?> params, HttpCallBack callBack) {
        get(ConstantUtil.BASE_URL, path, params, TOKEN, callBack);
    }

    public void getNo(String path, Map<String, ?> params, HttpCallBack callBack) {
        get(ConstantUtil.BASE_URL, path, params, NO_LOGIN, callBack);
    }

    public void getNo1(String path, Map<String, ?> params, HttpCallBack callBack) {
        get(ConstantUtil.BASE_URL, path, params, NO_LOGIN, callBack);
    }

    public void getNo2(String path, Map<String, ?> params, HttpCallBack callBack) {
        get(ConstantUtil.BASE_URL, path, params, NO_LOGIN, callBack);
    }

    /**
     * 极光 IM 注册（multiuser-anon，不带登录）
     */
    public void getJG(String path, Map<String, ?> params, HttpCallBack callBack) {
        get(ConstantUtil.BASE_URL, path, params, NO_LOGIN, callBack);
    }

    public void get8083(String path, Map<String, ?> params, HttpCallBack callBack) {
        get(BASE_URL_8083, path, params, TOKEN, callBack);
    }

    //  POST 表单 -------------------------------------------------------------

    public void post(String path, Map<String, ?> params, HttpCallBack callBack) {
        postForm(path, params, TOKEN_USERID, callBack);
    }

    public void postFrom(String path, Map<String, ?> params, HttpCallBack callBack) {
        postForm(path, params, TOKEN_USERID, callBack);
    }

    public void postNow(String path, Map<String, ?> params, HttpCallBack callBack) {
        postForm(path, params, TOKEN, callBack);
    }

    public void postNows(String path, Map<String, ?> params, HttpCallBack callBack) {
        postForm(path, params, TOKEN, callBack);
    }

    public void postlive(String path, Map<String, ?> params, HttpCallBack callBack) {
        postForm(path, params, TOKEN, callBack);
    }

    //  POST JSON -------------------------------------------------------------

    public void postJson(String path, Map<String, ?> params, HttpCallBack callBack) {
        json("POST", ConstantUtil.BASE_URL, path, params, TOKEN_USERID, callBack);
    }

    public void PostJson(String path, Map<String, ?> params, HttpCallBack callBack) {
        json("POST", ConstantUtil.BASE_URL, path, params, TOKEN_USERID, callBack);
    }

    public void postJson2(String path, Map<String, ?> params, HttpCallBack callBack) {
        json("POST", ConstantUtil.BASE_URL, path, params, TOKEN_USERID, callBack);
    }

    public void postJson12345(String path, Map<String, ?> params, HttpCallBack callBack) {
        json("POST", ConstantUtil.BASE_URL, path, params, TOKEN_USERID, callBack);
    }

    public void postJsonRefund(String path, Map<String, ?> params, HttpCallBack callBack) {
        json("POST", ConstantUtil.BASE_URL, path, params, TOKEN_USERID, callBack);
    }

    public void postJsonNow(String path, Map<String, ?> params, HttpCallBack callBack) {
        json("POST", ConstantUtil.BASE_URL, path, params, TOKEN, callBack);
    }

    public void postJson_nouserid(String path, Map<String, ?> params, HttpCallBack callBack) {
        json("POST", ConstantUtil.BASE_URL, path, params, TOKEN, callBack);
    }

    public void postDefaultJson(String path, Map<String, ?> params, HttpCallBack callBack) {
        json("POST", ConstantUtil.BASE_URL, path, params, TOKEN, callBack);
    }

    public void postDefaultJson2(String path, Map<String, ?> params, HttpCallBack callBack) {
        json("POST", ConstantUtil.BASE_URL, path, params, TOKEN, callBack);
    }

    public void postJsonNo(String path, Map<String, ?> params, HttpCallBack callBack) {
        json("POST", ConstantUtil.BASE_URL, path, params, NO_LOGIN, callBack);
    }

    public void postJsonNo10(String path, Map<String, ?> params, HttpCallBack callBack) {
        json("POST", ConstantUtil.BASE_URL, path, params, NO_LOGIN, callBack);
    }

    /**
     * 微信登录（还没有登录信息）
     */
    public void postJson_noid(String path, Map<String, ?> params, HttpCallBack callBack) {
        json("POST", ConstantUtil.BASE_URL, path, params, NO_LOGIN, callBack);
    }

    public void post8083Json(String path, Map<String, ?> params, HttpCallBack callBack) {
        json("POST", BASE_URL_8083, path, params, TOKEN, callBack);
    }

    //  PUT JSON -------------------------------------------------------------

    public void put(String path, Map<String, ?> params, HttpCallBack callBack) {
        json("PUT", ConstantUtil.BASE_URL, path, params, TOKEN_USERID, callBack);
    }

    //  上传文件 -------------------------------------------------------------

    /**
     * 上传一个文件（头像、图片），文件字段名 "file"；返回上传后的地址（如 ["a/b.jpg"]）
     */
    public void post_face(String path, String filePath, HttpCallBack callBack) {
        // Uploads use BASE_URL_upload with the token only; a path that cannot be resolved is
        // reported through fail and nothing is sent.
        HttpUrl url = url(ConstantUtil.BASE_URL_upload, path, TOKEN, callBack);
        if (url == null) return;
        File file = new File(filePath);
        // The file is not read here: OkHttp reads it while writing the body, so a missing file
        // shows up later as onFailure.
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(FILE, file))
                .build();
        send(new Request.Builder().url(url).post(body).build(), callBack);
    }

    //  共用 -------------------------------------------------------------

    private void get(String base, String path, Map<String, ?> params, int login, HttpCallBack callBack) {
        HttpUrl url = url(base, path, login, callBack);
        if (url == null) return;
        HttpUrl.Builder builder = url.newBuilder();
        // Parameters become query pairs through String.valueOf and follow the token, so {page: 1}
        // yields ?access_token=…&page=1, and a null value is sent as "null".
        for (Map.Entry<String, ?> entry : params(params, login).entrySet()) {
            builder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        send(new Request.Builder().url(builder.build()).get().build(), callBack);
    }

    private void postForm(String path, Map<String, ?> params, int login, HttpCallBack callBack) {
        HttpUrl url = url(ConstantUtil.BASE_URL, path, login, callBack);
        if (url == null) return;
        FormBody.Builder form = new FormBody.Builder();
        // Form fields follow the copied map's insertion order, and their values are turned into
        // strings the same way as in get.
        for (Map.Entry<String, ?> entry : params(params, login).entrySet()) {
            form.add(entry.getKey(), String.valueOf(entry.getValue()));
        }
        send(new Request.Builder().url(url).post(form.build()).build(), callBack);
    }

    private void json(String method, String base, String path, Map<String, ?> params, int login, HttpCallBack callBack) {
        HttpUrl url = url(base, path, login, callBack);
        if (url == null) return;
        // Gson serializes the copied map by runtime type, so numbers, booleans and nested objects
        // keep their JSON types, unlike the form and query variants, which send only strings.
        RequestBody body = RequestBody.create(JSON, gson.toJson(params(params, login)));
        // Taking the method as a parameter lets one builder serve both POST and PUT.
        send(new Request.Builder().url(url).method(method, body).build(), callBack);
    }

    /**
     * 接口地址：完整地址原样使用，否则接在 base 后面；需要时加上 access_token
     */
    private HttpUrl url(String base, String path, int login, HttpCallBack callBack) {
        HttpUrl url = HttpUrl.parse(base).resolve(path == null ? "" : path);
        if (url == null) {
            fail(callBack, "bad url: " + path);
            return null;
        }
        // NO_LOGIN skips the stored token entirely, and an empty stored token also leaves
        // access_token off.
        String token = login == NO_LOGIN ? "" : stored("token");
        if (!token.isEmpty()) {
            url = url.newBuilder().addQueryParameter("access_token", token).build();
        }
        return url;
    }

    /**
     * 参数的副本（不改调用方的 Map），需要时加上 userId
     */
    private Map<String, Object> params(Map<String, ?> params, int login) {
        // The LinkedHashMap copy keeps the caller's iteration order; a null params map gives a map
        // holding at most the stored userId.
        Map<String, Object> map = new LinkedHashMap<>();
        if (params != null) {
            map.putAll(params);
        }
        // A userId supplied by the caller wins, even when it differs from the stored one.
        if (login == TOKEN_USERID && !map.containsKey("userId")) {
            String userid = stored("userid");
            if (!userid.isEmpty()) {
                map.put("userId", userid);
            }
        }
        return map;
    }

    private String stored(String key) {
        Context context = mmApplication.getInstance();
        // Without an application instance there is no preference store, so stored values read as
        // empty and no login data is added.
        if (context == null) return "";
        Object value = SPUtils.get(context, key, "");
        return value == null ? "" : value.toString();
    }

    private void send(Request request, final HttpCallBack callBack) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Connection failures and timeouts arrive here on OkHttp's worker thread; fail
                // hands the message to the main thread.
                fail(callBack, String.valueOf(e.getMessage() != null ? e.getMessage() : e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Status and body are captured on the worker thread and the response is closed in
                // finally, so the main-thread Runnable only uses plain values.
                final int code = response.code();
                final boolean ok = response.isSuccessful();
                final String data;
                try {
                    data = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    // A failure while reading the body is reported like a network error, and
                    // finally still closes the response.
                    fail(callBack, String.valueOf(e.getMessage() != null ? e.getMessage() : e));
                    return;
                } finally {
                    response.close();
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // With a null callback the response is read and then dropped.
                        if (callBack == null) return;
                        if (ok) {
                            try {
                                callBack.onSusscess(data);
                            } catch (JSONException e) {
                                Log.e("Okhttp3net", "onSusscess: " + e);
                            }
                        } else {
                            // A non-2xx response with an empty body, such as a bare 404, calls
                            // onError("404").
                            callBack.onError(data.isEmpty() ? String.valueOf(code) : data);
                        }
                    }
                });
            }
        });
    }

    /**
     * fail always posts, even when called on the main thread, so a bad-url error arrives after the
     * public method has returned, just like network results.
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
