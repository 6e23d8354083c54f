/*
 * Builds a prompt with a title, a message, a cancel button and a confirm button from Builder
 * values, and shows it as soon as build() runs. The constructor copies the builder fields.
 * initDialog then inflates the shared layout, wires the buttons and calls showDialog, which widens
 * the window to 80% of one screen dimension. Because the dialog is shown inside the constructor, a
 * listener can only be attached afterwards through setOnTextViewClickListener. The click handlers
 * read the listener field at click time, so that late assignment still takes effect.
 */
package com.test.liushi.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.test.liushi.R;

import java.io.Serializable;

/**
 * 通用提示弹框：标题、内容、取消和确定，build() 即创建并显示
 */
public class UniversalDialogUtil {
    private Context context;
    private AlertDialog dialog;
    private String title;
    private String detail;
    private boolean titleVisible;
    private boolean cancelable;
    /**
     * Null until setOnTextViewClickListener is called; by then build() has already shown the
     * dialog.
     */
    private onListener listener;

    public UniversalDialogUtil(Builder builder) {
        this.context = builder.context;
        this.title = builder.title;
        this.detail = builder.detail;
        this.titleVisible = builder.titleVisible;
        this.cancelable = builder.cancelable;
        initDialog();
    }

    private void initDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_universal, null);
        TextView tvTitle = view.findViewById(R.id.dialog_universal_title);
        TextView tvDetail = view.findViewById(R.id.dialog_universal_detail);
        TextView tvCancel = view.findViewById(R.id.dialog_universal_cancel);
        TextView tvConfirm = view.findViewById(R.id.dialog_universal_confirm);
        // A null title or detail shows as empty text through StringUtil.getString.
        tvTitle.setText(StringUtil.getString(title));
        tvTitle.setVisibility(titleVisible ? View.VISIBLE : View.GONE);
        tvDetail.setText(StringUtil.getString(detail));
        dialog = new AlertDialog.Builder(context).create();
        // With false, neither the back key nor an outside touch cancels, so the cancel callback
        // below never fires.
        dialog.setCancelable(cancelable);
        dialog.setView(view);
        // 返回键或点击外部取消时回调
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (listener != null) listener.setOnCancelListener();
            }
        });
        // 没有设置监听时按钮只关闭弹框
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener set, the button does not dismiss the dialog itself; the listener
                // receives the dialog and has to dismiss it.
                if (listener != null) listener.setOnCancelClickListener(dialog);
                else dialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.setOnConfirmClickListener(dialog);
                else dialog.dismiss();
            }
        });
        showDialog();
    }

    private void showDialog() {
        if (!dialog.isShowing()) {
            dialog.show();
            Window window = dialog.getWindow();
            // The transparent window background leaves only the inflated layout's own background
            // visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attrb = window.getAttributes();
            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // Landscape uses the height and portrait the width; the integer division runs
                // first, so 1080 gives 108 * 8 = 864, and 1085 also gives 864.
                attrb.width = AppVersion.getScreenHeight(context.getApplicationContext()) / 10 * 8;
            } else {
                attrb.width = AppVersion.getScreenWidth(context.getApplicationContext()) / 10 * 8;
            }
            window.setAttributes(attrb);
        }
    }

    public void setOnTextViewClickListener(onListener listener) {
        this.listener = listener;
    }

    public interface onListener {
        void setOnCancelClickListener(AlertDialog dialog);

        void setOnConfirmClickListener(AlertDialog dialog);

        void setOnCancelListener();
    }

    public static class Builder implements Serializable {
        private Context context;
        private String title;
        private String detail;
        /**
         * Both flags default to true, so a builder left unconfigured shows the title and allows
         * cancelling.
         */
        private boolean titleVisible = true;
        private boolean cancelable = true;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDetail(String detail) {
            this.detail = detail;
            return this;
        }

        public Builder setTitleVisible(boolean btnVisibility) {
            this.titleVisible = btnVisibility;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * 创建并显示弹框
         */
        public UniversalDialogUtil build() {
            // The returned instance is already showing; call setOnTextViewClickListener on it
            // next.
            return new UniversalDialogUtil(this);
        }
    }
}
