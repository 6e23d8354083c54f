// Stand-in for update_app's UpdateAppManager (com.vector.update_app): asks the server, offers the apk link (no download).
package com.vector.update_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.vector.update_app.listener.ExceptionHandler;
import com.vector.update_app.listener.IUpdateDialogFragmentListener;

import java.util.HashMap;
import java.util.Map;

public class UpdateAppManager {
    private final Builder builder;

    private UpdateAppManager(Builder builder) {
        this.builder = builder;
    }

    public void checkNewApp(final UpdateCallback callback) {
        HttpManager.Callback cb = new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                try {
                    // Only parseJson is called here; the library also calls the callback's
                    // onBefore, onAfter and hasNewApp or noNewApp, and shows a dialog fragment
                    // instead of this AlertDialog.
                    UpdateAppBean bean = callback.parseJson(result);
                    if (bean != null && "Yes".equals(bean.getUpdate())) {
                        showDialog(bean);
                    }
                } catch (Exception e) {
                    handle(e);
                }
            }

            @Override
            public void onError(String error) {
                // Here a failed request goes to the ExceptionHandler; the library passes it to the
                // callback's noNewApp.
                handle(new Exception(error));
            }
        };
        if (builder.post) {
            builder.httpManager.asyncPost(builder.updateUrl, builder.params, cb);
        } else {
            builder.httpManager.asyncGet(builder.updateUrl, builder.params, cb);
        }
    }

    private void showDialog(final UpdateAppBean bean) {
        final Activity activity = builder.activity;
        if (activity.isFinishing()) return;
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity)
                .setTitle(bean.getUpdateDefDialogTitle() != null
                        ? bean.getUpdateDefDialogTitle() : "发现新版本" + bean.getNewVersion())
                .setMessage("新版本：" + bean.getNewVersion() + "\n" + bean.getUpdateLog())
                .setCancelable(!bean.isConstraint())
                .setPositiveButton("升级", (d, which) -> {
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getApkFileUrl())));
                    } catch (Exception e) {
                        handle(e);
                    }
                });
        if (!bean.isConstraint()) {
            dialog.setNegativeButton("取消", (d, which) -> cancelled(bean))
                    .setOnCancelListener(d -> cancelled(bean));
        }
        AlertDialog shown = dialog.show();
        if (builder.themeColor != 0) {
            shown.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(builder.themeColor);
        }
    }

    private void cancelled(UpdateAppBean bean) {
        if (builder.dialogListener != null) builder.dialogListener.onUpdateNotifyDialogCancel(bean);
    }

    private void handle(Exception e) {
        if (builder.exceptionHandler != null) builder.exceptionHandler.onException(e);
    }

    public static class Builder {
        private Activity activity;
        private HttpManager httpManager;
        private String updateUrl;
        private ExceptionHandler exceptionHandler;
        private boolean post;
        private Map<String, String> params = new HashMap<>();
        private int themeColor;
        private IUpdateDialogFragmentListener dialogListener;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder handleException(ExceptionHandler handler) {
            this.exceptionHandler = handler;
            return this;
        }

        public Builder setPost(boolean post) {
            this.post = post;
            return this;
        }

        public Builder setParams(Map<String, String> params) {
            this.params = params;
            return this;
        }

        /** colour of the "update" button */
        public Builder setThemeColor(int color) {
            this.themeColor = color;
            return this;
        }

        public Builder setUpdateDialogFragmentListener(IUpdateDialogFragmentListener listener) {
            this.dialogListener = listener;
            return this;
        }

        /**
         * No check here: the library's build() throws when the activity, HttpManager or update url
         * is missing, while here a missing one only fails later, when it is used.
         */
        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
