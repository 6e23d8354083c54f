// Stand-in for OkGo's DeleteRequest (com.lzy.okgo.request): params as a form-encoded body.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.BodyRequest;

import java.util.Map;

import okhttp3.FormBody;

public class DeleteRequest<T> extends BodyRequest<T, DeleteRequest<T>> {
    public DeleteRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request.Builder generateRequest() {
        // Unlike OkGo, which sends multipart, this drops addFileParams files and sends only
        // params.
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            form.add(e.getKey(), e.getValue());
        }
        return new okhttp3.Request.Builder().url(url).delete(form.build());
    }
}
