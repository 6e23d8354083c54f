/*
 * Shows a non-cancelable dialog telling the driver that a passenger cancelled an order. The
 * Builder collects the context, the push message and an optional listener, and build() passes them
 * to the constructor. The constructor inflates the layout, fills in the message, wires the confirm
 * button and shows the dialog immediately. Because the click handler reads orderCancelListener
 * only at click time, a listener given later through setOnTextViewClickListener still takes
 * effect.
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
import com.test.liushi.model.MyJPushMessageBean;

import java.io.Serializable;

/**
 * 乘客取消订单提示弹框
 */
public class OrderCancelDialogUtil {
    public static final int SHOW_CANCEL_DIALOG_0 = 0;
    public static final int SHOW_CANCEL_DIALOG_1 = 1;
    public static final int SHOW_CANCEL_DIALOG_2 = 2;
    public static final int SHOW_CANCEL_DIALOG_3 = 3;
    private Context context;
    private AlertDialog dialog;
    private MyJPushMessageBean myJPushMessageBean;
    public onOrderCancelListener orderCancelListener;

    /**
     * 描述：根据构造器创建并显示弹框
     *
     * @param builder
     */
    public OrderCancelDialogUtil(Builder builder) {
        this.context = builder.context;
        this.myJPushMessageBean = builder.myJPushMessageBean;
        // A null listener from the builder leaves the field null; one can still be attached
        // afterwards with the setter.
        if (builder.orderCancelListener != null) {
            this.orderCancelListener = builder.orderCancelListener;
        }
        initOrderCancelDialog();
    }

    private void initOrderCancelDialog() {
        View view_order_cancel = LayoutInflater.from(context)
                .inflate(R.layout.layout_dialog_order_cancel, null);
        TextView tvDetail_order_cancel = view_order_cancel.findViewById(R.id.dialog_order_cancel_detail);
        TextView tvConfirm_order_cancel = view_order_cancel.findViewById(R.id.dialog_order_cancel_confirm);
        dialog = new AlertDialog.Builder(context).create();
        // With setCancelable(false), neither the back key nor a touch outside closes the dialog,
        // so the confirm button is the only way out.
        dialog.setCancelable(false);
        dialog.setView(view_order_cancel);
        if(myJPushMessageBean!=null){
            // Empty push content falls back to a fixed default message. When the bean is null, the
            // detail view keeps whatever text the layout defines.
            if(StringUtil.isEmpty(myJPushMessageBean.getContent())){
                tvDetail_order_cancel.setText("有乘客取消订单");
            }else{
                tvDetail_order_cancel.setText(myJPushMessageBean.getContent());
            }
       }
        tvConfirm_order_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dismiss and the callback run only when a listener is set; with none, tapping
                // confirm leaves the dialog open.
                if(orderCancelListener!=null){
                    dialog.dismiss();
                    orderCancelListener.setOnCancelClickListener();
                }
            }
        });
        showDialog();
    }

    private void showDialog() {
        if (dialog == null) return;
        if (!dialog.isShowing()) {
            // The window size is adjusted after show() on the dialog's own window. The width is
            // 80% of the value from AppVersion, computed as (value / 10) * 8 in integer math. For
            // example, 1085 gives 108 * 8 = 864. In landscape the screen height value is used, in
            // portrait the screen width value.
            dialog.show();
            Window window = dialog.getWindow();
            // A transparent window background keeps the default dialog frame from being drawn
            // behind the inflated layout.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attrb = window.getAttributes();
            boolean isLandscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            if (isLandscape) {
                attrb.width = AppVersion.getScreenHeight(context.getApplicationContext()) / 10 * 8;
            } else {
                attrb.width = AppVersion.getScreenWidth(context.getApplicationContext()) / 10 * 8;
            }
            window.setAttributes(attrb);
        }
    }

    /**
     * 设置onclick事件回调
     *
     * @param listener
     */
    public void setOnTextViewClickListener(onOrderCancelListener listener) {
        orderCancelListener = listener;
    }
    public interface onOrderCancelListener {
        void setOnCancelClickListener();
    }
    /**
     * 生成该类的构造器
     */
    public static class Builder implements Serializable {
        private Context context;
        private MyJPushMessageBean myJPushMessageBean;
        private onOrderCancelListener orderCancelListener;
        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }
        public Builder setMyJPushMessageBean(MyJPushMessageBean myJPushMessageBean) {
            this.myJPushMessageBean = myJPushMessageBean;
            return this;
        }
        public Builder setonOrderCancelListener(onOrderCancelListener orderCancelListener) {
            this.orderCancelListener = orderCancelListener;
            return this;
        }
        /**
         * Building also shows the dialog, so build() must be called on a thread that can show UI,
         * with the context set to something that can host a dialog.
         */
        public OrderCancelDialogUtil build() {
            return new OrderCancelDialogUtil(this);
        }
    }
}
