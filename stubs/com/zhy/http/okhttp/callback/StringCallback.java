/*
 * Stand-in for com.zhy.http.okhttp.callback.StringCallback of the com.zhy "okhttputils" library (not served
 * here): the response body as a String. Both methods run on the main thread; id is the request id (always 0).
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

/**
 * The library's Callback base also has onBefore, onAfter and inProgress hooks; none exist or are
 * called here.
 */
public abstract class StringCallback {

    /** Network failure, or an HTTP status outside 2xx (then e is an IOException naming the status). */
    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);
}
