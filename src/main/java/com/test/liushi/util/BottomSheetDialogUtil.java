/*
 * Builds one bottom-anchored Dialog from layout_dialog_bottom_sheet in the constructor and exposes
 * the dialog, the city TextView and a click callback. Each button reads the listener at click
 * time, so setOnClickListener may come before or after the dialog is shown; clicks with no
 * listener do nothing. Neither button closes the dialog, so the caller dismisses it through
 * getBottomSheetDialog.
 */
package com.test.liushi.util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.test.liushi.R;

/**
 * 底部弹出的选择城市面板：显示当前城市，"选择城市" 和 "确定" 的点击交给 OnClickListener
 */
public class BottomSheetDialogUtil {
    private Dialog dialog;
    private TextView textCity;
    private OnClickListener listener;

    public BottomSheetDialogUtil(Activity activity) {
        // Inflated without a parent, so the root's layout params are not applied; the window's
        // setLayout below sets the size instead.
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_dialog_bottom_sheet, null);
        textCity = view.findViewById(R.id.dialog_bottom_sheet_city);
        view.findViewById(R.id.dialog_bottom_sheet_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onSelectClick();
            }
        });
        view.findViewById(R.id.dialog_bottom_sheet_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onConfirmClick();
            }
        });
        dialog = new Dialog(activity);
        // The no-title feature has to be requested before setContentView, which is why it comes
        // first.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            // The transparent window background lets the layout's own background show. Bottom
            // gravity with MATCH_PARENT width makes the panel span the bottom edge.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public Dialog getBottomSheetDialog() {
        return dialog;
    }

    public void payDialogShow() {
        // Skips show when the dialog is already visible, so repeated calls are harmless.
        if (!dialog.isShowing()) dialog.show();
    }

    public TextView getTextCity() {
        return textCity;
    }

    public interface OnClickListener {
        void onSelectClick();

        void onConfirmClick();
    }
}
