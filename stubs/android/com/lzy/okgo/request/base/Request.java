// Stand-in for OkGo's Request (com.lzy.okgo.request.base): url, tag, params, headers; runs the call on OkHttp.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Runs each call once on one shared OkHttp client, with no cache modes and no retry after a
 * timeout, both of which OkGo offers.
 */
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected final LinkedHashMap<String, String> params = new LinkedHashMap<>();
    protected final HttpHeaders headers = new HttpHeaders();
    protected Object tag;

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(Map<String, String> params) {
        if (params != null) this.params.putAll(params);
        return (R) this;
    }

    /** null is ignored */
    @SuppressWarnings("unchecked")
    public R headers(HttpHeaders headers) {
        if (headers != null) this.headers.headersMap.putAll(headers.headersMap);
        return (R) this;
    }

    /** The method, url and body of this request. */
    protected abstract okhttp3.Request.Builder generateRequest();

    public void execute(final Callback<T> callback) {
        callback.onStart(this);
        final Call call;
        try {
            okhttp3.Request.Builder builder = generateRequest().tag(tag);
            for (Map.Entry<String, String> e : headers.headersMap.entrySet()) {
                builder.header(e.getKey(), e.getValue());
            }
            call = OkGo.getInstance().getOkHttpClient().newCall(builder.build());
        } catch (RuntimeException e) {
            // 地址无法解析等
            OkGo.getInstance().getDelivery().post(() -> {
                callback.onError(new Response<>(null, -1, e.getMessage()));
                callback.onFinish();
            });
            return;
        }
        OkGo.getInstance().addCall(call);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliver(call, callback, false, new Response<>(null, -1, e.getMessage()));
            }

            @Override
            public void onResponse(Call c, okhttp3.Response raw) {
                try {
                    if (raw.isSuccessful()) {
                        T body = callback.convertResponse(raw);
                        deliver(call, callback, true, new Response<>(body, raw.code(), raw.message()));
                    } else {
                        deliver(call, callback, false, new Response<>(null, raw.code(), raw.message()));
                    }
                } catch (Throwable t) {
                    deliver(call, callback, false, new Response<>(null, raw.code(), t.getMessage()));
                } finally {
                    raw.close();
                }
            }
        });
    }

    private void deliver(final Call call, final Callback<T> callback, final boolean ok,
                         final Response<T> response) {
        OkGo.getInstance().getDelivery().post(() -> {
            OkGo.getInstance().removeCall(call);
            if (call.isCanceled()) return;
            if (ok) {
                callback.onSuccess(response);
            } else {
                callback.onError(response);
            }
            callback.onFinish();
        });
    }
}
