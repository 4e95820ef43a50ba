/*
 * Turns a response body into T. The whole body is read as text; if T is JSONObject it is parsed
 * with org.json, otherwise with Gson into the given class. A missing body or a null result throws
 * IllegalStateException, so callers never receive null.
 */
package com.ts.callback;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;

import org.json.JSONObject;

import okhttp3.ResponseBody;

/**
 * 描    述：把返回的 JSON 转成指定的类（Gson），JSONObject 则直接用 org.json
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    private Class<T> type;

    public JsonCallback(Class<T> type) {
        this.type = type;
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            throw new IllegalStateException("empty response body");
        }
        // body.string reads the whole body into memory, and the body can only be read once.
        String json = body.string();
        T data;
        if (type == JSONObject.class) {
            data = type.cast(new JSONObject(json));
        } else {
            data = new Gson().fromJson(json, type);
        }
        // Gson returns null for empty text, so an empty body such as "" ends up here and is
        // reported as an error.
        if (data == null) {
            throw new IllegalStateException("empty response body");
        }
        return data;
    }
}
