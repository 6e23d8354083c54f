/*
 * Adapts OkGo to the update library's HttpManager interface: GET and POST send the given params
 * and return the body as a string. Both share toStringCallback, so success forwards
 * response.body() and failure forwards response.message() to the same Callback.
 */
package com.test.liushi.network;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.vector.update_app.HttpManager;

import java.util.Map;

/**
 * 版本更新的网络请求，走 OkGo
 */
public class OkGoUpdateHttpUtil implements HttpManager {

    @Override
    public void asyncGet(String url, Map<String, String> params, final Callback callBack) {
        OkGo.<String>get(url)
                .params(params)
                .execute(toStringCallback(callBack));
    }

    @Override
    public void asyncPost(String url, Map<String, String> params, final Callback callBack) {
        OkGo.<String>post(url)
                .params(params)
                .execute(toStringCallback(callBack));
    }

    private static StringCallback toStringCallback(final Callback callBack) {
        return new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                callBack.onResponse(response.body());
            }

            @Override
            public void onError(Response<String> response) {
                // super.onError runs first so the base StringCallback's own error handling still
                // happens; then only the message text, not the status code or body, reaches
                // callBack.
                super.onError(response);
                callBack.onError(response.message());
            }
        };
    }
}
