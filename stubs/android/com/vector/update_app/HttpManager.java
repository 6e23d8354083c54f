// Stand-in for update_app's HttpManager (com.vector.update_app): the app's HTTP for the version check.
package com.vector.update_app;

import java.util.Map;

public interface HttpManager {
    void asyncGet(String url, Map<String, String> params, HttpManager.Callback cb);

    void asyncPost(String url, Map<String, String> params, HttpManager.Callback cb);

    interface Callback {
        void onResponse(String result);

        void onError(String error);
    }
}
