/*
 * Shows a withdrawal prompt whose texts depend on type and account type, created and shown in one
 * step by Builder.build(). The constructor copies all builder fields, both listeners included.
 * initDialog then fills the shared universal dialog layout, wires the buttons, shows the dialog
 * and sizes its window to 80% of one screen dimension. Type 1 asks the user to confirm a
 * withdrawal, type 2 offers to bind an account, and any other type reports a finished binding with
 * a single button.
 */
package com.test.liushi.util;

import android.app.AlertDialog;
import android.content.Context;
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
 * 提现弹框，build() 即创建并显示
 * type 1 确认提现到账户，2 未绑定账户去绑定，3 账户绑定成功提示
 */
public class WithdrawDialogUtil {
    private Context context;
    private AlertDialog dialog;
    private int type;
    private int accountType;
    private String account;
    private onWithdrawListener withdrawListener;
    private onBindingListener bindingListener;

    public WithdrawDialogUtil(Builder builder) {
        this.context = builder.context;
        this.type = builder.type;
        this.accountType = builder.accountType;
        this.account = builder.account;
        this.withdrawListener = builder.withdrawListener;
        this.bindingListener = builder.bindingListener;
        initDialog();
    }

    /**
     * Maps accountType to a label: 1 and 3 have their own labels, and every other value, including
     * the builder default 0, gets the default label.
     */
    private String getAccountName() {
        switch (accountType) {
            case 1:
                return "银行卡";
            case 3:
                return "微信";
            default:
                return "支付宝";
        }
    }

    private void initDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_universal, null);
        TextView tvTitle = view.findViewById(R.id.dialog_universal_title);
        TextView tvDetail = view.findViewById(R.id.dialog_universal_detail);
        TextView tvCancel = view.findViewById(R.id.dialog_universal_cancel);
        TextView tvConfirm = view.findViewById(R.id.dialog_universal_confirm);
        String name = getAccountName();
        // Any type other than 1 or 2, including the default 0, falls into the success branch,
        // which hides the cancel button.
        switch (type) {
            case 1:
                tvTitle.setText("确认提现");
                // For example, accountType 1 with account "abc" gives "提现到银行卡账户：abc"; a null
                // account prints as empty.
                tvDetail.setText(String.format("提现到%s账户：%s", name, StringUtil.getString(account)));
                tvConfirm.setText("确认提现");
                break;
            case 2:
                tvTitle.setText("未绑定账户");
                tvDetail.setText(String.format("您还没有绑定%s账户，请先绑定", name));
                tvConfirm.setText("去绑定");
                break;
            default:
                tvTitle.setText("绑定成功");
                tvDetail.setText(String.format("已绑定%s账户：%s", name, StringUtil.getString(account)));
                tvConfirm.setText("我知道了");
                tvCancel.setVisibility(View.GONE);
                break;
        }
        // Cancelable stays at the Dialog default of true and no cancel callback is set, so the
        // back key or an outside touch closes the dialog silently.
        dialog = new AlertDialog.Builder(context).create();
        dialog.setView(view);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs; type 3 only dismisses.
                dialog.dismiss();
                // Each type triggers only its own listener; when that listener is missing, only
                // the dismiss happens.
                if (type == 1 && withdrawListener != null) {
                    withdrawListener.setOnWithdrawClickListener();
                } else if (type == 2 && bindingListener != null) {
                    bindingListener.setOnBindingClickListener();
                }
            }
        });
        dialog.show();
        Window window = dialog.getWindow();
        // The transparent window background leaves only the layout's own background visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams attrb = window.getAttributes();
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Same sizing as the universal dialog: 80% of the height in landscape and of the width
            // in portrait, after integer division by 10.
            attrb.width = AppVersion.getScreenHeight(context.getApplicationContext()) / 10 * 8;
        } else {
            attrb.width = AppVersion.getScreenWidth(context.getApplicationContext()) / 10 * 8;
        }
        window.setAttributes(attrb);
    }

    public interface onWithdrawListener {
        void setOnWithdrawClickListener();
    }

    public interface onBindingListener {
        void setOnBindingClickListener();
    }

    public static class Builder implements Serializable {
        private Context context;
        /**
         * type and accountType stay 0 when their setters are not called.
         */
        private int type;
        private int accountType;
        private String account;
        private onWithdrawListener withdrawListener;
        private onBindingListener bindingListener;

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        /**
         * 2 支付宝
         */
        public Builder setAccountType(int accountType) {
            this.accountType = accountType;
            return this;
        }

        public Builder setAccount(String account) {
            this.account = account;
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setonWithdrawListener(onWithdrawListener withdrawListener) {
            this.withdrawListener = withdrawListener;
            return this;
        }

        public Builder setonBindingListener(onBindingListener bindingListener) {
            this.bindingListener = bindingListener;
            return this;
        }

        /**
         * 创建并显示弹框
         */
        public WithdrawDialogUtil build() {
            return new WithdrawDialogUtil(this);
        }
    }
}
