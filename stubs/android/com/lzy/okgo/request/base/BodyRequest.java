// Stand-in for OkGo's BodyRequest (com.lzy.okgo.request.base): a request that can carry file parts.
package com.lzy.okgo.request.base;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {
    protected final List<String> fileKeys = new ArrayList<>();
    protected final List<File> files = new ArrayList<>();

    protected BodyRequest(String url) {
        super(url);
    }

    /** null is ignored */
    @SuppressWarnings("unchecked")
    public R addFileParams(String key, List<File> files) {
        if (files != null) {
            for (File file : files) {
                fileKeys.add(key);
                this.files.add(file);
            }
        }
        return (R) this;
    }
}
