/*
 * Builds and drives a cancelable AlertDialog for entering an image verification code. The
 * constructor inflates the layout once and wires its views, and showDialog displays it at 80% of a
 * screen dimension. Callers switch the image area between a progress spinner, a loaded bitmap and
 * a fallback picture. User actions (cancel, tapping the send text, tapping the image) are
 * forwarded to a single onListener registered through setOnTextViewClickListener, and until one is
 * registered those events are ignored.
 */
package com.test.liushi.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.test.liushi.R;
import com.test.liushi.widget.GeneralEditText;

import java.io.Serializable;

public class RegisterDialogUtil {

    private Context context;
    private AlertDialog dialog;
    private GeneralEditText editText;
    private ImageView imageView;
    private TextView textView;
    private ProgressBar progressBar;
    private onListener listener;
    /**
     * True only after setImageView() shows the fallback image. A successful bitmap resets it, and
     * it starts as false.
     */
    private boolean isError;

    /**
     * The builder supplies only the Context, and the dialog and all views are created right here,
     * so a null context fails at inflation.
     */
    public RegisterDialogUtil(Builder builder) {
        context = builder.context;
        initAlertDialog();
    }

    private void initAlertDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_register_code, null);
        editText = view.findViewById(R.id.dialog_register_code_et_code);
        imageView = view.findViewById(R.id.dialog_register_code_iv_image);
        textView = view.findViewById(R.id.dialog_register_code_tv_send);
        progressBar = view.findViewById(R.id.dialog_register_code_pro);
        dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(true);
        dialog.setView(view);
        // Each callback checks listener for null, so a cancel or tap made before a listener is
        // registered does nothing.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (listener != null) listener.setOnCancelListener();
            }
        });
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed code goes through StringUtil.getString before it is handed to the
                // listener.
                if (listener != null) listener.setOnTextViewClickListener(StringUtil.getString(editText.getText().toString()));
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.setOnImageClickListener();
            }
        });
    }

    public void showDialog() {
        if (dialog == null) return;
        // A dialog already on screen is left alone, so repeated calls neither show it again nor
        // resize it.
        if (!dialog.isShowing()) {
            dialog.show();
            Window window = dialog.getWindow();
            // The window is sized only after show(). The transparent background lets the inflated
            // layout's own shape replace the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            // Integer division happens first: a width of 1080 gives 1080 / 10 * 8 = 864, and 1085
            // also gives 864 because the remainder is dropped. In landscape the value from
            // AppVersion.getScreenHeight is used instead of the width.
            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                params.width = AppVersion.getScreenHeight(context.getApplicationContext()) / 10 * 8;
            } else {
                params.width = AppVersion.getScreenWidth(context.getApplicationContext()) / 10 * 8;
            }
            window.setAttributes(params);
        }
    }

    public AlertDialog getDialog() {
        // The constructor always builds the dialog, so this path runs only when dialog is null,
        // and it would also rebind every view field.
        if (dialog == null) initAlertDialog();
        return dialog;
    }

    public boolean isError() {
        return isError;
    }

    /**
     * 获取默认的视图
     */
    public void getDefaultView() {
        // Shows the spinner and hides the image while a new picture is fetched. isError is left
        // unchanged here.
        progressBar.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.GONE);
    }

    /**
     * 设置图形验证码图片
     */
    public void setImageView(Bitmap bitmap) {
        isError = false;
        progressBar.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageBitmap(bitmap);
    }

    /**
     * 加载失败时显示默认图片
     */
    public void setImageView() {
        // Records the failure for isError() and replaces the spinner with the bundled default
        // drawable.
        isError = true;
        progressBar.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.drawable.ic_default_image);
    }

    /**
     * 设置监听
     */
    public void setOnTextViewClickListener(onListener listener) {
        // Replaces any earlier listener, and all three callbacks (cancel, send text, image) go to
        // this one object.
        this.listener = listener;
    }

    /**
     * Holds only a Context, so setContext must be called before build().
     */
    public static class Builder implements Serializable {
        private Context context;

        public Builder() {

        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public RegisterDialogUtil build() {
            return new RegisterDialogUtil(this);
        }
    }

    /**
     * Called from the dialog's cancel listener and from the two click handlers, which run on the
     * UI thread.
     */
    public interface onListener {
        void setOnCancelListener();
        void setOnTextViewClickListener(String code);
        void setOnImageClickListener();
    }
}
