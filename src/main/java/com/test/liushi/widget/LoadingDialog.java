/*
 * Dialog that shows a progress indicator with an optional message, put together by the nested
 * Builder. create() inflates the layout, applies the theme and the cancel flags, and returns the
 * dialog without showing it.
 */
package com.test.liushi.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.test.liushi.R;

/**
 * 加载对话框：转圈加提示文字
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context context;
        private String message;
        /**
         * Both flags default to false, so unless they are set the dialog cannot be cancelled by
         * the back key or an outside touch.
         */
        private boolean isCancelable;
        private boolean isCancelOutside;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * 返回键能否取消
         */
        public Builder setCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        /**
         * 点击外部能否取消
         */
        public Builder setCancelOutside(boolean isCancelOutside) {
            this.isCancelOutside = isCancelOutside;
            return this;
        }

        public LoadingDialog create() {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_loading_dialog, null);
            TextView messageText = view.findViewById(R.id.loading_dialog_tv_message);
            // A null or empty message hides the text view instead of leaving a blank line.
            if (TextUtils.isEmpty(message)) {
                messageText.setVisibility(View.GONE);
            } else {
                messageText.setText(message);
            }
            LoadingDialog dialog = new LoadingDialog(context, R.style.loading_dialog_style);
            dialog.setContentView(view);
            dialog.setCancelable(isCancelable);
            // In the platform Dialog, passing true here also turns cancelable on, so
            // outside-cancel true overrides a false isCancelable.
            dialog.setCanceledOnTouchOutside(isCancelOutside);
            return dialog;
        }
    }
}
