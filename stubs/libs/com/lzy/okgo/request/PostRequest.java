/*
 * Stand-in for OkGo 3.x (com.lzy.okgo.request.PostRequest): a POST whose params are sent as an
 * application/x-www-form-urlencoded body, UTF-8 percent-encoded.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.Map;

import okhttp3.FormBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request.Builder generateRequest() {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            body.add(param.getKey(), param.getValue());
        }
        return new okhttp3.Request.Builder().url(url).post(body.build());
    }
}
