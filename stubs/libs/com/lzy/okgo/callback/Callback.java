/*
 * Stand-in for OkGo 3.x (com.lzy.okgo.callback.Callback): what a request reports — onStart on the
 * calling thread, convertResponse on the worker thread, onSuccess/onError and onFinish on the main thread.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> {

    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    T convertResponse(okhttp3.Response response) throws Throwable;
}
