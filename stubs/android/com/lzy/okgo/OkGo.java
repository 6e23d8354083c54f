// Stand-in for OkGo (com.lzy.okgo): entry point over OkHttp, with tag-based cancelling.
package com.lzy.okgo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkGo INSTANCE = new OkGo();

    private final OkHttpClient client = new OkHttpClient();
    private final Handler delivery = new Handler(Looper.getMainLooper());
    /** calls from enqueue until their callback is delivered */
    private final Set<Call> calls = new LinkedHashSet<>();

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public static <T> DeleteRequest<T> delete(String url) {
        return new DeleteRequest<>(url);
    }

    /** Nothing to set up: the client is made with the singleton. */
    public OkGo init(Application app) {
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    public Handler getDelivery() {
        return delivery;
    }

    public void addCall(Call call) {
        synchronized (calls) {
            calls.add(call);
        }
    }

    public void removeCall(Call call) {
        synchronized (calls) {
            calls.remove(call);
        }
    }

    /** Cancels the calls of this tag; a cancelled call never reaches its callback. */
    public void cancelTag(Object tag) {
        if (tag == null) return;
        synchronized (calls) {
            for (Call call : new ArrayList<>(calls)) {
                if (tag.equals(call.request().tag())) {
                    call.cancel();
                    calls.remove(call);
                }
            }
        }
    }
}
